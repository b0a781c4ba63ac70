/*
 * Reads and writes QrcodeConclusionResponse as a JSON object with three optional string keys.
 * Every field is nullable and has no default, so fromJson needs no bit mask or reflection. Keys it
 * never sees stay null, and the constructor is called directly. Unknown keys are skipped, and
 * toJson always writes all three keys in the same order.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QrcodeConclusionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrcodeConclusionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageId", "title",
        "description")

    /**
     * This one nullable adapter serves all three fields, so a JSON null and an absent key both
     * give a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageId")

    override fun toString(): String =
        "GeneratedJsonAdapter(QrcodeConclusionResponse)"

    override fun fromJson(reader: JsonReader): QrcodeConclusionResponse {
        var imageId: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imageId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QrcodeConclusionResponse(
            imageId = imageId,
            title = title,
            description = description
        )
    }

    /**
     * A null value throws instead of being written; wrap the adapter with nullSafe() to write JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: QrcodeConclusionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
