// Stand-in for a renamed library interface that is told a level.
package observe;

public interface Observer {
    void setLevel(int level);
}
