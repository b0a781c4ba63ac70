/*
 * KeysResultFunction passes its list here, then returns TRUE afterwards.
 */
package io.unico.sdk.capture;

import java.util.List;
import org.jetbrains.annotations.NotNull;

/** Told the keys. */
public interface KeysListener {
    void onKeys(@NotNull List<String> keys);
}
