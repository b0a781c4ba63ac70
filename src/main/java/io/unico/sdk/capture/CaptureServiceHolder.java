package io.unico.sdk.capture;

import LanleRex.StringConcat;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the keys and encoded table that decodeString reads; fetchOrFail uses the decoded text to
 * build its error message.
 */
public final class CaptureServiceHolder {
    private static int counterA;
    private static int counterB = 1;
    private static byte[] encodedBytes;
    private static int initCounter = 1;
    private static int keyA;
    private static short[] encodedShorts;
    private static int keyB;
    private static int keyC;
    @NotNull
    public static final CaptureServiceHolder INSTANCE;
    private static int lastIndex;

    static {
        // Keys and tables are filled before INSTANCE is created, so any decode reached during
        // class initialisation already sees them.
        initTables();
        INSTANCE = new CaptureServiceHolder();
        int next = initCounter + 61;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 34 : 68) == 34) {
            int unused = 73 / 0;
        }
    }

    private CaptureServiceHolder() {
    }

    /**
     * Public and repeatable: each call puts the same fixed keys and encodedBytes back into the
     * static fields.
     */
    public static void initTables() {
        keyA = 1253782459;
        keyC = 1209723227;
        keyB = -752023514;
        encodedBytes = new byte[]{83, 51, 55, 119, 83, 55, 117, 60, 92, 36, -104, 61, 75, 110, 86, 103, 51, 94, 88, 50, 123, 76, 102, 70, 54, 73, -86, 71, 83, 51, 55, 119, 83, 87, 14, -127, 76, 89, 93, 87, 90, 31, -100, 60, 92, 68, 120, 61, 107, 93, 51, 94, 88, 82, 13, -107, 66, 85, 65, 71, 67, 93, 84, 67, 3, -102, 87, 80, 70, 67, 67, 106, 41, -86, 65, 71, 94, 88, 102, 68, 84, 23, -106, 69, 107, 106, 104, 14, -106, 79, 24, -86, 92, 94, 76, -3, -99, 65, 94, 78, 0, -106, 86, 64, 7, -112, 106, -3, -91, 64, 51, 87, 2, -86, 66, 3, -91, 76, 64, 65, 68, 87, 2, -99, 65, 94, 78, -112, 15, -36, -47, -46, -5, 39, -81, -47, 74, -111, -41, -32, -1, -21, -7, -26, -63, 11, 63, -126, -5, -1, 44, -125, -32, 39};
    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decodeString(byte xorKey, int lengthSeed, int startIndex, short addend, int mode, Object[] out) {
        try {
            // state carries index, position, current and previous across the helper call and the
            // loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int localKeyC = CaptureServiceHolder.keyC;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = localKeyC;
                args[0] = lengthSeed;
                // Each reflective lookup is cached in ClassResolver.methodCache under an integer
                // key, so it is resolved once per key. Key 1135783288 is also used for the
                // startIndex lookup below, so both sites must resolve the same method "t".
                Map<Integer, Object> methodCache = ClassResolver.methodCache;
                Object method = methodCache.get(1135783288);
                if (method == null) {
                    // These platform calls only supply arguments to resolveClass; changing them
                    // changes which class is resolved.
                    Class resolved = (Class) ClassResolver.resolveClass(KeyEvent.getDeadChar(0, 0)
                            + 94, 244 - TextUtils.indexOf("", '0'),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = resolved.getMethod("t", parameterTypes);
                    methodCache.put(1135783288, method);
                }
                // Method.invoke wraps anything the target throws in InvocationTargetException. The
                // catch rethrows the cause, so callers see the original exception.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // Only a result of -1 switches to the table path; any other value is used directly as
            // the length.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if ((bytes != null ? 1 : 0) == 1) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    int index = 0;
                    // Every byte passes through helper "y" into a local array. encodedBytes itself
                    // is left unchanged.
                    while (index < count) {
                        int next = counterA + 15;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(503966910);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ClassResolver.resolveClass((maxVolume > 0.0F
                                            ? 1 : maxVolume == 0.0F ? 0 : -1) + 82,
                                            ExpandableListView.getPackedPositionChild(0L) + 499,
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("y", int.class);
                                    methodCache.put(503966910, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = decodedValue;
                            index %= 1;
                            continue;
                        }
                        byte value = bytes[index];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(503966910);
                            if (method == null) {
                                int first = 83 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ClassResolver.resolveClass(first,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 499,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("y", int.class);
                                methodCache.put(503966910, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedValue;
                        index++;
                    }
                    bytes = decoded;
                }
                // bytes is null only when encodedBytes is null; in that case the length is read
                // from encodedShorts instead.
                if ((bytes != null ? 0 : 1) != 0) {
                    // Casting the long XOR results to int and then to short keeps only their low
                    // 32 and then 16 bits.
                    length = (short) ((short) (int) (encodedShorts[startIndex
                            + (int) (CaptureServiceHolder.keyA ^ 0x4c533256bcc6c18aL)] ^ 0x4c533256bcc6c18aL)
                            + (int) (CaptureServiceHolder.keyC ^ 0x4c533256bcc6c18aL));
                } else {
                    byte[] table = encodedBytes;
                    int localKeyA = CaptureServiceHolder.keyA;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = localKeyA;
                        args[0] = startIndex;
                        Map<Integer, Object> methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(1135783288);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(94
                                    - (android.os.Process.myPid() >> 22),
                                    ExpandableListView.getPackedPositionType(0L) + 245,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = resolved.getMethod("t", parameterTypes);
                            methodCache.put(1135783288, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x4c533256bcc6c18aL)
                            + (int) (CaptureServiceHolder.keyC ^ 0x4c533256bcc6c18aL));
                }
            }
            // A length of zero or less skips all decoding, and out[0] receives an empty string.
            if (length > 0) {
                int next = counterA + 91;
                int nextMod = next % 128;
                counterB = nextMod;
                int parity = next % 2;
                // Reading walks backward from end, one entry per character. startIndex plus length
                // must therefore keep every index within the table.
                int end = startIndex + length - 2 + (int) (CaptureServiceHolder.keyA ^ 0x4c533256bcc6c18aL);
                int extra;
                // A length taken from the table starts reading one entry later than a length
                // returned directly.
                if ((fromTable != 0 ? 76 : 40) != 40) {
                    nextMod += 25;
                    counterA = nextMod % 128;
                    int innerParity = nextMod % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                state.index = end + extra;
                int localKeyB = CaptureServiceHolder.keyB;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = localKeyB;
                    args[1] = mode;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ClassResolver.methodCache;
                    Object method = methodCache.get(-1760886458);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0, 0) + 83;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class resolved = (Class) ClassResolver.resolveClass(first,
                                498 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (char) ExpandableListView.getPackedPositionType(0L));
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = resolved.getMethod("x", parameterTypes);
                        methodCache.put(-1760886458, method);
                    }
                    // The helper's return value must be a StringBuilder; the first character it
                    // leaves in state.current is appended to it.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] bytes = encodedBytes;
                // This pass fills a local array used only to choose useBytes. The loop below still
                // reads encodedBytes directly.
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        int step = counterB + 109;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        decoded[index] = (byte) (int) (bytes[index] ^ 0x4c533256bcc6c18aL);
                    }
                    bytes = decoded;
                }
                // useBytes is 1 whenever encodedBytes is non-null, so encodedShorts is read only
                // when encodedBytes is null.
                int useBytes = (bytes != null ? 27 : 30) != 27 ? 0 : 1;
                int position = 1;
                // position starts at 1 because the helper already produced the first character;
                // the loop adds length - 1 more.
                while (true) {
                    state.position = position;
                    if (state.position >= length) {
                        break;
                    }
                    int step = counterB + 49;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    if ((useBytes != 0 ? 1 : 0) != 0) {
                        byte value = (byte) (int) (encodedBytes[state.index--]
                                ^ 0x4c533256bcc6c18aL);
                        // Each character is the previous one plus the decoded step. For example,
                        // 'a' (97) plus a step of 2 gives 'c' (99), so changing one entry shifts
                        // every later character.
                        state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (encodedShorts[state.index--]
                                ^ 0x4c533256bcc6c18aL);
                        state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    position = state.position + 1;
                }
            }
            // out must have at least one slot; the result is returned only through out[0].
            out[0] = builder.toString();
        } catch (Throwable e) {
            // Any throwable, including unwrapped reflective causes, leaves unchecked and with its
            // original type.
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final CaptureServiceProvider fetchOrFail() {
        Object found = ServiceLocator.find(Reflection.getOrCreateKotlinClass(CaptureService.class));
        if (found != null) {
            CaptureService service = (CaptureService) found;
            // Mask 6 (binary 110) marks the second and third arguments as defaulted, following
            // Kotlin's default-argument convention; the nulls fill those slots.
            return new CaptureServiceProvider(service, null, null, 6, null);
        }
        StringBuilder sb = new StringBuilder()
                .append(Reflection.getOrCreateKotlinClass(CaptureService.class).getSimpleName());
        // Each decode argument combines a platform call with a constant; altering either changes
        // the decoded message.
        byte xorKey = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 14);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int lengthSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 186898251;
        int startIndex = 159518285 - TextUtils.lastIndexOf("", '0', 0, 0);
        short addend = (short) (-103 - MotionEvent.axisFromString(""));
        int mode = AndroidCharacter.getMirror('0') - 1877723580;
        Object[] objArr = new Object[1];
        decodeString(xorKey, lengthSeed, startIndex, addend, mode, objArr);
        // The decoded text comes first, followed by the simple class name.
        String message = StringConcat.concat((String) objArr[0], sb);
        throw new NotImplementedError(message);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
