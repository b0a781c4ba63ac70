/*
 * Reads and writes QrcodeResponse JSON, which has a required missionType string and an optional
 * steps array. fromJson collects both fields, skips unknown keys, and then checks missionType
 * before building the object. steps goes whole to a list adapter, which decodes each element with
 * the adapter Moshi resolves for QrCodeStepResponse. Any error inside a step therefore comes from
 * that adapter.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QrcodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrcodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("missionType", "steps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "missionType")

    /**
     * Built from a parameterized List<QrCodeStepResponse> type. An absent or null steps key leaves
     * the property null rather than an empty list.
     */
    private val nullableListOfQrCodeStepResponseAdapter:
            JsonAdapter<List<QrCodeStepResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            QrCodeStepResponse::class.java), emptySet(), "steps")

    override fun toString(): String = "GeneratedJsonAdapter(QrcodeResponse)"

    override fun fromJson(reader: JsonReader): QrcodeResponse {
        var missionType: String? = null
        var steps: List<QrCodeStepResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missionType that is present but null throws here; one that is absent throws at
                // construction via missingProperty.
                0 -> missionType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("missionType", "missionType", reader)
                1 -> steps = nullableListOfQrCodeStepResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QrcodeResponse(
            missionType = missionType ?: throw Util.missingProperty("missionType", "missionType",
                reader),
            steps = steps
        )
    }

    /**
     * Writes missionType and then steps; a null value throws instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: QrcodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missionType")
        stringAdapter.toJson(writer, value_.missionType)
        writer.name("steps")
        nullableListOfQrCodeStepResponseAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }
}
