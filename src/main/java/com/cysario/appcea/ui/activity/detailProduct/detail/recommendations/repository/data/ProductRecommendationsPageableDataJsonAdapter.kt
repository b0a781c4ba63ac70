/*
 * Converts ProductRecommendationsPageableData to and from a JSON object with the keys page,
 * totalItems and maxPage. fromJson accepts the keys in any order, reads them into nullable locals
 * through one shared Int adapter and skips unknown keys. It builds the object only after the
 * closing brace, so a key that is absent or null raises an error instead of taking a default.
 * toJson writes the three keys in a fixed order.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProductRecommendationsPageableDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRecommendationsPageableData>() {
    /**
     * Indices here must match the when branches in fromJson: page is 0, totalItems 1 and maxPage
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "totalItems", "maxPage")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "page")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ProductRecommendationsPageableData").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductRecommendationsPageableData {
        var page: Int? = null
        var totalItems: Int? = null
        var maxPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last one wins, while an
                // explicit null such as "page": null throws at once.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItems", "totalItems", reader)
                2 -> maxPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPage", "maxPage", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so both the
                    // name and its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so {"page":1,"maxPage":3} reports
        // totalItems.
        return ProductRecommendationsPageableData(page ?: throw Util.missingProperty("page", "page", reader), totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader), maxPage ?: throw Util.missingProperty("maxPage", "maxPage", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductRecommendationsPageableData?) {
        // A null value is rejected here, so callers that may pass null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("totalItems")
        intAdapter.toJson(writer, value_.totalItems)
        writer.name("maxPage")
        intAdapter.toJson(writer, value_.maxPage)
        writer.endObject()
    }
}
