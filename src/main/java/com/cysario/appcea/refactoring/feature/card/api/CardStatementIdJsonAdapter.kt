/*
 * Moshi adapter that reads and writes CardStatementId as a flat JSON object with the keys cardid,
 * id and cardhash. All three values go through one nullable String adapter. Reading fills three
 * locals as the keys appear and builds the object only after the closing brace.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardStatementIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardStatementId>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is cardid, 1 is id, 2 is
     * cardhash.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardid", "id", "cardhash")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cardid")

    /**
     * 37 is the exact length of GeneratedJsonAdapter(CardStatementId), so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CardStatementId").append(')') }

    override fun fromJson(reader: JsonReader): CardStatementId {
        var cardid: String? = null
        var id: String? = null
        var cardhash: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys stay null, and a repeated key keeps its last value. For example,
            // {"id":"7","x":1} gives cardid null, id 7 and cardhash null, and x is skipped.
            when (reader.selectName(options)) {
                0 -> cardid = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> cardhash = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardStatementId(
            cardid = cardid,
            id = id,
            cardhash = cardhash
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardStatementId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardid")
        nullableStringAdapter.toJson(writer, value_.cardid)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("cardhash")
        nullableStringAdapter.toJson(writer, value_.cardhash)
        writer.endObject()
    }
}
