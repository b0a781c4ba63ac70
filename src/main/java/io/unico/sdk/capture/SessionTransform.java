package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Transform that ignores its input and returns the session's stored flag inside a BooleanWrapper.
 */
public final class SessionTransform implements Transform {
    private static int decodeStep;
    private static int decodeToggle = 1;
    private static int getIndexSwitch = 1340889153;
    private static int callToggle = 1;
    private static int getIndexByte = -1607077898;
    private static int callStep;
    private static int indexShort = -1127825019;
    private static short[] shortTable;
    private static byte[] byteTable = {-104, 120, 67, 123, -103, 118, 121, -123,
            -55, 49, -119, -56, 38, -113, -117, -60, 54, 114, 125, -116, -122, -55, 56, 117, -116, 127, -103, 116, 112,
            119, 118, -118, -91};
    @NotNull
    private final Session session;

    public SessionTransform(@NotNull Session session) {
        super();
        this.session = session;
    }

    /**
     * Reads the flag with the interface's default arguments. Any exception is rethrown as a plain
     * Exception whose message is a decoded prefix followed by the original exception's text,
     * without attaching it as the cause.
     */
    @NotNull
    private BooleanWrapper wrap(@Nullable Boolean flag) {
        try {
            BooleanWrapper wrapper;
            try {
                Boolean enabled = (Boolean) SessionFlags.DefaultImpls.readFlag(session, null, 1, null);
                wrapper = new BooleanWrapper(enabled, null, 2, null);
            } catch (Exception e) {
                // Each argument reduces to a constant: mask 0, lengthSeed -16, offset -485699196,
                // shift 0, seed 215311990.
                byte mask = (byte) Color.red(0);
                int lengthSeed = TextUtils.indexOf("", "") - 16;
                int offset = -485699196 - View.MeasureSpec.getSize(0);
                short shift = (short) Drawable.resolveOpacity(0, 0);
                int seed = 215311990 - TextUtils.indexOf("", "");
                Object[] result = new Object[1];
                decode(mask, lengthSeed, offset, shift, seed, result);
                String message = ((String) result[0]).intern() + e;
                throw new Exception(message);
            }
            int step = callStep + 29;
            callToggle = step % 128;
            int parity = step % 2;
            return wrapper;
        } catch (Throwable thrown) {
            // Checked throwables pass through unchanged rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A value that is neither null nor Boolean throws ClassCastException here.
     */
    @Override
    public Object to(Object value) {
        int step = callToggle + 11;
        callStep = step % 128;
        int parity = step % 2;
        BooleanWrapper wrapper = this.wrap((Boolean) value);
        int next = callStep + 119;
        callToggle = next % 128;
        int nextParity = next % 2;
        return wrapper;
    }

    // Decodes an obfuscated string from the static tables and stores it in out[0].
    private static void decode(byte mask, int lengthSeed, int offset, short shift, int seed, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int indexShort = SessionTransform.indexShort;
            int intLen;
            int marker;
            try {
                Object[] args = new Object[2];
                args[1] = indexShort;
                args[0] = lengthSeed;
                // Reflective methods are resolved once and cached by integer key. The lookups at
                // this point and further down share key 1135783288, so whichever runs first fills
                // the cache for the other.
                Map<Integer, Object> cache = RuntimeClasses.methodCache;
                Object method = cache.get(1135783288);
                if (method == null) {
                    int first = TextUtils.getOffsetBefore("", 0) + 94;
                    int second = 245 - KeyEvent.getDeadChar(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class type = (Class) RuntimeClasses.load(first, second,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("t", types);
                    cache.put(1135783288, method);
                }
                intLen = (Integer) ((Method) method).invoke(null, args);
                // Only a result of -1 selects the table-based length below. Any other value is
                // used directly as the length.
                marker = intLen == -1 ? 91 : 38;
            } catch (Throwable e) {
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int readLength;
            if (marker != 38) {
                int step = decodeStep + 99;
                decodeToggle = step % 128;
                int parity = step % 2;
                readLength = 1;
            } else {
                readLength = 0;
            }
            if (readLength != 0) {
                byte[] table = SessionTransform.byteTable;
                if ((table != null ? 1 : 0) != 0) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    for (int j = 0; j < length; j++) {
                        byte value = table[j];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = RuntimeClasses.methodCache;
                            Object method = cache.get(503966910);
                            if (method == null) {
                                int first = 82 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int second = 498 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) RuntimeClasses.load(first, second,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1))).getMethod("y", int.class);
                                cache.put(503966910, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[j] = byteValue;
                    }
                    table = decoded;
                }
                // byteTable is initialised non-null and never reassigned in this class, so this
                // branch is the one taken. The shortTable branch runs only when byteTable is null.
                if ((table != null ? 33 : 64) != 64) {
                    byte[] rawTable = SessionTransform.byteTable;
                    int getIndexByte = SessionTransform.getIndexByte;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = getIndexByte;
                        args[0] = offset;
                        Map<Integer, Object> cache = RuntimeClasses.methodCache;
                        Object method = cache.get(1135783288);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) RuntimeClasses.load((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 93,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 245,
                                    (char) TextUtils.indexOf("", "", 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("t", types);
                            cache.put(1135783288, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the XOR result keeps only its low bits. For an int operand the
                    // effective mask is 0xbcc6c18a, and after the byte cast it is 0x8a.
                    intLen = (byte) ((byte) (int) (rawTable[index] ^ 0x4c533256bcc6c18aL)
                            + (int) (SessionTransform.indexShort ^ 0x4c533256bcc6c18aL));
                } else {
                    intLen = (short) ((short) (int) (shortTable[offset
                            + (int) (SessionTransform.getIndexByte ^ 0x4c533256bcc6c18aL)]
                            ^ 0x4c533256bcc6c18aL)
                            + (int) (SessionTransform.indexShort ^ 0x4c533256bcc6c18aL));
                }
            }
            // A length of zero or less skips decoding and produces "".
            if (intLen > 0) {
                // Characters are read downward from this index (index--), so the intLen - 1
                // entries below it must lie inside the table.
                int position = offset + intLen - 2 + (int) (SessionTransform.getIndexByte ^ 0x4c533256bcc6c18aL);
                int extra;
                if (readLength != 0) {
                    int step = decodeToggle + 41;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                // On the byte-table path the start moves up by one entry.
                state.index = position + extra;
                int getIndexSwitch = SessionTransform.getIndexSwitch;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = getIndexSwitch;
                    args[1] = seed;
                    args[0] = state;
                    Map<Integer, Object> cache = RuntimeClasses.methodCache;
                    Object method = cache.get(-1760886458);
                    if (method == null) {
                        Class type = (Class) RuntimeClasses.load((android.os.Process.myTid()
                                >> 22) + 83, 497 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.resolveSize(0, 0));
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod("x", types);
                        cache.put(-1760886458, method);
                    }
                    // x must set state.current to the first character and return the same builder,
                    // because its result is appended to next.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // Each character is the previous one plus ((entry + shift) ^ mask). Decoding
                // therefore has to run in order, with the first character as the anchor.
                state.left = state.current;
                byte[] table = SessionTransform.byteTable;
                if ((table != null ? 24 : 81) == 24) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    int step = decodeStep + 117;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    for (int j = 0; j < length; j++) {
                        decoded[j] = (byte) (int) (table[j] ^ 0x4c533256bcc6c18aL);
                    }
                    table = decoded;
                }
                // The table choice is made once. Every later entry is read from the raw static
                // table.
                int useBytes = table != null ? 1 : 0;
                state.count = 1;
                while (state.count < intLen) {
                    if (useBytes != 0) {
                        byte value = (byte) (int) (SessionTransform.byteTable[state.index--]
                                ^ 0x4c533256bcc6c18aL);
                        // The char cast wraps the sum to 16 bits.
                        state.current = (char) (state.left + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ 0x4c533256bcc6c18aL);
                        state.current = (char) (state.left + ((short) (value + shift) ^ mask));
                    }
                    sb.append(state.current);
                    state.left = state.current;
                    state.count++;
                }
            }
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
