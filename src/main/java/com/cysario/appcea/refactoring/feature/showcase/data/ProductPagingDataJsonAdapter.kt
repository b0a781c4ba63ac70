/*
 * Converts ProductPagingData to and from a JSON object whose products key feeds the productsList
 * property. fromJson collects the five keys into nullable locals in any order. It throws at once
 * when pageable, products or sortables hold an explicit null, and throws after the object closes
 * if any of those three never appeared. filters and cookie simply stay null when absent. No
 * parameter has a default, so the constructor is called directly, with no mask or reflection, and
 * toJson emits the same five keys in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductPagingDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPagingData>() {

    /**
     * Index order here matches the when branches in fromJson, from 0 for pageable to 4 for cookie.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageable", "products", "filters", "sortables", "cookie")

    private val pageableDataAdapter: JsonAdapter<PageableData> =
        moshi.adapter(PageableData::class.java, emptySet(), "pageable")

    /**
     * Built as List<ProductData> through Types.newParameterizedType so Moshi resolves an element
     * adapter. The last argument names the Kotlin property, not the JSON key.
     */
    private val listOfProductDataAdapter: JsonAdapter<List<ProductData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductData::class.java),
            emptySet(),
            "productsList",
        )

    private val nullableListOfFilterDataAdapter: JsonAdapter<List<FilterData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterData::class.java),
            emptySet(),
            "filters",
        )

    private val listOfSortDataAdapter: JsonAdapter<List<SortData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SortData::class.java),
            emptySet(),
            "sortables",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cookie")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("ProductPagingData").append(')') }

    override fun fromJson(reader: JsonReader): ProductPagingData {
        reader.beginObject()
        var pageable: PageableData? = null
        var productsList: List<ProductData>? = null
        var filters: List<FilterData>? = null
        var sortables: List<SortData>? = null
        var cookie: String? = null

        while (reader.hasNext()) {
            // Unrecognized keys return -1 and are skipped whole. A repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field fails here through unexpectedNull,
                    // which names both the property and the JSON key.
                    pageable = pageableDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageable", "pageable", reader)
                }
                1 -> {
                    productsList = listOfProductDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productsList", "products", reader)
                }
                2 -> {
                    filters = nullableListOfFilterDataAdapter.fromJson(reader)
                }
                3 -> {
                    sortables = listOfSortDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortables", "sortables", reader)
                }
                4 -> {
                    cookie = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only now, after endObject. Example: {"products":[],"sortables":[]}
        // reaches here with pageable null and throws missingProperty for pageable. Absent filters
        // and cookie would have been passed as null.
        return ProductPagingData(
            pageable = pageable ?: throw Util.missingProperty("pageable", "pageable", reader),
            productsList = productsList ?: throw Util.missingProperty("productsList", "products", reader),
            filters = filters,
            sortables = sortables ?: throw Util.missingProperty("sortables", "sortables", reader),
            cookie = cookie,
        )
    }

    /**
     * A null value is rejected; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductPagingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageable")
        pageableDataAdapter.toJson(writer, value_.pageable)
        writer.name("products")
        listOfProductDataAdapter.toJson(writer, value_.productsList)
        writer.name("filters")
        nullableListOfFilterDataAdapter.toJson(writer, value_.filters)
        writer.name("sortables")
        listOfSortDataAdapter.toJson(writer, value_.sortables)
        writer.name("cookie")
        nullableStringAdapter.toJson(writer, value_.cookie)
        writer.endObject()
    }
}
