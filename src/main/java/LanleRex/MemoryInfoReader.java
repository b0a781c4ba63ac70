/*
 * Reads the device's total memory once, when an instance is constructed, and later returns it in
 * megabytes through getTotalMemory. The constructor stores the Context and calls readMemoryInfo,
 * which fills an ActivityManager.MemoryInfo from the system service whose name decodeString
 * produces. decodeString builds that name with CharPermuter and two methods that are invoked
 * reflectively, looked up through ResourceLoader and kept in its shared methodCache. Every method
 * also steps static counters modulo 128.
 */
package LanleRex;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

class MemoryInfoReader {

    /**
     * Static counters shared by every instance; each update adds a fixed amount and reduces modulo
     * 128, so after the first update they stay within 0..127.
     */
    private static int decodeSeed;
    private static int decodeRound = 1;
    private static int flowState;
    private static int flowStep = 1;
    /**
     * XORed with a fixed constant before CharPermuter.permuteChars, and passed unchanged as the
     * third argument of the per-character method.
     */
    private static long decodeKey = -7348239872880611028L;
    /**
     * Set once by readMemoryInfo during construction and never refreshed afterwards.
     */
    private long totalMemoryMb;
    private Context appContext;

    public MemoryInfoReader(Context context) {
        this.appContext = context;
        // Runs inside the constructor, so a null context fails here with a NullPointerException
        // from getSystemService.
        readMemoryInfo();
    }

    private void readMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        Context context = appContext;
        // complexToFloat(0) is 0.0, so sign is 0 and decodeString receives seed 0; the cast below
        // requires the returned service to be an ActivityManager.
        float complexToFloat = TypedValue.complexToFloat(0);
        int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        ((ActivityManager) context.getSystemService(
                decodeString("", sign).intern()))
                .getMemoryInfo(memoryInfo);
        // totalMem is in bytes; dividing by 1,000,000 gives decimal megabytes, so 4,000,000,000
        // bytes becomes 4000 with the remainder dropped.
        totalMemoryMb = (int)(memoryInfo.totalMem / 1000000L);
        int step = flowStep + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            int failure = 78 / 0;
        }
    }

    /**
     * Returns the value fixed at construction; the counter updates around it do not affect the
     * result.
     */
    public long getTotalMemory() {
        int step = flowState + 25;
        int next = flowStep = step % 128;
        int parity = step % 2;
        long total = totalMemoryMb;
        int nextStep = next + 27;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return total;
    }

    /**
     * permuteChars yields an array whose first four chars serve as the key; each later char is
     * replaced in place, and the result drops those four.
     */
    private static String decodeString(String encoded, int seed) {
        try {
            int step = decodeSeed + 81;
            int round = step % 128;
            decodeRound = round;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars;
            if (encoded == null) {
                chars = null;
            } else {
                round += 99;
                decodeSeed = round % 128;
                if (round % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            }
            CharPermuter state = new CharPermuter();
            char[] keyed = CharPermuter.permuteChars(decodeKey ^ 0xa3ab2172d879cc0cL, chars, seed);
            state.indexB = 4; // index starts after the 4 key characters
            while (true) {
                int index = state.indexB;
                // With fewer than four chars in keyed the loop is skipped and the final String
                // constructor throws for the negative count.
                if (index < keyed.length) {
                    int loopStep = decodeRound + 39;
                    decodeSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int position = state.indexA = index - 4;
                    // The current char is XORed with one of the four leading chars chosen by index
                    // % 4; for example index 9 pairs with keyed[1] and passes position 5.
                    long mask = keyed[index] ^ keyed[index % 4];
                    long position64 = position;
                    long key = decodeKey;
                    Map<Integer, Object> map;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position64;
                        args[0] = mask;
                        // methodCache maps fixed int keys to reflected Methods; the class is
                        // loaded and the method resolved only on the first miss, then reused by
                        // later iterations and calls.
                        map = ResourceLoader.methodCache;
                        Object cached = map.get(-1175172928);
                        if (cached == null) {
                            Class loaderClass = (Class) ResourceLoader.loadClass((char) (51931 - KeyEvent.normalizeMetaState(0)),
                                    Gravity.getAbsoluteGravity(0, 0) + 428, 22 - TextUtils.getTrimmedLength(""));
                            Class[] paramTypes = new Class[3];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            cached = loaderClass.getMethod("", paramTypes);
                            map.put(-1175172928, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps errors from the target in InvocationTargetException,
                        // so throwing the cause surfaces the original error; a throwable with no
                        // cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    keyed[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object cached = map.get(-524433487);
                        if (cached == null) {
                            cached = ((Class) ResourceLoader.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    android.os.Process.myPid() >> 22, 56 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-524433487, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // Nothing else in this method writes state.indexB, so this reflected call
                        // must advance it; the loop ends only once it reaches keyed.length.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Result without the 4 key characters
                String result = new String(keyed, 4, keyed.length - 4);
                int endStep = decodeRound + 109;
                decodeSeed = endStep % 128;
                int endParity = endStep % 2;
                return result;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave decodeString with their original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the missing
        // throws clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
