// Stand-in for a renamed measurement flag supplier interface.
package shared;

public interface ValueSupplier {
    Object get();
}
