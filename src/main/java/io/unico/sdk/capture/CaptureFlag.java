/*
 * Wraps one immutable boolean flag and gives it value behaviour: equals compares the flag,
 * hashCode maps it to 1 or 0, and toString builds its text from a decoded prefix plus the flag.
 * The prefix is kept as an int array, and decode rebuilds it by splitting words into 16-bit
 * halves, running keyed rounds on each two-word block and writing four chars per block. Round keys
 * come from keySchedule, with each entry mapped through a reflectively loaded method. The
 * per-round mixing and the block step are also methods that are found through ReflectionCache and
 * cached by integer id. Static counters are stepped modulo 128 by all four methods, are shared
 * across every instance, and decide which round branch decode runs.
 */
package io.unico.sdk.capture;

import LanleRex.ComposeUtilsKt;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureFlag {
    /**
     * The only instance state. It is fixed at construction and is the sole input to equals,
     * hashCode and the trailing part of toString.
     */
    private final boolean enabled;
    /**
     * decryptCount and decryptPhase are stepped against each other modulo 128 inside decode. The
     * parity at each round picks the round branch, so this static state is shared by every decode
     * call.
     */
    private static int decryptCount = 0;
    private static int decryptPhase = 1;
    /**
     * whisperedCount and whisperedPhase are stepped modulo 128 by toString, hashCode and equals,
     * and being static they carry over between instances and calls.
     */
    private static int whisperedCount = 1;
    private static int whisperedPhase;
    /**
     * Eighteen raw entries: indexes 0 to 15 key the sixteen rounds, and indexes 16 and 17 are
     * applied after them. decode maps each entry through the reflective u method before use, so
     * the raw values never act as keys directly.
     */
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public CaptureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] data = {401518779, 159668376, -627900422, 178252844, 73493628, 1032689948, -1174975307, -1602024492,
                746444563, 39432633};
        // getMode(0) adds nothing, so the decoded text is cut to 20 chars, exactly the two chars
        // per word that 10 words yield.
        int length = View.MeasureSpec.getMode(0) + 20;
        // decode hands back its text through this one-slot array rather than a return value.
        Object[] objArr = new Object[1];
        decode(data, length, objArr);
        // intern() yields the pooled canonical copy of the decoded prefix. appendAndBuild then
        // gets the builder, the flag and a closing parenthesis to finish the text.
        String text = ComposeUtilsKt.appendAndBuild(builder.append(((String) objArr[0]).intern()), this.enabled, ')');
        // This is only a counter step; the returned text does not depend on it.
        int counter = whisperedCount + 123;
        whisperedPhase = counter % 128;
        int parity = counter % 2;
        return text;
    }

    @Override
    public int hashCode() {
        // Steps the shared counters first, but the result depends only on enabled: true gives 1
        // and false gives 0.
        int counter = whisperedPhase + 33;
        int phase = counter % 128;
        whisperedCount = phase;
        int parity = counter % 2;
        int result = this.enabled ? 1 : 0;
        // With enabled true, result is 1 and the ternary yields 79, so the branch reassigns 1 and
        // steps the counter. With false it yields 94 and the branch is skipped.
        if ((result != 0 ? 79 : 94) != 94) {
            phase += 9;
            whisperedPhase = phase % 128;
            int nextParity = phase % 2;
            result = 1;
        }
        return result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        int counter = whisperedCount;
        int next = counter + 117;
        int phase = next % 128;
        whisperedPhase = phase;
        if (next % 2 != 0) {
            throw null;
        }
        // Identity short-circuits to true without reading the field.
        if ((this == obj ? 15 : 28) != 15) {
            // instanceof is false for null, so a null argument returns false here.
            if ((!(obj instanceof CaptureFlag) ? 0 : 1) != 1) {
                counter += 117;
                whisperedPhase = counter % 128;
                int parity = counter % 2;
                return false;
            }
            CaptureFlag other = (CaptureFlag) obj;
            // Two flags are equal only when their enabled values match.
            if (this.enabled != other.enabled) {
                return false;
            }
            phase += 71;
            whisperedCount = phase % 128;
            int parity = phase % 2;
            return true;
        }
        // Reached only on identity; the counter is stepped before returning true.
        counter += 23;
        whisperedPhase = counter % 128;
        int parity = counter % 2;
        return true;
    }

    /** Decodes the given 32-bit words block by block into a string of the given length, stored in result[0]. */
    private static void decode(int[] data, int length, Object[] result) {
        // Any failure, including exceptions raised inside the reflectively invoked methods, leaves
        // through rethrow. result[0] is written only when decoding completes.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per input word; length must not exceed this, or the String constructor at
            // the end throws.
            char[] chars = new char[data.length * 2];
            int[] keys = CaptureFlag.keySchedule;
            // Maps each schedule entry through the reflective u method into a fresh array, leaving
            // keySchedule itself untouched.
            if (keys != null) {
                int count = keys.length;
                int[] resolved = new int[count];
                int index = 0;
                while (true) {
                    // 65 keeps looping; once index reaches count the value is 7, and keys switches
                    // to the mapped array.
                    if ((index < count ? 65 : 7) != 65) {
                        keys = resolved;
                        break;
                    }
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The Method is looked up only when the shared cache has no entry for this
                        // id; later calls reuse the cached one.
                        Object method = cache.get(503847746);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(83 - Color.alpha(0),
                                    497 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) TextUtils.indexOf("", "", 0, 0))).getMethod("u", int.class);
                            cache.put(503847746, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[index] = value;
                    index++;
                }
            }
            // keyCount sizes roundKeys and bounds the copy below.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = CaptureFlag.keySchedule;
            // Repeats the mapping; these mapped values are what roundKeys receives.
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedKeys = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int key = sourceKeys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(503847746);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                    + 83, TextUtils.getOffsetBefore("", 0) + 498,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("u", int.class);
                            cache.put(503847746, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[index] = value;
                }
                sourceKeys = decodedKeys;
            }
            // roundKeys is a per-call array, so whatever prepareKeys does to it stays local to
            // this decode.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.position = 0;
            int counter = decryptCount + 5;
            decryptPhase = counter % 128;
            int parity = counter % 2;
            // Each pass turns the two words at state.position into four chars. The loop ends only
            // when state.position reaches data.length, and this method never advances it itself;
            // only the w call below can.
            while (true) {
                int position = state.position;
                if (position < data.length) {
                    int step = decryptPhase + 99;
                    decryptCount = step % 128;
                    int stepParity = step % 2;
                    int word = data[position];
                    // Casting to char keeps the low 16 bits, so >> 16 gives the high half and the
                    // plain cast gives the low half. For example, word 0x00030004 gives c0 = 3 and
                    // c1 = 4.
                    char c0 = block[0] = (char) (word >> 16);
                    char c1 = block[1] = (char) word;
                    // Reads data[position + 1], so every block needs a second word after
                    // state.position.
                    char c2 = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char c3 = block[3] = (char) data[position];
                    // Rebuilds the two 32-bit halves. Because chars are unsigned, (3 << 16) + 4
                    // restores 0x00030004 exactly.
                    state.left = (c0 << 16) + c1;
                    state.right = (c2 << 16) + c3;
                    // prepareKeys gets the round keys before the rounds and again after the
                    // block's chars are produced.
                    CipherState.prepareKeys(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        int roundStep = decryptPhase + 79;
                        decryptCount = roundStep % 128;
                        if ((roundStep % 2 != 0 ? 6 : 73) != 73) {
                            int mixed = CipherState.roundValue(state.left &= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(-1434682580);
                                if (method == null) {
                                    int classId = -16777164 - Color.rgb(0, 0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(classId,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1052,
                                            (char) (View.resolveSize(0, 0) + 27369)))
                                            .getMethod("v", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1434682580, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state.left = state.right;
                            state.right = value;
                            round += 124;
                        } else {
                            // Regular round: left is XORed with this round's key, and roundValue
                            // derives an int from it. The v call, given the state and that int,
                            // returns the new right half, while the old right becomes left.
                            int mixed = CipherState.roundValue(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(-1434682580);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(51
                                            - TextUtils.lastIndexOf("", '0', 0),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1053,
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 27369)))
                                            .getMethod("v", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1434682580, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // Counter step between rounds; its result decides which branch the next
                        // round takes.
                        int tail = decryptCount + 87;
                        decryptPhase = tail % 128;
                        int tailParity = tail % 2;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After the rounds the halves cross back over and take the last two keys:
                    // right becomes old left XOR key 16, and left becomes old right XOR key 17.
                    int newRight = left ^ roundKeys[16];
                    state.right = newRight;
                    int newLeft = right ^ roundKeys[17];
                    state.left = newLeft;
                    // Splits each half back into two chars; >>> and >> give the same char after
                    // the cast.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    CipherState.prepareKeys(roundKeys);
                    int offset = state.position;
                    // Chars go at twice state.position, so a block read from word 2 fills chars 4
                    // to 7.
                    chars[offset * 2] = block[0];
                    chars[offset * 2 + 1] = block[1];
                    chars[offset * 2 + 2] = block[2];
                    chars[offset * 2 + 3] = block[3];
                    // The reflective w call receives the state in both arguments and is the only
                    // step in the loop that can move state.position on to the next block.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1033412261);
                        if (method == null) {
                            int classId = 51 - TextUtils.indexOf("", '0', 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1155,
                                    (char) ((android.os.Process.myPid() >> 22) + 11713)))
                                    .getMethod("w", Object.class, Object.class);
                            cache.put(1033412261, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int next = decryptCount + 107;
                    decryptPhase = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // Trims the text to the requested length; 10 words give 20 chars, and toString
                // asks for all 20.
                result[0] = new String(chars, 0, length);
                return;
            }
        } catch (Throwable throwable) {
            // Routes every failure through rethrow, so checked exceptions leave unwrapped even
            // though no throws clause is declared.
            throw rethrow(throwable);
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing any Throwable.
        // The RuntimeException return type only lets callers write throw rethrow(...); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
