/*
 * Reads and writes a QuizzConclusionResponse as a JSON object whose title and description keys are
 * both optional. fromJson collects both values through one nullable String adapter, ignores
 * unknown keys and builds the object after endObject. toJson mirrors this, writing the keys in the
 * same order.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuizzConclusionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuizzConclusionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzConclusionResponse)"

    override fun fromJson(reader: JsonReader): QuizzConclusionResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            // Index 0 means title and 1 means description, following the order in options. Keys
            // outside that list return -1 and are skipped with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QuizzConclusionResponse(title = title, description = description)
    }

    override fun toJson(writer: JsonWriter, value_: QuizzConclusionResponse?) {
        // A null conclusion is rejected here, so nullable use has to go through nullSafe, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
