/*
 * Converts ProductRecommendationsPagingData to and from a JSON object with a nested pageable
 * object and a products array. The nested object and each list element go to adapters taken from
 * the Moshi instance, so their own rules for missing or null fields apply inside. The keys may
 * come in any order, and unknown keys are skipped. Both keys are required and must not be null.
 * The JSON key products maps to the Kotlin property productsList, and error messages name both.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data

import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProductRecommendationsPagingDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRecommendationsPagingData>() {
    /**
     * Index 0 is pageable and index 1 is products, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageable", "products")
    private val productRecommendationsPageableDataAdapter: JsonAdapter<ProductRecommendationsPageableData> = moshi.adapter<ProductRecommendationsPageableData>(ProductRecommendationsPageableData::class.java, emptySet(), "pageable")
    /**
     * List::class alone loses the element type, so the parameterized type tells Moshi to read each
     * element as ProductData.
     */
    private val listOfProductDataAdapter: JsonAdapter<List<ProductData>> = moshi.adapter<List<ProductData>>(Types.newParameterizedType(List::class.java, ProductData::class.java), emptySet(), "productsList")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ProductRecommendationsPagingData").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductRecommendationsPagingData {
        var pageable: ProductRecommendationsPageableData? = null
        var productsList: List<ProductData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageable = productRecommendationsPageableDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageable", "pageable", reader)
                // An empty array gives an empty list and passes, while "products": null throws
                // here.
                1 -> productsList = listOfProductDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsList", "products", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after the whole object is read, so pageable is reported
        // first when both are absent.
        return ProductRecommendationsPagingData(pageable ?: throw Util.missingProperty("pageable", "pageable", reader), productsList ?: throw Util.missingProperty("productsList", "products", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductRecommendationsPagingData?) {
        // Writing null throws, as in the pageable adapter, and the keys go out as pageable, then
        // products.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageable")
        productRecommendationsPageableDataAdapter.toJson(writer, value_.pageable)
        writer.name("products")
        listOfProductDataAdapter.toJson(writer, value_.productsList)
        writer.endObject()
    }
}
