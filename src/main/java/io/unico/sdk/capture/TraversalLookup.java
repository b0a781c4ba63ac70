/*
 * Chooses between two resolvers for a string lookup depending on whether context-menu info is
 * present.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraversalLookup {
  @NotNull
  private static TraversalLookup INSTANCE = new TraversalLookup();

  private TraversalLookup() {
  }

  @JvmStatic
  @Nullable
  public static final String resolve(@NotNull Map<String, Object> lookups,
                                     @NotNull String key,
                                     @Nullable ContextMenuInfo info,
                                     @NotNull FocusableSpec spec) {
    // When info is non-null only lookups and info are used, and key and spec are ignored. When
    // info is null the traversal path uses key and spec instead.
    return info != null ?
            LabelResolver.resolve(lookups, info) :
            TraversalResolver.resolve(lookups, key , spec);
  }
}
