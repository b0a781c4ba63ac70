/*
 * Converts SortData to and from a JSON object with the keys "key", "label" and "type", each
 * handled by one String adapter from Moshi. Reading gathers the values into nullable locals while
 * walking the object, and builds SortData only after the whole object is consumed. Unknown keys
 * are skipped. An explicit JSON null fails at once, and a key that never appears fails at the end.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortDataJsonAdapter(moshi: Moshi) : JsonAdapter<SortData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "label", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(SortData)"

    override fun fromJson(reader: JsonReader): SortData {
        reader.beginObject()
        // Locals start null so that a key absent from the object can be detected after the loop.
        var key: String? = null
        var label: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"key": null} throws here with the property name and the
                    // reader's path, before the rest of the object is read.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader
                    )
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label", "label", reader
                    )
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"price","label":"Price"} leaves type null after the loop, so
        // missingProperty throws for "type".
        return SortData(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortData?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
