/*
 * Reads and writes CardId as a JSON object holding only the "cardid" key, passing the nullable
 * string value to a String adapter taken from the supplied Moshi.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter gerado pelo Moshi para [CardId].
 */
class CardIdJsonAdapter(moshi: Moshi) : JsonAdapter<CardId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardid")

    override fun toString(): String = "GeneratedJsonAdapter(CardId)"

    override fun fromJson(reader: JsonReader): CardId {
        var cardid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means "cardid", and -1 is any other key, whose name and value are skipped to keep
            // the reader aligned. The last of repeated keys wins, and an absent key yields a null
            // cardid.
            when (reader.selectName(options)) {
                0 -> cardid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CardId(cardid)
    }

    override fun toJson(writer: JsonWriter, value: CardId?) {
        // A null CardId throws; writing JSON null needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardid")
        nullableStringAdapter.toJson(writer, value.cardid)
        writer.endObject()
    }
}
