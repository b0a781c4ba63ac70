/*
 * Passes Preferences to a PreferencesUseCase and returns its result unchanged.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class PreferencesHandlerImpl
implements PreferencesHandler {
    private final PreferencesUseCase useCase;

    /**
     * Any input that is not a Preferences throws ClassCastException at the cast, before the use
     * case runs.
     */
    @Override
    public Object handle(Object input) {
        return this.execute((Preferences)input);
    }

    @NotNull
    private Object execute(@NotNull Preferences preferences) {
        return this.useCase.execute(preferences);
    }

    public PreferencesHandlerImpl(@NotNull PreferencesUseCase useCase) {
        this.useCase = useCase;
    }
}
