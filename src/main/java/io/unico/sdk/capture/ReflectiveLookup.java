/*
 * Turns an int from the given IntSource into a Double, looking it up under a key string that
 * decode builds at run time. decode fills a char array from input text shifted by key, then passes
 * each char through a two-int method and advances a shared DecodeState through a second method.
 * Both methods are loaded through ReflectionCache.loadClass and cached in ReflectionCache.methods
 * under fixed int keys. The array can then be rotated left by op places and reversed, and the
 * string is handed back in a one-element array. The static cursor fields are shared by every
 * instance and call, and each update is reduced modulo 128.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectiveLookup implements  DoubleSource {

    private static int cursorB =1;
    private static int cursorD =1 ;
    @NotNull
    private final IntSource source;
    private static int cursorA = 0;
    /**
     * Passed as the second int argument of the per-char method on every pass of decode.
     */
    private static int seed = 1155201715;
    private static int lastState = 0;
    public ReflectiveLookup(@NotNull IntSource source) {
        this.source = source;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    // Builds a string of the given length, passing each character through reflectively loaded
    // methods, then optionally rotating and reversing the result.
    private static void decode(int op, int key, String text, int length, boolean flag, Object[] s) {
        try {
            char[] input = text != null ? text.toCharArray() : null;
            DecodeState holder = new DecodeState();
            // Each pass reads input[index], so text must supply at least length chars.
            char[] result = new char[length];
            holder.index = 0;
            // The loop has no increment of its own: holder.index moves only through the reflective
            // call that receives holder, so the loop ends only when that call advances it.
            while (holder.index < length) {
                int index = holder.index;
                // This local shadows the static field; only cursorB is stored, as (cursorA + 25)
                // mod 128, which is 25 when cursorA is 0.
                int cursorA = ReflectiveLookup.cursorA + 25;
                cursorB = cursorA % 128;
                int LastLookups = cursorA % 2;

                // Each char starts as key plus the input char, which is also kept in
                // holder.current, and is then replaced by what the two-int method returns for it
                // and seed.
                char current = result[index] = (char) (key + (holder.current = input[index]));
                Map<Integer, Object> cache;
                char charValue;
                try {
                    Object[] args = new Object[0x2];
                    args[0x1] = seed;
                    args[0x0] = (int) current;
                    cache = ReflectionCache.methods;
                    // The Method is found once and stored in the shared cache under this fixed
                    // key, so later passes and later calls reuse it.
                    Object method = cache.get(457495528);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(72 - (android.os.Process.myTid() >> 22),
                                101 - ImageFormat.getBitsPerPixel(0),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 26278));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod("", types);
                        cache.put(457495528, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's failure in InvocationTargetException, so
                    // its cause, when present, is rethrown instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[0x2];
                    args[0x1] = holder;
                    args[0x0] = holder;
                    Object method = cache.get(-420101228);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 51, (android.os.Process.myTid() >> 22) + 1156,
                                (char) (11713 - Color.alpha(0)))).getMethod("", Object.class, Object.class);
                        cache.put(-420101228, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A positive op rotates left by op places: temp is a copy, its first op chars go to
            // the end and the rest to the front, so length 5 with op 2 turns ABCDE into CDEAB. If
            // op exceeds length, arraycopy throws.
            if (op > 0) {
                int  cursorB = ReflectiveLookup.cursorB + 109;
                ReflectiveLookup.cursorA = cursorB % 128;
                int LastLookups = cursorB % 2;

                holder.shift = op;
                char[] temp = new char[length];
                System.arraycopy(result, 0x0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - holder.shift, holder.shift);
                System.arraycopy(temp, holder.shift, result, 0, length - holder.shift);
            }
            // reversed[i] takes result[length - 1 - i]; as in the first loop, the index moves only
            // through the reflective call.
            if (flag) {
                char[] reversed = new char[length];

                holder.index = 0;
                while (holder.index < length) {
                    int index = holder.index;
                    reversed[index] = result[length - index - 1];
                    try {
                        Object[] args = new Object[0x2];
                        args[0x1] = holder;
                        args[0x0] = holder;
                        // This reads the same cache key as the first loop, so its own lookup runs
                        // only when that entry is absent.
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-420101228);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(52 - Color.alpha(0),
                                    1156 - View.getDefaultSize(0, 0),
                                    (char) (11713 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-420101228, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int cursorC = cursorA + 105;
                    cursorB = cursorC % 128;
                    int LastLookups = cursorC % 2;

                }
                result = reversed;
            }

            String string = new String(result);int cursorB = ReflectiveLookup.cursorA + 15;
            ReflectiveLookup.cursorB = cursorB % 128;
            int LastLookups = cursorB % 2;


            // decode is void, so the string comes back through s[0]; callers pass a one-element
            // array.
            s[0] = string;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    @Nullable
    public Double getDouble() {
        // lastState is derived from cursorD before the lookup, and cursorD is set again from
        // lastState plus 103; the modulo keeps both in 0 to 127.
        ReflectiveLookup.lastState = (ReflectiveLookup.cursorD + 57) % 128;

        IntSource lookup = this.source;
        String tmp = "";
        Object[] args = new Object[0x1];
        decode(16 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.getTrimmedLength("") + 211, tmp, 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, args);
        // The built string is interned and used as the key; when the source returns null,
        // getDouble returns null.
        Integer value = lookup.getInt(((String) args[0x0]).intern());
        Double result = null;
        if (value != null) {
            int next = ReflectiveLookup.lastState + 103;
            ReflectiveLookup.cursorD = next % 128;
            if (next % 2 == 0) {
                value.intValue();
                throw null;
            }
            // Widening to double keeps every int value exactly; 7 becomes 7.0.
            result = (double) value.intValue();
        }
        return result;
    }
}
