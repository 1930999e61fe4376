// Stand-in for Okio's ByteString (renamed): an immutable byte sequence, with the string it was
// encoded from when known.
package bytes;

public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);

    public final byte[] data;
    public String utf8;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
