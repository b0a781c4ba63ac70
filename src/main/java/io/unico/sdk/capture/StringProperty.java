/*
 * Models a nullable string value that can be both read and replaced.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

public interface StringProperty {
    @Nullable
    String getValue();

    void setValue(@Nullable String value);
}
