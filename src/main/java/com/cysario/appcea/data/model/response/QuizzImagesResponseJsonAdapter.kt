/*
 * Reads and writes the image object with keys mdpi, hdpi and xhdpi, each holding a nullable
 * string, as a QuizzImagesResponse through Moshi's streaming reader and writer. Both directions go
 * through one shared string adapter, and key names are matched against a prebuilt options table
 * instead of being compared as strings.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuizzImagesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizzImagesResponse>() {
    /**
     * selectName returns a name's position in this list, so the branches 0, 1 and 2 in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mdpi", "hdpi", "xhdpi")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mdpi",
        )

    /**
     * The capacity 41 is the exact length of the built text: 21 characters for the prefix with its
     * parenthesis, 19 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("QuizzImagesResponse").append(')') }

    override fun fromJson(reader: JsonReader): QuizzImagesResponse {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mdpi = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    hdpi = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    xhdpi = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields in the
                    // input don't stop parsing, while keys that never appear leave their property
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuizzImagesResponse(
            mdpi = mdpi,
            hdpi = hdpi,
            xhdpi = xhdpi,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QuizzImagesResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mdpi")
        nullableStringAdapter.toJson(writer, value_.mdpi)
        writer.name("hdpi")
        nullableStringAdapter.toJson(writer, value_.hdpi)
        writer.name("xhdpi")
        nullableStringAdapter.toJson(writer, value_.xhdpi)
        writer.endObject()
    }
}
