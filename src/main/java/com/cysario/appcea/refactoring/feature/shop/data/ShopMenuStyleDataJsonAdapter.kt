/*
 * Converts ShopMenuStyleData to and from a JSON object with the single key isBold, skipping
 * unknown keys. fromJson marks each key it sees by clearing a bit in a mask. With isBold present
 * it calls the primary constructor; otherwise it calls the reflected defaults constructor cached
 * in constructorRef, so isBold falls back to false.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopMenuStyleDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopMenuStyleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isBold")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(
          Boolean::class.javaObjectType,
          emptySet(),
          "isBold",
      )

  @Volatile
  private var constructorRef: Constructor<ShopMenuStyleData>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
        .append("ShopMenuStyleData")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): ShopMenuStyleData {
    var isBold: Boolean? = null
    // Bit 0 stays set while isBold is missing, and reading isBold turns -1 into -2, which matches
    // the check below. An explicit JSON null also clears the bit, giving null rather than false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isBold = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields were present: use the primary constructor directly.
    if (mask0 == (1).inv()) {
      return ShopMenuStyleData(
          isBold = isBold
      )
    }
    val localConstructor: Constructor<ShopMenuStyleData> = this.constructorRef ?:
        ShopMenuStyleData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // The set bit 0 in mask0 tells this constructor to use the default value, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        isBold,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShopMenuStyleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isBold")
    nullableBooleanAdapter.toJson(writer, value_.isBold)
    writer.endObject()
  }
}
