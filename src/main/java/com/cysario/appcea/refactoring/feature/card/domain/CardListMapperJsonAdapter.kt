/*
 * Reads and writes CardListMapper as a JSON object with one required cards key and hands the array
 * to a Moshi list adapter for CardMapper. fromJson skips any other key, and toJson always writes
 * cards.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardListMapperJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CardListMapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * Looked up once for each adapter instance and reused on every call.
     */
    private val listOfCardMapperAdapter: JsonAdapter<List<CardMapper>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardMapper::class.java), emptySet(), "cards")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CardListMapper").append(')')
    }

    override fun fromJson(reader: JsonReader): CardListMapper {
        var cards: List<CardMapper>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for cards throws here. A body without cards gets through the
                // loop and then throws missingProperty after endObject.
                0 -> cards = listOfCardMapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("SENSELESS_COMPARISON")
        return CardListMapper(
                cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    /**
     * A null CardListMapper is rejected, so wrap this adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value: CardListMapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cards")
        listOfCardMapperAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
