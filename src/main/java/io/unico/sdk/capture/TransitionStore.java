/*
 * Only a contract: implementations decide what register returns and in what order getAll lists
 * entries.
 */
package io.unico.sdk.capture;

import java.util.List;
import org.jetbrains.annotations.NotNull;

/** Registers transitions and lists them. */
public interface TransitionStore {
    @NotNull
    TransitionEntry register(@NotNull TransitionEntry transition);

    @NotNull
    List<TransitionEntry> getAll();
}
