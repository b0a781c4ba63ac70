package io.unico.sdk.capture;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Told the keys. */
public interface KeysListener {
    void onKeys(@NotNull List<String> keys);
}
