/*
 * Converts CartResumeValueViewModel to and from JSON with Moshi. fromJson keeps a bit mask of
 * which of the five keys it saw. If every key was present it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached, so absent
 * properties take their declared defaults. toJson writes all five properties in a fixed order.
 */
package com.cysario.appcea.domian.model.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartResumeValueViewModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResumeValueViewModel>() {

    /**
     * The key order here fixes the indices 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "show", "priceFormatted", "type")

    /**
     * One String adapter serves name, priceFormatted and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "value")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "show")

    @Volatile
    private var constructorRef: Constructor<CartResumeValueViewModel>? = null


    override fun fromJson(reader: JsonReader): CartResumeValueViewModel {
        // Starts non-null so it can be passed even when the key is absent; the mask then makes the
        // constructor use the default instead.
        var value__: Double? = 0.0

        // All bits set means every parameter takes its default; each key read clears its own bit,
        // from name as bit 0 to type as bit 4.
        var mask0 = -1

        var name: String? = null
        var show: Boolean? = null
        var priceFormatted: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffe
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value__ = doubleAdapter.fromJson(reader)
                    // A null result for the primitive double is rejected with a JsonDataException
                    // that names both the property and the JSON key.
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    // $mask = $mask and 0xfffffffd
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    show = nullableBooleanAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffb
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    priceFormatted = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffff7
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffef
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Example: reading all five keys clears bits 0 to 4 and leaves 0xffffffe0. If only name
        // and value arrive, the mask is 0xfffffffc and the defaults path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CartResumeValueViewModel(
                    name = name,
                    value = value__!!,
                    show = show,
                    priceFormatted = priceFormatted,
                    type = type,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            CartResumeValueViewModel::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits in mask0 mark arguments to replace with declared defaults; for example,
            // show becomes false when it is absent. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    name,
                    value__,
                    show,
                    priceFormatted,
                    type,
                    mask0,
                    null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: CartResumeValueViewModel?) {
        // Null objects are rejected here; callers that need them must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property, null ones too, is handed to its adapter, in the same order as options.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)

        writer.name("show")
        nullableBooleanAdapter.toJson(writer, value_.show)

        writer.name("priceFormatted")
        nullableStringAdapter.toJson(writer, value_.priceFormatted)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }


    /**
     * The capacity 46 is exactly the length of the string built.
     */
    override fun toString(): String = buildString(46 /* (capacity) */) {
        append("GeneratedJsonAdapter").append('(').append("CartResumeValueViewModel").append(')')
    }
}
