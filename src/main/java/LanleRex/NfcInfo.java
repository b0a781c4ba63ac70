package LanleRex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.nfc.NfcManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

class NfcInfo {
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static int flowState;
    private static short[] encodedShorts;
    private static int decodeKey = 1730105017;
    private static int indexKey = 1239761869;
    private static int flowCounter = 1;
    private static int lengthKey = -2053578228;
    private static byte[] encodedBytes = new byte[]{};
    private boolean nfcAvailable;
    private Context context;

    public NfcInfo(Context context) {
        this.context = context;
        this.init();
    }

    private void init() {
        Context context = this.context;
        int offset = 864181769 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int seed = 494425066 - android.os.Process.getGidForName("");
        byte mask = (byte) (-1 - TextUtils.getCapsMode("", 0, 0));
        int lengthSeed = -51 - KeyEvent.getDeadChar(0, 0);
        short shift = (short) Drawable.resolveOpacity(0, 0);
        boolean available = false;
        Object[] result = new Object[1];
        decode(offset, seed, mask, lengthSeed, shift, result);
        if (((NfcManager) context.getSystemService(((String) result[0]).intern())).getDefaultAdapter() != null) {
            int next = flowCounter + 49;
            flowState = next % 128;
            available = true;
        }

        this.nfcAvailable = available;
        int next = flowCounter + 115;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int offset, int seed, byte mask, int lengthSeed, short shift, Object[] out) {
        try {
            CharRange range = new CharRange();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKeyValue;
                args[0] = lengthSeed;
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(-656147855);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            Color.rgb(0, 0, 0) + 16777735, 23 - View.getDefaultSize(0, 0));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("", types);
                    methods.put(-656147855, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            boolean derived;
            if (length == -1) {
                int next = decodeFlowCounter + 65;
                decodeFlowState = next % 128;
                derived = next % 2 == 0;
            } else {
                derived = false;
            }

            if (derived) {
                byte[] data = encodedBytes;
                if (data != null) {
                    int next = decodeFlowCounter + 15;
                    decodeFlowState = next % 128;
                    int count = data.length;
                    byte[] decodedData = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte value;
                        try {
                            Object[] args = {(int) data[index]};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-600219696);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (64841 - View.resolveSize(0, 0)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 135,
                                        22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", int.class);
                                methods.put(-600219696, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedData[index] = value;
                    }
                    data = decodedData;
                }

                if (data != null) {
                    byte[] source = encodedBytes;
                    int indexKeyValue = indexKey;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKeyValue;
                        args[0] = offset;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-656147855);
                        if (method == null) {
                            char classKey = (char) (android.os.Process.getGidForName("") + 1);
                            int classOffset = 519 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("", types);
                            methods.put(-656147855, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (source[position] ^ 0xcd9da5358598e23aL)
                            + (int) (lengthKey ^ 0xcd9da5358598e23aL));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offset + (int) (indexKey ^ 0xcd9da5358598e23aL)]
                            ^ 0xcd9da5358598e23aL) + (int) (lengthKey ^ 0xcd9da5358598e23aL));
                }
            }

            if (length > 0) {
                int start = offset + length - 2 + (int) (indexKey ^ 0xcd9da5358598e23aL);
                int extra;
                if (derived) {
                    int next = decodeFlowState + 91;
                    decodeFlowCounter = next % 128;
                    extra = 1;
                } else {
                    extra = 0;
                }
                range.startIndex = start + extra;
                int decodeKeyValue = decodeKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = decodeKeyValue;
                    args[1] = seed;
                    args[0] = range;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-18965341);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), 217 - KeyEvent.normalizeMetaState(0),
                                22 - Color.red(0));
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod("", types);
                        methods.put(-18965341, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(range.startChar);
                range.endChar = range.startChar;

                byte[] data = encodedBytes;
                if (data != null) {
                    int count = data.length;
                    byte[] decodedData = new byte[count];
                    for (int index = 0; index < count; index++) {
                        decodedData[index] = (byte) (int) (data[index] ^ 0xcd9da5358598e23aL);
                    }
                    data = decodedData;
                }
                boolean hasBytes = data != null;

                range.endIndex = 1;
                while (range.endIndex < length) {
                    if (hasBytes) {
                        int counter = decodeFlowCounter;
                        int next = counter + 95;
                        decodeFlowState = next % 128;
                        byte value = (byte) (int) (encodedBytes[range.startIndex--] ^ 0xcd9da5358598e23aL);
                        range.startChar = (char) (range.endChar + ((byte) (value + shift) ^ mask));
                        int after = counter + 47;
                        decodeFlowState = after % 128;
                    } else {
                        short value = (short) (int) (encodedShorts[range.startIndex--] ^ 0xcd9da5358598e23aL);
                        range.startChar = (char) (range.endChar + ((short) (value + shift) ^ mask));
                    }
                    builder.append(range.startChar);
                    range.endChar = range.startChar;
                    range.endIndex++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public boolean hasNfc() {
        int state = flowState;
        int next = state + 21;
        flowCounter = next % 128;
        boolean available = this.nfcAvailable;
        int after = state + 121;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return available;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
