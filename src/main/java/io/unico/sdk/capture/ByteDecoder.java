/*
 * Decodes a fixed char string once, when the class loads, and reads an integer tag out of a byte
 * array. The static initializer sets the key and runs decode, then stores the interned result in
 * decodedString. decode maps each char to a long through method e, masks it with the key, and
 * narrows it back to a char. Both reflective methods are loaded through RuntimeLoader and cached
 * in RuntimeLoader.methodCache. readValue parses bytes with a TagReader and converts the
 * DEFAULT_TAG entry. It falls back to 0 for null input. The static counters are rewritten modulo
 * 128 along most paths.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

public class ByteDecoder {

    // Control-flow counters
    private static int flowStateA;
    /**
     * flowStateB starts at 1 and flowStateA at 0; the modulo steps overwrite both with values from
     * 0 to 127.
     */
    private static int flowStateB = 1;
    /**
     * Set once in the static initializer from decode's result[0]; intern makes it share the
     * instance of an equal literal.
     */
    private static final String decodedString;
    private static long xorKey;
    private static int flowIndexB = 1;
    private static int flowIndexA;

    static {
        // initKey must run before decode, because decode reads xorKey for every char it produces.
        initKey();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] result = new Object[1];
        // The seed is 39218 minus the sign of uptimeMillis: a positive uptime gives 39217, and a
        // zero uptime leaves 39218.
        decode("\ua3cb\u3ad8\u9187\u687e\uc73e\u5e1c\u34eb\u93a7\u6a69\uc157", (int) (39218 - (uptimeMillis > 0 ? 1 : (uptimeMillis == 0 ? 0 : -1))), result);
        decodedString = ((String) result[0]).intern();
        int i = flowStateA + 43;
        flowStateB = i % 128;
        int i2 = i % 2;
    }

    /**
     * The method is public and writes the same constant on every call, so calling it again leaves
     * later decoding unchanged.
     */
    public static void initKey() {
        xorKey = -7542553395650798862L;
    }

    // Decodes an encoded string with reflectively loaded helpers and stores it in result[0].
    private static void decode(String str, int seed, Object[] result) {
        // Checked exceptions from the reflective calls leave through rethrow, so decode declares
        // none.
        try {
            int i = flowIndexA + 39;
            flowIndexB = i % 128;
            if (i % 2 == 0) {
                int i1 = 40 / 0;
            }
            Object chars;
            if (str == null) {
                chars = str;
            } else {
                chars = str.toCharArray();
                int i3 = flowIndexB + 37;
                flowIndexA = i3 % 128;
                int i4 = i3 % 2;
            }
            // A null str reaches this cast as null, and encoded.length then throws a
            // NullPointerException.
            char[] encoded = (char[]) chars;
            // The loops never increment state.index themselves, so their progress depends on
            // method a advancing the index in the shared DecoderState.
            DecoderState state = new DecoderState();
            state.seed = seed;
            int length = encoded.length;
            // Holds one long per input char; the first pass fills it and the second pass narrows
            // it back to chars.
            long[] values = new long[length];
            state.index = 0;
            int i5 = flowIndexA + 59;
            flowIndexB = i5 % 128;
            int i6 = i5 % 2;
            while (true) {
                int i7 = state.index;
                // 'M' means chars remain in the first pass; otherwise the second pass starts from
                // index 0.
                if ((i7 < encoded.length ? 'M' : 'U') != 'M') {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int i8 = state.index;
                        if (i8 >= encoded.length) {
                            break;
                        }
                        // The cast to char keeps only the low 16 bits of each masked value.
                        decoded[i8] = (char) ((int) values[i8]);
                        Map<Integer, Object> map = RuntimeLoader.methodCache;
                        try {
                            // On a cache miss the class is loaded once and a(Object,Object) is
                            // stored under this key, so later iterations skip the reflective
                            // lookup.
                            Object obj = map.get(668265615);
                            if (obj == null) {
                                int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // With a zero packed position and a positive scroll friction, the
                                // second and third arguments are 1156 and 11713, the same values
                                // the first pass builds.
                                obj = ((Class) RuntimeLoader.load(keyRepeatDelay, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1156, (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 11712))).getMethod("a", Object.class, Object.class);
                                map.put(668265615, obj);
                            }
                            ((Method) obj).invoke(null, new Object[]{state, state});
                        } catch (Throwable e) {
                            // Method.invoke wraps a helper's exception in another exception, so
                            // the cause is rethrown when one exists.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                char c = encoded[i7];
                Map<Integer, Object> map2 = RuntimeLoader.methodCache;
                long longValue;
                try {
                    Object obj2 = map2.get(-521910323);
                    if (obj2 == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // convertQuartSecToDecDegrees(0), MeasureSpec.getSize(0) and argb(0,0,0,0)
                        // are all zero, so the arguments are 52, 1053 and 27369.
                        obj2 = ((Class) RuntimeLoader.load(52 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)), 1053 - View.MeasureSpec.getSize(0), (char) (Color.argb(0, 0, 0, 0) + 27369))).getMethod("e", int.class, Object.class, Object.class);
                        map2.put(-521910323, obj2);
                    }
                    longValue = (Long) ((Method) obj2).invoke(null, new Object[]{Integer.valueOf(c), state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The effective mask is xorKey XOR the constant, recomputed on each iteration.
                values[i7] = longValue ^ (xorKey ^ 0x64b37faac4e0f97aL);
                // After each char, method a is invoked on the state before the next char is read.
                Object[] args = {state, state};
                try {
                    Object obj3 = map2.get(668265615);
                    if (obj3 == null) {
                        int blue = 52 - Color.blue(0);
                        // indexOf on the empty string returns -1 and blue(0) is 0, so the
                        // arguments are 52 and 1156.
                        int indexOf = TextUtils.indexOf("", '0', 0, 0) + 1157;
                        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        obj3 = ((Class) RuntimeLoader.load(blue, indexOf, (char) ((convertQuartSecToDecDegrees2 > 0.0d ? 1 : (convertQuartSecToDecDegrees2 == 0.0d ? 0 : -1)) + 11713))).getMethod("a", Object.class, Object.class);
                        map2.put(668265615, obj3);
                    }
                    ((Method) obj3).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow throws before it returns, so this throw is never reached; it only ends the
            // path for the language's flow checks.
            throw rethrow(undeclared);
        }
    }

    /**
     * A null array returns 0 without constructing a TagReader.
     */
    public static int readValue(byte[] bytes) {
        if ((bytes != null ? (char) '=' : 'J') == 'J') {
            int i = flowStateA;
            int i2 = i + 109;
            flowStateB = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i + 39;
            flowStateB = i4 % 128;
            int i5 = i4 % 2;
            return 0;
        }
        int value = extractValue(parse(bytes));
        int i6 = flowStateA + 87;
        flowStateB = i6 % 128;
        int i7 = i6 % 2;
        return value;
    }

    private static TagReader parse(byte[] bytes) {
        TagReader reader = new TagReader();
        try {
            if (false) {
                throw (IOException) null;
            }
            // An IOException from read is caught below, and the reader is still returned, so
            // callers cannot tell a failed read from a missing tag.
            reader.read(bytes);
            int i = flowStateB + 25;
            flowStateA = i % 128;
            int i2 = i % 2;
        } catch (IOException unused) {
            // Both return values are discarded.
            AudioTrack.getMaxVolume();
            ViewConfiguration.getScrollDefaultDelay();
            int i3 = flowStateB + 17;
            flowStateA = i3 % 128;
            int i4 = i3 % 2;
            return reader;
        }
        int i5 = flowStateB + 17;
        flowStateA = i5 % 128;
        int i6 = i5 % 2;
        return reader;
    }

    private static int extractValue(TagReader reader) {
        Integer tagValue = reader.getTag(TagReader.DEFAULT_TAG);
        if ((tagValue != null ? '6' : 'U') != 'U') {
            // shortValue keeps only the low 16 bits of the tag, so values outside the short range
            // wrap before convertTag.
            int value = TagReader.convertTag(tagValue.shortValue());
            int i = flowStateB + 33;
            flowStateA = i % 128;
            int i2 = i % 2;
            return value;
        }
        int i3 = flowStateA + 31;
        flowStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
