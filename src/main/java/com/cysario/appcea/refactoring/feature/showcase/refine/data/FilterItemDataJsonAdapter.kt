/*
 * Converts between a JSON object with the keys value, label and child and a FilterItemData.
 * fromJson walks the object's names. It reads value and label as required strings and child as an
 * optional nested FilterData, and records in a bit mask whether child was seen. With child present
 * it calls the regular constructor. Without it, it uses a constructor found by reflection and
 * cached in constructorRef, which lets the class supply child's default. toJson always writes all
 * three names in that order.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterItemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterItemData>() {
    /**
     * Order sets the indices selectName returns: 0 for value, 1 for label and 2 for child,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value",
        "label", "child")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val nullableFilterDataAdapter: JsonAdapter<FilterData?> =
        moshi.adapter(FilterData::class.java, emptySet(), "child")

    /**
     * Filled on first need; two threads racing may each do the lookup, and both store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FilterItemData>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FilterItemData").append(')') }

    override fun fromJson(reader: JsonReader): FilterItemData {
        var value__: String? = null
        var label: String? = null
        var child: FilterData? = null
        // All bits set means every defaultable parameter takes its default; only bit 2 (child) is
        // ever cleared, giving 0xfffffffb, which is -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        // An explicit JSON null fails here at once, while an absent key fails only
                        // after the whole object is read.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                2 -> {
                    child = nullableFilterDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffb.toInt()) {
            FilterItemData(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                child = child
            )
        } else {
            // Missing optional properties: use the synthetic defaults constructor with the bit mask
            val localConstructor: Constructor<FilterItemData> = this.constructorRef
                ?: FilterItemData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, FilterData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the three fields, the mask telling which
            // to default, and null for the marker parameter.
            localConstructor.newInstance(
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                child,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FilterItemData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("child")
        nullableFilterDataAdapter.toJson(writer, value_.child)

        writer.endObject()
    }
}
