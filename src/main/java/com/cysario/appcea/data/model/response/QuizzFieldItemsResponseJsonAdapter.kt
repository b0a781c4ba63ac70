/*
 * Reads and writes a QuizzFieldItemsResponse as a JSON object with six keys. fromJson reads the
 * object in one pass and dispatches each known key, by its index in options, to a strict String
 * adapter or to a nullable String, Boolean or QuizzImagesResponse adapter. Unknown keys are
 * skipped. label and value are checked twice: an explicit null throws as soon as it is read, and a
 * key missing entirely throws after endObject, so the constructor only runs with both set. toJson
 * writes all six keys in the same order.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizzFieldItemsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuizzFieldItemsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "value",
        "noOpinionLabel",
        "required",
        "rightAnswer",
        "images"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "noOpinionLabel")

    /**
     * Boolean::class.javaObjectType requests the boxed Boolean, so a JSON null can be read into
     * the nullable flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    private val nullableQuizzImagesResponseAdapter: JsonAdapter<QuizzImagesResponse?> =
        moshi.adapter(QuizzImagesResponse::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzFieldItemsResponse)"

    override fun fromJson(reader: JsonReader): QuizzFieldItemsResponse {
        reader.beginObject()
        var label: String? = null
        var value_: String? = null
        var noOpinionLabel: String? = null
        var required: Boolean? = null
        var rightAnswer: Boolean? = null
        var images: QuizzImagesResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // A literal "label": null fails here with the key named in the message, rather
                    // than later as a missing property.
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }

                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) throw Util.unexpectedNull("value__", "value", reader)
                }

                2 -> noOpinionLabel = nullableStringAdapter.fromJson(reader)
                // Both flags share one adapter. For example,
                // {"label":"A","value":"a","required":true} gives required true and rightAnswer
                // null.
                3 -> required = nullableBooleanAdapter.fromJson(reader)
                4 -> rightAnswer = nullableBooleanAdapter.fromJson(reader)
                5 -> images = nullableQuizzImagesResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check is reached when a key never appeared. After these checks, label and value
        // smart-cast to non-null String for the constructor.
        if (label == null) throw Util.missingProperty("label", "label", reader)
        if (value_ == null) throw Util.missingProperty("value__", "value", reader)
        return QuizzFieldItemsResponse(
            label = label,
            value = value_,
            noOpinionLabel = noOpinionLabel,
            required = required,
            rightAnswer = rightAnswer,
            images = images,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuizzFieldItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("noOpinionLabel")
        nullableStringAdapter.toJson(writer, value_.noOpinionLabel)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("rightAnswer")
        nullableBooleanAdapter.toJson(writer, value_.rightAnswer)
        writer.name("images")
        nullableQuizzImagesResponseAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
