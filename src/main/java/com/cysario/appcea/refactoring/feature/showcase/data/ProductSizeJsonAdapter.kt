/*
 * Converts ProductSize to and from JSON, with id and name required and availableQuantity optional.
 * fromJson reads the keys in any order and clears bit 2 of a mask when availableQuantity appears.
 * It then calls the primary constructor, or, when that key was absent, the default-argument
 * constructor found by reflection and cached in constructorRef, so the declared default of 0
 * applies.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSizeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSize>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "availableQuantity")

    /**
     * Used for both id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "availableQuantity")

    @Volatile
    private var constructorRef: Constructor<ProductSize>? = null

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("ProductSize").append(')') }

    override fun fromJson(reader: JsonReader): ProductSize {
        var id: String? = null
        var name: String? = null
        // Placeholder only: when the key is absent, this 0 is passed but ignored, because bit 2 is
        // still set.
        var availableQuantity = 0
        // Bit 2 is cleared when availableQuantity was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // An explicit null here fails instead of falling back to 0; only an absent key
                    // yields the default.
                    availableQuantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableQuantity", "availableQuantity", reader)
                    // -5 is -1 with only bit 2 (value 4) cleared. Bits 0 and 1 stay set because id
                    // and name have no defaults.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Example: JSON with id, name and availableQuantity 3 gives mask -5 and the direct call.
        // Omitting availableQuantity leaves mask -1 and takes the reflective path. A missing id or
        // name throws missingProperty in either branch.
        return if (mask == -5) {
            ProductSize(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                availableQuantity,
            )
        } else {
            val localConstructor = constructorRef
                ?: ProductSize::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                id
                    ?: throw Util.missingProperty("id", "id", reader),
                name
                    ?: throw Util.missingProperty("name", "name", reader),
                availableQuantity,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("availableQuantity")
        intAdapter.toJson(writer, value_.availableQuantity)
        writer.endObject()
    }
}
