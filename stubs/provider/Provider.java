// Stand-in for a renamed library provider interface.
package provider;

public interface Provider {
    Object obtain();
}
