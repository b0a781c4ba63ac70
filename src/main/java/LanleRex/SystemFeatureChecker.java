/*
 * Checks once, at construction, whether the device reports one particular system feature, and
 * answers later queries from that cached answer. The constructor calls initFeatureFlag, which
 * derives a shift, an offset and a length from framework calls, decodes the feature name with
 * decodeString and passes it to PackageManager.hasSystemFeature. decodeString offsets each input
 * char, turns it through a reflectively invoked method, then rotates and optionally reverses the
 * result. The reflected methods are resolved through ResourceLoader and kept in its shared
 * methodCache, while static counters are stepped modulo 128 throughout.
 */
package LanleRex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

class SystemFeatureChecker {

    /**
     * Static counters shared by every instance; each update adds a fixed amount and reduces modulo
     * 128, keeping them within 0..127.
     */
    private static int decodeSeed;
    private static int decodeRound = 1;
    /**
     * Passed with every character as the second int argument of the per-character method; this
     * class never changes it.
     */
    private static int charKey = 1104613971;
    private static int flowState;
    private static int flowStep = 1;
    /**
     * Stays false unless initFeatureFlag, run only from the constructor, finds the feature.
     */
    private boolean hasFeature = false;
    private Context appContext;

    public SystemFeatureChecker(Context context) {
        this.appContext = context;
        // A null context fails here, since initFeatureFlag calls getPackageManager on it.
        initFeatureFlag();
    }

    private void initFeatureFlag() {
        int step = flowStep + 111;
        flowState = step % 128;
        int parity = step % 2;
        PackageManager pm = appContext.getPackageManager();
        // These framework calls with fixed inputs supply decodeString's shift, offset and length;
        // the decoded name is interned before the lookup.
        int shift = 25 - (byte) KeyEvent.getModifierMetaStateMask();
        int offset = 214 - KeyEvent.keyCodeFromString("");
        int length = TextUtils.indexOf("", '0', 0, 0) + 29;
        hasFeature = pm.hasSystemFeature(decodeString("", true, shift, offset, length).intern());
    }

    /**
     * Returns the flag fixed at construction without asking PackageManager again.
     */
    public boolean isFeatureAvailable() {
        int state = flowState;
        int step = state + 85;
        flowStep = step % 128;
        int parity = step % 2;
        boolean result = hasFeature;
        int nextStep = state + 117;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Works in three passes over a new array of the requested length: per-character decoding, a
     * left rotation by shift, then an optional reversal. The length parameter, not the input's
     * length, bounds the first loop, so chars must hold at least length entries or indexing it
     * throws.
     */
    private static String decodeString(String encoded, boolean reverse, int shift, int offset, int length) {
        try {
            int step = decodeRound + 17;
            decodeSeed = step % 128;
            int parity = step % 2;
            char[] chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
                int nextStep = decodeRound + 113;
                decodeSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                chars = null;
            }
            // Nothing in this method increments state.index, so the reflected (state, state) step
            // call must move it forward for either loop to end.
            ShiftState state = new ShiftState();
            char[] decodedChars = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotate the decoded characters by the shift amount
                    if (shift > 0) {
                        int shiftStep = decodeRound + 89;
                        decodeSeed = shiftStep % 128;
                        int shiftParity = shiftStep % 2;
                        state.shift = shift;
                        // Rotates left by shift: with length 5 and shift 2, "abcde" becomes
                        // "cdeab" because the first shift chars move to the end. A shift larger
                        // than length gives arraycopy a negative count and throws.
                        char[] temp = new char[length];
                        System.arraycopy(decodedChars, 0, temp, 0, length);
                        System.arraycopy(temp, 0, decodedChars, length - state.shift, state.shift);
                        System.arraycopy(temp, state.shift, decodedChars, 0, length - state.shift);
                    }
                    // Reversal fills a separate array so no source char is overwritten mid-pass;
                    // state.index is reset to 0 so the same step method can drive the second loop.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position < length) {
                                int reverseStep = decodeSeed + 43;
                                decodeRound = reverseStep % 128;
                                if (reverseStep % 2 == 0) {
                                    reversed[position] = decodedChars[(length + position) % 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map<Integer, Object> map = ResourceLoader.methodCache;
                                        Object cached = map.get(8930579);
                                        if (cached == null) {
                                            cached = ((Class) ResourceLoader.loadClass((char) ((android.os.Process.myPid() >> 22)
                                                    + 1774), 564 - TextUtils.indexOf("", '0'),
                                                    ExpandableListView.getPackedPositionType(0L) + 23))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(8930579, cached);
                                        }
                                        ((Method) cached).invoke(null, args);
                                        continue;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                // Mirrors the index: with length 5, position 0 reads index 4 and
                                // position 4 reads index 0, so "cdeab" becomes "baedc".
                                reversed[position] = decodedChars[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map<Integer, Object> map = ResourceLoader.methodCache;
                                    Object cached = map.get(8930579);
                                    if (cached == null) {
                                        // All three lookups share cache key 8930579, so the Method
                                        // resolved by whichever site runs first is reused by the
                                        // others.
                                        char loaderKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 1774);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        cached = ((Class) ResourceLoader.loadClass(loaderKey,
                                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 565,
                                                ExpandableListView.getPackedPositionChild(0L) + 24))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(8930579, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            // decodedChars is swapped for the reversed array only after every
                            // position is filled.
                            decodedChars = reversed;
                            break;
                        }
                    }
                    // When shift is zero or negative the rotation is skipped and the chars are
                    // returned in decode order, reversed only if requested.
                    return new String(decodedChars);
                }
                // Records the input char in state.current and adds offset; the sum is narrowed to
                // char, so it wraps modulo 65536, e.g. 65535 + 2 gives 1.
                char shifted = decodedChars[index] = (char) (offset + (state.current = chars[index]));
                int key = charKey;
                Map<Integer, Object> map;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The reflected method takes the shifted char and charKey as ints and returns
                    // the decoded char, which then overwrites the shifted value at the same index.
                    args[0] = (int) shifted;
                    map = ResourceLoader.methodCache;
                    Object cached = map.get(-1822277729);
                    if (cached == null) {
                        // The class for key -1822277729 is loaded only on the first cache miss;
                        // later characters and later calls reuse the cached Method.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loaderClass = (Class) ResourceLoader.loadClass((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                56 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 57);
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        cached = loaderClass.getMethod("", paramTypes);
                        map.put(-1822277729, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Errors thrown inside the reflected method arrive wrapped, so rethrowing the
                    // cause keeps the original exception for callers.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodedChars[index] = charValue;
                // Advances the loop through the shared step method before the next iteration reads
                // state.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = map.get(8930579);
                    if (cached == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        cached = ((Class) ResourceLoader.loadClass((char) ((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 1774),
                                566 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                TextUtils.getOffsetAfter("", 0) + 23)).getMethod("", Object.class, Object.class);
                        map.put(8930579, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int loopStep = decodeRound + 121;
                decodeSeed = loopStep % 128;
                int loopParity = loopStep % 2;
            }
        } catch (Throwable thrown) {
            // Checked throwables escape through rethrow even though decodeString declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
