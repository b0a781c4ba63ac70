/*
 * Implements navigateUpToFromChild by casting its Object argument to a List and fanning it out to
 * the listeners held by the wrapped onVisibleBehindCanceled. The Boolean result tells the caller
 * whether a list was delivered.
 */
package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class unregisterComponentCallbacks implements navigateUpToFromChild {
    @NotNull
    private final onVisibleBehindCanceled onUserClosedCameraManually;

    public unregisterComponentCallbacks(@NotNull onVisibleBehindCanceled registry) {
        this.onUserClosedCameraManually = registry;
    }

    // Forwards the list to every registered listener; returns null when there is no list.
    @Nullable
    private Boolean onErrorAcessoBio(@Nullable List<onProvideReferrer> list) {
        Boolean bool;
        if (list != null) {
            // The registry is asked for its listeners on each call; with no listeners the result
            // is still TRUE.
            for (finishAfterTransition listener : this.onUserClosedCameraManually.onErrorAcessoBio()) {
                listener.onUserClosedCameraManually(finishActivityFromChild.onStop.onErrorAcessoBio(), list);
            }
            bool = Boolean.TRUE;
        } else {
            bool = null;
        }
        return bool;
    }

    @Override
    public Object onSystemClosedCameraTimeoutSession(Object obj) {
        // A non-List argument throws ClassCastException here; null passes the cast and yields
        // null.
        return onErrorAcessoBio((List) obj);
    }
}
