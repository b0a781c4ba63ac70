/*
 * Handles `navigateUpTo`'s callback by casting its argument to `startIntentSenderFromChild`. A
 * non-null argument is passed to every `finishAfterTransition` that `source` yields, and the
 * method returns true. A null argument returns null and reaches no transition.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class registerComponentCallbacks implements navigateUpTo {
    @NotNull
    private final onVisibleBehindCanceled source;

    public registerComponentCallbacks(@NotNull onVisibleBehindCanceled source) {
        this.source = source;
    }

    @Nullable
    private Boolean onUserClosedCameraManually(@Nullable startIntentSenderFromChild child) {
        if (child != null) {
            // Transitions are called in the order `onErrorAcessoBio` yields them, and
            // `dpToPx.onErrorAcessoBio()` is read afresh for each one. An empty collection still
            // returns true.
            for (finishAfterTransition transition : this.source.onErrorAcessoBio()) {
                transition.onUserClosedCameraManually(finishActivityFromChild.dpToPx.onErrorAcessoBio(), child);
            }
            return true;
        }
        return null;
    }

    @Override
    public Object onSystemClosedCameraTimeoutSession(Object o) {
        // An argument of any other type throws `ClassCastException` here, before any transition
        // runs.
        return onUserClosedCameraManually((startIntentSenderFromChild) o);
    }
}
