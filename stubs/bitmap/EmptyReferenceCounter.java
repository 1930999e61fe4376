// Stand-in for Coil 1.x's EmptyBitmapReferenceCounter (renamed): the counter used when bitmap
// pooling is off.
package bitmap;

public final class EmptyReferenceCounter implements ReferenceCounter {
    public static final EmptyReferenceCounter INSTANCE = new EmptyReferenceCounter();

    private EmptyReferenceCounter() {
    }
}
