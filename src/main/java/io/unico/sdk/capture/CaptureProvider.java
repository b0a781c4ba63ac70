/*
 * Holds one process-wide CaptureDelegate, created lazily, and exposes static checks that forward
 * to it. getDelegate creates the delegate once with double-checked locking on INSTANCE. The static
 * methods only read the volatile field, so they do not create it. Until getDelegate has succeeded
 * they return null, or false for getName, rather than calling the factory. Callers must therefore
 * obtain the delegate through getDelegate before the static checks give real answers.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureProvider {
    @NotNull
    public static final CaptureProvider INSTANCE = new CaptureProvider();

    @Nullable
    private static volatile CaptureDelegate delegate;

    private CaptureProvider() {
    }

    @NotNull
    public final CaptureDelegate getDelegate(@NotNull DelegateFactory factory) {
        // Reads the volatile field into a local, so the null test and the return see the same reference.
        CaptureDelegate d = delegate;
        if (d == null) {
            synchronized (this) {
                // Re-reads the field under the lock because another thread may have set it after
                // the unlocked check. Without this second check the factory could run twice and
                // replace a delegate already handed out.
                d = delegate;
                if (d == null) {
                    // If create throws, the field stays null and a later call tries again.
                    d = factory.create();
                    delegate = d;
                }
            }
        }
        return d;
    }

    @Nullable
    public static Boolean checkState() {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.checkState()) : null;
    }

    @Nullable
    public static Boolean checkWidth(@NotNull WidthRequest req) {
        CaptureDelegate d = delegate;
        return d != null ? d.checkWidth(req) : null;
    }

    @Nullable
    public static Boolean checkDatabase(@NotNull DatabaseRequest req) {
        CaptureDelegate d = delegate;
        return d != null ? d.checkDatabase(req) : null;
    }

    @Nullable
    public static Boolean checkPath(@NotNull PathRequest req) {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.checkPath(req)) : null;
    }

    @Nullable
    public static Boolean checkString(@Nullable String value) {
        CaptureDelegate d = delegate;
        return d != null ? d.checkString(value) : null;
    }

    @Nullable
    public static String getValue() {
        CaptureDelegate d = delegate;
        return d != null ? d.getValue() : null;
    }

    /**
     * Unlike its neighbours this returns a primitive false when there is no delegate, so a missing
     * delegate looks the same as a negative answer.
     */
    public static boolean getName(@NotNull Query query) {
        CaptureDelegate d = delegate;
        return d != null ? d.checkQuery(query) : false;
    }

    @Nullable
    public static Boolean checkDir(@NotNull DirRequest req) {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.checkDir(req)) : null;
    }

    @Nullable
    public static Boolean isReady() {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.isReady()) : null;
    }

    @Nullable
    public static String openSession(@NotNull Session session, @Nullable String menu, boolean navigate, @Nullable Callback cb) {
        CaptureDelegate d = delegate;
        return d != null ? d.openSession(session, menu, navigate, cb) : null;
    }

    /**
     * Bits of changed select defaults. 4 forces typethrough to true and 8 drops the callback. For
     * example, changed = 12 calls openSession with typethrough true and a null callback, while
     * changed = 0 passes the arguments through unchanged.
     */
    public static String openSessionDefault(CaptureProvider provider, Session session, String select, boolean typethrough, Callback heuristic, int changed, Object o) {
        if ((changed & 4) != 0) typethrough = true;
        if ((changed & 8) != 0) heuristic = null;
        return openSession(session, select, typethrough, heuristic);
    }

    @Nullable
    public static Boolean onFinish(@NotNull FinishEvent event) {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.onFinish(event)) : null;
    }

    @Nullable
    public static Boolean isDestroyed(@NotNull DestroyedState destroyed) {
        CaptureDelegate d = delegate;
        return d != null ? Boolean.valueOf(d.isDestroyed(destroyed)) : null;
    }
}
