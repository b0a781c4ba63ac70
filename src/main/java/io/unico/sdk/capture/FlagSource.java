package io.unico.sdk.capture;

/**
 * A boolean source; EnablementAdapter forwards its isEnabled unchanged, FlagChecker its isActive.
 */
public interface FlagSource {
    boolean isEnabled();

    boolean isActive();
}
