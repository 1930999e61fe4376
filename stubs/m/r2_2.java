// Stand-in for a renamed library interface that CallNotifier implements (R8 merged library no-op objects into it); only the member it overrides.
package m;

public interface r2_2 {
    void E(int key, Object value);
}
