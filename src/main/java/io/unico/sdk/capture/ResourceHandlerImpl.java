/*
 * Stores a resource path string on every transition item in a Transitions collection, under the
 * resource path key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceHandlerImpl
implements ResourceHandler {
    private final Transitions transitions;

    @Override
    public Object handle(Object input) {
        return this.handleResourcePath((String)input);
    }

    /**
     * Each item already present gets the same string, and items added later are untouched. The
     * result is TRUE even for an empty collection and null for a null path.
     */
    @Nullable
    private Boolean handleResourcePath(@Nullable String string) {
        Boolean result;
        if (string != null) {
            for (TransitionItem transitionItem : this.transitions.getTransitions()) {
                transitionItem.put(Keys.RESOURCE_PATH_KEY.get(), string);
            }
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        return result;
    }

    public ResourceHandlerImpl(@NotNull Transitions transitions) {
        this.transitions = transitions;
    }
}
