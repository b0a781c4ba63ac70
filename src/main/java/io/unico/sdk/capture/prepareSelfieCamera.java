/*
 * Turns a camera callback into a report of how three configuration lookups came out. On each
 * callback, `onErrorAcessoBio` reads the entry list from `config`. When the list exists, it
 * queries `source` once for each of three `AcessoBioConfigDataSource` constants, in a fixed order.
 * It hands each result to `start`, which sends events to `listener` and records the same outcome
 * on the shared `iAcessoBioDocument` instance. The static counters are shared by every instance
 * and change on most calls.
 */
package io.unico.sdk.capture;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Holds three collaborators, each set once in the constructor and never replaced.
 */
public final class prepareSelfieCamera implements CameraListener {

    @NotNull
    private final getColorBoxMessage source;
    @NotNull
    private final getColorTextButtonPopupError config;
    @NotNull
    private final UnicoCheckCameraImpl$prepareCamera$1 listener;
    /**
     * The decoder is the only code that advances the decode counters; the other methods advance
     * the flow counters. Each update takes a sum modulo 128, so a counter stays within 0..127.
     */
    private static int decodeStateNext;
    private static int decodeState = 1;
    /**
     * Passed whole into each per-character step of the decoder, and XORed with a constant for its
     * first pass.
     */
    private static long decodeKey = -5171818614084889874L;
    private static int flowState;
    private static int flowStateNext = 1;

