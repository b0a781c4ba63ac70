/*
 * Sends one keyed entry: the value map goes through the preference mapper as an EVENT request in
 * DEFAULT mode, and the mapped result, paired with its key, is passed to the list sink as a
 * one-element list.
 */
package io.unico.sdk.capture;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ListSubmitter implements EntrySubmitter {
   private final ListSink listSink;
   private final PreferenceMapper preferenceMapper;

   public ListSubmitter(@NotNull ListSink listSink, @NotNull PreferenceMapper preferenceMapper) {
      this.listSink = listSink;
      this.preferenceMapper = preferenceMapper;
   }

   @Override
   public boolean send(@NotNull String key, @NotNull Map<Object, ? extends Object> value) {
      Object mapped = this.preferenceMapper.invoke(new PreferenceRequest(PreferenceRequest.Kind.EVENT, PreferenceRequest.Mode.DEFAULT, value));
      ArrayList entries = CollectionsKt.arrayListOf(new KeyedValue[]{new KeyedValue(key, mapped)});
      Boolean sent = this.listSink.invoke(entries);
      // A null reply from the sink counts as failure.
      return sent != null ? sent.booleanValue() : false;
   }
}
