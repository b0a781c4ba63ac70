/*
 * Converts JSON objects to and from QrCodeImagesResponse through Moshi, with one String adapter
 * for all three fields. fromJson reads keys in any order and skips unknown ones. It throws on a
 * JSON null for a field, and after the loop it throws for any field that was never seen. toJson
 * writes xhdpi, hdpi and mdpi in that order.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeImagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrCodeImagesResponse>() {
  /**
   * The when cases 0, 1 and 2 below rely on this order, since selectName returns the index of the
   * matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("xhdpi", "hdpi", "mdpi")

  /**
   * The "xhdpi" argument is only the field name Moshi uses when reporting errors, and this same
   * adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "xhdpi")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QrCodeImagesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): QrCodeImagesResponse {
    var xhdpi: String? = null
    var hdpi: String? = null
    var mdpi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            xhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xhdpi", "xhdpi",
                reader)
        }
        1 -> {
            hdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdpi", "hdpi",
                reader)
        }
        2 -> {
            mdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdpi", "mdpi",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction, so a missing-field error is raised only after the whole
    // object has been consumed.
    reader.endObject()
    return QrCodeImagesResponse(
        xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader),
        hdpi = hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader),
        mdpi = mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QrCodeImagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("xhdpi")
    stringAdapter.toJson(writer, value_.xhdpi)
    writer.name("hdpi")
    stringAdapter.toJson(writer, value_.hdpi)
    writer.name("mdpi")
    stringAdapter.toJson(writer, value_.mdpi)
    writer.endObject()
  }
}
