/*
 * Converts CardMonthId to and from a two-key JSON object. One nullable String adapter from the
 * supplied Moshi reads and writes both fields, since both are nullable strings.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter gerado pelo Moshi para [CardMonthId].
 */
class CardMonthIdJsonAdapter(moshi: Moshi) : JsonAdapter<CardMonthId>() {
    /**
     * The indexes returned by selectName follow this order: 0 is "cardid" and 1 is "cardhash".
     * Reordering these names requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardid", "cardhash")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardid")

    override fun toString(): String = "GeneratedJsonAdapter(CardMonthId)"

    override fun fromJson(reader: JsonReader): CardMonthId {
        var cardid: String? = null
        var cardhash: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. Unknown keys are skipped, name and value, and a
            // repeated key keeps its last value. An absent key leaves its field null, so an empty
            // object gives CardMonthId(null, null).
            when (reader.selectName(options)) {
                0 -> cardid = nullableStringAdapter.fromJson(reader)
                1 -> cardhash = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CardMonthId(cardid, cardhash)
    }

    override fun toJson(writer: JsonWriter, value: CardMonthId?) {
        // A null CardMonthId throws instead of becoming JSON null. A non-null one is written as
        // cardid then cardhash.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardid")
        nullableStringAdapter.toJson(writer, value.cardid)
        writer.name("cardhash")
        nullableStringAdapter.toJson(writer, value.cardhash)
        writer.endObject()
    }
}
