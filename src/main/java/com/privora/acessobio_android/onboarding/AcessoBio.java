/*
 * Builds a UnicoCheckCamera and passes each setting to a LifecycleOwner through reflection. The
 * owner comes from UnicoCheckLoader.load() in the Context-based constructors, or is handed in
 * directly for tests. When the owner is non-null, every setter except setTheme looks up a Method
 * in a static cache keyed by integer, resolves it on first use, and invokes it on the owner at
 * once. setTheme only stores the theme, and build forwards it later. A null owner makes those
 * setters skip forwarding but does not stop build. Failures are unwrapped and rethrown unchecked
 * through sneakyThrow.
 */
package com.privora.acessobio_android.onboarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleOwner;

import com.privora.acessobio_android.AcessoBioListener;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;
import com.privora.acessobio_android.onboarding.types.OriginType;

import io.unico.sdk.capture.SelfieCameraListener;
import io.unico.sdk.capture.component3;
import io.unico.sdk.capture.iAcessoBioDocument;
import io.unico.sdk.capture.onSystemClosedCameraTimeoutSession;
import io.unico.sdk.capture.processMLImage;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AcessoBio implements IAcessoBioBuilder {

    /**
     * Starts as a new SelfieCameraListener instance and can be replaced, including by null,
     * through setTheme; only build reads it.
     */
    @Nullable
    private IAcessoBioTheme iAcessoBioTheme = new SelfieCameraListener();
    /**
     * Receiver of every reflective call; when it is null, all forwarding is skipped.
     */
    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * A null context, or one that does not implement AcessoBioListener, fails the instanceof check
     * in requireListener and throws UnicoCheckException before any loading starts; otherwise the
     * same object serves as both Context and listener.
     */
    public AcessoBio(@Nullable Context context) {
        this(context, requireListener(context));
    }

    private static AcessoBioListener requireListener(@Nullable Context context) {
        if (!(context instanceof AcessoBioListener)) {
            throw new UnicoCheckException(component3.onErrorDocument.onSystemChangedTypeCameraTimeoutFaceInference());
        }
        return (AcessoBioListener) context;
    }

    @Override
    @NotNull
    public UnicoCheckCamera build() {
        try {
            // Reading the field once keeps the null check and the invoke on the same owner
            // reference.
            LifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                IAcessoBioTheme theme = this.iAcessoBioTheme;
                try {
                    // The owner's methods are resolved reflectively and cached by id.
                    Object[] args = {theme};
                    // Static map shared by these setters and by CameraOpener; each reflective
                    // target has its own integer key, so a Method is normally resolved once and
                    // then reused.
                    Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(44580086);
                    if (method == null) {
                        // On a cache miss, the computed arguments select the Class on which the
                        // public method onErrorAcessoBio(IAcessoBioTheme) is looked up; getMethod
                        // throws NoSuchMethodException if that method is absent.
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 44, 1009 - TextUtils.getTrimmedLength(""),
                                (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                .getMethod("onErrorAcessoBio", IAcessoBioTheme.class);
                        methodCache.put(44580086, method);
                    }
                    ((Method) method).invoke(owner, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so taking the cause surfaces the original error;
                    // lookup errors, which have no cause, are rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // These two static calls run after the theme is forwarded, and they run even when
            // there is no owner.
            iAcessoBioDocument.onSystemClosedCameraTimeoutSession();
            iAcessoBioDocument.onUserClosedCameraManually();
            // The camera receives the field as it is, so a null owner produces a camera
            // constructed with null.
            return new UnicoCheckCameraImpl(lifecycleOwner);
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without wrapping them, which is why
            // build declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public IAcessoBioBuilder setAutoCapture(boolean autoCapture) {
        try {
            LifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                try {
                    // The boolean is autoboxed here; getMethod below asks for boolean.class, and
                    // invoke unboxes the value to match.
                    Object[] args = {autoCapture};
                    Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(-690245680);
                    if (method == null) {
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener((ViewConfiguration.getTouchSlop()
                                >> 8) + 44, KeyEvent.keyCodeFromString("") + 1009, (char) View.getDefaultSize(0, 0)))
                                .getMethod("AcessoBioListener", boolean.class);
                        methodCache.put(-690245680, method);
                    }
                    ((Method) method).invoke(owner, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Lets tests inject an owner directly and skip UnicoCheckLoader; with a null owner, every
     * forwarding setter does nothing except return this.
     */
    @VisibleForTesting
    public AcessoBio(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    @NotNull
    public IAcessoBioBuilder setTheme(@Nullable IAcessoBioTheme unicoCheckTheme) {
        // Nothing is forwarded here: the owner receives the theme only when build runs.
        this.iAcessoBioTheme = unicoCheckTheme;
        return this;
    }

    @Override
    @NotNull
    public IAcessoBioBuilder setTimeoutSession(double timeoutSession) {
        try {
            LifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                // The narrowing cast truncates toward zero: 40.9 becomes 40, -1.5 becomes -1, NaN
                // becomes 0, and values outside the long range clamp to Long.MIN_VALUE or
                // Long.MAX_VALUE.
                long timeout = (long) timeoutSession;
                try {
                    Object[] args = {timeout};
                    Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(-848357890);
                    if (method == null) {
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(View.combineMeasuredStates(0,
                                0) + 44, -16776207 - Color.rgb(0, 0, 0),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("onUserClosedCameraManually", long.class);
                        methodCache.put(-848357890, method);
                    }
                    ((Method) method).invoke(owner, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public IAcessoBioBuilder setOrigin(@NotNull OriginType origin, @NotNull String reference) {
        try {
            LifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                try {
                    // The origin goes first and the reference second, matching the parameter order
                    // OriginType, String passed to getMethod.
                    Object[] args = new Object[2];
                    args[1] = reference;
                    args[0] = origin;
                    Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(-609343907);
                    if (method == null) {
                        int classId = 44 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(classId,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1009,
                                (char) KeyEvent.getDeadChar(0, 0)))
                                .getMethod("onSystemClosedCameraTimeoutSession", OriginType.class, String.class);
                        methodCache.put(-609343907, method);
                    }
                    ((Method) method).invoke(owner, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Runs whether or not an owner exists, and records in CaptureOrigin the origin,
            // converted by processMLImage, together with the reference.
            com.privora.acessobio_android.CaptureOrigin.setOrigin(processMLImage.onSystemClosedCameraTimeoutSession(origin), reference);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public IAcessoBioBuilder setSmartFrame(boolean useSmartFrame) {
        try {
            LifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                try {
                    Object[] args = {useSmartFrame};
                    Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = methodCache.get(-848357394);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 43;
                        int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1009;
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(classId, classOffset,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("onUserClosedCameraManually", boolean.class);
                        methodCache.put(-848357394, method);
                    }
                    ((Method) method).invoke(owner, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The loader takes the context and the listener, and whatever load returns becomes the owner
     * for every later setter and for build.
     */
    public AcessoBio(@NotNull Context context, @NotNull AcessoBioListener unicoCheckListener) {
        UnicoCheckLoader loader = new UnicoCheckLoader(context, unicoCheckListener);
        this.lifecycleOwner = loader.load();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so checked
        // exceptions pass the compiler and propagate unchanged; this method never returns
        // normally.
        throw (T) thrown;
    }
}
