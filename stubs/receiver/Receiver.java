// Stand-in for a renamed library interface that is told a mode.
package receiver;

public interface Receiver {
    void setMode(int mode);
}
