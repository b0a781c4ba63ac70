/*
 * Converts QuizzBodyRequest to and from a JSON object with the keys fields, sessionKey, direction
 * and missionId. Reading walks the object once and matches each key by its index in options. Each
 * value goes to a nested adapter, and the object is built only after the closing brace, once every
 * key has been seen. Writing emits the same four keys in constructor order.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizzBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuizzBodyRequest>() {
    /**
     * Index order here must match the when branches in fromJson: fields is 0, sessionKey 1,
     * direction 2, missionId 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fields", "sessionKey",
        "direction", "missionId")

    private val listOfQuizzFieldBodyRequestAdapter:
            JsonAdapter<List<QuizzFieldBodyRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            QuizzFieldBodyRequest::class.java), emptySet(), "fields")

    /**
     * One string adapter serves both sessionKey and direction.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sessionKey")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "missionId")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzBodyRequest)"

    override fun fromJson(reader: JsonReader): QuizzBodyRequest {
        reader.beginObject()
        var fields: List<QuizzFieldBodyRequest>? = null
        var sessionKey: String? = null
        var direction: String? = null
        var missionId: Long? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped, so unknown keys are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the four keys throws JsonDataException instead
                // of leaving the local null.
                0 -> fields = listOfQuizzFieldBodyRequestAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fields", "fields", reader)
                1 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionKey", "sessionKey", reader)
                2 -> direction = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("direction", "direction", reader)
                3 -> missionId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("missionId", "missionId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty in
        // parameter order; e.g. {"fields":[],"sessionKey":"a","direction":"b"} fails on missionId.
        return QuizzBodyRequest(
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
            sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey",
                reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction",
                reader),
            missionId = missionId ?: throw Util.missingProperty("missionId", "missionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuizzBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null value_ is rejected above, so callers that need null output must wrap this adapter
        // with nullSafe.
        writer.beginObject()
        writer.name("fields")
        listOfQuizzFieldBodyRequestAdapter.toJson(writer, value_.fields)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value_.sessionKey)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("missionId")
        longAdapter.toJson(writer, value_.missionId)
        writer.endObject()
    }
}
