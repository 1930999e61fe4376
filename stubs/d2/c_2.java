// Stand-in for a renamed library interface that CallNotifier implements (R8 merged library no-op objects into it); only the members it overrides.
package d2;

public interface c_2 {
    void d(u.h1_2 listener);

    void z();
}
