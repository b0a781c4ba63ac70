/*
 * Converts between JSON objects and QuizzResponse, handing each nested value to a Moshi adapter
 * that is built once in the constructor. fromJson walks the object's keys in any order and routes
 * each recognised key to the adapter for its type. It builds the response only after the closing
 * brace, so a key absent from the input leaves its property null and a repeated key keeps its last
 * value. toJson writes all eight names in one fixed order through the same adapters, and the list,
 * conclusion and badge adapters come from Moshi for those response types.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuizzResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizzResponse>() {
    /**
     * Each name's index here is the branch number used in fromJson, so reordering this list
     * without renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "missionType",
            "currentFieldId",
            "totalFields",
            "currentField",
            "steps",
            "fields",
            "conclusion",
            "badge",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "missionType",
        )

    /**
     * javaObjectType requests the boxed Long so the adapter's type matches the nullable Long?
     * properties. This one instance serves both currentFieldId and currentField.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "currentFieldId",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "totalFields",
        )

    /**
     * List::class.java alone carries no element type, so the parameterized type lets Moshi's list
     * adapter decode each element as a QuizzStepResponse.
     */
    private val nullableListOfQuizzStepResponseAdapter: JsonAdapter<List<QuizzStepResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuizzStepResponse::class.java),
            emptySet(),
            "steps",
        )

    private val nullableListOfQuizzFieldResponseAdapter: JsonAdapter<List<QuizzFieldResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuizzFieldResponse::class.java),
            emptySet(),
            "fields",
        )

    private val nullableQuizzConclusionResponseAdapter: JsonAdapter<QuizzConclusionResponse?> =
        moshi.adapter(
            QuizzConclusionResponse::class.java,
            emptySet(),
            "conclusion",
        )

    private val nullableQuizzBadgeResponseAdapter: JsonAdapter<QuizzBadgeResponse?> =
        moshi.adapter(
            QuizzBadgeResponse::class.java,
            emptySet(),
            "badge",
        )

    /**
     * The capacity 35 is the exact length of the built text: 21 characters of prefix, 13 of type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("QuizzResponse").append(')') }

    override fun fromJson(reader: JsonReader): QuizzResponse {
        var missionType: String? = null
        var currentFieldId: Long? = null
        var totalFields: Int? = null
        var currentField: Long? = null
        var steps: List<QuizzStepResponse>? = null
        var fields: List<QuizzFieldResponse>? = null
        var conclusion: QuizzConclusionResponse? = null
        var badge: QuizzBadgeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    missionType = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    currentFieldId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    totalFields = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    // This reads through the same Long adapter as currentFieldId, but the two keys
                    // are stored independently of each other.
                    currentField = nullableLongAdapter.fromJson(reader)
                }

                4 -> {
                    steps = nullableListOfQuizzStepResponseAdapter.fromJson(reader)
                }

                5 -> {
                    fields = nullableListOfQuizzFieldResponseAdapter.fromJson(reader)
                }

                6 -> {
                    conclusion = nullableQuizzConclusionResponseAdapter.fromJson(reader)
                }

                7 -> {
                    badge = nullableQuizzBadgeResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unrecognised keys are skipped together with their whole value, nested
                    // objects included, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuizzResponse(
            missionType = missionType,
            currentFieldId = currentFieldId,
            totalFields = totalFields,
            currentField = currentField,
            steps = steps,
            fields = fields,
            conclusion = conclusion,
            badge = badge,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QuizzResponse?,
    ) {
        // Nullable properties are handled inside the object, but the object itself must exist.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missionType")
        nullableStringAdapter.toJson(writer, value_.missionType)
        writer.name("currentFieldId")
        nullableLongAdapter.toJson(writer, value_.currentFieldId)
        writer.name("totalFields")
        nullableIntAdapter.toJson(writer, value_.totalFields)
        writer.name("currentField")
        nullableLongAdapter.toJson(writer, value_.currentField)
        writer.name("steps")
        nullableListOfQuizzStepResponseAdapter.toJson(writer, value_.steps)
        writer.name("fields")
        nullableListOfQuizzFieldResponseAdapter.toJson(writer, value_.fields)
        writer.name("conclusion")
        nullableQuizzConclusionResponseAdapter.toJson(writer, value_.conclusion)
        writer.name("badge")
        nullableQuizzBadgeResponseAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}
