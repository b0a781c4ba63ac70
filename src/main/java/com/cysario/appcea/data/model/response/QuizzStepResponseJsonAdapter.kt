/*
 * Converts between JSON objects and QuizzStepResponse, the element type of a quiz's steps list.
 * fromJson matches each key against a fixed options table and sends the four text keys through one
 * shared string adapter. It reads order through a boxed Int adapter and passes images to the
 * adapter Moshi supplies for QuizzImagesResponse, then builds the step once the object closes.
 * Absent keys stay null and unknown keys are skipped, while toJson writes the six names in the
 * same fixed order.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuizzStepResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizzStepResponse>() {
    /**
     * Positions 0 to 5 here are the branch numbers in fromJson; for example, "images" at position
     * 5 lands in the images branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "order",
            "title",
            "description",
            "buttonText",
            "images",
        )

    /**
     * This adapter is shared by name, title, description and buttonText; the "name" argument is
     * only the field label passed with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * The boxed Integer type lets a missing order stay null instead of being forced into a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "order",
        )

    private val nullableQuizzImagesResponseAdapter: JsonAdapter<QuizzImagesResponse?> =
        moshi.adapter(
            QuizzImagesResponse::class.java,
            emptySet(),
            "images",
        )

    /**
     * The capacity 39 equals the built text's length: 21 prefix characters, 17 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("QuizzStepResponse").append(')') }

    override fun fromJson(reader: JsonReader): QuizzStepResponse {
        var name: String? = null
        var order: Int? = null
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var images: QuizzImagesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    order = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                }

                // The nested images object is read in full by its own adapter, which leaves the
                // reader at this step's next key.
                5 -> {
                    images = nullableQuizzImagesResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuizzStepResponse(
            name = name,
            order = order,
            title = title,
            description = description,
            buttonText = buttonText,
            images = images,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QuizzStepResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("images")
        nullableQuizzImagesResponseAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
