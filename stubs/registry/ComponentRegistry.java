// Stand-in for Coil 1.x's ComponentRegistry (renamed), the interceptors, mappers, fetchers and
// decoders of an image loader. Only its construction is used; the int argument is kept as given.
package registry;

public final class ComponentRegistry {
    public final int flags;

    public ComponentRegistry(int flags) {
        this.flags = flags;
    }
}
