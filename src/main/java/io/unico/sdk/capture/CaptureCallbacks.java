/*
 * Routes capture calls and queries from static entry points to one shared CaptureDelegate kept in
 * a static field, which is installed through INSTANCE.setDelegate. Every method copies the field
 * into a local first, so the null check and the call use the same delegate. With no delegate
 * installed, void methods do nothing, boolean queries return false and nullable queries return
 * null. Loading the class runs CaptureBootstrap.initialize() once, before any member can be used.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureCallbacks {
    @Nullable
    private static CaptureDelegate delegate;
    @NotNull
    public static final CaptureCallbacks INSTANCE = new CaptureCallbacks();

    static {
        // Runs once, when the class is initialized, so it precedes the first static call and the
        // first access to INSTANCE.
        CaptureBootstrap.initialize();
    }

    /**
     * A null answer from the delegate counts as disabled, so callers always get a primitive
     * boolean; for example, a delegate that returns null for a feature gives false here.
     */
    public static boolean isFeatureEnabled(@NotNull final CaptureFeature feature, @NotNull final String value) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            final Boolean enabled = captureDelegate.isFeatureEnabled(feature, value);
            if (enabled != null) {
                return enabled;
            }
        }
        return false;
    }

    public static void onStart() {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onStart();
        }
    }

    /**
     * Unlike isActive, a null answer passes through unchanged, so null can mean either no delegate
     * or no answer from it.
     */
    @Nullable
    public static Boolean getEnabledState() {
        final CaptureDelegate captureDelegate = delegate;
        return captureDelegate != null ? captureDelegate.getEnabledState() : null;
    }

    /**
     * Follows the same null-to-false rule as isFeatureEnabled.
     */
    public static boolean isActive() {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            final Boolean active = captureDelegate.isActive();
            if (active != null) {
                return active;
            }
        }
        return false;
    }

    @Nullable
    public static String getLabel() {
        final CaptureDelegate captureDelegate = delegate;
        return captureDelegate != null ? captureDelegate.getLabel() : null;
    }

    /**
     * Replaces any delegate set earlier and returns this, so calls can be chained on INSTANCE.
     */
    @NotNull
    public final CaptureCallbacks setDelegate(@NotNull CaptureDelegateImpl delegate) {
        CaptureCallbacks.delegate = delegate;
        return this;
    }
    
    /**
     * This and the forwarding methods below share one pattern: read the field once, then call only
     * if it is non-null.
     */
    public static void onValue(@NotNull String key, @NotNull String value) {
        CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onValue(key, value);
        }
    }
    
    public static void onEvent(@NotNull final CaptureEvent captureEvent) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onEvent(captureEvent);
        }
    }
    
    public static void onUpdate(@NotNull final CaptureUpdate captureUpdate) {
        CaptureDelegate captureDelegate = CaptureCallbacks.delegate;
        if (captureDelegate != null) {
            captureDelegate.onUpdate(captureUpdate);
        }
    }
    
    /**
     * Returns the delegate's string unchanged, or null when no delegate is set.
     */
    @Nullable
    public static String onResult(final boolean flag, @Nullable final String value, final boolean secondFlag,
            @NotNull final CaptureOptions captureOptions) {
        final CaptureDelegate delegate = CaptureCallbacks.delegate;
        return delegate != null ? delegate.onResult(flag, value, secondFlag, captureOptions) : null;
    }
    
    public static void onInfo(@NotNull final CaptureInfo captureInfo) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onInfo(captureInfo);
        }
    }
    
    public static void onReset() {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onReset();
        }
    }
    
    public static void onStop() {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onStop();
        }
    }
    
    /**
     * The Boolean is passed on as is, null included.
     */
    public static void onSettings(@Nullable final Boolean flag, @NotNull final CaptureSettings captureSettings) {
        CaptureDelegate captureDelegate = CaptureCallbacks.delegate;
        if (captureDelegate != null) {
            captureDelegate.onSettings(flag, captureSettings);
        }
    }
    
    public static void onCode(final int code, @NotNull final String message) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onCode(code, message);
        }
    }
    
    public static void onTime(final long time) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onTime(time);
        }
    }
    
    public static void onIndex(final int index) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onIndex(index);
        }
    }
    
    public static void onRange(final long first, long second, final long third) {
        final CaptureDelegate captureDelegate = delegate;
        if (captureDelegate != null) {
            captureDelegate.onRange(first, second, third);
        }
    }
    
    public static void onSize(@NotNull final CaptureSize captureSize) {
        CaptureDelegate captureDelegate = CaptureCallbacks.delegate;
        if (captureDelegate != null) {
            captureDelegate.onSize(captureSize);
        }
    }

    private CaptureCallbacks() {}
}
