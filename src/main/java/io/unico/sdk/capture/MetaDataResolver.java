/*
 * Reads string values for metadata entries from the application's metadata bundle, falling back to
 * each entry's default value.
 */
package io.unico.sdk.capture;

import android.content.pm.ApplicationInfo;

import org.jetbrains.annotations.NotNull;

public final class MetaDataResolver implements ValueSource {
   @NotNull
   private final ApplicationInfo info;

   public MetaDataResolver(@NotNull ApplicationInfo info) {
      this.info = info;
   }

   @Override
   @NotNull
   public String read(@NotNull MetaDataEntry element) {
      // A null metaData bundle or a key with no mapping yields getDefaultValue().
      return this.info.metaData == null ? element.getDefaultValue()
            : this.info.metaData.getString(element.getKey(), element.getDefaultValue());
   }
}
