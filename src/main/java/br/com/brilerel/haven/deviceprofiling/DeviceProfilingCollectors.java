package br.com.brilerel.haven.deviceprofiling;

import LanleRex.ReflectionCache;
import LanleRex.SensorInfoProvider;
import LanleRex.DeviceInfoFacade;
import LanleRex.ComposeUtilsKt;
import LanleRex.LocationTracker;
import LanleRex.IntTriple;
import LanleRex.IndexHolder;
import LanleRex.SettingsChecks;
import LanleRex.BluetoothDeviceInfo;
import LanleRex.SdkSettings;
import LanleRex.CpuInfo;
import LanleRex.WifiScanReceiver;
import LanleRex.DeviceInputChecker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresPermission;

import br.com.brilerel.haven.collector.Collectors;
import br.com.brilerel.haven.collector.LocationData;
import br.com.brilerel.haven.deviceprofiling.featureflag.FeatureFlag;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceProfilingCollectors {
    // Counters that only steer between equivalent branches of the decoders.
    private static int decodeRound;
    private static int decodeSeed = 1;
    private static int cipherKey;
    private static char[] decodeBuffer;
    static JSONObject clientThreatInfo;
    private static Context appContext;
    static Collectors collectors;
    static JSONObject wifiInfo;
    private static int stateRead;
    private static Handler mainHandler;
    private static int stateWrite;

    static {
        stateWrite = 1;
        initCipher();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = stateRead + 89;
        stateWrite = i % 128;
        int i1 = i % 2;
    }

    public DeviceProfilingCollectors(Context context) {
        appContext = context;
        collectors = new Collectors(context);
    }

    // Decodes an obfuscated string into results[0].
    private static void decodeString(String str, boolean isMirrored, int rotationSteps, int key, int length, Object[] results) {
        try {
            char[] chars;
            if (str != null) {
                chars = str.toCharArray();
            }
            else {
                chars = null;
            }
            IntTriple intTriple = new IntTriple();
            char[] textChars = new char[length];
            intTriple.index = 0;
            while (intTriple.index < length) {
                int index = intTriple.index;
                char shifted = textChars[index] = (char) (key + (intTriple.current = chars[index]));
                int seed = cipherKey;
                Map<Integer, Object> map;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-1822277729);
                    if (method == null) {
                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 56;
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                56 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = decoderClass.getMethod("", parameterTypes);
                        map.put(-1822277729, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                textChars[index] = charValue;
                // Advances intTriple.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = intTriple;
                    args[0] = intTriple;
                    Object method = map.get(8930579);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 1773),
                                565 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 23))
                                .getMethod("", Object.class, Object.class);
                        map.put(8930579, method);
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
            if (rotationSteps > 0) {
                int i = decodeSeed + 31;
                decodeRound = i % 128;
                int i1 = i % 2;
                intTriple.rotation = rotationSteps;
                char[] rotatedChars = new char[length];
                System.arraycopy(textChars, 0, rotatedChars, 0, length);
                System.arraycopy(rotatedChars, 0, textChars, length - intTriple.rotation, intTriple.rotation);
                System.arraycopy(rotatedChars, intTriple.rotation, textChars, 0, length - intTriple.rotation);
            }
            if (isMirrored) {
                int i = decodeRound + 39;
                decodeSeed = i % 128;
                int i1 = i % 2;
                char[] reversedChars = new char[length];
                intTriple.index = 0;
                while (intTriple.index < length) {
                    int index = intTriple.index;
                    int i2 = decodeRound + 65;
                    decodeSeed = i2 % 128;
                    if (i2 % 2 != 0) {
                        reversedChars[index] = textChars[length - index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = intTriple;
                            args[0] = intTriple;
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(8930579);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("") + 1774),
                                        565 - (android.os.Process.myPid() >> 22),
                                        23 - ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(8930579, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        reversedChars[index] = textChars[(length << index) * 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = intTriple;
                            args[0] = intTriple;
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(8930579);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 1774), ExpandableListView.getPackedPositionGroup(0L) + 565,
                                        23 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(8930579, method);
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
                    int i3 = decodeSeed + 57;
                    decodeRound = i3 % 128;
                    int i4 = i3 % 2;
                }
                textChars = reversedChars;
            }
            results[0] = new String(textChars);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated name from decodeBuffer into results[0].
    private static void decodeName(boolean isMirrored, int[] cipherKeys, String str, Object[] results) {
        try {
            byte[] masks;
            if (str != null) {
                masks = str.getBytes("");
            } else {
                masks = null;
            }
            IndexHolder indexHolder = new IndexHolder();
            int offset = cipherKeys[0];
            int maskLength = cipherKeys[1];
            int shiftAmount = cipherKeys[2];
            int rotationSteps = cipherKeys[3];
            char[] workingBuffer = decodeBuffer;
            if (workingBuffer != null) {
                int length = workingBuffer.length;
                char[] temp = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = workingBuffer[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object method = map.get(-1840146474);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    56 - View.resolveSizeAndState(0, 0, 0), Gravity.getAbsoluteGravity(0, 0) + 56))
                                    .getMethod("", int.class);
                            map.put(-1840146474, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[i] = charValue;
                }
                int i = decodeRound + 111;
                decodeSeed = i % 128;
                int i1 = i % 2;
                workingBuffer = temp;
            }
            char[] maskedString = new char[maskLength];
            System.arraycopy(workingBuffer, offset, maskedString, 0, maskLength);
            if (masks != null) {
                char[] maskedBuffer = new char[maskLength];
                indexHolder.index = 0;
                char prev = '\0';
                while (indexHolder.index < maskLength) {
                    int index = indexHolder.index;
                    int i = decodeRound + 85;
                    decodeSeed = i % 128;
                    int i1 = i % 2;
                    if (masks[index] == 1) {
                        char c = maskedString[index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prev;
                            args[0] = (int) c;
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(-1823618609);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16), Gravity.getAbsoluteGravity(0, 0) + 450,
                                        TextUtils.indexOf("", '0') + 24);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = decoderClass.getMethod("", parameterTypes);
                                map.put(-1823618609, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        maskedBuffer[index] = charValue;
                    }
                    else {
                        char c = maskedString[index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prev;
                            args[0] = (int) c;
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(-22019649);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 217,
                                        70 - AndroidCharacter.getMirror('0'));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = decoderClass.getMethod("", parameterTypes);
                                map.put(-22019649, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        maskedBuffer[index] = charValue;
                    }
                    prev = maskedBuffer[indexHolder.index];
                    // Advances indexHolder.index.
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexHolder;
                        args[0] = indexHolder;
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object method = map.get(1791473969);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31431);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 495,
                                    23 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1791473969, method);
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
                maskedString = maskedBuffer;
            }
            if (rotationSteps > 0) {
                char[] rotatedBuffer = new char[maskLength];
                ComposeUtilsKt.copyCharRanges(maskedString, 0, rotatedBuffer, 0, maskLength, maskLength, rotationSteps, rotatedBuffer, 0, maskedString, rotationSteps, rotatedBuffer, rotationSteps, maskedString, 0);
            }
            if (isMirrored) {
                int i = decodeSeed + 63;
                decodeRound = i % 128;
                int i1 = i % 2;
                char[] mirroredBuffer = new char[maskLength];
                indexHolder.index = 0;
                while (indexHolder.index < maskLength) {
                    int i2 = decodeRound + 115;
                    decodeSeed = i2 % 128;
                    int i3 = i2 % 2;
                    mirroredBuffer[indexHolder.index] = maskedString[maskLength - indexHolder.index - 1];
                    indexHolder.index++;
                }
                maskedString = mirroredBuffer;
            }
            if (shiftAmount > 0) {
                indexHolder.index = 0;
                while (indexHolder.index < maskLength) {
                    maskedString[indexHolder.index] -= cipherKeys[2];
                    indexHolder.index++;
                }
            }
            results[0] = new String(maskedString);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static Handler getMainHandler() {
        int i = stateRead + 49;
        stateWrite = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mainHandler;
    }

    public static JSONObject camera(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            DeviceInfoFacade deviceInfo = new DeviceInfoFacade(context);
            JSONObject data = new JSONObject();
            Object[] typeKey = new Object[1];
            decodeName(true, new int[0], "", typeKey);
            String typeName = ((String) typeKey[0]).intern();
            Object[] typeValue = new Object[1];
            decodeName(false, new int[0], "", typeValue);
            data.put(typeName, ((String) typeValue[0]).intern());
            JSONObject cameraData = new JSONObject();
            if (FeatureFlag.cameraFeatureFlag.isCount()) {
                int i = stateWrite + 125;
                stateRead = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                cameraData.put(((String) out[0]).intern(), deviceInfo.getCpuLoad());
                int i2 = stateRead + 101;
                stateWrite = i2 % 128;
                int i3 = i2 % 2;
            }
            JSONObject specs = new JSONObject();
            if (FeatureFlag.cameraFeatureFlag.isHasFlash()) {
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                specs.put(((String) out[0]).intern(), deviceInfo.isProximitySensorPresent());
            }
            if (FeatureFlag.cameraFeatureFlag.isWidth()) {
                int i = stateRead + 107;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                specs.put(((String) out[0]).intern(), deviceInfo.getTotalStorage());
            }
            if (FeatureFlag.cameraFeatureFlag.isHeight()) {
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                specs.put(((String) out[0]).intern(), deviceInfo.getAvailableMemory());
            }
            if (FeatureFlag.cameraFeatureFlag.isResolution()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                specs.put(((String) out[0]).intern(), deviceInfo.getTotalStorage() * deviceInfo.getAvailableMemory());
            }
            if (FeatureFlag.cameraFeatureFlag.isName()) {
                int i = stateRead + 69;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                if (i1 != 0) {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                }
                else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                }
                specs.put(name, "");
            }
            Object[] specsKey = new Object[1];
            decodeString("", true, 4 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.rgb(0, 0, 0) + 16777446, Color.argb(0, 0, 0, 0) + 7, specsKey);
            cameraData.put(((String) specsKey[0]).intern(), specs);
            Object[] cameraKey = new Object[1];
            decodeString("", true, KeyEvent.getDeadChar(0, 0) + 3, 222 - Color.green(0), 4 - KeyEvent.getDeadChar(0, 0), cameraKey);
            data.put(((String) cameraKey[0]).intern(), cameraData);
            long endTime = System.currentTimeMillis();
            if (FeatureFlag.cameraFeatureFlag.isSpend()) {
                int i = stateRead + 125;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                if (i1 == 0) {
                    Object[] out = new Object[1];
                    decodeString("", false, (ViewConfiguration.getFadingEdgeLength() >>> 91) + 1, (ViewConfiguration.getMaximumFlingVelocity() >> 67) + 15774, 5 / TextUtils.indexOf("", '\u000f'), out);
                    name = ((String) out[0]).intern();
                }
                else {
                    Object[] out = new Object[1];
                    decodeString("", false, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), 227 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 4 - TextUtils.indexOf("", '0'), out);
                    name = ((String) out[0]).intern();
                }
                data.put(name, endTime - startTime);
            }
            return data;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject clientThreat() {
        int i = stateWrite + 95;
        stateRead = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static JSONObject geo(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            JSONObject locationData = new JSONObject();
            LocationTracker locationTracker = new LocationTracker(context);
            locationTracker.startUpdates();
            locationTracker.updateFromLocation();
            Object[] typeKey = new Object[1];
            decodeName(true, new int[0], "", typeKey);
            String typeName = ((String) typeKey[0]).intern();
            Object[] typeValue = new Object[1];
            decodeString("", true, (ViewConfiguration.getWindowTouchSlop() >> 8) + 1, TextUtils.getOffsetBefore("", 0) + 173, 4 - (ViewConfiguration.getPressedStateDuration() >> 16), typeValue);
            data.put(typeName, ((String) typeValue[0]).intern());
            if (FeatureFlag.geoFeatureFlag.isLat()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                locationData.put(((String) out[0]).intern(), locationTracker.getLatitude());
                int i = stateWrite + 99;
                stateRead = i % 128;
                int i1 = i % 2;
            }
            if (FeatureFlag.geoFeatureFlag.isLng()) {
                Object[] out = new Object[1];
                decodeString("", true, (ViewConfiguration.getTapTimeout() >> 16) + 2, 227 - TextUtils.indexOf("", ""), View.resolveSizeAndState(0, 0, 0) + 3, out);
                locationData.put(((String) out[0]).intern(), locationTracker.getLongitude());
            }
            if (FeatureFlag.geoFeatureFlag.isAlt()) {
                int i = stateRead + 49;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                double altitude;
                if (i1 != 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    altitude = locationTracker.getAltitude();
                }
                else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    altitude = locationTracker.getAltitude();
                }
                locationData.put(name, altitude);
            }
            if (FeatureFlag.geoFeatureFlag.isGeoType()) {
                int i = stateWrite + 9;
                stateRead = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                locationData.put(((String) out[0]).intern(), locationTracker.getAccuracyLabel());
            }
            if (FeatureFlag.geoFeatureFlag.isProvider()) {
                int i = stateRead + 93;
                stateWrite = i % 128;
                int i1 = i % 2;
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] out = new Object[1];
                decodeString("", false, (ViewConfiguration.getTapTimeout() >> 16) + 8, View.MeasureSpec.makeMeasureSpec(0, 0) + 229, 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), out);
                locationData.put(((String) out[0]).intern(), locationTracker.getProviderLabel());
            }
            locationTracker.stopUpdates();
            Object[] locationKey = new Object[1];
            decodeString("", true, 3 - Color.blue(0), 222 - (ViewConfiguration.getWindowTouchSlop() >> 8), 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16), locationKey);
            data.put(((String) locationKey[0]).intern(), locationData);
            long endTime = System.currentTimeMillis();
            if (FeatureFlag.geoFeatureFlag.isSpend()) {
                Object[] out = new Object[1];
                decodeString("", false, 1 - (ViewConfiguration.getTapTimeout() >> 16), 227 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 5 - TextUtils.indexOf("", ""), out);
                data.put(((String) out[0]).intern(), endTime - startTime);
                int i = stateWrite + 19;
                stateRead = i % 128;
                int i1 = i % 2;
            }
            int i2 = stateWrite + 17;
            stateRead = i2 % 128;
            int i3 = i2 % 2;
            return data;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject hardware(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            DeviceInfoFacade deviceInfo = new DeviceInfoFacade(context);
            JSONObject data = new JSONObject();
            Object[] typeKey = new Object[1];
            decodeName(true, new int[0], "", typeKey);
            String typeName = ((String) typeKey[0]).intern();
            Object[] typeValue = new Object[1];
            decodeString("", true, 2 - (android.os.Process.myTid() >> 22), (android.os.Process.myTid() >> 22) + 180, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4, typeValue);
            data.put(typeName, ((String) typeValue[0]).intern());
            JSONObject hardwareData = new JSONObject();
            JSONObject infoData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isBrand()) {
                int i = stateRead + 3;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                String brand;
                if (i1 == 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    brand = deviceInfo.getDeviceModel();
                } else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    brand = deviceInfo.getDeviceModel();
                }
                infoData.put(name, brand);
            }
            if (FeatureFlag.hardwareFeatureFlag.isHardware()) {
                int i = stateWrite + 5;
                stateRead = i % 128;
                int i1 = i % 2;
                String name;
                String hardware;
                if (i1 != 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    hardware = deviceInfo.getBuildFingerprint();
                } else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    hardware = deviceInfo.getBuildFingerprint();
                }
                infoData.put(name, hardware);
            }
            if (FeatureFlag.hardwareFeatureFlag.isModel()) {
                int i = stateRead + 47;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                infoData.put(((String) out[0]).intern(), deviceInfo.getDeviceId());
            }
            if (FeatureFlag.hardwareFeatureFlag.isBoard()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                infoData.put(((String) out[0]).intern(), deviceInfo.getDeviceIdentity());
            }
            if (FeatureFlag.hardwareFeatureFlag.isCpu()) {
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] out = new Object[1];
                decodeString("", true, 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 229 - (ViewConfiguration.getScrollBarSize() >> 8), 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), out);
                infoData.put(((String) out[0]).intern(), deviceInfo.getOsVersion());
            }
            if (FeatureFlag.hardwareFeatureFlag.isProductName()) {
                int i = stateWrite + 73;
                stateRead = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                infoData.put(((String) out[0]).intern(), deviceInfo.getProductName());
            }
            Object[] infoKey = new Object[1];
            decodeName(true, new int[0], "", infoKey);
            hardwareData.put(((String) infoKey[0]).intern(), infoData);
            JSONObject batteryData = new JSONObject();
            JSONObject batteryInfo = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isCharging()) {
                int i = stateRead + 55;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                boolean charging;
                if (i1 == 0) {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    charging = deviceInfo.isCharging();
                } else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    charging = deviceInfo.isCharging();
                }
                batteryInfo.put(name, charging);
            }
            if (FeatureFlag.hardwareFeatureFlag.isCapacity()) {
                float minVolume = AudioTrack.getMinVolume();
                Object[] out = new Object[1];
                decodeString("", true, 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 225 - (ViewConfiguration.getTapTimeout() >> 16), android.os.Process.getGidForName("") + 9, out);
                batteryInfo.put(((String) out[0]).intern(), deviceInfo.getBatteryLevel());
            }
            if (FeatureFlag.hardwareFeatureFlag.isLevel()) {
                int i = stateWrite + 95;
                stateRead = i % 128;
                int i1 = i % 2;
                if (i1 != 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    batteryInfo.put(((String) out[0]).intern(), 1);
                } else {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    batteryInfo.put(((String) out[0]).intern(), 0);
                }
            }
            if (FeatureFlag.hardwareFeatureFlag.isChargingTime()) {
                int i = stateRead + 11;
                stateWrite = i % 128;
                int i1 = i % 2;
                if (i1 == 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    batteryInfo.put(((String) out[0]).intern(), 1);
                }
                else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    batteryInfo.put(((String) out[0]).intern(), 0);
                }
            }
            if (FeatureFlag.hardwareFeatureFlag.isDischargingTime()) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] out = new Object[1];
                decodeString("", false, 10 - View.MeasureSpec.getMode(0), TextUtils.indexOf("", "", 0, 0) + 223, 16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out);
                batteryInfo.put(((String) out[0]).intern(), 0);
            }
            Object[] batteryInfoKey = new Object[1];
            decodeName(true, new int[0], null, batteryInfoKey);
            batteryData.put(((String) batteryInfoKey[0]).intern(), batteryInfo);
            long batteryCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] batteryKey = new Object[1];
            decodeString("", true, 3 - (ViewConfiguration.getFadingEdgeLength() >> 16), Gravity.getAbsoluteGravity(0, 0) + 231, (batteryCpuTime < 0L ? -1 : batteryCpuTime == 0L ? 0 : 1) + 4, batteryKey);
            hardwareData.put(((String) batteryKey[0]).intern(), batteryData);
            JSONObject uptimeData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isTimeSinceLastBootMs()) {
                Object[] out = new Object[1];
                decodeString("", true, TextUtils.lastIndexOf("", '0') + 16, View.resolveSizeAndState(0, 0, 0) + 221, (ViewConfiguration.getFadingEdgeLength() >> 16) + 19, out);
                uptimeData.put(((String) out[0]).intern(), deviceInfo.getUptimeMillis());
            }
            Object[] uptimeKey = new Object[1];
            decodeName(false, new int[0], "", uptimeKey);
            hardwareData.put(((String) uptimeKey[0]).intern(), uptimeData);
            JSONObject sensorsData = new JSONObject();
            JSONObject accelerometerData = new JSONObject();
            JSONObject accelerometerInfo = deviceInfo.getAccelerometerInfo();
            boolean hasAccelerometer = accelerometerInfo.length() > 0;
            if (FeatureFlag.hardwareFeatureFlag.isAccelerometerIsPresent()) {
                Object[] out = new Object[1];
                decodeString("", false, 9 - ExpandableListView.getPackedPositionType(0L), KeyEvent.getDeadChar(0, 0) + 226, TextUtils.lastIndexOf("", '0') + 10, out);
                accelerometerData.put(((String) out[0]).intern(), hasAccelerometer);
            }
            if (hasAccelerometer) {
                if (FeatureFlag.hardwareFeatureFlag.isAccelerometerName()) {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    String name = ((String) out[0]).intern();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] field = new Object[1];
                    decodeString("", true, Color.green(0) + 2, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 215, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3, field);
                    accelerometerData.put(name, accelerometerInfo.get(((String) field[0]).intern()));
                }
                if (FeatureFlag.hardwareFeatureFlag.isVendor()) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] out = new Object[1];
                    decodeString("", false, Color.green(0) + 3, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 228, 6 - View.MeasureSpec.getMode(0), out);
                    String name = ((String) out[0]).intern();
                    Object[] field = new Object[1];
                    decodeName(false, new int[0], "", field);
                    accelerometerData.put(name, accelerometerInfo.get(((String) field[0]).intern()));
                }
            }
            Object[] accelerometerKey = new Object[1];
            decodeName(true, new int[0], "", accelerometerKey);
            sensorsData.put(((String) accelerometerKey[0]).intern(), accelerometerData);
            JSONObject fingerprintData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isFingerprintReader()) {
                Object[] out = new Object[1];
                decodeString("", false, 8 - TextUtils.indexOf("", '0', 0, 0), 225 - TextUtils.lastIndexOf("", '0'), View.resolveSize(0, 0) + 9, out);
                fingerprintData.put(((String) out[0]).intern(), deviceInfo.hasFingerprintReader());
            }
            Object[] fingerprintKey = new Object[1];
            decodeName(true, new int[0], "", fingerprintKey);
            sensorsData.put(((String) fingerprintKey[0]).intern(), fingerprintData);
            JSONObject nfcData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isNfcIsPresent()) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] out = new Object[1];
                decodeString("", false, 8 - ImageFormat.getBitsPerPixel(0), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 225, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9, out);
                nfcData.put(((String) out[0]).intern(), deviceInfo.isNfcPresent());
            }
            float nfcPointLength = PointF.length(0.0F, 0.0F);
            Object[] nfcKey = new Object[1];
            decodeString("", false, 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 223 - TextUtils.getOffsetAfter("", 0), 3 - (nfcPointLength > 0.0F ? 1 : nfcPointLength == 0.0F ? 0 : -1), nfcKey);
            sensorsData.put(((String) nfcKey[0]).intern(), nfcData);
            JSONObject cpuData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isCoresCount()) {
                Object[] out = new Object[1];
                decodeString("", true, View.getDefaultSize(0, 0) + 5, (KeyEvent.getMaxKeyCode() >> 16) + 226, MotionEvent.axisFromString("") + 11, out);
                cpuData.put(((String) out[0]).intern(), deviceInfo.getCpuCoreCount());
            }
            Object[] cpuKey = new Object[1];
            decodeString("", false, 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 230 - TextUtils.getOffsetAfter("", 0), 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), cpuKey);
            sensorsData.put(((String) cpuKey[0]).intern(), cpuData);
            JSONObject memoryData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isTotalMegabytes()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                memoryData.put(((String) out[0]).intern(), deviceInfo.getTotalMemoryMegabytes());
            }
            Object[] memoryKey = new Object[1];
            decodeString("", true, (ViewConfiguration.getJumpTapTimeout() >> 16) + 3, ExpandableListView.getPackedPositionGroup(0L) + 230, View.combineMeasuredStates(0, 0) + 6, memoryKey);
            sensorsData.put(((String) memoryKey[0]).intern(), memoryData);
            JSONObject touchData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isMaxPoints()) {
                int i = stateRead + 79;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                touchData.put(((String) out[0]).intern(), 0);
            }
            Object[] touchKey = new Object[1];
            decodeName(false, new int[0], "", touchKey);
            sensorsData.put(((String) touchKey[0]).intern(), touchData);
            JSONObject wifiData = new JSONObject();
            if (FeatureFlag.hardwareFeatureFlag.isWifiSupport5G()) {
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                wifiData.put(((String) out[0]).intern(), WifiScanReceiver.isWifi5GSupported(context));
                int i = stateRead + 115;
                stateWrite = i % 128;
                int i1 = i % 2;
            }
            Object[] wifiKey = new Object[1];
            decodeString("", true, KeyEvent.normalizeMetaState(0) + 3, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 225, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, wifiKey);
            sensorsData.put(((String) wifiKey[0]).intern(), wifiData);
            Object[] sensorsKey = new Object[1];
            decodeName(true, new int[0], "", sensorsKey);
            hardwareData.put(((String) sensorsKey[0]).intern(), sensorsData);
            long hardwareUptime = SystemClock.uptimeMillis();
            Object[] hardwareKey = new Object[1];
            decodeString("", true, 3 - View.MeasureSpec.getSize(0), 223 - (hardwareUptime < 0L ? -1 : hardwareUptime == 0L ? 0 : 1), 4 - KeyEvent.keyCodeFromString(""), hardwareKey);
            data.put(((String) hardwareKey[0]).intern(), hardwareData);
            long endTime = System.currentTimeMillis();
            if (FeatureFlag.hardwareFeatureFlag.isSpend()) {
                int i = stateRead + 89;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeString("", false, Color.red(0) + 1, (android.os.Process.myPid() >> 22) + 227, 5 - KeyEvent.keyCodeFromString(""), out);
                data.put(((String) out[0]).intern(), endTime - startTime);
            }
            return data;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject localThreatDetection(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            collectors = new Collectors(context);
            JSONObject data = new JSONObject();
            JSONObject debugData = new JSONObject();
            JSONObject threatData = new JSONObject();
            JSONObject environmentData = new JSONObject();
            JSONObject adbData = new JSONObject();
            new JSONObject();
            try {
                Object[] typeKey = new Object[1];
                decodeName(true, new int[0], "", typeKey);
                String typeName = ((String) typeKey[0]).intern();
                Object[] typeValue = new Object[1];
                decodeName(false, new int[0], "", typeValue);
                data.put(typeName, ((String) typeValue[0]).intern());
                if (FeatureFlag.localThreatDetectionFeatureFlag.isRoot()) {
                    int i = stateWrite + 89;
                    stateRead = i % 128;
                    int i1 = i % 2;
                    String name;
                    boolean rooted;
                    if (i1 != 0) {
                        Object[] out = new Object[1];
                        decodeString("", true, 0 << Color.red(1), Color.alpha(1) * 19907, View.combineMeasuredStates(0, 1) + 2, out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(-1647188599);
                            if (method == null) {
                                char classKey = (char) (64841 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 135,
                                        21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("", null);
                                map.put(-1647188599, method);
                            }
                            rooted = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        Object[] out = new Object[1];
                        decodeString("", false, Color.red(0) + 1, Color.alpha(0) + 233, 4 - View.combineMeasuredStates(0, 0), out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(-1647188599);
                            if (method == null) {
                                char classKey = (char) (64841 - TextUtils.indexOf("", ""));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 134,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 22))
                                        .getMethod("", null);
                                map.put(-1647188599, method);
                            }
                            rooted = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    threatData.put(name, rooted);
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isDebugIsEnabled()) {
                    int i = stateRead + 113;
                    stateWrite = i % 128;
                    int i1 = i % 2;
                    String name;
                    boolean debugEnabled;
                    if (i1 != 0) {
                        Object[] out = new Object[1];
                        decodeName(false, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(671178429);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (64841
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        Color.green(0) + 135, 22 - (android.os.Process.myTid() >> 22)))
                                        .getMethod("", null);
                                map.put(671178429, method);
                            }
                            debugEnabled = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        Object[] out = new Object[1];
                        decodeName(true, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(671178429);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass((char) (64841 - (convertQuartSecToDecDegrees > 0.0
                                        ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        135 - View.MeasureSpec.getSize(0),
                                        22 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", null);
                                map.put(671178429, method);
                            }
                            debugEnabled = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    debugData.put(name, debugEnabled);
                    int i2 = stateRead + 105;
                    stateWrite = i2 % 128;
                    int i3 = i2 % 2;
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isInProgress()) {
                    int i = stateWrite + 21;
                    stateRead = i % 128;
                    int i1 = i % 2;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Object[] out = new Object[1];
                    decodeString("", false, 12 - (ViewConfiguration.getPressedStateDuration() >> 16), (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 223, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11, out);
                    String name = ((String) out[0]).intern();
                    Object threatDetection = collectors.threatDetection;
                    boolean inProgress;
                    try {
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object method = map.get(1669989853);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (View.combineMeasuredStates(0, 0) + 64841),
                                    Color.red(0) + 135, 21 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("", null);
                            map.put(1669989853, method);
                        }
                        inProgress = (Boolean) ((Method) method).invoke(threatDetection, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    debugData.put(name, inProgress);
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isEmulator()) {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    String name = ((String) out[0]).intern();
                    Object threatDetection = collectors.threatDetection;
                    boolean emulator;
                    try {
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object method = map.get(-35253026);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (64889 - AndroidCharacter.getMirror('0')),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 136,
                                    View.MeasureSpec.getSize(0) + 22)).getMethod("", null);
                            map.put(-35253026, method);
                        }
                        emulator = (Boolean) ((Method) method).invoke(threatDetection, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    environmentData.put(name, emulator);
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isFamily()) {
                    int i = stateWrite + 57;
                    stateRead = i % 128;
                    int i1 = i % 2;
                    String name;
                    if (i1 != 0) {
                        Object[] out = new Object[1];
                        decodeName(true, new int[0], "", out);
                        name = ((String) out[0]).intern();
                    } else {
                        Object[] out = new Object[1];
                        decodeName(false, new int[0], "", out);
                        name = ((String) out[0]).intern();
                    }
                    environmentData.put(name, "");
                    int i2 = stateRead + 73;
                    stateWrite = i2 % 128;
                    int i3 = i2 % 2;
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isAdbIsEnabled()) {
                    int i = stateWrite + 23;
                    stateRead = i % 128;
                    int i1 = i % 2;
                    String name;
                    boolean adbEnabled;
                    if (i1 != 0) {
                        Object[] out = new Object[1];
                        decodeName(false, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(1669989853);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 64840),
                                        135 - TextUtils.getTrimmedLength(""),
                                        22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("", null);
                                map.put(1669989853, method);
                            }
                            adbEnabled = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        Object[] out = new Object[1];
                        decodeName(false, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(1669989853);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 64842),
                                        135 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        ExpandableListView.getPackedPositionType(0L) + 22))
                                        .getMethod("", null);
                                map.put(1669989853, method);
                            }
                            adbEnabled = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    adbData.put(name, adbEnabled);
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isInUse()) {
                    int i = stateWrite + 59;
                    stateRead = i % 128;
                    int i1 = i % 2;
                    String name;
                    boolean inUse;
                    if (i1 != 0) {
                        Object[] out = new Object[1];
                        decodeName(true, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(438073785);
                            if (method == null) {
                                char classKey = (char) (64840 - ExpandableListView.getPackedPositionChild(0L));
                                int classOffset = 135 - TextUtils.getOffsetBefore("", 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 22)).getMethod("", null);
                                map.put(438073785, method);
                            }
                            inUse = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        Object[] out = new Object[1];
                        decodeName(false, new int[0], "", out);
                        name = ((String) out[0]).intern();
                        Object threatDetection = collectors.threatDetection;
                        try {
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object method = map.get(438073785);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 64842);
                                int classOffset = Gravity.getAbsoluteGravity(0, 0) + 135;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21))
                                        .getMethod("", null);
                                map.put(438073785, method);
                            }
                            inUse = (Boolean) ((Method) method).invoke(threatDetection, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    adbData.put(name, inUse);
                }
                Object[] debugKey = new Object[1];
                decodeString("", true, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7, TextUtils.getTrimmedLength("") + 222, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8, debugKey);
                threatData.put(((String) debugKey[0]).intern(), debugData);
                long adbKeyNanos = SystemClock.elapsedRealtimeNanos();
                long adbLengthNanos = SystemClock.elapsedRealtimeNanos();
                Object[] adbKey = new Object[1];
                decodeString("", true, (adbKeyNanos < 0L ? -1 : adbKeyNanos == 0L ? 0 : 1) + 2, Color.alpha(0) + 218, 4 - (adbLengthNanos < 0L ? -1 : adbLengthNanos == 0L ? 0 : 1), adbKey);
                threatData.put(((String) adbKey[0]).intern(), adbData);
                Object[] environmentKey = new Object[1];
                decodeName(false, new int[0], "", environmentKey);
                threatData.put(((String) environmentKey[0]).intern(), environmentData);
                if (FeatureFlag.localThreatDetectionFeatureFlag.isMonkeyRunner()) {
                    int i = stateRead + 23;
                    stateWrite = i % 128;
                    int i1 = i % 2;
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    threatData.put(((String) out[0]).intern(), false);
                }
                if (FeatureFlag.localThreatDetectionFeatureFlag.isFridaDetected()) {
                    Object[] out = new Object[1];
                    decodeString("", false, 9 + (ViewConfiguration.getJumpTapTimeout() >> 16), 220 - (ViewConfiguration.getFadingEdgeLength() >> 16), 15 - View.resolveSize(0, 0), out);
                    String name = ((String) out[0]).intern();
                    Object threatDetection = collectors.threatDetection;
                    boolean fridaDetected;
                    try {
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object method = map.get(1524064232);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (64841 - View.MeasureSpec.getMode(0)),
                                    135 - Drawable.resolveOpacity(0, 0), 21 - android.os.Process.getGidForName("")))
                                    .getMethod("", null);
                            map.put(1524064232, method);
                        }
                        fridaDetected = (Boolean) ((Method) method).invoke(threatDetection, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    threatData.put(name, fridaDetected);
                }
                long threatPackedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Object[] threatKey = new Object[1];
                decodeString("", true, android.os.Process.getGidForName("") + 4, 221 - TextUtils.lastIndexOf("", '0'), 4 - (threatPackedPosition < 0L ? -1 : threatPackedPosition == 0L ? 0 : 1), threatKey);
                data.put(((String) threatKey[0]).intern(), threatData);
                long endTime = System.currentTimeMillis();
                if (FeatureFlag.localThreatDetectionFeatureFlag.isSpend()) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] out = new Object[1];
                    decodeString("", false, 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), Gravity.getAbsoluteGravity(0, 0) + 227, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5, out);
                    data.put(((String) out[0]).intern(), endTime - startTime);
                }
                return data;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static JSONObject mobileSensors(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            SensorInfoProvider sensorProvider = new SensorInfoProvider(context);
            JSONObject data = new JSONObject();
            Object[] typeKey = new Object[1];
            decodeName(true, new int[0], "", typeKey);
            String typeName = ((String) typeKey[0]).intern();
            Object[] typeValue = new Object[1];
            decodeString("", false, View.MeasureSpec.makeMeasureSpec(0, 0) + 1, 16777390 + Color.rgb(0, 0, 0), 4 - TextUtils.getOffsetBefore("", 0), typeValue);
            data.put(typeName, ((String) typeValue[0]).intern());
            JSONArray sensorInfo = sensorProvider.getAllSensorsInfo();
            if (FeatureFlag.mobileSensorFeatureFlag.isData()) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] out = new Object[1];
                decodeString("", true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2, 222 - Color.red(0), 3 - TextUtils.indexOf("", '0', 0, 0), out);
                data.put(((String) out[0]).intern(), sensorInfo);
            }
            long endTime = System.currentTimeMillis();
            if (FeatureFlag.mobileSensorFeatureFlag.isSpend()) {
                int i = stateWrite + 107;
                stateRead = i % 128;
                int i1 = i % 2;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                Object[] out = new Object[1];
                decodeString("", false, 1 - (ViewConfiguration.getTouchSlop() >> 8), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 226, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
                data.put(((String) out[0]).intern(), endTime - startTime);
                int i2 = stateRead + 19;
                stateWrite = i2 % 128;
                int i3 = i2 % 2;
            }
            return data;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_CONNECT"})
    public static JSONObject mobileState(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            SdkSettings sdkSettings = new SdkSettings(context);
            BluetoothDeviceInfo bluetoothDeviceInfo = new BluetoothDeviceInfo(context);
            DeviceInputChecker deviceInputChecker = new DeviceInputChecker(context);
            Object[] typeKey = new Object[1];
            decodeName(true, new int[0], "", typeKey);
            String typeName = ((String) typeKey[0]).intern();
            Object[] typeValue = new Object[1];
            decodeName(true, new int[0], "", typeValue);
            data.put(typeName, ((String) typeValue[0]).intern());
            JSONObject state = new JSONObject();
            if (FeatureFlag.mobileStateFeatureFlag.isEnvironmentLuminosity()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], "", out);
                state.put(((String) out[0]).intern(), 0);
            }
            if (FeatureFlag.mobileStateFeatureFlag.isRemoteDebugEnabled()) {
                Object[] out = new Object[1];
                decodeString("", true, Color.green(0) + 13, 221 - (ViewConfiguration.getTouchSlop() >> 8), Drawable.resolveOpacity(0, 0) + 18, out);
                state.put(((String) out[0]).intern(), SettingsChecks.isSecureSettingSet(context));
            }
            if (FeatureFlag.mobileStateFeatureFlag.isKeyboardPlugged()) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] out = new Object[1];
                decodeString("", true, (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7, 224 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getFadingEdgeLength() >> 16) + 15, out);
                state.put(((String) out[0]).intern(), deviceInputChecker.hasInputDevice());
            }
            if (FeatureFlag.mobileStateFeatureFlag.isMousePlugged()) {
                int i = stateWrite + 119;
                stateRead = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                state.put(((String) out[0]).intern(), deviceInputChecker.hasExternalInputDevice());
            }
            if (FeatureFlag.mobileStateFeatureFlag.isScreenBrightness()) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] out = new Object[1];
                decodeString("", false, 6 - View.combineMeasuredStates(0, 0), 225 - (ViewConfiguration.getPressedStateDuration() >> 16), 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
                state.put(((String) out[0]).intern(), sdkSettings.getScreenBrightness());
            }
            if (FeatureFlag.mobileStateFeatureFlag.isBluetooth()) {
                int i = stateRead + 47;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeString("", true, 1 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getTrimmedLength("") + 229, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9, out);
                state.put(((String) out[0]).intern(), bluetoothDeviceInfo.getBondedDevices2());
            }
            if (FeatureFlag.mobileStateFeatureFlag.isKeepAwake()) {
                int i = stateRead + 7;
                stateWrite = i % 128;
                int i1 = i % 2;
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                state.put(((String) out[0]).intern(), CpuInfo.isGlobalFlagSet(context));
            }
            if (FeatureFlag.mobileStateFeatureFlag.isTemperature()) {
                Object[] out = new Object[1];
                decodeName(false, new int[0], "", out);
                state.put(((String) out[0]).intern(), CpuInfo.readGlobalSetting(context));
            }
            if (FeatureFlag.mobileStateFeatureFlag.isProcessLoad()) {
                int i = stateRead + 63;
                stateWrite = i % 128;
                int i1 = i % 2;
                String name;
                int load;
                if (i1 != 0) {
                    Object[] out = new Object[1];
                    decodeName(false, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    load = CpuInfo.averageUsage();
                }
                else {
                    Object[] out = new Object[1];
                    decodeName(true, new int[0], "", out);
                    name = ((String) out[0]).intern();
                    load = CpuInfo.averageUsage();
                }
                state.put(name, load);
            }
            if (FeatureFlag.mobileStateFeatureFlag.isUsbConnected()) {
                Object[] out = new Object[1];
                decodeName(true, new int[0], null, out);
                state.put(((String) out[0]).intern(), deviceInputChecker.isCharging());
            }
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] stateKey = new Object[1];
            decodeString("", true, 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 222 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), KeyEvent.getDeadChar(0, 0) + 4, stateKey);
            data.put(((String) stateKey[0]).intern(), state);
            long endTime = System.currentTimeMillis();
            if (FeatureFlag.mobileStateFeatureFlag.isSpend()) {
                int i = stateRead + 109;
                stateWrite = i % 128;
                int i1 = i % 2;
                if (i1 == 0) {
                    Object[] out = new Object[1];
                    decodeString("", true, 1 % (ViewConfiguration.getTapTimeout() >>> 3), 6870 >> ExpandableListView.getPackedPositionChild(1L), 4 >> View.MeasureSpec.makeMeasureSpec(1, 0), out);
                    data.put(((String) out[0]).intern(), endTime / startTime);
                }
                else {
                    Object[] out = new Object[1];
                    decodeString("", false, (ViewConfiguration.getTapTimeout() >> 16) + 1, ExpandableListView.getPackedPositionChild(0L) + 228, 5 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
                    data.put(((String) out[0]).intern(), endTime - startTime);
                }
            }
            return data;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject screenSpec() {
        int i = stateRead;
        int i1 = i + 113;
        stateWrite = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 57;
        stateWrite = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        int i4 = 13 / 0;
        return null;
    }

    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"})
    public static void startUTPCollector(Context context, CallBack callBack) {
        LocationData locationData = new LocationData(context);
        Thread wifiThread = new Thread(new Runnable() {
            @Override
            @SuppressLint("MissingPermission")
            public void run() {
                synchronized (this) {
                    try {
                        Runnable runnable = this;
                        locationData.getWifiInfo(new LocationData.CallBack() {
                            @Override
                            public void onGetInfo(JSONObject result) {
                                DeviceProfilingCollectors.wifiInfo = result;
                                synchronized (runnable) {
                                    runnable.notifyAll();
                                }
                            }
                        });
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        Thread btThread = new Thread(new Runnable() {
            @Override
            @SuppressLint("MissingPermission")
            public void run() {
                synchronized (this) {
                    try {
                        Runnable runnable = this;
                        locationData.getBluetoothInfo(new LocationData.CallBack() {
                            @Override
                            public void onGetInfo(JSONObject result) {
                                DeviceProfilingCollectors.clientThreatInfo = result;
                                synchronized (runnable) {
                                    runnable.notifyAll();
                                }
                            }
                        });
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        new Thread(new Runnable() {
            private static int runStateWrite = 1;
            private static int runStateRead;

            @Override
            @SuppressLint("MissingPermission")
            public void run() {
                try {
                    JSONArray data = new JSONArray();
                    btThread.start();
                    wifiThread.start();
                    wifiThread.join();
                    btThread.join();
                    data.put(DeviceProfilingCollectors.mobileSensors(context));
                    data.put(DeviceProfilingCollectors.wifiInfo);
                    data.put(locationData.getERBInfo());
                    data.put(DeviceProfilingCollectors.clientThreatInfo);
                    data.put(DeviceProfilingCollectors.hardware(context));
                    data.put(DeviceProfilingCollectors.camera(context));
                    callBack.result(data);
                } catch (InterruptedException | NullPointerException e) {
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(e);
                }
                int i1 = runStateWrite;
                int i2 = i1 & 0x1b;
                int i3 = i2 - ~(i1 ^ 0x1b | i2) - 1;
                int i4 = i3 % 128;
                runStateRead = i4;
                int i5 = i3 % 2;
                int i6 = ((i4 | 0x30) << 1) - (i4 ^ 0x30);
                int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
                runStateWrite = i7 % 128;
                int i8 = i7 % 2;
            }
        }).start();
        int i = stateRead + 121;
        stateWrite = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void initCipher() {
        decodeBuffer = new char[]{};
        cipherKey = 1104613979;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface CallBack {
        void result(JSONArray data);
    }
}
