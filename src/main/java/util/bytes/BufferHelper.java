/*
 * Static helpers that move a ByteBuffer position before a UTF-8 decode result, build a string with
 * a boolean between two parts, and add four strings to a set.
 */
package util.bytes;

import io.ktor.utils.io.charsets.UTFKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;

public abstract class BufferHelper {
    /**
     * i is an index into the backing array, so subtracting arrayOffset makes it buffer-relative;
     * the result is built from the count i2 - i3 and from i4.
     */
    public static long decodeUtf8At(ByteBuffer byteBuffer, int i, int i2, int i3, int i4) {
        // Called through Buffer so the call binds to Buffer.position(int) on every runtime.
        ((Buffer) byteBuffer).position(i - byteBuffer.arrayOffset());
        return UTFKt.decodeUtf8Result(i2 - i3, i4);
    }

    /**
     * For example, concat("a=", true, ";") yields "a=true;".
     */
    public static String concat(String str, boolean z, String str2) {
        return new StringBuilder(str).append(z).append(str2).toString();
    }

    /**
     * Duplicates collapse because a HashSet keeps each value once, so four equal strings leave one
     * entry.
     */
    public static void addAll(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }
}
