/*
 * Writes a Reenter value into every transition item in a Transitions collection, under the reenter
 * key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReenterHandlerImpl
implements ReenterHandler {
    private final Transitions transitions;

    @Override
    public Object handle(Object input) {
        return this.handleReenter((Reenter)input);
    }

    /**
     * Returns TRUE once all current items are updated, even if there are none, and null without
     * writing anything when reenter is null. Items added afterward are not updated.
     */
    @Nullable
    private Boolean handleReenter(@Nullable Reenter reenter) {
        Boolean result;
        if (reenter != null) {
            for (TransitionItem transitionItem : this.transitions.getTransitions()) {
                transitionItem.put(Keys.REENTER_KEY.get(), reenter);
            }
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        return result;
    }

    public ReenterHandlerImpl(@NotNull Transitions transitions) {
        this.transitions = transitions;
    }
}
