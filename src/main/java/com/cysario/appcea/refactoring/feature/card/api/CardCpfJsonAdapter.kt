/*
 * Converts CardCpf to and from a JSON object with one "document" key, reading and writing that
 * nullable string through a String adapter taken from the supplied Moshi.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter gerado pelo Moshi para [CardCpf].
 */
class CardCpfJsonAdapter(moshi: Moshi) : JsonAdapter<CardCpf>() {
    private val options: JsonReader.Options = JsonReader.Options.of("document")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "document")

    override fun toString(): String = "GeneratedJsonAdapter(CardCpf)"

    override fun fromJson(reader: JsonReader): CardCpf {
        var document: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "document", and -1 means any other key. For an unknown key both name
            // and value are skipped, because selectName does not consume a name it fails to match.
            // A repeated key keeps its last value, and a missing one leaves document null.
            when (reader.selectName(options)) {
                0 -> document = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CardCpf(document)
    }

    override fun toJson(writer: JsonWriter, value: CardCpf?) {
        // A null CardCpf throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("document")
        nullableStringAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
