/*
 * Converts SellerData to and from a JSON object with the keys "id" and "name". Both string values
 * go through one nullable String adapter taken from Moshi. Reading walks the object key by key, so
 * a missing key leaves its field null. Writing always emits both keys.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SellerDataJsonAdapter(moshi: Moshi) : JsonAdapter<SellerData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(SellerData)"

    override fun fromJson(reader: JsonReader): SellerData {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // then skipped with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SellerData(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: SellerData?) {
        // A null SellerData is rejected; wrapping the adapter with nullSafe() writes it as JSON
        // null instead.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
