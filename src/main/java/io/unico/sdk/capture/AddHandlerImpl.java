/*
 * Adds a transition item to a shared Transitions collection, returning TRUE on success and null
 * when no item is given.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddHandlerImpl
implements AddHandler {
    private final Transitions transitions;

    @Nullable
    private Boolean addTransition(@Nullable TransitionItem transitionItem) {
        Boolean result;
        if (transitionItem != null) {
            this.transitions.add(transitionItem);
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Casts the untyped input, so anything other than a TransitionItem or null throws
     * ClassCastException.
     */
    @Override
    public Object handle(Object input) {
        return this.addTransition((TransitionItem)input);
    }

    public AddHandlerImpl(@NotNull Transitions transitions) {
        this.transitions = transitions;
    }
}
