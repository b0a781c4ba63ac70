package io.unico.sdk.capture;

import java.util.List;
import org.jetbrains.annotations.NotNull;

/** The transitions: added one by one, listed. */
public interface Transitions {
    void add(@NotNull TransitionItem item);

    @NotNull
    List<TransitionItem> getTransitions();
}
