// Stand-in for a renamed library memory callback: told to trim at a ComponentCallbacks2 level.
package shared;

public interface Callback {
    void trimMemory(int level);
}
