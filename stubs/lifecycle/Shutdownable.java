// Stand-in for a renamed library interface with shutdown().
package lifecycle;

public interface Shutdownable {
    void shutdown();
}
