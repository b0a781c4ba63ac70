/*
 * Puts a text string on every transition item in a Transitions collection, under the text key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextHandlerImpl
implements TextHandler {
    private final Transitions transitions;

    /**
     * Returns TRUE after updating the items present now, including when there are none. Null input
     * writes nothing and returns null.
     */
    @Nullable
    private Boolean handleText(@Nullable String string) {
        Boolean result;
        if (string != null) {
            for (TransitionItem transitionItem : this.transitions.getTransitions()) {
                transitionItem.put(Keys.TEXT_KEY.get(), string);
            }
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Input that is neither a String nor null throws ClassCastException here.
     */
    @Override
    public Object handle(Object input) {
        return this.handleText((String)input);
    }

    public TextHandlerImpl(@NotNull Transitions transitions) {
        this.transitions = transitions;
    }
}
