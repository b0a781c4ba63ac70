/*
 * Converts QuizzFieldResponse to and from a JSON object, with one key per property. At
 * construction, Moshi supplies an adapter for each value type. fromJson matches each incoming key
 * against a fixed option list, decodes its value into a local, and builds the object only after
 * the whole JSON object has been read. toJson writes the same seventeen keys in the same order. No
 * key is required, so any absent key ends up as null.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The adapter for each value type is fetched once, when this adapter is built, and is then reused
 * for every read and write.
 */
class QuizzFieldResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuizzFieldResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the when branches in fromJson; for example, "minLength" sits at index 5 and
     * lands in minLength.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "type", "mask", "label",
        "minLength", "maxLength", "required", "placeHolder",
        "noOpinionLabel", "startLabel", "endLabel",
        "multipleSelection", "hasRightAnswer", "orientation",
        "items", "images",
    )
    /**
     * One adapter per value type is shared by every property of that type, and the last argument
     * names the first such field for Moshi's error messages. Boxed types make these adapters
     * return null for a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minLength")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")
    /**
     * Types.newParameterizedType keeps the List's element type, so each entry is decoded as a
     * QuizzFieldItemsResponse and not as a plain map.
     */
    private val nullableListOfQuizzFieldItemsResponseAdapter = moshi.adapter<List<QuizzFieldItemsResponse>?>(
        Types.newParameterizedType(List::class.java, QuizzFieldItemsResponse::class.java),
        emptySet(),
        "items",
    )
    private val nullableQuizzImagesResponseAdapter: JsonAdapter<QuizzImagesResponse?> =
        moshi.adapter(QuizzImagesResponse::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(QuizzFieldResponse)"

    /**
     * Each local starts as null and is overwritten every time its key appears, so a missing key
     * yields null and a repeated key keeps the last value. The reader must be at an object,
     * because beginObject throws on a JSON null or any other value there. A value of the wrong
     * shape, such as an object given for minLength, throws from its adapter.
     */
    override fun fromJson(reader: JsonReader): QuizzFieldResponse {
        var id: Long? = null
        var title: String? = null
        var type: String? = null
        var mask: String? = null
        var label: String? = null
        var minLength: Int? = null
        var maxLength: Int? = null
        var required: Boolean? = null
        var placeHolder: String? = null
        var noOpinionLabel: String? = null
        var startLabel: String? = null
        var endLabel: String? = null
        var multipleSelection: Boolean? = null
        var hasRightAnswer: Boolean? = null
        var orientation: String? = null
        var items: List<QuizzFieldItemsResponse>? = null
        var images: QuizzImagesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> mask = nullableStringAdapter.fromJson(reader)
                4 -> label = nullableStringAdapter.fromJson(reader)
                5 -> minLength = nullableIntAdapter.fromJson(reader)
                6 -> maxLength = nullableIntAdapter.fromJson(reader)
                7 -> required = nullableBooleanAdapter.fromJson(reader)
                8 -> placeHolder = nullableStringAdapter.fromJson(reader)
                9 -> noOpinionLabel = nullableStringAdapter.fromJson(reader)
                10 -> startLabel = nullableStringAdapter.fromJson(reader)
                11 -> endLabel = nullableStringAdapter.fromJson(reader)
                12 -> multipleSelection = nullableBooleanAdapter.fromJson(reader)
                13 -> hasRightAnswer = nullableBooleanAdapter.fromJson(reader)
                14 -> orientation = nullableStringAdapter.fromJson(reader)
                15 -> items = nullableListOfQuizzFieldItemsResponseAdapter.fromJson(reader)
                16 -> images = nullableQuizzImagesResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // Both skips are needed: on -1, selectName leaves the name unread, so skipName
                    // consumes it before skipValue drops its value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a truncated object throws before any
        // QuizzFieldResponse exists.
        return QuizzFieldResponse(
            id = id,
            title = title,
            type = type,
            mask = mask,
            label = label,
            minLength = minLength,
            maxLength = maxLength,
            required = required,
            placeHolder = placeHolder,
            noOpinionLabel = noOpinionLabel,
            startLabel = startLabel,
            endLabel = endLabel,
            multipleSelection = multipleSelection,
            hasRightAnswer = hasRightAnswer,
            orientation = orientation,
            items = items,
            images = images,
        )
    }

    /**
     * Writes all seventeen names in the order that fromJson lists them. For a null property, the
     * writer drops both the name and the value unless serializeNulls is set, so default output
     * holds only the non-null keys.
     */
    override fun toJson(writer: JsonWriter, value: QuizzFieldResponse?) {
        // A null top-level value is refused here instead of being written as JSON null; an adapter
        // wrapped with nullSafe() handles that case before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("minLength")
        nullableIntAdapter.toJson(writer, value.minLength)
        writer.name("maxLength")
        nullableIntAdapter.toJson(writer, value.maxLength)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value.required)
        writer.name("placeHolder")
        nullableStringAdapter.toJson(writer, value.placeHolder)
        writer.name("noOpinionLabel")
        nullableStringAdapter.toJson(writer, value.noOpinionLabel)
        writer.name("startLabel")
        nullableStringAdapter.toJson(writer, value.startLabel)
        writer.name("endLabel")
        nullableStringAdapter.toJson(writer, value.endLabel)
        writer.name("multipleSelection")
        nullableBooleanAdapter.toJson(writer, value.multipleSelection)
        writer.name("hasRightAnswer")
        nullableBooleanAdapter.toJson(writer, value.hasRightAnswer)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value.orientation)
        writer.name("items")
        nullableListOfQuizzFieldItemsResponseAdapter.toJson(writer, value.items)
        writer.name("images")
        nullableQuizzImagesResponseAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
