package io.unico.sdk.capture;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a signed token: the caller's claims map gets an expiry claim, then it is signed with a
 * key fetched from the KeyProvider.
 */
public final class ExpiringTokenFactory extends TokenFactory {

    /**
     * decode XORs every value with this key mixed with a fixed constant, so initKey has to run
     * before any decode call.
     */
    private static long xorKey;

    // Control-flow counters
    private static int flowIndexB = 1;
    private static int flowIndexA;
    private static int flowStateB;
    private static int flowStateA;

    @NotNull
    private static final String expiryKey;

    @NotNull
    private static ExpiringTokenFactory instance;

    static {
        flowStateB = 1;
        // This must run before the decode below, because decode reads xorKey.
        initKey();
        int i2 = (Color.green(0) + 28163);
        Object[] result = new Object[1];
        decode("\u08fa\u66e4\ud4e9", (int) i2, result);
        // The decoded name is interned, so later lookups compare equal to the same string
        // instance.
        expiryKey = ((String) result[0]).intern();
        instance = new ExpiringTokenFactory();
        int i3 = flowStateA + 57;
        flowStateB = i3 % 128;
        int i4 = i3 % 2;
    }

    @JvmStatic
    @Nullable
    public static final String createToken(@NotNull Map<String, Object> map, @NotNull String token, @NotNull KeyProvider deliveryAudience) {
        int i = flowStateB + 67;
        flowStateA = i % 128;
        int i2 = i % 2;
        // A missing key comes back as "", so buildToken never receives null.
        String apiKey = getApiKey(deliveryAudience, token);
        int i3 = (Process.getGidForName("") + 28164);
        Object[] result = new Object[1];
        decode("\u08fa\u66e4\ud4e9", (int) i3, result);
        // This mutates the caller's map. Map.put replaces any value the caller already stored
        // under this claim name.
        map.put(((String) result[0]).intern(), expiryEpochSeconds());
        String signedToken = TokenFactory.buildToken(apiKey, map);
        int i4 = flowStateB + 105;
        flowStateA = i4 % 128;
        int i5 = i4 % 2;
        return signedToken;
    }

    private ExpiringTokenFactory() {
    }

    /**
     * Returns now plus ten minutes in epoch seconds (field 12 is Calendar.MINUTE). For example, a
     * clock at 1,700,000,000 s gives 1,700,000,600.
     */
    private static long expiryEpochSeconds() {
        int i = flowStateA + 29;
        flowStateB = i % 128;
        int i2 = i % 2;
        Calendar calendar = Calendar.getInstance();
        calendar.add(12, 10);
        // Integer division drops the milliseconds rather than rounding.
        long timeInMillis = calendar.getTimeInMillis() / 1000;
        int i3 = flowStateA + 77;
        flowStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return timeInMillis;
    }

    /**
     * Looks up the key under the default alias and type for the given token. This method never
     * returns null.
     */
    private static String getApiKey(KeyProvider deliveryAudience, String str) {
        String apiKey = deliveryAudience.getKey(new KeyRequest(KeyAliases.DEFAULT_ALIAS, str, KeyTypes.DEFAULT_TYPE));
        if ((apiKey != null ? (char) 17 : '^') == '^') {
            int i = flowStateB + 43;
            flowStateA = i % 128;
            int i2 = i % 2;
            apiKey = "";
        }
        int i3 = flowStateB + 123;
        flowStateA = i3 % 128;
        int i4 = i3 % 2;
        return apiKey;
    }

    public static void initKey() {
        xorKey = 7075275413023224293L;
    }

    // Decodes an encoded string with reflectively loaded helpers and stores it in result[0].
    private static void decode(String str, int seed, Object[] result) {
        try {
            // A null input leaves encoded null, and reading encoded.length then throws. The catch
            // at the end rethrows that exception.
            char[] encoded = (char[]) (str != null ? str.toCharArray() : str);
            DecoderState state = new DecoderState();
            state.seed = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            // Both loops end only when state.index reaches the length, and this method changes
            // state.index only through the invoked helper "a".
            while (true) {
                int i2 = state.index;
                if ((i2 < encoded.length ? '0' : '1') != '0') {
                    break;
                }
                int i3 = flowIndexB + 83;
                flowIndexA = i3 % 128;
                int i4 = i3 % 2;
                char c = encoded[i2];
                // Each reflected Method is resolved once and cached under a fixed integer key. The
                // key 668265615 is also used by ByteDecoder, so both classes must resolve to the
                // same helper.
                Map<Integer, Object> map = RuntimeLoader.methodCache;
                long longValue;
                try {
                    Object obj = map.get(-521910323);
                    if (obj == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        obj = ((Class) RuntimeLoader.load(53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), Color.green(0) + 1053, (char) (TextUtils.indexOf("", '0') + 27370))).getMethod("e", int.class, Object.class, Object.class);
                        map.put(-521910323, obj);
                    }
                    longValue = (Long) ((Method) obj).invoke(null, Integer.valueOf(c), state, state);
                } catch (Throwable e) {
                    // The wrapping exception from Method.invoke is unwrapped, so callers see the
                    // helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Every character is mapped in this first pass before any output character is
                // written.
                values[i2] = longValue ^ (xorKey ^ 0x64b37faac4e0f97aL);
                Object[] args = {state, state};
                try {
                    Object obj2 = map.get(668265615);
                    if (obj2 == null) {
                        obj2 = ((Class) RuntimeLoader.load(52 - (Process.getThreadPriority(0) + 20 >> 6), TextUtils.getOffsetBefore("", 0) + 1156, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 11713))).getMethod("a", Object.class, Object.class);
                        map.put(668265615, obj2);
                    }
                    ((Method) obj2).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (true) {
                int i7 = state.index;
                if ((i7 < encoded.length ? '0' : 'J') != '0') {
                    String str2 = new String(decoded);
                    int i8 = flowIndexA + 59;
                    flowIndexB = i8 % 128;
                    if (i8 % 2 == 0) {
                        int i9 = 75 / 0;
                    }
                    result[0] = str2;
                    return;
                }
                // The cast to char keeps only the low 16 bits of each value.
                decoded[i7] = (char) ((int) values[i7]);
                Map<Integer, Object> map2 = RuntimeLoader.methodCache;
                try {
                    Object obj3 = map2.get(668265615);
                    if (obj3 == null) {
                        int touchSlop = 52 - (ViewConfiguration.getTouchSlop() >> 8);
                        obj3 = ((Class) RuntimeLoader.load(touchSlop, 1156 - Color.green(0), (char) (KeyEvent.normalizeMetaState(0) + 11713))).getMethod("a", Object.class, Object.class);
                        map2.put(668265615, obj3);
                    }
                    ((Method) obj3).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i5 = flowIndexB + 107;
                flowIndexA = i5 % 128;
                int i6 = i5 % 2;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions leave here undeclared, through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so any Throwable passes unchecked.
        // It always throws. The return type exists only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
