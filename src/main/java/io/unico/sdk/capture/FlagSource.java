package io.unico.sdk.capture;

/**
 * A boolean source; EnablementAdapter forwards its isEnabled unchanged.
 */
public interface FlagSource {
    boolean isEnabled();
}
