/*
 * Moshi adapter for Limit that maps its three string fields to keys of the same names. fromJson
 * reads values into locals seeded with "" and then calls the primary constructor. toJson writes
 * the three keys back in the same order.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LimitJsonAdapter(moshi: Moshi) : JsonAdapter<Limit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("availableLimit",
            "totalLimit", "usedLimit")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "availableLimit")

    override fun fromJson(reader: JsonReader): Limit {
        reader.beginObject()
        // Seeded with "" to match Limit's defaults: a missing key stays "", while an explicit JSON
        // null becomes null.
        var availableLimit: String? = ""
        var totalLimit: String? = ""
        var usedLimit: String? = ""

        while (reader.hasNext()) {
            // Duplicate keys are not rejected; the last value read wins.
            when (reader.selectName(options)) {
                0 -> availableLimit = nullableStringAdapter.fromJson(reader)
                1 -> totalLimit = nullableStringAdapter.fromJson(reader)
                2 -> usedLimit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence mask is needed because every local already holds a value, so the primary
        // constructor is called directly.
        return Limit(
            availableLimit = availableLimit,
            totalLimit = totalLimit,
            usedLimit = usedLimit
        )
    }

    /**
     * Throws on a null Limit rather than writing a JSON null; wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value: Limit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableLimit")
        nullableStringAdapter.toJson(writer, value.availableLimit)
        writer.name("totalLimit")
        nullableStringAdapter.toJson(writer, value.totalLimit)
        writer.name("usedLimit")
        nullableStringAdapter.toJson(writer, value.usedLimit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Limit)"
}
