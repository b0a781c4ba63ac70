/*
 * Maps QuizzFieldValueBodyRequest to and from a one-key JSON object {"value": string}, rejecting a
 * null or absent value and ignoring any other keys.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizzFieldValueBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuizzFieldValueBodyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzFieldValueBodyRequest)"

    override fun fromJson(reader: JsonReader): QuizzFieldValueBodyRequest {
        reader.beginObject()
        // Errors below report value__ as the property name and value as the JSON key.
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null such as {"value":null} throws JsonDataException here.
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object with only unknown keys leaves value_ null, so missingProperty throws.
        return QuizzFieldValueBodyRequest(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Only non-null input is written; a nullable property needs this adapter wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: QuizzFieldValueBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
