// Stand-in for a renamed library interface that CallNotifier implements (R8 merged library no-op objects into it); only the members it overrides.
package c0;

public interface k_2 {
    void j(boolean value);

    void r(boolean value);
}
