/*
 * Maps a metadata entry to a non-null string value.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ValueResolver {
   @NotNull
   String resolve(@NotNull MetaDataEntry element);
}
