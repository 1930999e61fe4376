// Stand-in for Coil 1.x's BitmapReferenceCounter type (renamed); only used as a type here.
package bitmap;

public interface ReferenceCounter {
}
