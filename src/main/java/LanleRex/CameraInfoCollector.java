/*
 * Builds a JSONObject describing the device's cameras and exposes its values through typed
 * getters. The constructor runs collectCameraInfo at once; for every front-facing camera it stores
 * the width, height and pixel area of the largest SurfaceTexture output size, a device-wide flash
 * flag and the total camera count, and with no cameras at all it stores fixed default entries.
 * JSON keys and system names are built at run time by decode, which XORs characters with keys from
 * initKeys and steps through helper methods resolved by reflection and cached in ReflectionCache.
 * Most methods also advance the static counters flowState and flowCounter modulo 128, and their
 * parity chooses between branches in several methods.
 */
package LanleRex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CameraInfoCollector {
    // State counters used by the string decoder
    private static int decodeCounter;
    /**
     * Counter for decode, starting at 1 and kept in the range 0 to 127 after each call.
     */
    private static int decodeSeed = 1;
    // Keys used by the string decoder, set in initKeys()
    private static char xorKeyChar;
    private static int xorKeyInt;
    /**
     * flowCounter and flowState are shared by every instance and written without synchronization,
     * so concurrent instances interleave their updates.
     */
    private static int flowCounter = 1;
    private static long xorKeyLong;
    // Decoded JSON keys
    private static String heightKey;
    private static String widthKey;
    private static String areaKey;
    private static String cameraCountKey;
    private static String flashKey;
    private static int flowState;
    /**
     * Source of the system service and package manager; it must be non-null before the constructor
     * calls collectCameraInfo.
     */
    private Context context;
    /**
     * Replaced with a new object on each collectCameraInfo call, and read by all getters.
     */
    private JSONObject result;

    static {
        // The keys must be set before the first decode call, because decode XORs each output
        // character with them.
        initKeys();
        Object[] out = new Object[1];
        // decode writes its string into out[0]; the int argument shifts one key character and the
        // char argument masks the first seed character.
        decode("", "", -16777216 - Color.rgb(0, 0, 0), "",
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 20078), out);
        heightKey = ((String) out[0]).intern();
        Object[] out1 = new Object[1];
        decode("", "", KeyEvent.getMaxKeyCode() >> 16, "",
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23537), out1);
        widthKey = ((String) out1[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] out2 = new Object[1];
        decode("", "", MotionEvent.axisFromString("") + 1, "",
                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31888), out2);
        areaKey = ((String) out2[0]).intern();
        Object[] out3 = new Object[1];
        decode("", "", ViewConfiguration.getMaximumFlingVelocity() >> 16, "",
                (char) (31828 - TextUtils.indexOf("", '0')), out3);
        cameraCountKey = ((String) out3[0]).intern();
        Object[] out4 = new Object[1];
        decode("", "", View.MeasureSpec.makeMeasureSpec(0, 0) + 1945010364, "",
                (char) (KeyEvent.keyCodeFromString("") + 41719), out4);
        flashKey = ((String) out4[0]).intern();
        // flowCounter still holds its starting value of 1 here, so flowState becomes (1 + 5) % 128
        // = 6.
        int step = flowCounter + 5;
        flowState = step % 128;
    }

    /**
     * Collection happens during construction, so any failure in collectCameraInfo surfaces as an
     * unchecked throwable from this constructor.
     */
    public CameraInfoCollector(Context context) {
        this.context = context;
        collectCameraInfo();
    }

    /**
     * With flowState at 6, step is 31, which is odd, so the first decode branch picks the key;
     * flowCounter becomes 31.
     */
    public long getLongEntry() {
        int step = flowState + 25;
        flowCounter = step % 128;
        long value;
        try {
            JSONObject jsonObject = result;
            Object[] out = new Object[1];
            if (step % 2 != 0) {
                decode("", "", android.os.Process.myPid() >> 22, "",
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23537), out);
            } else {
                decode("", "", android.os.Process.myPid() + 126, "",
                        (char) (30434 % (ViewConfiguration.getScrollBarSize() >> 113)), out);
            }
            // A missing key, a non-numeric value or a null result all land in the catch and yield
            // 0.
            value = jsonObject.getLong(((String) out[0]).intern());
        } catch (Exception e) {
            return 0L;
        }
        int next = flowCounter + 77;
        flowState = next % 128;
        return value;
    }

    /**
     * Reads a long from result under a decoded key; the CPU time only feeds the seed mask through
     * its sign, so it never ends up in the returned value.
     */
    public long getCpuTimeEntry() {
        int step = flowCounter + 105;
        flowState = step % 128;
        long value = 0L;
        try {
            JSONObject jsonObject = result;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] out = new Object[1];
            decode("", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, "",
                    (char) (Long.signum(elapsedCpuTime) + 20077), out);
            value = jsonObject.getLong(((String) out[0]).intern());
        } catch (Exception e) {
            // value is still 0 here unless getLong succeeded, so every failure returns 0.
            return value;
        }
        int next = flowCounter + 101;
        flowState = next % 128;
        return value;
    }

    /**
     * The parity of step picks which decode arguments form the key; a missing or non-integer entry
     * returns 0 instead of throwing.
     */
    public int getIntEntry() {
        int step = flowCounter + 25;
        flowState = step % 128;
        try {
            JSONObject jsonObject = result;
            Object[] out = new Object[1];
            if (step % 2 != 0) {
                decode("", "", ViewConfiguration.getScrollBarFadeDuration() * 57, "",
                        (char) (21122 >>> TextUtils.lastIndexOf("", 'c')), out);
            } else {
                decode("", "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "",
                        (char) (TextUtils.lastIndexOf("", '0') + 31830), out);
            }
            return jsonObject.getInt(((String) out[0]).intern());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the shared object itself, so changes made by the caller show up in later getter
     * calls; flowState ends as (flowCounter + 61) % 128.
     */
    public JSONObject getResult() {
        int count = flowCounter;
        int step = count + 103;
        flowState = step % 128;
        JSONObject jsonObject = result;
        int next = count + 61;
        flowState = next % 128;
        return jsonObject;
    }

    /**
     * Any throwable from the body, including the wrapped error below, is rethrown by rethrow
     * without being declared.
     */
    public void collectCameraInfo() {
        try {
            try {
                // Starting from a new object discards values from an earlier call instead of
                // merging with them.
                result = new JSONObject();
                long threadTime = SystemClock.currentThreadTimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                Object[] out = new Object[1];
                decode("", "", Long.compare(threadTime, -1L) - 1, "",
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64569), out);
                // The service name comes from decode; a null service makes getCameraIdList throw,
                // which leads to the wrapping catch below.
                CameraManager manager = (CameraManager) context.getSystemService(((String) out[0]).intern());
                String[] cameraIds = manager.getCameraIdList();
                // Five entries are written here: two string values from decode and three integer
                // zeros.
                if (cameraIds.length <= 0) {
                    // No cameras: store default values
                    int step = flowCounter + 25;
                    flowState = step % 128;
                    JSONObject jsonObject = result;
                    Object[] keyOut = new Object[1];
                    decode("", "", TextUtils.lastIndexOf("", '0') + 1945010365, "",
                            (char) (ImageFormat.getBitsPerPixel(0) + 41720), keyOut);
                    String key = ((String) keyOut[0]).intern();
                    Object[] valueOut = new Object[1];
                    decode("", "", View.MeasureSpec.makeMeasureSpec(0, 0), "",
                            (char) (24247 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), valueOut);
                    jsonObject.put(key, ((String) valueOut[0]).intern());
                    JSONObject jsonObject2 = result;
                    float volume = AudioTrack.getMinVolume();
                    Object[] keyOut2 = new Object[1];
                    decode("", "", volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1, "",
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31829), keyOut2);
                    jsonObject2.put(((String) keyOut2[0]).intern(), 0);
                    JSONObject jsonObject3 = result;
                    Object[] keyOut3 = new Object[1];
                    decode("", "", TextUtils.lastIndexOf("", '0', 0) + 1, "",
                            (char) (Color.blue(0) + 31888), keyOut3);
                    String key3 = ((String) keyOut3[0]).intern();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] valueOut3 = new Object[1];
                    decode("", "", KeyEvent.normalizeMetaState(0), "",
                            (char) (24248 - Long.signum(globalActionKeyTimeout)), valueOut3);
                    jsonObject3.put(key3, ((String) valueOut3[0]).intern());
                    JSONObject jsonObject4 = result;
                    Object[] keyOut4 = new Object[1];
                    decode("", "", TextUtils.indexOf("", '0', 0) + 1, "",
                            (char) (23537 - TextUtils.indexOf("", "", 0)), keyOut4);
                    jsonObject4.put(((String) keyOut4[0]).intern(), 0);
                    JSONObject jsonObject5 = result;
                    Object[] keyOut5 = new Object[1];
                    decode("", "", ViewConfiguration.getLongPressTimeout() >> 16, "",
                            (char) (20077 - (byte) KeyEvent.getModifierMetaStateMask()), keyOut5);
                    jsonObject5.put(((String) keyOut5[0]).intern(), 0);
                } else {
                    // Each front-facing camera writes the same keys, so when several exist the
                    // last one in id order wins; with none, result stays empty and the getters
                    // return 0.
                    for (int i = 0; i < cameraIds.length; i++) {
                        // Both branches load the camera characteristics and skip any camera whose
                        // LENS_FACING is not 0, the front-facing value.
                        int step = flowState + 47;
                        flowCounter = step % 128;
                        CameraCharacteristics characteristics;
                        if (step % 2 == 0) {
                            characteristics = manager.getCameraCharacteristics(cameraIds[i]);
                            int facing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
                            // Always throws ArithmeticException
                            int divisionTrap = 53 / 0;
                            if (facing != 0) {
                                continue;
                            }
                        } else {
                            characteristics = manager.getCameraCharacteristics(cameraIds[i]);
                            if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() != 0) {
                                continue;
                            }
                        }
                        int next = flowCounter + 13;
                        flowState = next % 128;
                        // A camera without a stream configuration map gives a NullPointerException
                        // here, which goes to the wrapping catch.
                        putMaxResolution(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                .getOutputSizes(SurfaceTexture.class));
                        // hasFlash checks the whole device, not only the camera in this iteration.
                        boolean flash = hasFlash();
                        JSONObject jsonObject = result;
                        Object[] keyOut = new Object[1];
                        decode("", "", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1945010364, "",
                                (char) ((android.os.Process.myTid() >> 22) + 41719), keyOut);
                        jsonObject.put(((String) keyOut[0]).intern(), flash);
                        JSONObject jsonObject2 = result;
                        Object[] keyOut2 = new Object[1];
                        decode("", "", -1 - ExpandableListView.getPackedPositionChild(0L), "",
                                (char) (31829 - View.MeasureSpec.getSize(0)), keyOut2);
                        // Stores the total number of camera ids, not just the front-facing ones.
                        jsonObject2.put(((String) keyOut2[0]).intern(), cameraIds.length);
                    }
                }
            } catch (Exception e) {
                // Wrap the failure in a dynamically loaded exception type
                String message = e.getMessage();
                // Only the message of the original exception is passed on; the original is not
                // attached as the cause.
                Throwable error;
                try {
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    // The constructor is looked up once per process and then reused from the
                    // shared cache under this fixed integer key.
                    Object constructor = cache.get(-1531673027);
                    if (constructor == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        constructor = ((Class<?>) ReflectionCache.loadClass((char) (Color.alpha(0) + 1774),
                                566 - Long.signum(elapsedRealtimeNanos),
                                23 - TextUtils.indexOf("", ""))).getDeclaredConstructor(String.class);
                        cache.put(-1531673027, constructor);
                    }
                    error = (Throwable) ((Constructor<?>) constructor).newInstance(new Object[]{message});
                } catch (Throwable t) {
                    // Reflective calls wrap errors from the constructor, so the cause is thrown
                    // when present to surface the underlying failure.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw error;
            }
            // Reached only when collection completes without an exception.
            int step = flowCounter + 99;
            flowState = step % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns true as soon as the decoded system feature is reported; otherwise scans every
     * camera's FLASH_INFO_AVAILABLE and returns false if none reports flash, including when there
     * are no cameras.
     */
    public boolean hasFlash() {
        int step = flowState + 57;
        flowCounter = step % 128;
        try {
            PackageManager packageManager = context.getPackageManager();
            Object[] out = new Object[1];
            decode("", "", 1105714656 - TextUtils.getCapsMode("", 0, 0), "",
                    (char) (46593 - (ViewConfiguration.getTouchSlop() >> 8)), out);
            if (packageManager.hasSystemFeature(((String) out[0]).intern())) {
                return true;
            }
            Object[] out1 = new Object[1];
            decode("", "", Gravity.getAbsoluteGravity(0, 0), "",
                    (char) (64569 - View.MeasureSpec.makeMeasureSpec(0, 0)), out1);
            CameraManager manager = (CameraManager) context.getSystemService(((String) out1[0]).intern());
            String[] cameraIds = manager.getCameraIdList();
            int length = cameraIds.length;
            for (int i = 0; i < length; i++) {
                int loopStep = flowCounter + 49;
                flowState = loopStep % 128;
                if (manager.getCameraCharacteristics(cameraIds[i])
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue()) {
                    return true;
                }
                int next = flowState + 63;
                flowCounter = next % 128;
            }
            return false;
        } catch (Exception e) {
            // Checked and unchecked failures alike, such as camera access errors, leave as a
            // RuntimeException wrapping the original.
            throw new RuntimeException(e);
        }
    }

    /**
     * Finds the output size with the largest pixel area and stores its width, height and area in
     * result.
     */
    private void putMaxResolution(Size[] sizes) {
        try {
            new HashMap<>();
            int length = sizes.length;
            int step = flowState + 117;
            flowCounter = step % 128;
            // An empty array leaves all three values at 0, and those zeros are still stored.
            long maxArea = 0L;
            long maxWidth = 0L;
            long maxHeight = 0L;
            for (int i = 0; i < length; i++) {
                Size size = sizes[i];
                // Casting before multiplying keeps the product in 64 bits; 4000 x 3000 gives
                // 12000000.
                long area = (long) size.getWidth() * size.getHeight();
                // Strict comparison keeps the first of equal areas: 1920x1080 and 1440x1440 both
                // give 2073600, so 1920x1080 stays.
                if (maxArea < area) {
                    int next = flowCounter + 71;
                    flowState = next % 128;
                    maxWidth = size.getWidth();
                    maxHeight = size.getHeight();
                    maxArea = area;
                }
            }
            JSONObject jsonObject = result;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            decode("", "", Gravity.getAbsoluteGravity(0, 0), "",
                    (char) (23536 - Long.signum(packedPositionForChild)), out);
            jsonObject.put(((String) out[0]).intern(), maxWidth);
            JSONObject jsonObject2 = result;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] out1 = new Object[1];
            decode("", "", -1 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                    (char) (20079 - Long.signum(elapsedRealtimeNanos)), out1);
            jsonObject2.put(((String) out1[0]).intern(), maxHeight);
            JSONObject jsonObject3 = result;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out2 = new Object[1];
            decode("", "", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "",
                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 31888), out2);
            jsonObject3.put(((String) out2[0]).intern(), maxArea);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(String data, String keyText, int keyShift, String seedText, char seedMask,
                               Object[] out) {
        try {
            int step = decodeSeed + 115;
            int low = step % 128;
            decodeCounter = low;
            char[] seed;
            if (seedText != null) {
                low += 73;
                decodeSeed = low % 128;
                if (low % 2 == 0) {
                    seedText.toCharArray();
                    throw null;
                }
                seed = seedText.toCharArray();
            } else {
                seed = null;
            }
            char[] key;
            if (keyText != null) {
                int keyStep = decodeSeed + 87;
                decodeCounter = keyStep % 128;
                if (keyStep % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                key = keyText.toCharArray();
            } else {
                key = null;
            }
            // A null data string leads to a NullPointerException at input.length, which is
            // rethrown unchecked.
            char[] input = data != null ? data.toCharArray() : null;
            DecodeState state = new DecodeState();
            // The copies are modified below, so the arrays built from the arguments keep their
            // original characters.
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            // The mask and shift let the same texts decode to different strings at different call
            // sites.
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) keyShift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.position = 0;
            // One output character is made per input character; state.position is the shared
            // cursor that the helpers receive.
            while (state.position < inputLength) {
                Map<Integer, Object> cache;
                int first;
                try {
                    cache = ReflectionCache.cache;
                    // Each helper method is resolved once and cached under a fixed integer key in
                    // the shared ReflectionCache map; later calls and later decodes reuse it.
                    Object method = cache.get(-8900095);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                (char) (44638 - (KeyEvent.getMaxKeyCode() >> 16)),
                                339 - Long.compare(threadTime, -1L),
                                23 - Color.red(0))).getMethod("", Object.class);
                        cache.put(-8900095, method);
                    }
                    // The helpers are static, so the receiver passed to invoke is null; the
                    // returned Integer becomes the first key index.
                    first = (Integer) ((Method) method).invoke(null, new Object[]{state});
                } catch (Throwable t) {
                    // Reflective invocation wraps errors thrown inside the helper, so its cause is
                    // thrown when present.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int second;
                try {
                    Object method = cache.get(-1968335340);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.loadClass(
                                (char) (Long.signum(packedPositionForChild) + 1),
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                56 - Color.red(0))).getMethod("", Object.class);
                        cache.put(-1968335340, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, new Object[]{state});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The seed copy is indexed cyclically over its first four slots, so positions 0, 4
                // and 8 all read seedCopy[0].
                int seedValue = seedCopy[state.position % 4] * 32718;
                // This helper takes the state and two ints and returns nothing; its effect shows
                // only through state, read at the end of the step.
                char keyChar = keyCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = seedValue;
                    args[0] = state;
                    Object method = cache.get(-1359243342);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                View.combineMeasuredStates(0, 0) + 112,
                                22 - ExpandableListView.getPackedPositionChild(0L));
                        method = type.getMethod("", Object.class, int.class, int.class);
                        cache.put(-1359243342, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A second helper mixes a seed value and a key character into the new key
                // character stored below.
                int seedValue2 = seedCopy[second] * 32718;
                char keyChar2 = keyCopy[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = seedValue2;
                    Object method = cache.get(1896009106);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (Long.signum(elapsedRealtime) - 1),
                                520 - Long.signum(uptimeMillis),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23);
                        method = type.getMethod("", int.class, int.class);
                        cache.put(1896009106, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Writing the new key character back means later positions decode with an evolved
                // key, not the original one.
                keyCopy[second] = mixed;
                // state.value, as left by the helpers, becomes both the seed entry at index second
                // and the value mixed into this character.
                char current = seedCopy[second] = state.value;
                int index = state.position;
                // Each of the three stored keys is XORed with the same 64-bit constant before use,
                // and the final value is cut down to a char.
                long combined = current ^ input[index] ^ (xorKeyLong ^ 0x5a4a9e7140c6f13fL);
                output[index] = (char) (int) ((int) (xorKeyInt ^ 0x5a4a9e7140c6f13fL) ^ combined
                        ^ (char) (int) (xorKeyChar ^ 0x5a4a9e7140c6f13fL));
                // Advancing the cursor only after the character is written keeps index and
                // position in step for the helpers on the next pass.
                state.position = index + 1;
            }
            // Callers read the result from out[0] and intern it before use.
            out[0] = new String(output);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public and idempotent: a repeated call sets the same three values again, and decode depends
     * on it having run first.
     */
    public static void initKeys() {
        xorKeyLong = -6859056663256777836L;
        xorKeyInt = 1086779711;
        xorKeyChar = '\uf13f';
    }

    /**
     * The unchecked cast lets a checked exception pass out without a throws clause; the method
     * never returns, and its return type lets callers write throw rethrow(t) so the compiler sees
     * that the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
