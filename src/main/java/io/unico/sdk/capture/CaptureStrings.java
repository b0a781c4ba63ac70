/*
 * Builds an options map from a listener object, pairing each of its eleven values with a key
 * string produced at runtime by one of two decoders. decodeKeyed and decodeChained do not return
 * their string; they write it into out[0] of a one-element array, which buildOptions reads and
 * interns before pairing. Both decoders fetch helper methods by reflection through
 * ReflectionCache, storing each Method in ReflectionCache.methodCache under a fixed integer key so
 * that a later call finds it there instead of loading the class again. The counter fields are
 * shared static state read and rewritten on many paths without synchronization, and every
 * throwable raised while decoding leaves through rethrow unchecked.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static state and static methods; the class is final and no instance state is kept.
 */
public final class CaptureStrings {
    /**
     * Each counter is advanced as (other counter + constant) % 128, and since all start
     * non-negative they stay in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    private static int counterC = 1;
    /**
     * Mixed by XOR with a fixed constant to form the key given to KeyedDecodeState.unpack, and
     * passed unchanged as the third long argument when each char is rewritten.
     */
    private static long decodeKey = 5082418370274786815L;
    private static int counterD;
    /**
     * Never modified here; decodeChained maps its entries into a fresh copy on every call, so an
     * empty table yields an empty copy.
     */
    private static char[] charTable = {};
    /**
     * Passed to a reflected method in decodeChained whose int result is subtracted from every
     * output char.
     */
    private static int seed = -634984659;
    /**
     * Together with flagB, picks the input decodeChained reads: flagA the encoding bytes,
     * otherwise flagB the text chars, otherwise the codes array.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;

    // Decodes a string with the keyed transform; the first four chars of the result are a header and are skipped.
    private static void decodeKeyed(String text, int start, Object[] out) {
        // Any throwable raised below, including a cause unwrapped from reflection, leaves through
        // rethrow without being wrapped.
        try {
            Object value;
            // Non-null text becomes a char array; null text stays null, so the cast below yields a
            // null chars array.
            if ((text != null ? 38 : 73) != 38) {
                value = text;
            } else {
                value = text.toCharArray();
                int next = counterB + 71;
                counterA = next % 128;
                int parity = next % 2;
            }
            char[] chars = (char[]) value;
            KeyedDecodeState state = new KeyedDecodeState();
            // The start argument is handed straight to unpack along with the derived key; the loop
            // then rewrites every char from index 4 up to the end.
            char[] decoded = KeyedDecodeState.unpack(decodeKey ^ 0xcc5c86cb9cfd2d8bL, chars, start);
            // Chars 0 to 3 are never rewritten, which lets them serve as the rolling key read on
            // each pass.
            state.index = 4;
            while (true) {
                int index = state.index;
                // The loop ends once index reaches the decoded length; a decoded array of exactly
                // four chars therefore gives an empty string.
                if ((index < decoded.length ? 75 : 65) != 75) {
                    out[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                int next = counterA + 69;
                counterB = next % 128;
                int parity = next % 2;
                // offset is the position inside the payload, so index 4 gives offset 0; it is
                // stored on state and passed as the second argument.
                int offset = state.offset = index - 4;
                // Each payload char is XORed with the header char at index % 4; for example index
                // 6 pairs with decoded[2] and index 9 with decoded[1].
                long first = decoded[index] ^ decoded[index % 4];
                long second = offset;
                long key = decodeKey;
                Map<Integer, Object> methodCache;
                char ch;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = second;
                    args[0] = first;
                    methodCache = ReflectionCache.methodCache;
                    // On a cache miss the class comes from ReflectionCache.loadClass with three
                    // arguments computed from platform calls, and its public method taking three
                    // longs is stored for reuse.
                    Object cached = methodCache.get(-1006004110);
                    if (cached == null) {
                        float volume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass((volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1)) + 93, 244 - ImageFormat.getBitsPerPixel(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                        Class[] paramTypes = new Class[3];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        cached = type.getMethod("", paramTypes);
                        methodCache.put(-1006004110, cached);
                    }
                    // The method is invoked statically (null receiver) and its boxed Character
                    // replaces the char at index.
                    ch = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable ex) {
                    // Method.invoke wraps a callee failure in InvocationTargetException; throwing
                    // the cause surfaces the callee's own exception, otherwise the original is
                    // rethrown.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                decoded[index] = ch;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This loop never increments state.index itself; it relies on this reflected
                    // call, which receives state as both arguments, to move it forward.
                    Object cached = methodCache.get(-1150077967);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(72 - View.resolveSize(0, 0), 102 - TextUtils.indexOf("", "", 0, 0), (char) (-16750938 - Color.rgb(0, 0, 0)))).getMethod("", Object.class, Object.class);
                        methodCache.put(-1150077967, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a map of the listener's values under decoded keys, leaving out null values.
    @NotNull
    public static Map<String, Object> buildOptions(@NotNull hasOnLongClickListeners listeners) {
        // One slot per listener getter; the order here becomes the iteration order of the returned
        // map.
        Pair[] pairs = new Pair[11];
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeKeyed("", absoluteGravity, out);
        // Interning makes equal key strings share one instance; the decoded key is paired with the
        // getter's value, which may be null at this point.
        pairs[0] = TuplesKt.to(((String) out[0]).intern(), listeners.AskPermissionActivity());
        int shift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        Object[] out1 = new Object[1];
        // Called with null text, null codes and an empty encoding, so with flagA set decodeChained
        // reads its input from the encoding bytes.
        decodeChained(null, shift, null, "", out1);
        pairs[1] = TuplesKt.to(((String) out1[0]).intern(), listeners.onUserClosedCameraManually());
        int shift1 = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] out2 = new Object[1];
        decodeChained(null, shift1, null, "", out2);
        pairs[2] = TuplesKt.to(((String) out2[0]).intern(), listeners.CameraXBaseActivity());
        int shift2 = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] out3 = new Object[1];
        decodeChained(null, shift2, null, "", out3);
        pairs[3] = TuplesKt.to(((String) out3[0]).intern(), listeners.start());
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] out4 = new Object[1];
        // Keys for slots 0 and 4 to 8 come from decodeKeyed; the rest come from decodeChained with
        // a shift computed just above each call.
        decodeKeyed("", packedPositionGroup, out4);
        pairs[4] = TuplesKt.to(((String) out4[0]).intern(), listeners.onSystemClosedCameraTimeoutSession());
        int shift3 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] out5 = new Object[1];
        decodeKeyed("", shift3, out5);
        pairs[5] = TuplesKt.to(((String) out5[0]).intern(), listeners.onRequestPermissionsResult());
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] out6 = new Object[1];
        decodeKeyed("", offsetBefore, out6);
        pairs[6] = TuplesKt.to(((String) out6[0]).intern(), listeners.start$default());
        int size = View.MeasureSpec.getSize(0);
        Object[] out7 = new Object[1];
        decodeKeyed("", size, out7);
        pairs[7] = TuplesKt.to(((String) out7[0]).intern(), listeners.setCameraBioManager());
        int shift4 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] out8 = new Object[1];
        decodeKeyed("", shift4, out8);
        pairs[8] = TuplesKt.to(((String) out8[0]).intern(), listeners.AcessoBioListener());
        float volume = AudioTrack.getMaxVolume();
        int shift5 = 128 - (volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1));
        Object[] out9 = new Object[1];
        decodeChained(null, shift5, null, "", out9);
        pairs[9] = TuplesKt.to(((String) out9[0]).intern(), listeners.onSystemChangedTypeCameraTimeoutFaceInference());
        int shift6 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out10 = new Object[1];
        decodeChained(null, shift6, null, "", out10);
        pairs[10] = TuplesKt.to(((String) out10[0]).intern(), listeners.onErrorAcessoBio());
        // Kotlin's mapOf keeps insertion order; if two decoded keys were equal, the later value
        // would replace the earlier one at the first key's position.
        Map map = MapsKt.mapOf(pairs);
        // A LinkedHashMap keeps the surviving entries in the same order as the pairs.
        AbstractMap result = new LinkedHashMap();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            // The counter updates in this loop do not affect which entries are kept.
            int next = counterC + 15;
            counterD = next % 128;
            int parity = next % 2;
            Map.Entry entry = (Map.Entry) iterator.next();
            int keep;
            // keep is 1 only for a non-null value; for example, if three getters return null and
            // all keys differ, the result holds eight entries.
            if ((entry.getValue() != null ? 0 : 1) != 1) {
                int base = counterD;
                int tmp = base + 101;
                counterC = tmp % 128;
                int parity2 = tmp % 2;
                int tmp2 = base + 49;
                counterC = tmp2 % 128;
                int parity3 = tmp2 % 2;
                keep = 1;
            } else {
                keep = 0;
            }
            if (keep != 0) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        // A new mutable map is built on every call, so callers may change it without touching
        // shared state.
        return result;
    }

    // Decodes a string by mapping its bytes, chars or codes in reverse order through the char table.
    private static void decodeChained(String text, int shift, int[] codes, String encoding, Object[] out) {
        try {
            // bytes is filled only when encoding is non-null; otherwise it stays null.
            byte[] bytes = (byte[]) (encoding != null ? encoding.getBytes("") : encoding);
            Object value;
            if (text != null) {
                int next = counterA + 63;
                counterB = next % 128;
                if ((next % 2 == 0 ? 99 : 61) != 99) {
                    value = text.toCharArray();
                } else {
                    value = text.toCharArray();
                    int unused = 16 / 0;
                }
            } else {
                value = text;
            }
            char[] chars = (char[]) value;
            ChainedDecodeState index = new ChainedDecodeState();
            // When charTable is non-null, each of its chars is passed through a reflected
            // int-to-Character method into a new array, and that copy is the table used for the
            // rest of this call.
            char[] table = charTable;
            if (table != null) {
                int len;
                char[] copy;
                int next = counterB + 41;
                counterA = next % 128;
                if (next % 2 != 0) {
                    len = table.length;
                    copy = new char[len];
                } else {
                    len = table.length;
                    copy = new char[len];
                }
                for (int k = 0; k < len; k++) {
                    char ch = table[k];
                    char mapped;
                    try {
                        Object[] args = new Object[]{(int) ch};
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object cached = methodCache.get(-1240428539);
                        if (cached == null) {
                            // The loaded method is cached under its key, so only the first call
                            // pays for the class lookup.
                            cached = ((Class) ReflectionCache.loadClass(51 - TextUtils.indexOf("", '0', 0), 1208 - Color.blue(0), (char) ((android.os.Process.myTid() >> 22) + 19759))).getMethod("", int.class);
                            methodCache.put(-1240428539, cached);
                        }
                        mapped = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    copy[k] = mapped;
                }
                table = copy;
            }
            // delta is computed once per call from seed and then subtracted from, or applied to,
            // every output char.
            int seedCopy = seed;
            int delta;
            try {
                Object[] args = new Object[]{seedCopy};
                Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                Object cached = methodCache.get(1926434955);
                if (cached == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    cached = ((Class) ReflectionCache.loadClass(52 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), 1104 - TextUtils.indexOf("", '0', 0), (char) View.MeasureSpec.getSize(0))).getMethod("", int.class);
                    methodCache.put(1926434955, cached);
                }
                delta = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            if ((flagA ? 1 : 0) != 0) {
                int next = counterA + 17;
                counterB = next % 128;
                int parity = next % 2;
                // The length is stored on the state object as well as sizing the output, so the
                // reflected step method and the loop test read the same bound.
                char[] decoded = new char[index.length = bytes.length];
                index.index = 0;
                while (true) {
                    int pos = index.index;
                    int len = index.length;
                    if (pos < len) {
                        int next2 = counterB + 69;
                        counterA = next2 % 128;
                        int parity2 = next2 % 2;
                        len--;
                        // Reads the input in reverse, because len was reduced by one: for five
                        // bytes, pos 0 reads bytes[4] and pos 4 reads bytes[0]. The signed byte
                        // plus shift selects a table entry, and delta is subtracted from it.
                        decoded[pos] = (char) (table[bytes[len - pos] + shift] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object cached = methodCache.get(3545494);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 52, 1156 - KeyEvent.getDeadChar(0, 0), (char) (11713 - KeyEvent.normalizeMetaState(0)))).getMethod("", Object.class, Object.class);
                                methodCache.put(3545494, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            // The local pos is never incremented; continue rereads index.index,
                            // which the reflected call has just advanced.
                            continue;
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                    }
                    // The finished array, holding chars in reverse source order, becomes the
                    // result string.
                    out[0] = new String(decoded);
                    return;
                }
            }
            if (flagB) {
                // The text-chars path uses the same reverse walk over chars, subtracting shift
                // from each char before indexing the table.
                char[] decoded = new char[index.length = chars.length];
                index.index = 0;
                while (true) {
                    int pos = index.index;
                    int len = index.length;
                    if (pos < len) {
                        int next = counterA + 17;
                        counterB = next % 128;
                        if (next % 2 != 0) {
                            len = len + 0;
                            decoded[pos] = (char) (table[chars[len % pos] >>> shift] >>> delta);
                            try {
                                Object[] args = new Object[2];
                                args[1] = index;
                                args[0] = index;
                                Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(3545494);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 52, 1156 - TextUtils.getCapsMode("", 0, 0), (char) (11713 - TextUtils.getOffsetBefore("", 0)))).getMethod("", Object.class, Object.class);
                                    methodCache.put(3545494, cached);
                                }
                                ((Method) cached).invoke(null, args);
                                continue;
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                        }
                        len = len - 1;
                        // Mirrors the bytes path: for text of length 3, pos 0 reads chars[2], and
                        // table[char - shift] - delta becomes the output char.
                        decoded[pos] = (char) (table[chars[len - pos] - shift] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object cached = methodCache.get(3545494);
                            if (cached == null) {
                                int shiftA = 52 - View.resolveSizeAndState(0, 0, 0);
                                int shiftB = 1156 - TextUtils.indexOf("", "", 0, 0);
                                double value2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                cached = ((Class) ReflectionCache.loadClass(shiftA, shiftB, (char) ((value2 > 0.0 ? 1 : (value2 == 0.0 ? 0 : -1)) + 11713))).getMethod("", Object.class, Object.class);
                                methodCache.put(3545494, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
            }
            // The codes path, unlike the other two, moves index.index itself on each pass instead
            // of calling the reflected step method.
            char[] decoded = new char[index.length = codes.length];
            index.index = 0;
            while (true) {
                int pos = index.index;
                int len = index.length;
                if (pos >= len) {
                    break;
                }
                int next = counterB + 69;
                counterA = next % 128;
                if ((next % 2 != 0 ? 77 : 13) != 77) {
                    len = len - 1;
                    // On this branch the walk is again reversed, and pos moves forward by one
                    // before being stored back on index.
                    decoded[pos] = (char) (table[codes[len - pos] - shift] - delta);
                    pos++;
                } else {
                    decoded[pos] = (char) (table[codes[(len >>> 1) + pos] << shift] * delta);
                    pos = pos + 0;
                }
                index.index = pos;
            }
            // The result is written to out[0] once the loop has covered every code.
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast never fails at runtime, so a checked exception passes through
        // undeclared; the RuntimeException return type lets callers write throw rethrow(t) and end
        // the branch.
        throw (T) thrown;
    }
}
