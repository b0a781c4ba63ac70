/*
 * Reads and writes InstallmentData as a JSON object keyed value, quantity and totalPrice. fromJson
 * collects fields as they appear, skips unknown names, and records in a bit mask whether
 * totalPrice was seen. If it was seen, the object is built directly. Otherwise the Kotlin
 * default-arguments constructor is looked up by reflection, cached, and called with the mask so
 * totalPrice takes its declared default. A missing or null value or quantity throws. toJson emits
 * the three names in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentDataJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentData>() {
    /**
     * Option indexes 0 to 2 match the when branches in fromJson, so this order must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "quantity", "totalPrice")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "quantity")

    /**
     * A boxed Float adapter, unlike the primitive one above, so it can return null for totalPrice.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java, emptySet(),
            "totalPrice")

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InstallmentData>? = null

    override fun fromJson(reader: JsonReader): InstallmentData {
        var value: Float? = null
        var quantity: Int? = null
        var totalPrice: Float? = null
        // All bits set means every defaulted parameter keeps its default; bit 2 (0x4) stands for
        // totalPrice, the third parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                }
                2 -> {
                    // An explicit JSON null is accepted here and still counts as present.
                    totalPrice = nullableFloatAdapter.fromJson(reader)
                    // totalPrice was present, so its default must not be applied
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 (0xfffffffb) only when totalPrice was read. For example,
        // {"value":10,"quantity":3} leaves it at -1 and falls through to the reflective path.
        if (mask == 0xfffffffb.toInt()) {
            return InstallmentData(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                totalPrice = totalPrice
            )
        }

        // The signature matches the default-arguments constructor: the three parameters, an int
        // mask, then the marker type.
        val constructor = constructorRef ?: InstallmentData::class.java.getDeclaredConstructor(
            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

        // Passing a mask of -1 makes the constructor apply totalPrice's default; the trailing null
        // fills the marker slot.
        return constructor.newInstance(
            value ?: throw Util.missingProperty("value__", "value", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            totalPrice,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentData?) {
        // Null is refused; callers must wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)

        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)

        writer.name("totalPrice")
        nullableFloatAdapter.toJson(writer, value.totalPrice)

        writer.endObject()
    }


    /**
     * 37 is the exact length of the built string (21 + 15 + 1).
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("InstallmentData").append(')') }
}
