package LanleRex;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.ImageFormat;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * SettingsChecks is a class that contains checks on the current
 * Android secure settings.
 */
public class SettingsChecks {


    // Static Variables

    private static int stepB = 1;
    private static long cipherKey = -9127590766311402234L;
    private static int stepA;
    private static int stepD;
    private static int stepC = 1;

    /**
     * Checks if a secure setting is set or not.
     * @param context The context (e.g. from the app) that can get Android settings.
     * @return Boolean if the secure setting is set (true) or not (false).
     */
    public static boolean isSecureSettingSet(Context context){
        int step = stepD + 73;
        stepC = step % 128;
        boolean require = (step % 2 == 0);
        boolean secured = false;
        if (require) {
            ContentResolver contentResolver = context.getContentResolver();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyOffset = (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) * -1;
            Object[] result = new Object[1];
            decryptString("", keyOffset, result);
            if (Settings.Secure.getInt(contentResolver, ((String) result[0]).intern(), 1) != 1) {
                return secured;
            }
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
            Object[] result = new Object[1];
            decryptString("", keyOffset, result);
            if (Settings.Secure.getInt(contentResolver, ((String) result[0]).intern(), 0) != 1) {
                return secured;
            }
        }
        int nextStep = stepC + 89;
        stepD = nextStep % 128;
        int parity = nextStep % 2;
        return true;
    }

    private static void decryptString(String obj, int i2, Object[] objArr) {
        try {
            char[] data;
            if (obj == null) {
                data = null;
            } else {
                data = obj.toCharArray();
                int step = stepB + 13;
                stepA = step % 128;
                int parity = step % 2;
            }
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(cipherKey ^ 0xa3ab2172d879cc0cL, data, i2);
            permuter.indexB = 4;
            while (true) {
                int ib = permuter.indexB;
                if (ib >= chars.length) {
                    objArr[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                int step = stepA + 25;
                stepB = step % 128;
                int parity = step % 2;
                int ia = permuter.indexA = ib - 4;
                long trial = chars[ib] ^ chars[ib % 4];
                long index = ia;
                long key = cipherKey;
                Map<Integer, Object> cache;
                char decoded;
                try {
                    Object[] os = new Object[3];
                    os[2] = key;
                    os[1] = index;
                    os[0] = trial;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1175172928);
                    if (method == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 51932);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.resolveClass(classKey,
                                428 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                22 - TextUtils.indexOf("", "", 0));
                        Class[] clsArr = new Class[3];
                        Class<Long> longClass = long.class;
                        clsArr[0] = longClass;
                        clsArr[1] = longClass;
                        clsArr[2] = longClass;
                        method = cls.getMethod("", clsArr);
                        cache.put(-1175172928, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, os);
                } catch (Throwable th) {
                    // Unwrap the exception thrown by the reflective call
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[ib] = decoded;
                try {
                    Object[] os = new Object[2];
                    os[1] = permuter;
                    os[0] = permuter;
                    Object method = cache.get(-524433487);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                -1 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0') + 57))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-524433487, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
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
