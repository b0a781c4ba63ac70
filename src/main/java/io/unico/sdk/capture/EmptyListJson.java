/*
 * Serializes an empty Kotlin list with Gson, which yields the JSON text of an empty array.
 */
package io.unico.sdk.capture;

import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyListJson {
  @NotNull
  public static String create() {
    List list = CollectionsKt.emptyList();
    Gson gson = new Gson();
    return gson.toJson(list);
  }
}
