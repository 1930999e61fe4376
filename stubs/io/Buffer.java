// Stand-in for Okio's Buffer as AppUtils uses it (size as a field), backed by the served
// okio.Buffer.
package io;

public final class Buffer {
    private final okio.Buffer buffer = new okio.Buffer();
    public long size;

    public Buffer writeByte(int value) {
        buffer.writeByte(value);
        size = buffer.size();
        return this;
    }

    public Buffer writeUtf8(String text) {
        buffer.writeUtf8(text);
        size = buffer.size();
        return this;
    }

    public byte[] readByteArray(long byteCount) {
        try {
            return buffer.readByteArray(byteCount);
        } catch (java.io.EOFException e) {
            // Too few bytes throws IllegalArgumentException here, unlike Okio's EOFException.
            throw new IllegalArgumentException(e);
        } finally {
            size = buffer.size();
        }
    }
}
