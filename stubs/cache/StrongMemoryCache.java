// Stand-in for Coil 1.x's StrongMemoryCache type (renamed); only used as a type here.
package cache;

public interface StrongMemoryCache {
}
