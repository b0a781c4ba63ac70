/*
 * Builds a JSON-like string from a Map<String, ?>. convert casts its argument to a map,
 * nullableMapToString returns null for a null map, and mapToString walks the entries, quoting each
 * key and passing each value to appendValue. appendValue recurses into mapToString and
 * iterableToString for nested maps and iterables. The brackets, separators and fixed literals are
 * not written as plain text: they are rebuilt at run time by unscrambleString and transformBlock
 * from encoded constants and numeric seeds. The per-step routines for that rebuilding are looked
 * up by reflection and memoized in ReflectionCache.methodCache. All calls share the static
 * counters, which are stepped modulo 128 and whose parity selects branches.
 */
package io.unico.sdk.capture;

import LanleRex.ComposeUtilsKt;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Serializes maps, iterables and scalar values into a JSON-like string.
 */
public final class JsonStringEncoder implements ValueConverter {
    /**
     * Step counter that unscrambleString and transformBlock derive from stateSlotB and reduce with
     * % 128, so it stays in 0..127.
     */
    private static int stateSlotA;
    /**
     * Partner counter to stateSlotA, starting at 1; each method reads one slot, adds a constant
     * and writes the other.
     */
    private static int stateSlotB = 1;
    /**
     * Combined with a second constant when each decoded char value is masked in unscrambleString;
     * it is read there and not written anywhere in this class.
     */
    private static long xorKey = -5712511212709325770L;
    /**
     * Step counter written by the encoding methods from counter plus a constant, reduced % 128.
     */
    private static int lastIndex;
    /**
     * Starts at 1; with that value convert computes 116 and nullableMapToString computes 90 for
     * their first steps.
     */
    private static int counter = 1;
    // Encoded round keys (placeholder values).
    private static int[] encodedKeys = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Decodes an obfuscated string with the given seed and stores the result in out[0].
     */
    private static void unscrambleString(final String input, final int seed, final Object[] out) {
        try {
            // With the initial stateSlotB of 1 this gives step 38, so stateSlotA becomes 38.
            int step = stateSlotB + 37;
            int next = step % 128;
            stateSlotA = next;
            int parity = step % 2;
            Object source;
            // A null input takes this branch, leaves chars null and then fails with a
            // NullPointerException at chars.length.
            if ((input != null ? 65 : 2) != 65) {
                source = input;
            } else {
                next += 15;
                stateSlotB = next % 128;
                if (next % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                source = input.toCharArray();
            }
            char[] chars = (char[]) source;
            // The state is created fresh for each call; key holds the caller's seed, and index is
            // the cursor that the reflective helpers read and move.
            CharCipherState state = new CharCipherState();
            state.key = seed;
            final int length = chars.length;
            final long[] decoded = new long[length];
            state.index = 0;
            // First phase: each input char is passed with the state to the reflective "e" routine,
            // and the masked result is stored in decoded; this loop never changes index itself.
            while (true) {
                final int index = state.index;
                if ((index < chars.length ? 0 : 1) != 0) {
                    // Reached once index has passed the last char; index is reset so the second
                    // phase walks the same positions from 0.
                    final char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        final int resultIndex = state.index;
                        if (resultIndex < chars.length) {
                            // The narrowing cast keeps only the low 16 bits of each decoded long
                            // as the output char.
                            result[resultIndex] = (char) (int) decoded[resultIndex];
                            try {
                                final Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Lookup pattern used throughout: fetch the Method by its numeric
                                // id, resolve and store it only when absent, so later calls skip
                                // the reflective lookup.
                                Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(668265615);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 53,
                                            View.MeasureSpec.getMode(0) + 1156,
                                            (char) (11713 - (ViewConfiguration.getTouchSlop() >> 8))))
                                            .getMethod("a", Object.class, Object.class);
                                    methodCache.put(668265615, method);
                                }
                                ((Method) method).invoke(null, args);
                                // The loop re-reads state.index on each pass, so it only ends when
                                // the "a" routine has moved index to chars.length.
                                continue;
                            } catch (Throwable e) {
                                // Method.invoke wraps what the target throws in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // original exception to the caller.
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        final String s = new String(result);
                        int endStep = stateSlotA + 81;
                        stateSlotB = endStep % 128;
                        if (endStep % 2 == 0) {
                            throw null;
                        }
                        // The method returns void, so the decoded string goes to the caller
                        // through the single-slot out array.
                        out[0] = s;
                        return;
                    }
                }
                final char c = chars[index];
                Map<Integer, Object> methodCache;
                long longValue;
                try {
                    final Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-521910323);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(53
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                1053 - TextUtils.indexOf("", "", 0),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 27369)))
                                .getMethod("e", int.class, Object.class, Object.class);
                        methodCache.put(-521910323, method);
                    }
                    // The "e" routine returns a boxed Long; it is unboxed here, and any other
                    // return type fails with a ClassCastException.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each decoded value is XORed with xorKey folded with a fixed constant before it
                // is stored for the second phase.
                decoded[index] = longValue ^ (JsonStringEncoder.xorKey ^ 0x64b37faac4e0f97aL);
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Reuses the cache map fetched for "e" in this pass; id 668265615 is the same
                    // "a" routine the second phase uses.
                    Object method = methodCache.get(668265615);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(52
                                - TextUtils.getCapsMode("", 0, 0), Gravity.getAbsoluteGravity(0, 0) + 1156,
                                (char) (11713 - (ViewConfiguration.getTapTimeout() >> 16))))
                                .getMethod("a", Object.class, Object.class);
                        methodCache.put(668265615, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls are rethrown unchanged and without
            // wrapping; see sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the decoded opening text, then for each entry a quote, the key, a decoded key/value
     * joiner and the value, adding a decoded separator between entries, and ends with a decoded
     * closing text.
     */
    private final <V> String mapToString(final Map<String, ? extends V> map) {
        float pointLength = PointF.length(0.0F, 0.0F);
        int seed = 38803 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        final Object[] out = new Object[1];
        // PointF.length(0, 0) is 0, so the sign expression yields 0 and the seed is 38803.
        unscrambleString("\uad37", seed, out);
        // The decoded pieces are interned, so repeated calls that decode the same text share one
        // String instance.
        final String value = ((String) out[0]).intern();
        final StringBuilder sb = new StringBuilder(value);
        Iterator iterator = map.entrySet().iterator();
        int n = 0;
        while ((iterator.hasNext() ? 75 : 0) == 75) {
            int step = counter + 89;
            lastIndex = step % 128;
            int parity = step % 2;
            Object next = iterator.next();
            // n2 is the next position; if the count has wrapped past Integer.MAX_VALUE, n is
            // negative and the check below throws through Kotlin's throwIndexOverflow.
            final int n2 = n + 1;
            if ((n < 0 ? 1 : 0) != 0) {
                int overflowStep = counter + 53;
                lastIndex = overflowStep % 128;
                int overflowParity = overflowStep % 2;
                CollectionsKt.throwIndexOverflow();
            }
            Map.Entry entry = (Map.Entry) next;
            // Keys are cast to String, so a map with a key of any other type fails here with a
            // ClassCastException.
            final String key = (String) entry.getKey();
            int[] encoded = {-2121966884, -1030867330};
            // The two ints form one 4-char block, and transformBlock keeps only the first
            // decodedLength chars of it.
            int decodedLength = 2 - KeyEvent.getDeadChar(0, 0);
            final Object[] decodedOut = new Object[1];
            transformBlock(encoded, decodedLength, decodedOut);
            sb.append("\"" + key + ((String) decodedOut[0]).intern());
            appendValue(sb, entry.getValue());
            // The separator goes after every entry except the last; with size 3, entries 0 and 1
            // get one and entry 2 does not.
            if (n < map.size() - 1) {
                int branchStep = lastIndex + 17;
                counter = branchStep % 128;
                Object decodedPart;
                // Both branches decode the same pair; the even branch takes 1 << (duration / 39)
                // chars, which is 1 for durations 0 to 38, and the odd branch takes one char
                // whenever the duration is below 65536.
                if (branchStep % 2 == 0) {
                    int[] encodedPart = {-464540499, 587241825};
                    int partLength = 1 << ViewConfiguration.getPressedStateDuration() / 39;
                    final Object[] partOut = new Object[1];
                    transformBlock(encodedPart, partLength, partOut);
                    decodedPart = partOut[0];
                } else {
                    int[] encodedPart = {-464540499, 587241825};
                    int partLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                    final Object[] partOut = new Object[1];
                    transformBlock(encodedPart, partLength, partOut);
                    decodedPart = partOut[0];
                }
                sb.append(((String) decodedPart).intern());
            }
            n = n2;
        }
        float minVolume = AudioTrack.getMinVolume();
        // When AudioTrack.getMinVolume() returns exactly 0 the sign term is 0 and the closing seed
        // is 61603.
        int endSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 61603;
        final Object[] endOut = new Object[1];
        unscrambleString("\uad31", endSeed, endOut);
        // The decoded closing text is combined with the builder to produce the returned string.
        return ComposeUtilsKt.appendAndBuild((String) endOut[0], sb);
    }

    /**
     * Decodes packed int pairs with a 16-round block cipher and stores the first {@code n} chars in out[0].
     */
    private static void transformBlock(final int[] array, final int n, final Object[] out) {
        try {
            // The per-call state holds the two 32-bit halves of the current block and the block
            // cursor index.
            final BlockCipherState state = new BlockCipherState();
            final char[] block = new char[4];
            // Two chars are produced per input int, so output holds exactly array.length * 2
            // chars.
            final char[] output = new char[array.length * 2];
            int[] keys = encodedKeys;
            if (keys != null) {
                int step = stateSlotA + 41;
                int next = stateSlotB = step % 128;
                int parity = step % 2;
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                int step2 = next + 87;
                stateSlotA = step2 % 128;
                int parity2 = step2 % 2;
                int i = 0;
                // Each entry of encodedKeys is passed through the reflective "u" routine; the
                // counters are stepped on each pass.
                while (i < keyCount) {
                    int loopStep = stateSlotA + 95;
                    stateSlotB = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        int key = keys[i];
                        int intValue;
                        try {
                            final Object[] args = {key};
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(503847746);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(83
                                        - Drawable.resolveOpacity(0, 0), Color.rgb(0, 0, 0) + 16777714,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("u", int.class);
                                methodCache.put(503847746, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedKeys[i] = intValue;
                        i += 0;
                        continue;
                    }
                    int key = keys[i];
                    int intValue;
                    try {
                        final Object[] args = {key};
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(503847746);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(83
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    499 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", ""))).getMethod("u", int.class);
                            methodCache.put(503847746, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[i] = intValue;
                    i++;
                }
                keys = decodedKeys;
            }
            // Only the length of this first decoded set is used below: it sizes roundKeys and the
            // copy.
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            // The keys are decoded a second time, and these values are the ones copied into
            // roundKeys.
            int[] sourceKeys = encodedKeys;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedSource = new int[sourceCount];
                for (int i = 0; i < sourceCount; i++) {
                    int step = stateSlotA + 51;
                    stateSlotB = step % 128;
                    int parity = step % 2;
                    int key = sourceKeys[i];
                    int intValue;
                    try {
                        final Object[] args = {key};
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(503847746);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "",
                                    0, 0) + 83, 498 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("u", int.class);
                            methodCache.put(503847746, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedSource[i] = intValue;
                }
                sourceKeys = decodedSource;
            }
            // roundKeys is a local copy, so the reverseKeys calls below reorder it and leave the
            // static encodedKeys untouched.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
            state.index = 0;
            while (true) {
                int blockIndex = state.index;
                // The loop ends when the cursor passes the array; n must not exceed array.length *
                // 2, or the String constructor throws an IndexOutOfBoundsException.
                if ((blockIndex < array.length ? 0 : 1) != 0) {
                    out[0] = new String(output, 0, n);
                    return;
                }
                // Each pair of ints is split into four chars, high half first; for example
                // 0x12345678 gives 0x1234 then 0x5678. An odd-length array fails when it reads
                // array[blockIndex + 1].
                int word = array[blockIndex];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (array[blockIndex + 1] >> 16);
                blockIndex++;
                char c3 = block[3] = (char) array[blockIndex];
                // The four chars are packed back into two 32-bit halves, left from the first int's
                // chars and right from the second's.
                state.left = (c0 << 16) + c1;
                state.right = (c2 << 16) + c3;
                // Applied before the rounds and again after the block is written, so each block
                // starts from the same key arrangement.
                BlockCipherState.reverseKeys(roundKeys);
                // Sixteen Feistel rounds: the left half is XORed with the round key and passed
                // through roundFunction, the "v" routine combines the result with the state, and
                // the halves are swapped.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                    int intValue;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1434682580);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(53
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    -16776163 - Color.rgb(0, 0, 0), (char) (Color.red(0) + 27369)))
                                    .getMethod("v", Object.class, int.class, Object.class, Object.class);
                            methodCache.put(-1434682580, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = intValue;
                }
                int left = state.left;
                int right = state.right;
                // After the rounds the halves are swapped once more and XORed with keys 16 and 17,
                // which is why the key table needs 18 entries.
                int newRight = left ^ roundKeys[16];
                state.right = newRight;
                int newLeft = right ^ roundKeys[17];
                state.left = newLeft;
                // The unsigned shift splits each half into two chars without carrying the sign bit
                // into the high char.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockCipherState.reverseKeys(roundKeys);
                int outIndex = state.index;
                // Chars are written at index * 2; the reflective "w" routine then moves the
                // cursor, and this loop depends on that to reach the end.
                output[outIndex * 2] = block[0];
                output[outIndex * 2 + 1] = block[1];
                output[outIndex * 2 + 2] = block[2];
                output[outIndex * 2 + 3] = block[3];
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1033412261);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 52,
                                1156 - View.resolveSizeAndState(0, 0, 0),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 11713)))
                                .getMethod("w", Object.class, Object.class);
                        methodCache.put(1033412261, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With the initial counter of 1, a non-null map gives current 66; 66 % 2 is 0, so the check
     * below is false and the result of mapToString is returned. A null map returns null without
     * encoding anything.
     */
    @Nullable
    private String nullableMapToString(@Nullable final Map<String, ? extends Object> map) {
        int current = JsonStringEncoder.counter;
        int step = current + 89;
        lastIndex = step % 128;
        int parity = step % 2;
        String result = null;
        if ((map != null ? 57 : 35) != 35) {
            current += 65;
            lastIndex = current % 128;
            if ((current % 2 != 0 ? 0 : 1) == 0) {
                mapToString(map);
                throw null;
            }
            result = mapToString(map);
        }
        return result;
    }

    /**
     * The argument is cast to Map, so a non-map object throws a ClassCastException, while null
     * passes the cast and yields null. With the initial counter of 1, step is 116, which is even
     * and selects the normal path.
     */
    @Override
    public Object convert(final Object o) {
        int step = counter + 115;
        lastIndex = step % 128;
        int branch = step % 2 != 0 ? 3 : 13;
        Map map = (Map) o;
        if (branch == 3) {
            this.nullableMapToString(map);
            throw null;
        }
        String result = this.nullableMapToString(map);
        int endStep = counter + 65;
        lastIndex = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    /**
     * Dispatches on the runtime type in a fixed order. Character, String, Number, Boolean, Map,
     * Iterable and Enum each get their own form; anything else, including null, since instanceof
     * is false for null, gets a decoded fixed literal.
     */
    private final <V> void appendValue(final StringBuilder sb, final V v) {
        int step;
        if (v instanceof Character) {
            sb.append("\"" + v + "\"");
            step = counter + 15;
        } else if (v instanceof String) {
            String text = (String) v;
            // TextUtils.indexOf("", "", 0) finds the empty string at 0, so the seed is 57527.
            int seed = 57527 - TextUtils.indexOf("", "", 0);
            final Object[] out = new Object[1];
            unscrambleString("\uad6e", seed, out);
            final String firstDecoded = ((String) out[0]).intern();
            int[] encoded = {682612995, -582594262};
            // getTrimmedLength("") is 0, so two chars of the decoded block are kept.
            int decodedLength = 2 - TextUtils.getTrimmedLength("");
            final Object[] secondOut = new Object[1];
            transformBlock(encoded, decodedLength, secondOut);
            // The text goes through StringsKt.y with the two decoded strings as arguments, and the
            // result is wrapped in quote marks.
            sb.append("\"" + StringsKt.y(text, firstDecoded, ((String) secondOut[0]).intern()) + "\"");
            step = counter + 111;
        } else {
            if (v instanceof Number) {
                // Numbers are appended through their toString form without quotes and return
                // without stepping the counters.
                sb.append(v);
                return;
            }
            if ((v instanceof Boolean ? 47 : 27) != 47) {
                if (!(v instanceof Map)) {
                    // Map is tested before Iterable, so nested maps always go through mapToString.
                    if (v instanceof Iterable) {
                        int iterableStep = lastIndex + 89;
                        counter = iterableStep % 128;
                        int iterableParity = iterableStep % 2;
                        sb.append(this.iterableToString((Iterable) v));
                        return;
                    }
                    if (v instanceof Enum) {
                        // Enums are written as their quoted constant name, not their ordinal.
                        sb.append("\"" + ((Enum) v).name() + "\"");
                        return;
                    }
                    // Fallback for all remaining types: a four-char encoded literal is decoded and
                    // appended in place of the value.
                    int seed = 17299 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    final Object[] out = new Object[1];
                    unscrambleString("\uad22\ueeaa\u2a06\u6799", seed, out);
                    sb.append(((String) out[0]).intern());
                    return;
                }
                // Nested maps recurse, so deep nesting grows the call stack one mapToString frame
                // per level.
                sb.append(this.mapToString((Map) v));
                return;
            }
            int booleanStep = counter + 53;
            lastIndex = booleanStep % 128;
            if (booleanStep % 2 != 0) {
                sb.append(((Boolean) v).booleanValue());
                int crash = 56 / 0;
            } else {
                // Booleans are appended unquoted as true or false.
                sb.append(((Boolean) v).booleanValue());
            }
            step = counter + 33;
        }
        lastIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Writes a decoded opening text, each element through appendValue with a decoded separator
     * between elements, and a decoded closing text; an empty iterable yields just the opening and
     * closing text.
     */
    private final <T> String iterableToString(final Iterable<? extends T> iterable) {
        // getPackedPositionGroup(0L) is 0, so the opening seed is 22189.
        int seed = ExpandableListView.getPackedPositionGroup(0L) + 22189;
        final Object[] out = new Object[1];
        unscrambleString("\uad17", seed, out);
        final String value = ((String) out[0]).intern();
        final StringBuilder sb = new StringBuilder(value);
        int n = 0;
        for (final T t : iterable) {
            final int n2 = n + 1;
            if (n < 0) {
                int overflowStep = counter + 87;
                lastIndex = overflowStep % 128;
                if ((overflowStep % 2 != 0 ? 0 : 1) != 0) {
                    CollectionsKt.throwIndexOverflow();
                } else {
                    CollectionsKt.throwIndexOverflow();
                    int crash = 54 / 0;
                }
            }
            appendValue(sb, t);
            // CollectionsKt.count is evaluated once per element; for a Collection it uses size,
            // otherwise it walks the iterable again, so the iterable must support repeated
            // iteration.
            if ((n < CollectionsKt.count(iterable) - 1 ? 5 : 74) == 5) {
                // The same encoded pair that mapToString uses for its between-entry separator.
                int[] encoded = {-464540499, 587241825};
                int decodedLength = -MotionEvent.axisFromString("");
                final Object[] decodedOut = new Object[1];
                transformBlock(encoded, decodedLength, decodedOut);
                sb.append(((String) decodedOut[0]).intern());
            }
            int step = counter + 113;
            lastIndex = step % 128;
            int parity = step % 2;
            n = n2;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        // If complexToFloat(0) is 0 the sign term is 0 and the closing seed is 19373.
        int endSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19373;
        final Object[] endOut = new Object[1];
        unscrambleString("\uad11", endSeed, endOut);
        String result = ComposeUtilsKt.appendAndBuild((String) endOut[0], sb);
        int endStep = lastIndex + 65;
        counter = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is;
     * the declared RuntimeException return lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
