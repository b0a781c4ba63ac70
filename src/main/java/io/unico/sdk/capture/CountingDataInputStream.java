/*
 * Wraps an input stream to read fixed-size binary values in a settable byte order, while counting
 * how many bytes have been consumed. Every read and skip passes through the overridden read or
 * skip methods, which add the bytes actually returned to position, so seek can move forward by
 * skipping the difference. readInt and readShort fill the shared 8-byte buffer, rewind its
 * ByteBuffer view and decode in the current order. Checked IO failures are rethrown without being
 * declared.
 */
package io.unico.sdk.capture;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

class CountingDataInputStream extends FilterInputStream {
    /**
     * With this flag true, a backward seek does not throw; skipFully then gets a negative count
     * and returns at once.
     */
    private static boolean assertionsDisabled = true;
    private final ByteBuffer byteBuffer;
    /**
     * Bytes consumed through this wrapper so far, returned by getPosition and used by seek as the
     * current offset.
     */
    private int position = 0;
    private final byte[] buffer;

    public CountingDataInputStream(InputStream in) {
        super(in);
        // readInt and readShort both write into this one buffer and its ByteBuffer view, so a
        // single instance must not be read from two threads at once.
        this.buffer = new byte[8];
        this.byteBuffer = ByteBuffer.wrap(buffer);
    }


    public void setByteOrder(ByteOrder byteOrder) {
        this.byteBuffer.order(byteOrder);
    }

    public long readUnsignedInt() {
        // Masking with 0xFFFFFFFF keeps the low 32 bits as a non-negative long, so an int of -1
        // becomes 4294967295.
        return this.readInt() & 4294967295L;
    }

    public void readFully(byte[] b, int start, int length) {
        try {
            // A read may return fewer bytes than asked for, so it is repeated until all arrive.
            while (length > 0) {
                int count = this.read(b, start, length);
                if (count < 0)
                    throw new EOFException();
                start += count;
                length -= count;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public int getPosition() {
        return this.position;
    }

    public int readInt() {
        this.readFully(buffer, 0, 4);
        ((Buffer) this.byteBuffer).rewind();
        return byteBuffer.getInt();
    }

    @Override
    public int read(byte[] bytes) {
        try {
            int count = in.read(bytes);
            // An end-of-stream result of -1 adds nothing to the count.
            this.position += count >= 0 ? count : 0;
            return count;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public long skip(long count) {
        try {
            long diff = in.skip(count);
            this.position = (int) ((long) this.position + diff);
            return diff;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public int readUnsignedShort() {
        // Masking with 0xFFFF turns a signed short into 0 to 65535; for example, -2 becomes 65534.
        return this.readShort() & '\uffff';
    }

    public void seek(long position) {
        long offset;
        // Offset is the distance ahead of the current count; seek(100) at position 40 skips 60
        // bytes.
        if ((offset = position - (long) this.position) < 0L && !assertionsDisabled)
            throw new AssertionError();
        else
            this.skipFully(offset);
    }

    public void skipFully(long count) {
        try {
            // Like readFully, a partial skip is repeated; a skip of nothing counts as the end.
            while (count > 0) {
                long skipped = this.skip(count);
                if (skipped <= 0)
                    throw new EOFException();
                count -= skipped;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ByteOrder getByteOrder() {
        return this.byteBuffer.order();
    }

    public String readString(int length, Charset charset) {
        byte[] bytes = new byte[length];
        readFully(bytes);
        return new String(bytes, charset);
    }

    public void readFully(byte[] bytes) {
        this.readFully(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte[] bytes, int start, int length) {
        try {
            int count = in.read(bytes, start, length);
            this.position += count >= 0 ? count : 0;
            return count;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public short readShort() {
        readFully(buffer, 0, 2);
        ((Buffer) this.byteBuffer).rewind();
        return this.byteBuffer.getShort();
    }

    @Override
    public int read() throws IOException {
        int value;
        // A single-byte read counts one byte unless the stream returns -1 at its end.
        if ((value = super.in.read()) >= 0)
            this.position += 1;
        return value;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
