package LanleRex;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * EnvironmentChecks is a class that contains different methods that perform
 * checks of the environment that the app is currently running in. Right now
 * this includes checking a secure setting along with checking if a debugger
 * is attached to the current app.
 */
public class EnvironmentChecks {

    // Static Variables

    private static int stepB = 1;
    private static long cipherKey = 6506186820945375551L;
    private static int stepA;
    private static int stepD = 1;
    private static char mixChar = 61759;
    private static int stepC;
    private static int mixKey = -796755526;

    /**
     * Checks if a secure setting is enabled or not
     * @param context Context from the app used to read the setting
     * @return Boolean representing the result of the check
     */
    public static boolean isSettingEnabled(Context context) {
        int step = stepC + 33;
        stepD = step % 128;
        int isEven = step % 2 == 0 ? 1 : 0;
        ContentResolver contentResolver = context.getContentResolver();
        if (isEven != 1) {
            float length = PointF.length(0.0F, 0.0F);
            int keyOffset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char seedMask = (char) (16874 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decryptString("", "\0\0\0\0", keyOffset, "", seedMask, result);
            if (Settings.Secure.getInt(contentResolver, ((String) result[0]).intern(), 0) == 1) {
                return true;
            }
        } else {
            float length = PointF.length(1.0F, 0.0F);
            int keyOffset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char seedMask = (char) (30815 - (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1));
            Object[] result = new Object[1];
            decryptString("", "\0\0\0\0", keyOffset, "", seedMask, result);
            if (Settings.Secure.getInt(contentResolver, ((String) result[0]).intern(), 1) == 0) {
                return true;
            }
        }
        int nextStep = stepC + 51;
        stepD = nextStep % 128;
        int parity = nextStep % 2;
        return false;
    }

    /**
     * Checks if a debugger is currently attached
     * @return Boolean representing if a debugger is connected or not
     */
    public static boolean isDebuggerAttached() {
        int step = stepD + 55;
        stepC = step % 128;
        if (step % 2 != 0) {
            Debug.isDebuggerConnected();
            throw null;
        }
        if (!Debug.isDebuggerConnected()) {
            int nextStep = stepD + 41;
            stepC = nextStep % 128;
            int parity = nextStep % 2;
            return false;
        }
        return true;
    }

    private static void decryptString(String data, String key, int keyOffset, String seed, char seedMask, Object[] objArr) {
        try {
            char[] seedChars;
            if (seed != null) {
                int step = stepB + 119;
                stepA = step % 128;
                int parity = step % 2;
                seedChars = seed.toCharArray();
            } else {
                seedChars = null;
            }
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars;
            if (data != null) {
                int step = stepB + 55;
                stepA = step % 128;
                if (step % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                dataChars = data.toCharArray();
            } else {
                dataChars = null;
            }
            SymbolPosition pos = new SymbolPosition();
            int seedLength = seedChars.length;
            char[] tmp = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyTmp = new char[keyLength];
            System.arraycopy(seedChars, 0, tmp, 0, seedLength);
            System.arraycopy(keyChars, 0, keyTmp, 0, keyLength);
            tmp[0] ^= seedMask;
            keyTmp[2] += (char) keyOffset;
            int dataLength = dataChars.length;
            char[] res = new char[dataLength];
            pos.position = 0;
            int step = stepA + 27;
            stepB = step % 128;
            int parity = step % 2;
            while (pos.position < dataLength) {
                Map<Integer, Object> cache;
                int keyIndex;
                try {
                    Object[] os = {pos};
                    cache = ReflectionCache.methodCache;
                    Object dm = cache.get(-8900095);
                    if (dm == null) {
                        char classKey = (char) (44638 - TextUtils.getOffsetBefore("", 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        dm = ((Class) ReflectionCache.resolveClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 337,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22))
                                .getMethod("", Object.class);
                        cache.put(-8900095, dm);
                    }
                    keyIndex = (Integer) ((Method) dm).invoke(null, os);
                } catch (Throwable th) {
                    // Unwrap the exception thrown by the reflective call
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int targetIndex;
                try {
                    Object[] os = {pos};
                    Object dm = cache.get(-1968335340);
                    if (dm == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        dm = ((Class) ReflectionCache.resolveClass(classKey,
                                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                TextUtils.getOffsetBefore("", 0) + 56)).getMethod("", Object.class);
                        cache.put(-1968335340, dm);
                    }
                    targetIndex = (Integer) ((Method) dm).invoke(null, os);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int seedProduct = tmp[pos.position % 4] * 32718;
                char keyChar = keyTmp[keyIndex];
                try {
                    Object[] os = new Object[3];
                    os[2] = (int) keyChar;
                    os[1] = seedProduct;
                    os[0] = pos;
                    Object dm = cache.get(-1359243342);
                    if (dm == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class targetClass = (Class) ReflectionCache.resolveClass((char) (complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1),
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 112, 23 - View.MeasureSpec.getMode(0));
                        Class[] types = new Class[3];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        dm = targetClass.getMethod("", types);
                        cache.put(-1359243342, dm);
                    }
                    ((Method) dm).invoke(null, os);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int targetProduct = tmp[targetIndex] * 32718;
                char currentKeyChar = keyTmp[keyIndex];
                char mixed;
                try {
                    Object[] os = new Object[2];
                    os[1] = (int) currentKeyChar;
                    os[0] = targetProduct;
                    Object dm = cache.get(1896009106);
                    if (dm == null) {
                        char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                518 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                23 - TextUtils.indexOf("", "", 0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        dm = targetClass.getMethod("", types);
                        cache.put(1896009106, dm);
                    }
                    mixed = (Character) ((Method) dm).invoke(null, os);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                keyTmp[targetIndex] = mixed;
                char symbol = tmp[targetIndex] = pos.symbol;
                int position = pos.position;
                res[position] = (char) (int) (symbol ^ dataChars[position] ^ (cipherKey ^ 0x5a4a9e7140c6f13fL)
                        ^ (int) (mixKey ^ 0x5a4a9e7140c6f13fL) ^ (char) (int) (mixChar ^ 0x5a4a9e7140c6f13fL));
                pos.position = position + 1;
            }
            objArr[0] = new String(res);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
