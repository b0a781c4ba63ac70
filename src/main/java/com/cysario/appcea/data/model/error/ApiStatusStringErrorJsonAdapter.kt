/*
 * Parses an error body whose status is a JSON string. It reads the body key by key against a name
 * table and uses one string adapter for all three values. It writes the object back under the same
 * three names. Unknown keys are skipped, so extra fields in the body do not fail the parse.
 */
package com.cysario.appcea.data.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ApiStatusStringError, whose status is text. All three fields may be missing or
 * null; their defaults are null, so the constructor is invoked directly.
 */
class ApiStatusStringErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiStatusStringError>() {
    /**
     * The index of each name here must match its branch in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "message")

    /**
     * This one String adapter reads status, error and message alike. The "statusString" argument
     * only labels the adapter in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "statusString")

    override fun toString(): String = "GeneratedJsonAdapter(ApiStatusStringError)"

    override fun fromJson(reader: JsonReader): ApiStatusStringError {
        // Each field starts as null, so a key missing from the body leaves that property null.
        var statusString: String? = null
        var error: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options. That branch skips both the name and
            // its value, which keeps the reader in step for the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusString = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiStatusStringError(
            statusString = statusString,
            error = error,
            errorMessage = errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiStatusStringError?) {
        // Writing a null ApiStatusStringError fails at once instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // statusString is written under the key "status", the same key fromJson reads it from, so
        // a round trip keeps it.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.statusString)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
