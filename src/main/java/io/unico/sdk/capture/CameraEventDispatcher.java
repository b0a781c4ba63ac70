/*
 * Routes camera events and results to handler methods on a LifecycleOwner, and passes success or
 * error outcomes to a ClientCallback. dispatch maps an integer event to a public handler name and,
 * for most events, builds an ErrorBio from the matching CameraEvent constant; dispatchResult does
 * the same with a CameraResult. Both get the handler's Method through ReflectionCache.resolveClass
 * and getMethod, store it in the shared ReflectionCache.methodCache under an integer key, and
 * reuse it on later calls. Lookup and handler exceptions are unwrapped to their cause and rethrown
 * unchecked through rethrow, while notifySuccess and notifyError call the callback directly.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Final class whose entry points are all static; its only constructor is private, so callers
 * cannot create further instances.
 */
public final class CameraEventDispatcher {

    /**
     * Holds one instance created when the class initializes; no static method reads it, so it
     * carries no state the entry points depend on.
     */
    @NotNull
    private static CameraEventDispatcher instance = new CameraEventDispatcher();

    /**
     * The event value picks both the handler and its argument. Values not listed in the switch do
     * nothing and raise no error. Every handler is invoked on the owner itself, so it
     * must be an instance of the class returned by ReflectionCache.resolveClass. Otherwise
     * Method.invoke throws IllegalArgumentException, which leaves this method unchecked.
     */
    @JvmStatic
    public static final void dispatch(@NotNull LifecycleOwner owner, int event) {
        // Handlers are looked up by name on the owner via reflection and cached by key.
        try {
            // Each case builds the handler argument if there is one, reads the Method from the
            // cache, resolves and stores it on a miss, then invokes it on owner. Cases that call
            // the same handler signature share one cache key, so whichever of them misses first
            // fills the entry that the rest reuse.
            switch (event) {
                // Events 8, 9, 10, 11, 20 and 21 all target onUserClosedCameraManually taking an
                // ErrorBio and share key 1383052140; they differ only in which CameraEvent
                // constant supplies the code and message.
                case 8: {
                    // The ErrorBio is built before the inner try, so an exception from its
                    // constructor or from the CameraEvent getters skips the cause unwrapping and
                    // reaches the outer catch unchanged.
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_8.getCode(), CameraEvent.EVENT_8.getMessage());
                    // The inner try covers lookup and invocation together, so failures from
                    // resolveClass, getMethod and the handler all pass through the same unwrapping
                    // below.
                    try {
                        // The array fills the varargs parameter of invoke, so the handler receives
                        // the ErrorBio itself as its single argument, not the array.
                        Object[] args = {error};
                        // methodCache is a static map owned by ReflectionCache and also used by
                        // dispatchResult; values are stored as Object and cast back to Method only
                        // at the call, so each key must only ever hold a Method.
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // On a hit, resolveClass and getMethod are skipped entirely, so after the
                        // first successful call for this key the arguments built below are never
                        // evaluated again.
                        Object method = cache.get(1383052140);
                        // A null value means a miss. A failed lookup throws before the put, so
                        // nothing is stored and the next call for any event sharing this key
                        // retries the lookup.
                        if (method == null) {
                            // The resolveClass arguments are computed from platform queries at the
                            // moment of the miss; whatever class comes back must have a public
                            // method of the requested name and parameter type, since getMethod
                            // only sees public members, inherited ones included.
                            int first = 44 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The raw cast assumes resolveClass returns a Class object; any other
                            // result fails with ClassCastException, which is then handled by the
                            // catch below like any other lookup failure.
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    1010 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) Color.argb(0, 0, 0, 0)))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            // The entry is stored only after getMethod succeeds, so it always
                            // holds a usable Method for this name and signature. If event 8 fills
                            // it, a later event 11 finds it at the get and invokes this same
                            // Method without resolving.
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        // Reached only when the handler returns normally; every path through the
                        // catch below throws, so no case can fall through into the next one.
                        break;
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown inside the handler in
                        // InvocationTargetException, so taking the cause lets the caller see the
                        // handler's own exception. Any other caught throwable that carries a cause
                        // is unwrapped in the same way.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            // The cause is rethrown as the same object, so its type and stack
                            // trace are kept; the outer catch then passes it on through rethrow.
                            throw cause;
                        }
                        // A throwable without a cause leaves unchanged, for example an
                        // IllegalArgumentException raised by invoke itself when owner is not an
                        // instance of the resolved class.
                        throw e;
                    }
                }
                // Same path as event 8 with EVENT_9's code and message; because the key is shared,
                // this case resolves the Method only if none of events 8, 10, 11, 20 or 21 has
                // filled the entry yet.
                case 9: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_9.getCode(), CameraEvent.EVENT_9.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1383052140);
                        if (method == null) {
                            int first = TextUtils.indexOf("", '0', 0, 0) + 45;
                            // These clock readings are taken only on a cache miss and feed nothing
                            // but the resolveClass arguments; they change no state of this class.
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 1008,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        // As in every case, break is reached only after invoke returns; the switch
                        // then exits and dispatch returns without touching the cache again.
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 10 sends EVENT_10's code and message to the same ErrorBio overload, under
                // the same shared key as event 8.
                case 10: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_10.getCode(), CameraEvent.EVENT_10.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1383052140);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 45, 1009 - Color.red(0),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 11 follows the same path with EVENT_11; on a hit its volume and thread
                // queries below are never made.
                case 11: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_11.getCode(), CameraEvent.EVENT_11.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1383052140);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.resolveClass(45
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1009,
                                    (char) (android.os.Process.myTid() >> 22)))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                // Event 20 uses EVENT_20's code and message; only the constant differs from the
                // other ErrorBio cases that share key 1383052140.
                case 20: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_20.getCode(), CameraEvent.EVENT_20.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1383052140);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 44, TextUtils.indexOf("", '0', 0) + 1010,
                                    (char) (-16777216 - Color.rgb(0, 0, 0))))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 21 uses EVENT_21 and is the last case bound to key 1383052140; the
                // ExpandableListView queries below run only on a miss.
                case 21: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_21.getCode(), CameraEvent.EVENT_21.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1383052140);
                        if (method == null) {
                            int first = (android.os.Process.myPid() >> 22) + 44;
                            int second = ExpandableListView.getPackedPositionChild(0L) + 1010;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.resolveClass(first, second,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("onUserClosedCameraManually",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(1383052140, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Events 30 through 38 target a handler named AcessoBioListener taking an ErrorBio
                // and share key 97125450. That key is separate from the one for events 8 to 21, so
                // the two groups resolve and cache their Methods independently even though both
                // pass an ErrorBio.
                case 30: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_30.getCode(), CameraEvent.EVENT_30.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // A miss here is independent of key 1383052140: running event 8 first
                        // still leaves this entry empty, so event 30 performs its own lookup.
                        Object method = cache.get(97125450);
                        if (method == null) {
                            int first = TextUtils.getTrimmedLength("") + 44;
                            int second = TextUtils.indexOf("", "", 0) + 1009;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    second,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1))))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            // Once stored, this Method serves every event from 30 to 38, whichever
                            // of them triggered the lookup.
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 31 sends EVENT_31's code and message to the AcessoBioListener handler
                // through the shared key.
                case 31: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_31.getCode(), CameraEvent.EVENT_31.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            int first = 44 - TextUtils.indexOf("", "");
                            int second = TextUtils.indexOf("", '0') + 1010;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    second,
                                    (char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 32 uses EVENT_32; like the rest of this group, it invokes the cached
                // Method directly on a hit.
                case 32: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_32.getCode(), CameraEvent.EVENT_32.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(44
                                    - Color.blue(0), View.MeasureSpec.getSize(0) + 1009,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 33 uses EVENT_33 under key 97125450.
                case 33: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_33.getCode(), CameraEvent.EVENT_33.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(44
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    1009 - Color.red(0), (char) View.resolveSize(0, 0)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 34 uses EVENT_34 under key 97125450.
                case 34: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_34.getCode(), CameraEvent.EVENT_34.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0,
                                    0) + 44, TextUtils.indexOf("", "", 0) + 1009,
                                    (char) (-1 - TextUtils.indexOf("", '0'))))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 35 uses EVENT_35; the KeyEvent and View queries below feed only the
                // resolveClass arguments on a miss.
                case 35: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_35.getCode(), CameraEvent.EVENT_35.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(44
                                    - View.getDefaultSize(0, 0),
                                    1009 - KeyEvent.getDeadChar(0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 36 uses EVENT_36 under the same key; its pid and volume queries run only
                // when the entry is still empty.
                case 36: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_36.getCode(), CameraEvent.EVENT_36.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            int first = 44 - (android.os.Process.myPid() >> 22);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                    + 1009,
                                    (char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 37 uses EVENT_37 under key 97125450.
                case 37: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_37.getCode(), CameraEvent.EVENT_37.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(44
                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1009,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Event 38 uses EVENT_38 and is the last case bound to key 97125450.
                case 38: {
                    com.privora.acessobio_android.services.dto.ErrorBio error = new com.privora.acessobio_android.services.dto.ErrorBio(CameraEvent.EVENT_38.getCode(), CameraEvent.EVENT_38.getMessage());
                    try {
                        Object[] args = {error};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(97125450);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0,
                                    0, 0) + 44, TextUtils.lastIndexOf("", '0') + 1010,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16)))
                                    .getMethod("AcessoBioListener",
                                    com.privora.acessobio_android.services.dto.ErrorBio.class);
                            cache.put(97125450, method);
                        }
                        ((Method) method).invoke(owner, args);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Events 40, 41, 42 and 70 invoke the zero-argument onUserClosedCameraManually and
                // share key 1635201618. No ErrorBio is built and no CameraEvent constant is read
                // for them.
                case 40:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The no-argument overload has its own key, so this entry never holds the
                        // ErrorBio overload cached by events 8 to 21; invoking that one-parameter
                        // Method with no arguments would throw IllegalArgumentException.
                        Object method = cache.get(1635201618);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                                    + 45,
                                    (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 1009,
                                    (char) (Color.rgb(0, 0, 0) + 16777216)))
                                    .getMethod("onUserClosedCameraManually", null);
                            cache.put(1635201618, method);
                        }
                        ((Method) method).invoke(owner, null);
                        // invoke was called with null arguments, which Method.invoke accepts like
                        // an empty array for a zero-parameter method.
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Event 41 reuses key 1635201618, so after event 40 has run it invokes the same
                // cached Method without any lookup.
                case 41:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1635201618);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(44
                                    - TextUtils.indexOf("", "", 0, 0),
                                    TextUtils.getOffsetAfter("", 0) + 1009,
                                    (char) (android.os.Process.myPid() >> 22)))
                                    .getMethod("onUserClosedCameraManually", null);
                            cache.put(1635201618, method);
                        }
                        ((Method) method).invoke(owner, null);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Event 42 also shares key 1635201618; the TypedValue results below are only used
                // to build resolveClass arguments on a miss.
                case 42:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1635201618);
                        if (method == null) {
                            float firstFraction = TypedValue.complexToFraction(0,
                                    0.0F, 0.0F);
                            float secondFraction = TypedValue.complexToFraction(0,
                                    0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass((firstFraction
                                    > 0.0F ? 1 : firstFraction == 0.0F ? 0 : -1)
                                    + 44,
                                    1009 - (secondFraction > 0.0F ? 1
                                    : secondFraction == 0.0F ? 0 : -1),
                                    (char) TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("onUserClosedCameraManually", null);
                            cache.put(1635201618, method);
                        }
                        ((Method) method).invoke(owner, null);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Event 50 calls onErrorAcessoBio with no arguments under its own key 2136500439,
                // so its lookup is never satisfied by another event's entry.
                case 50:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(2136500439);
                        if (method == null) {
                            int first = 43 - MotionEvent.axisFromString("");
                            int second = 1009 - (ViewConfiguration.getTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(first, second,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                    .getMethod("onErrorAcessoBio", null);
                            cache.put(2136500439, method);
                        }
                        ((Method) method).invoke(owner, null);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Event 61 calls onSystemClosedCameraTimeoutSession with no arguments under key
                // -2097103272; a negative key is an ordinary Integer map key like the others.
                case 61:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-2097103272);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength("")
                                    + 44, 1009 - ExpandableListView.getPackedPositionType(0L),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                    .getMethod("onSystemClosedCameraTimeoutSession", null);
                            cache.put(-2097103272, method);
                        }
                        ((Method) method).invoke(owner, null);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Event 70 shares key 1635201618 with events 40 to 42, so if any of those ran
                // first this case invokes the cached Method and skips resolution.
                case 70:
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1635201618);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(43
                                    - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0) + 1009,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("onUserClosedCameraManually", null);
                            cache.put(1635201618, method);
                        }
                        ((Method) method).invoke(owner, null);
                        break;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                // Unlisted events, including zero and negative values, end here and return without
                // touching the cache or the owner.
                default:
                    break;
            }
        } catch (Throwable undeclared) {
            // rethrow declares a generic thrown type that the compiler treats as unchecked here,
            // so a checked exception from the handler or from getMethod can leave dispatch without
            // a throws clause. The throw keyword only satisfies flow analysis, since rethrow never
            // returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * The callback is called directly without reflection, so a null callback fails with
     * NullPointerException at the call.
     */
    @JvmStatic
    public static final void notifySuccess(@NotNull ClientCallback callback) {
        // No reflection and no exception handling surround this call, so anything onSuccess throws
        // reaches the caller as is.
        callback.onSuccess();
    }

    /**
     * Invokes a method named onUserClosedCameraManually whose parameter type is AcessoBioConfig,
     * passing cameraResult as its single argument. invoke accepts the call only if cameraResult is
     * an instance of AcessoBioConfig; otherwise its IllegalArgumentException carries no cause and
     * is rethrown unchanged. Key 1074065543 differs from every key in dispatch, so this Method is
     * never confused with theirs.
     */
    @JvmStatic
    public static final void dispatchResult(@NotNull LifecycleOwner owner, @NotNull CameraResult cameraResult) {
        try {
            // The nested try follows the same pattern as dispatch: the inner catch unwraps causes
            // and the outer catch turns whatever escapes into an unchecked throw.
            try {
                Object[] args = {cameraResult};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1074065543);
                // As in dispatch, the lookup runs only on a miss and the Method is cached only
                // after getMethod succeeds, so a failed lookup is retried on the next call.
                if (method == null) {
                    int first = 44 - View.MeasureSpec.getSize(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(first,
                            1010 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("onUserClosedCameraManually", AcessoBioConfig.class);
                    cache.put(1074065543, method);
                }
                ((Method) method).invoke(owner, args);
                // Returns only after the handler completes; the catch below always throws, so
                // there is no other normal exit.
                return;
            } catch (Throwable e) {
                // A handler exception arrives wrapped in InvocationTargetException, and its cause
                // is what the caller finally sees.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Hands every caught throwable to rethrow, so checked exceptions leave without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds an Error, a different DTO class from the ErrorBio used by dispatch, from the event's
     * code and message and passes it straight to onError. A null cameraEvent fails at getCode
     * before the callback is reached, and exceptions from onError propagate unwrapped.
     */
    @JvmStatic
    public static final void notifyError(@NotNull ClientCallback callback, @NotNull CameraEvent cameraEvent) {
        com.privora.acessobio_android.services.dto.Error error = new com.privora.acessobio_android.services.dto.Error(cameraEvent.getCode(), cameraEvent.getMessage());
        callback.onError(error);
    }

    /**
     * Its only caller is the initializer of the instance field, so no other instance can be
     * created.
     */
    private CameraEventDispatcher() {
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time; the original throwable, checked or
        // not, leaves with its type and stack trace intact.
        throw (T) thrown;
    }
}
