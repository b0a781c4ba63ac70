/*
 * Holds a non-null OwnedDelegate, set once in the constructor, to implement DelegateOwner; it
 * offers no accessor for it.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class BitmapHolder implements DelegateOwner {

    public BitmapHolder(@NotNull OwnedDelegate delegate) {
        this.delegate = delegate;
    }

    @NotNull
    private final OwnedDelegate delegate;
}
