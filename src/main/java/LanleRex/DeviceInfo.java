package LanleRex;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfo {
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static int flowCounter = 1;
    private static int flowState;
    private static int decodeKey = -21439438;
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static char[] alphabet = new char[]{};

    public DeviceInfo() {
    }

    public String getProduct() {
        int next = flowState + 31;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return Build.PRODUCT;
    }

    public JSONObject getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        JSONObject object = new JSONObject();

        try {
            int heightKeyOffset = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] heightKey = new Object[1];
            decode(null, heightKeyOffset, null, "", heightKey);
            object.put(((String) heightKey[0]).intern(), heightPixels);
            int widthKeyOffset = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] widthKey = new Object[1];
            decode(null, widthKeyOffset, null, "", widthKey);
            object.put(((String) widthKey[0]).intern(), widthPixels);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        int next = flowState + 45;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return object;
    }

    public String getSystemProperty() {
        int next = flowCounter + 113;
        flowState = next % 128;
        int keyOffset = TextUtils.getTrimmedLength("") + 127;
        Object[] key = new Object[1];
        decode(null, keyOffset, null, "", key);
        String property = System.getProperty(((String) key[0]).intern());
        int after = flowCounter + 113;
        flowState = after % 128;
        return property;
    }

    public String getModel() {
        int next = flowCounter + 25;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String model = Build.MODEL;
        int after = flowState + 59;
        flowCounter = after % 128;
        return model;
    }

    public String getBrand() {
        int next = flowState + 31;
        flowCounter = next % 128;
        String brand = Build.BRAND;
        int after = flowState + 79;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            return brand;
        }
        int fail = 38 / 0;
        return brand;
    }

    public String getSupportedAbis() {
        int next = flowState + 63;
        flowCounter = next % 128;
        String[] abis = Build.SUPPORTED_ABIS;
        String result = "";
        int index = 0;

        while (index < abis.length) {
            result = IndexMath.newBuilderWith(result).append(abis[index]).toString();
            if (index < abis.length - 1) {
                StringBuilder builder = IndexMath.newBuilderWith(result);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int keyOffset = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 126;
                Object[] separator = new Object[1];
                decode(null, keyOffset, null, "", separator);
                result = IndexMath.appendInterned((String) separator[0], builder);
                int inner = flowCounter + 123;
                flowState = inner % 128;
            }

            index++;
            int after = flowState + 7;
            flowCounter = after % 128;
        }

        return result;
    }

    public String getHardware() {
        int next = flowState + 47;
        flowCounter = next % 128;
        String hardware = Build.HARDWARE;
        int after = flowCounter + 81;
        flowState = after % 128;
        return hardware;
    }

    public String getBoard() {
        int next = flowCounter + 81;
        flowState = next % 128;
        String board = Build.BOARD;
        int after = flowCounter + 97;
        flowState = after % 128;
        if (after % 2 == 0) {
            return board;
        }
        int fail = 62 / 0;
        return board;
    }

    // Decodes an obfuscated string from chars, codes or bytes and stores it in out[0].
    private static void decode(String chars, int offset, int[] codes, String bytes, Object[] out) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            IntRange2 position = new IntRange2();
            char[] table = alphabet;
            if (table != null) {
                int next = decodeFlowState + 109;
                decodeFlowCounter = next % 128;
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                while (index < length) {
                    int step = decodeFlowState + 67;
                    decodeFlowCounter = step % 128;
                    if (step % 2 != 0) {
                        char value;
                        try {
                            Object[] args = {(int) table[index]};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1145520130);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                        + 44638), TextUtils.lastIndexOf("", '0') + 339, 23 - Color.alpha(0)))
                                        .getMethod("", int.class);
                                methods.put(1145520130, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[index] = value;
                        index++;
                        continue;
                    }
                    char value;
                    try {
                        Object[] args = {(int) table[index]};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1145520130);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (44638 - TextUtils.indexOf("", "", 0)),
                                    Color.blue(0) + 338, ExpandableListView.getPackedPositionType(0L) + 23))
                                    .getMethod("", int.class);
                            methods.put(1145520130, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = value;
                    index >>>= 0;
                }
                table = decodedTable;
            }

            int key = decodeKey;
            int shift;
            try {
                Object[] args = {key};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1145698876);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 44638),
                            TextUtils.lastIndexOf("", '0') + 339, -16777193 - Color.rgb(0, 0, 0)))
                            .getMethod("", int.class);
                    methods.put(1145698876, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (useByteInput) {
                char[] result = new char[position.end = byteInput.length];
                position.start = 0;
                while (true) {
                    int current = position.start;
                    int end = position.end;
                    if (current >= end) {
                        out[0] = new String(result);
                        return;
                    }
                    end--;
                    result[current] = (char) (table[byteInput[end - current] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(2037762339);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    450 - (android.os.Process.myTid() >> 22), View.resolveSize(0, 0) + 23))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(2037762339, method);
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
            }

            if (useCharInput) {
                char[] result = new char[position.end = charInput.length];
                position.start = 0;
                while (true) {
                    int current = position.start;
                    int end = position.end;
                    if (current < end) {
                        end--;
                        result[current] = (char) (table[charInput[end - current] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(2037762339);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                        449 - TextUtils.indexOf("", '0'), 23 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(2037762339, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }

            char[] result = new char[position.end = codes.length];
            position.start = 0;
            while (true) {
                int current = position.start;
                int end = position.end;
                if (current >= end) {
                    break;
                }
                end--;
                result[current] = (char) (table[codes[end - current] - offset] - shift);
                current++;
                position.start = current;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
