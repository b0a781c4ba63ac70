/*
 * Attaches a calling package to every transition item currently held in a Transitions collection,
 * under the start key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallingPackageHandlerImpl
implements CallingPackageHandler {
    private final Transitions transitions;

    /**
     * Only items present at call time are stamped, and items added later are not. Returns TRUE
     * even when the collection is empty, and null with nothing written when the input is null.
     */
    @Nullable
    private Boolean handleCallingPackage(@Nullable CallingPackage callingPackage) {
        Boolean result;
        if (callingPackage != null) {
            for (TransitionItem transitionItem : this.transitions.getTransitions()) {
                transitionItem.put(Keys.START_KEY.get(), callingPackage);
            }
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public Object handle(Object input) {
        return this.handleCallingPackage((CallingPackage)input);
    }

    public CallingPackageHandlerImpl(@NotNull Transitions transitions) {
        this.transitions = transitions;
    }
}
