/*
 * Converts a QuizzBadgeResponse to and from a JSON object with Moshi, mapping the keys imageId,
 * title, description and images onto the constructor parameters of the same names. fromJson walks
 * the object once, matches each key against the options table and hands the value to a shared
 * String adapter or to the nested QuizzImagesResponse adapter. toJson writes the same four keys in
 * a fixed order. No field is required, so an empty object yields a badge with every property null.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuizzBadgeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuizzBadgeResponse>() {

    /**
     * The when branches in fromJson depend on this order: index 0 is imageId, 1 title, 2
     * description and 3 images.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageId", "title", "description", "images")

    /**
     * One nullable String adapter serves all three string fields, so each of them accepts a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageId")

    private val nullableQuizzImagesResponseAdapter: JsonAdapter<QuizzImagesResponse?> =
        moshi.adapter(QuizzImagesResponse::class.java, emptySet(), "images")

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuizzBadgeResponse)"
    }

    override fun fromJson(reader: JsonReader): QuizzBadgeResponse {
        reader.beginObject()
        var imageId: String? = null
        var title: String? = null
        var description: String? = null
        var images: QuizzImagesResponse? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped along with
            // its value; a repeated key overwrites the value read before it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> imageId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> images = nullableQuizzImagesResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QuizzBadgeResponse(
            imageId = imageId,
            title = title,
            description = description,
            images = images,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuizzBadgeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("images")
        nullableQuizzImagesResponseAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
