/*
 * Reads a list of strings from an EntryStore under a key that decode builds at runtime, and
 * appends each string as an Entry to the caller's list. It then removes a second decoded key from
 * the store and hands the accumulated list to the EntryHandler, whose Boolean answer load returns.
 * decode runs an encoded string through DecodeState and two methods found by reflection and cached
 * in ReflectionCache. The static slot fields are shared by all instances and rewritten on every
 * call.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class StringDecoder implements Loader {
	private static int startSlot = 1;
    private static int counter = 0;
    private static int slotBase = 1;
    private static int slotIndex = 0;
    /**
     * Base key: decode XORs it with a constant for the first transform and passes it unchanged to
     * the per-character method.
     */
    private static long key = -4000356584994120478L;
	@NotNull
	private final EntryStore source;
	@NotNull
	private final EntryHandler sink;
	@NotNull
	private final List<Entry> items;

	public StringDecoder(@NotNull EntryStore source, @NotNull EntryHandler sink, @NotNull List<Entry> items) {
		this.source = source;
		this.sink = sink;
		this.items = items;
	}

    // Transforms the characters of str in place and stores the result without its first four characters in out[0]
    private static void decode(String str, int seed, Object[] out) {
        try {
            int slot = slotBase + 61;
            slotIndex = slot % 128;
            int parity = slot % 2;
            char[] input = (char[]) (str != null ? str.toCharArray() : str);
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.transform(key ^ 0xcc5c86cb9cfd2d8bL, input, seed);
            // Decoding starts after the four-character prefix; offset is index minus 4, so the
            // first decoded character gets offset 0.
            state.index = 4;
            int loopSlot = slotBase + 29;
            slotIndex = loopSlot % 128;
            int loopParity = loopSlot % 2;
            while (true) {
                int index = state.index;
                int check = index < chars.length ? 33 : 12;
                // state.index changes only inside the second reflected call, so the loop depends
                // on it to advance; a four-character array yields an empty string.
                if (check == 12) {
                    out[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                int stepSlot = slotBase + 27;
                slotIndex = stepSlot % 128;
                int stepParity = stepSlot % 2;
                state.offset = index - 4;
                // Each character is XORed with a prefix character chosen by index modulo 4; for
                // example, index 9 mixes with chars[1].
                long mixed = chars[index] ^ chars[index % 4];
                long currentKey = key;
                Map<Integer, Object> map;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = currentKey;
                    charArgs[1] = (long) state.offset;
                    charArgs[0] = mixed;
                    map = ReflectionCache.methodCache;
                    Object charMethod = map.get(-1006004110);
                    // The method is looked up once and stored in the shared cache, so later
                    // characters and calls skip reflection.
                    if (charMethod == null) {
                        int indexOf = TextUtils.indexOf("", '0') + 95;
                        int indexOf2 = TextUtils.indexOf("", "", 0) + 245;
                        int scrollBarSize = ViewConfiguration.getScrollBarSize();
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(indexOf, indexOf2, (char) (scrollBarSize >> 8));
                        Class<?> cls = Long.TYPE;
                        charMethod = decoderClass.getMethod("", cls, cls, cls);
                        map.put(-1006004110, charMethod);
                    }
                    chars[index] = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] stateArgs = new Object[2];
                    stateArgs[1] = state;
                    stateArgs[0] = state;
                    Object advanceMethod = map.get(-1150077967);
                    if (advanceMethod == null) {
                        int green = 72 - Color.green(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                        advanceMethod = ((Class<?>) ReflectionCache.loadClass(green, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 101, (char) ((zoomControlsTimeout2 < 0L ? -1 : (zoomControlsTimeout2 == 0L ? 0 : 1)) + 26277))).getMethod("", Object.class, Object.class);
                        map.put(-1150077967, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, stateArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

	@Override
	public boolean load() {
        int slot = startSlot + 125;
        counter = slot % 128;
        // The parity of startSlot + 125 chooses between two lookups that differ only in the seed
        // given to decode.
        int branch = slot % 2 != 0 ? 95 : 58;
        boolean loaded = false;
        Boolean result;
        try {
            List<?> list;
            if (branch != 95) {
                Object[] decoded = new Object[1];
                decode("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16), decoded);
                list = source.getList(((String) decoded[0]).intern());
            } else {
                Object[] decoded = new Object[1];
                // 0 >>> n is 0 for any shift, so this branch decodes with seed 0.
                decode("", 0 >>> ViewConfiguration.getLongPressTimeout() + 88, decoded);
                list = source.getList(((String) decoded[0]).intern());
            }
            // A missing list adds nothing, but the second key is still removed and the sink still
            // called.
            if (list != null) {
                for (Object next : list) {
                    // A non-string element throws ClassCastException, which the catch below turns
                    // into false.
                    items.add(new Entry((String) next));
                }
            }
            Object[] decoded = new Object[1];
            decode("", 1 - TextUtils.getOffsetAfter("", 0), decoded);
            source.remove(((String) decoded[0]).intern());
            result = sink.handle(items);
        } catch (Exception unused) {
            return loaded;
        }
        // A null answer from the sink leaves the result false.
        if (result != null) {
            int resultSlot = counter + 59;
            startSlot = resultSlot % 128;
            int resultParity = resultSlot % 2;
            loaded = result;
        }
        int exitSlot = startSlot + 77;
        counter = exitSlot % 128;
        int exitParity = exitSlot % 2;
        return loaded;
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
