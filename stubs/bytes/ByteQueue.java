// Stand-in for Okio's Buffer as UrlHelper calls it (renamed methods), backed by the served
// okio.Buffer.
package bytes;

import okio.Buffer;

public final class ByteQueue {
    private final Buffer buffer = new Buffer();

    // Writes input[start, end) as UTF-8.
    public ByteQueue writeUtf8Range(int start, int end, String input) {
        buffer.writeUtf8(input, start, end);
        return this;
    }

    public ByteQueue writeUtf8(String input) {
        buffer.writeUtf8(input);
        return this;
    }

    public ByteQueue writeCodePoint(int codePoint) {
        buffer.writeUtf8CodePoint(codePoint);
        return this;
    }

    public ByteQueue writeByte(int value) {
        buffer.writeByte(value);
        return this;
    }

    public boolean exhausted() {
        return buffer.exhausted();
    }

    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    public String readUtf8() {
        return buffer.readUtf8();
    }
}