    public prepareSelfieCamera(@NotNull getColorBoxMessage source, @NotNull getColorTextButtonPopupError config, @NotNull UnicoCheckCameraImpl$prepareCamera$1 listener) {
        this.source = source;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Reports one lookup result and always returns true, so a caller's boolean depends only on
     * whether lookups ran at all. A status of `AcessoBioListener` sends two listener events: a
     * fixed `setOrigin.AcessoBioListener` event carrying TRUE, then one for the result's mapped
     * origin and its description; the document gets TRUE. A status of `onUserClosedCameraManually`
     * sends one `setOrigin.start` event; the document gets null. Any other status reports nothing.
     */
    private final boolean start(getProjectNumber capture) {
        int i = flowState + 91;
        flowStateNext = i % 128;
        int i2 = i % 2;
        // The status is read once and drives the switch. The origin and description are rebuilt
        // from `capture` for each call that needs them.
        getBundleIdentifier oauthError = capture.onErrorAcessoBio();
        switch (oauthError) {
            case AcessoBioListener: {
                Boolean bool = Boolean.TRUE;
                this.listener.onSystemChangedTypeCameraTimeoutFaceInference(new getHostKey(setOrigin.AcessoBioListener, bool));
                this.listener.onSystemChangedTypeCameraTimeoutFaceInference(new getHostKey(toOrigin(capture.onUserClosedCameraManually()), describe(capture)));
                iAcessoBioDocument document = iAcessoBioDocument.onSystemChangedTypeCameraTimeoutFaceInference;
                document.onSystemClosedCameraTimeoutSession(bool, new isChangingConfigurations(toOrigin(capture.onUserClosedCameraManually()).name(), describe(capture)));
                i = flowStateNext + 87;
                flowState = i % 128;
                i2 = i % 2;
                break;
            }
            case onUserClosedCameraManually: {
                this.listener.onSystemChangedTypeCameraTimeoutFaceInference(new getHostKey(setOrigin.start, describe(capture)));
                iAcessoBioDocument document = iAcessoBioDocument.onSystemChangedTypeCameraTimeoutFaceInference;
                document.onSystemClosedCameraTimeoutSession(null, new isChangingConfigurations(toOrigin(capture.onUserClosedCameraManually()).name(), describe(capture)));
                break;
            }
            default:
                break;
        }
        return true;
    }

    @NotNull
    private Boolean onUserClosedCameraManually() {
        int i = flowState + 43;
        flowStateNext = i % 128;
        int i2 = i % 2;
        List<String> entries = this.config.onUserClosedCameraManually();
        boolean result;
        if (entries != null) {
            start(this.source.onSystemChangedTypeCameraTimeoutFaceInference(new build(AcessoBioConfigDataSource.AcessoBioListener, entries)));
            start(this.source.onSystemChangedTypeCameraTimeoutFaceInference(new build(AcessoBioConfigDataSource.onSystemChangedTypeCameraTimeoutFaceInference, entries)));
            // Only this last result is kept; the first two calls matter for the events they send.
            result = start(this.source.onSystemChangedTypeCameraTimeoutFaceInference(new build(AcessoBioConfigDataSource.onUserClosedCameraManually, entries)));
            i = flowState + 23;
            flowStateNext = i % 128;
            i2 = i % 2;
        } else {
            i = flowStateNext + 5;
            flowState = i % 128;
            i2 = i % 2;
            result = false;
        }
        return result;
    }

    @Override
    public Object onErrorAcessoBio() {
        int i = flowState + 93;
        flowStateNext = i % 128;
        int i2 = i % 2;
        Boolean result = onUserClosedCameraManually();
        i = flowState + 123;
        flowStateNext = i % 128;
        if ((i % 2 == 0 ? 3 : 32) == 3) {
            throw null;
        }
        return result;
    }

    // Decodes an encoded string and stores the result in out[0].
    private static void onErrorAcessoBio(String encoded, int offset, Object[] out) {
        try {
            Object value;
            if ((encoded != null ? 1 : 0) != 1) {
                value = encoded;
            } else {
                int i = decodeState + 73;
                decodeStateNext = i % 128;
                if (i % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                value = encoded.toCharArray();
            }
            char[] chars = (char[]) value;
            setIntent state = new setIntent();
            char[] decoded = setIntent.onSystemClosedCameraTimeoutSession(decodeKey ^ 0xcc5c86cb9cfd2d8bL, chars, offset);
            state.onSystemChangedTypeCameraTimeoutFaceInference = 4;
            while (true) {
                int index = state.onSystemChangedTypeCameraTimeoutFaceInference;
                // The loop ends once the index reaches the array length. The first four chars
                // serve only as mixing values and are dropped from the returned string.
                if ((index < decoded.length ? 22 : 98) != 22) {
                    String result = new String(decoded, 4, decoded.length - 4);
                    int i = decodeState + 83;
                    decodeStateNext = i % 128;
                    int i2 = i % 2;
                    out[0] = result;
                    return;
                }
                int position = state.AcessoBioListener = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long key = decodeKey;
                Map<Integer, Object> methodCache;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = positionValue;
                    args[0] = mixed;
                    // Both reflective methods are looked up once and kept in a shared static map
                    // under fixed integer keys, so later characters and later calls skip the class
                    // and method lookup.
                    methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(-1006004110);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 94;
                        int second = TextUtils.getCapsMode("", 0, 0) + 245;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(first, second,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                        Class[] parameterTypes = new Class[3];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        method = type.getMethod("n", parameterTypes);
                        methodCache.put(-1006004110, method);
                    }
                    // `invoke` returns a boxed `Character`, which is unboxed here.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // `Method.invoke` wraps an exception thrown by the target in
                    // `InvocationTargetException`. Unwrapping it rethrows the target's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(-1150077967);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 71, TextUtils.indexOf("", "", 0, 0) + 102,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 26279)))
                                .getMethod("k", Object.class, Object.class);
                        methodCache.put(-1150077967, method);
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
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method unchanged and undeclared through
            // `rethrow`.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the description text as the capture's source constant, then a decoded separator, then
     * the capture's second value. A null source becomes "null" through `String.valueOf`.
     */
    private static String describe(getProjectNumber capture) {
        String prefix = String.valueOf(capture.onUserClosedCameraManually());
        // `lastIndexOf` on an empty string finds nothing and returns -1, so `offset` is 1.
        int offset = -TextUtils.lastIndexOf("", '0');
        Object[] objArr = new Object[1];
        onErrorAcessoBio("\u29a5\u2985\u11d6\uae9e\uecdf\u9235\ubc11", offset, objArr);
        // `intern` returns the pooled copy of the decoded separator.
        String obj = prefix + ((String) objArr[0]).intern() + capture.onSystemChangedTypeCameraTimeoutFaceInference();
        int i = flowState + 109;
        flowStateNext = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return obj;
    }

    /**
     * Maps each of the three data-source constants to its own `setOrigin` constant. The default
     * branch throws `NoWhenBranchMatchedException`. A null argument fails earlier, with a
     * `NullPointerException` from the enum switch.
     */
    private static setOrigin toOrigin(AcessoBioConfigDataSource acessoBioConfigDataSource) {
        int i = flowStateNext + 17;
        flowState = i % 128;
        int i1 = i % 2;
        setOrigin origin;
        switch (acessoBioConfigDataSource) {
            case AcessoBioListener:
                origin = setOrigin.onSystemClosedCameraTimeoutSession_2;
                break;
            case onSystemChangedTypeCameraTimeoutFaceInference:
                origin = setOrigin.onErrorAcessoBio;
                break;
            case onUserClosedCameraManually: {
                origin = setOrigin.onUserClosedCameraManually;
                int i2 = flowStateNext + 63;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return origin;
    }

    /**
     * Generic erasure makes the cast to `T` unchecked, so the original `Throwable` is thrown as-is
     * without a `throws` clause. The `RuntimeException` return type lets callers write `throw
     * rethrow(...)` so the compiler treats the path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
