/*
 * Converts ProductBannerData to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads the object key by key, storing each value through one shared nullable string adapter and
 * clearing one mask bit per key seen. If every key was seen it calls the plain constructor;
 * otherwise it calls Kotlin's default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson writes the five keys back in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProductBannerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductBannerData>() {
    /**
     * Index order here matches the branches in fromJson: 0 is imageUrl through 4 is text.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageUrl", "background", "color", "link", "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<ProductBannerData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductBannerData)"

    override fun fromJson(reader: JsonReader): ProductBannerData {
        reader.beginObject()
        // Starts with all bits set; bit n is cleared when option n is read, even if its value is
        // null.
        var mask = -1
        var imageUrl: String? = null
        var background: String? = null
        var color: String? = null
        var link: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key was present: -1 with bits 1, 2, 4, 8 and 16
        // cleared is 0xFFFFFFE0.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ProductBannerData(
                imageUrl = imageUrl,
                background = background,
                color = color,
                link = link,
                text = text,
            )
        }
        // Set bits tell this constructor which parameters take their defaults: with only imageUrl
        // and text present the mask is 0xFFFFFFEE, so background, color and link fall back to
        // null.
        val localConstructor = this.constructorRef ?: ProductBannerData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        val result = localConstructor.newInstance(
            imageUrl, background, color, link, text, mask, null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ProductBannerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
