/*
 * Converts ProductInstallmentInfo to and from a JSON object with five optional keys, using Moshi
 * adapters resolved once from the supplied Moshi. fromJson reads the keys in any order into locals
 * and records in a bit mask which keys appeared. If all five appeared, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes the five keys back in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInstallmentInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductInstallmentInfo>() {

    /**
     * Key order fixes the indexes selectName returns: 0 is value and 4 is type. Changing it means
     * changing the when branches and mask bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "quantity", "totalPrice", "hasInterestRate", "type")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "value")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasInterestRate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Filled on the first read that lacks a key. Concurrent first reads may each look up the
     * constructor and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ProductInstallmentInfo>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("ProductInstallmentInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductInstallmentInfo {
        reader.beginObject()
        var value: Float? = null
        var quantity: Int? = null
        var totalPrice: Float? = null
        var hasInterestRate: Boolean? = null
        var type: String? = null
        // Each bit cleared marks a parameter that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value still clears its bit, so the null is passed
                    // on instead of the parameter's default.
                    value = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalPrice = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    hasInterestRate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were seen.
        // Example: JSON with only value and type leaves mask 0xffffffee, so bits 1, 2 and 3 stay
        // set and quantity, totalPrice and hasInterestRate take their defaults in the else branch.
        return if (mask == 0xffffffe0.toInt()) {
            ProductInstallmentInfo(value, quantity, totalPrice, hasInterestRate, type)
        } else {
            // This constructor takes the five values plus the int mask and a marker passed as
            // null. For each parameter whose bit is set, it uses the default and ignores the value
            // passed.
            val localConstructor = constructorRef
                ?: ProductInstallmentInfo::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                value,
                quantity,
                totalPrice,
                hasInterestRate,
                type,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, nullable ones included. Whether null entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductInstallmentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value_.value)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("totalPrice")
        nullableFloatAdapter.toJson(writer, value_.totalPrice)
        writer.name("hasInterestRate")
        nullableBooleanAdapter.toJson(writer, value_.hasInterestRate)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
