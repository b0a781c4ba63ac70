/*
 * Converts Answer to and from a JSON object with one "answer" key, reading and writing that
 * nullable string through a String adapter taken from the supplied Moshi.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter gerado pelo Moshi para [Answer].
 */
class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    override fun toString(): String = "GeneratedJsonAdapter(Answer)"

    override fun fromJson(reader: JsonReader): Answer {
        var answer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "answer" and -1 for any other key. Unknown keys have their
            // name and value skipped. A repeated key keeps its last value, and a missing one
            // leaves answer null.
            when (reader.selectName(options)) {
                0 -> answer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Answer(answer)
    }

    override fun toJson(writer: JsonWriter, value: Answer?) {
        // A null Answer throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
