/*
 * Reads and writes QuizzFieldBodyRequest as a JSON object with an id and a values array. fromJson
 * accepts the two keys in any order and skips unknown ones. It builds the object only when both
 * keys are present and non-null. toJson writes id and then values, and each array element goes
 * through Moshi's adapter for QuizzFieldValueBodyRequest.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizzFieldBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuizzFieldBodyRequest>() {
    /**
     * Indices must match the when branches in fromJson: id is 0, values is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val listOfQuizzFieldValueBodyRequestAdapter:
            JsonAdapter<List<QuizzFieldValueBodyRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            QuizzFieldValueBodyRequest::class.java), emptySet(), "values")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzFieldBodyRequest)"

    override fun fromJson(reader: JsonReader): QuizzFieldBodyRequest {
        reader.beginObject()
        var id: Long? = null
        var values: List<QuizzFieldValueBodyRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or values throws JsonDataException at that key rather than
                // being stored.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> values = listOfQuizzFieldValueBodyRequestAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; e.g. {"id":3} fails on values, while
        // {"id":3,"values":[]} yields an empty list.
        return QuizzFieldBodyRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuizzFieldBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("values")
        listOfQuizzFieldValueBodyRequestAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
