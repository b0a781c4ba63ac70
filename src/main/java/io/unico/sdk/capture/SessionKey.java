/*
 * Holds an immutable pair of long values that are compared field by field and printed as the two
 * numbers joined by a short separator. The separator text is not stored in readable form: toString
 * asks decode to rebuild it from two packed ints. decode first turns the static key table into
 * round keys by calling a method found by reflection. It then runs each pair of input ints through
 * 16 rounds whose round value also comes from a reflected call. Every accessor, equals and
 * toString also update the static counters, so all instances share that state.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * A class that groups a pair of long values.
 */
public class SessionKey {
    /**
     * Both values are final and set only by the constructor, so a key cannot change after it is
     * built.
     */
    private final long first;
    private final long second;

    public SessionKey(long first, long second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the first key value
     *
     * @return The first key value
     */
    public long getFirst() {
        int i = counter2 + 21;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.first;
    }

    /**
     * Two keys are equal only when both first and second match; a null or non-SessionKey argument
     * gives false before any field is read.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            int i2 = counter2 + 107;
            counter = i2 % 128;
            int i4 = counter + 125;
            counter2 = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return false;
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof SessionKey) {
                int i6 = counter + 67;
                counter2 = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                SessionKey that2 = (SessionKey) obj;
                // Compares the raw long values, so keys (1, 2) and (2, 1) are not equal.
                if (this.first == that2.first && this.second == that2.second) {
                    int i8 = counter + 69;
                    counter2 = i8 % 128;
                    return true;
                }
                return false;
            }
            int i10 = counter2 + 51;
            counter = i10 % 128;
            if (i10 % 2 == 0) {
                int i11 = 0 / 0;
            }
            return false;
        }
    }

    /**
     * Returns the second key value
     *
     * @return The second key value
     */
    public long getSecond() {
        int current = counter;
        int i = current + 13;
        counter2 = i % 128;
        long value;
        if (i % 2 != 0) {
            value = this.second;
            int i3 = 21 / 0;
        } else {
            value = this.second;
        }
        current += 105;
        counter2 = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString() {
        // Builds first, then the decoded separator, then second, with no spaces added.
        long j = this.first;
        Object[] objArr = new Object[1];
        // Color.red(0) is 0, so the limit passed is 1 and decode keeps only the first decoded char
        // of its output.
        decode(new int[]{1410378173, 1978448900}, 1 - Color.red(0), objArr);
        // The decoded string is interned before concatenation, so repeated calls share one
        // separator instance.
        String str = j + ((String) objArr[0]).intern() + this.second;
        int i = counter + 41;
        counter2 = i % 128;
        if (i % 2 == 0) {
            return str;
        }
        int i2 = 93 / 0;
        return str;
    }

    /**
     * Eighteen key words: indexes 0 to 15 feed the 16 rounds in decode, and 16 and 17 are the
     * final mixes of each block.
     */
    private static int[] table = {-509155891, -1352143773, 849017600, -231501624, -1967018652, -1316537585, -539770946, 607568223, -745019744, 1497114473, 229984524, 175233463, -2003158268, -1741458869, 490613541, -1087603095, -1994872989, -1774537837};
    /**
     * Static counters shared by every instance; the getters, equals, toString and decode all
     * rewrite them.
     */
    private static int scratchA = 0;
    private static int scratchB = 1;
    private static int counter = 1;
    private static int counter2;

    // Decodes a packed string: the key table is run through reflected transforms,
    // then each pair of ints passes a 16-round Feistel network keyed by that table.
    private static void decode(int[] iArr, int limit, Object[] objArr) {
        try {
            CipherState cipherState = new CipherState();
            char[] cArr = new char[4];
            // Each input int yields two chars, so two input ints fill the four chars of one block.
            char[] cArr2 = new char[(iArr.length * 2)];
            int[] iArr2 = table;
            // The table is never modified; each call builds a fresh transformed copy instead.
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    Object[] objArr2 = {Integer.valueOf(iArr2[i2])};
                    int transformed;
                    try {
                        // The reflected method is looked up once under its integer key and then
                        // reused from the shared cache for later elements and calls.
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object obj2 = cache.get(503847746);
                        if (obj2 == null) {
                            obj2 = ((Class) ReflectionCache.lookupClass((KeyEvent.getMaxKeyCode() >> 16) + 83, Color.blue(0) + 498, (char) (Color.rgb(0, 0, 0) + 16777216))).getMethod("u", new Class[]{Integer.TYPE});
                            cache.put(503847746, obj2);
                        }
                        transformed = ((Integer) ((Method) obj2).invoke((Object) null, objArr2)).intValue();
                    } catch (Throwable th) {
                        // A reflected call wraps the target's exception, so the cause is rethrown
                        // when present to surface the real error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr3[i2] = transformed;
                }
                iArr2 = iArr3;
            }
            // keys takes its length from the first transformed copy, which matches the table's 18
            // entries.
            int length = iArr2.length;
            int[] keys = new int[length];
            int[] iArr4 = table;
            if (iArr4 != null) {
                int i4 = scratchA + 13;
                scratchB = i4 % 128;
                int length2 = iArr4.length;
                int[] iArr5 = new int[length2];
                int i5 = i4 % 2 == 0 ? 1 : 0;
                for (; i5 < length2; i5++) {
                    Object[] objArr3 = {Integer.valueOf(iArr4[i5])};
                    int transformed;
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object obj3 = cache.get(503847746);
                        if (obj3 == null) {
                            obj3 = ((Class) ReflectionCache.lookupClass(ImageFormat.getBitsPerPixel(0) + 84, 498 - ExpandableListView.getPackedPositionGroup(0L), (char) (android.os.Process.myPid() >> 22))).getMethod("u", new Class[]{Integer.TYPE});
                            cache.put(503847746, obj3);
                        }
                        transformed = ((Integer) ((Method) obj3).invoke((Object) null, objArr3)).intValue();
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    iArr5[i5] = transformed;
                }
                iArr4 = iArr5;
            }
            // Round keys come from the second transformed copy; the first copy only fixes the
            // length.
            System.arraycopy(iArr4, 0, keys, 0, length);
            // Only the calls that receive cipherState can move blockIndex on; after setting it to
            // zero this loop reads it but never writes it.
            cipherState.blockIndex = 0;
            while (true) {
                int index = cipherState.blockIndex;
                if (index >= iArr.length) {
                    break;
                }
                int i1 = scratchB + 85;
                scratchA = i1 % 128;
                // Splits each int into its high and low 16-bit chars; chars are unsigned, so
                // recombining gives back the same int, e.g. 0x00010002 gives chars 1 and 2, then
                // (1 << 16) + 2.
                cArr[0] = (char) (iArr[index] >> 16);
                cArr[1] = (char) iArr[index];
                cArr[2] = (char) (iArr[index + 1] >> 16);
                cArr[3] = (char) iArr[index + 1];
                cipherState.left = (cArr[0] << 16) + cArr[1];
                cipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.process(keys);
                for (int i10 = 0; i10 < 16; i10++) {
                    // Each round mixes its round key into left, passes the processed value and the
                    // state to the reflected round method, then shifts right into left and the
                    // round result into right.
                    int process = CipherState.process(cipherState.left ^= keys[i10]);
                    Object[] objArr5 = new Object[4];
                    objArr5[3] = cipherState;
                    objArr5[2] = cipherState;
                    objArr5[1] = Integer.valueOf(process);
                    objArr5[0] = cipherState;
                    int roundValue;
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object obj5 = cache.get(-1434682580);
                        if (obj5 == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            obj5 = ((Class) ReflectionCache.lookupClass(52 - (android.os.Process.myPid() >> 22), 1054 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 27368))).getMethod("v", new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
                            cache.put(-1434682580, obj5);
                        }
                        roundValue = ((Integer) ((Method) obj5).invoke((Object) null, objArr5)).intValue();
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                    cipherState.left = cipherState.right;
                    cipherState.right = roundValue;
                }
                // After the last round the halves are swapped while being mixed with keys[16] and
                // keys[17].
                int left = cipherState.left;
                int right = cipherState.right;
                int newRight = left ^ keys[16];
                cipherState.right = newRight;
                int newLeft = right ^ keys[17];
                cipherState.left = newLeft;
                // The unsigned shift keeps the high half free of sign bits when it is cut to a
                // char.
                cArr[0] = (char) (newLeft >>> 16);
                cArr[1] = (char) newLeft;
                cArr[2] = (char) (newRight >>> 16);
                cArr[3] = (char) newRight;
                CipherState.process(keys);
                // Block n fills chars 2n to 2n + 3 of the output, matching its two input ints at
                // index n and n + 1.
                int i16 = cipherState.blockIndex * 2;
                cArr2[i16] = cArr[0];
                cArr2[i16 + 1] = cArr[1];
                cArr2[i16 + 2] = cArr[2];
                cArr2[i16 + 3] = cArr[3];
                Object[] objArr6 = new Object[2];
                objArr6[1] = cipherState;
                objArr6[0] = cipherState;
                try {
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object obj6 = cache.get(1033412261);
                    if (obj6 == null) {
                        float pointLength = PointF.length(0.0f, 0.0f);
                        obj6 = ((Class) ReflectionCache.lookupClass(52 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), 1155 - TextUtils.lastIndexOf("", '0'), (char) (View.combineMeasuredStates(0, 0) + 11713))).getMethod("w", new Class[]{Object.class, Object.class});
                        cache.put(1033412261, obj6);
                    }
                    ((Method) obj6).invoke((Object) null, objArr6);
                } catch (Throwable th5) {
                    Throwable cause5 = th5.getCause();
                    if (cause5 != null) {
                        throw cause5;
                    }
                    throw th5;
                }
            }
            // Only the first limit chars are kept, so trailing decoded chars are dropped.
            objArr[0] = new String(cArr2, 0, limit);
        } catch (Throwable thrown) {
            // Rethrows any checked failure from reflection or the round methods as unchecked, so
            // decode needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves unchanged; the method never
        // returns, and callers write throw before it only so the compiler sees the path end.
        throw (T) thrown;
    }
}
