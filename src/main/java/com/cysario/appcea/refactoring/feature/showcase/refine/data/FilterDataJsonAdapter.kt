/*
 * Converts FilterData to and from JSON with Moshi; the JSON name isMultipleSelectable maps to the
 * multiSelectable property. fromJson accepts fields in any order, skips unknown names, and throws
 * when a required field is null or missing. toJson writes all six names in a fixed order. A
 * bitmask records whether isHidden, the only defaulted field, was read. If it was, the primary
 * constructor is called; if not, a cached reflective constructor applies the default. A single
 * String adapter and a single Boolean adapter serve every field of those types.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterData>() {
    @Volatile
    private var constructorRef: Constructor<FilterData>? = null

    /**
     * The index of each name here is the case number in fromJson's when, from 0 for key to 5 for
     * isHidden.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "label",
            "isMultipleSelectable",
            "values",
            "type",
            "isHidden",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "multiSelectable",
        )
    private val listOfFilterItemDataAdapter: JsonAdapter<List<FilterItemData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FilterItemData::class.java,
            ),
            emptySet(),
            "values",
        )

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("FilterData").append(')') }

    override fun fromJson(reader: JsonReader): FilterData {
        var key: String? = null
        var label: String? = null
        var multiSelectable: Boolean? = null
        var values: List<FilterItemData>? = null
        var type: String? = null
        var isHidden: Boolean = false
        // Has one bit per defaulted parameter and starts with every bit set. Bit 5 stands for
        // isHidden, and clearing it marks that value as read. For example, -1 with bit 5 cleared
        // is -33.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so that the reader is left at
                    // the next name.
                    reader.skipValue()
                }

                // A JSON null throws at once; a missing name throws only when the object is built.
                // If a name repeats, the later value wins.
                0 ->
                    key =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)

                1 ->
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)

                2 ->
                    multiSelectable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("multiSelectable", "isMultipleSelectable", reader)

                3 ->
                    values =
                        listOfFilterItemDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("values", "values", reader)

                4 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                5 -> {
                    isHidden =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
                    // isHidden was given, so its default is not needed
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // Only bit 5 is ever cleared, so this holds exactly when isHidden was read, meaning mask0
        // is -33; a mask0 of -1 means isHidden was absent.
        if (mask0 == (1 shl 5).inv()) {
            return FilterData(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                multiSelectable = multiSelectable ?: throw Util.missingProperty("multiSelectable", "isMultipleSelectable", reader),
                values = values ?: throw Util.missingProperty("values", "values", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isHidden = isHidden,
            )
        }
        // Missing defaulted parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<FilterData> =
            this.constructorRef ?: FilterData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask and the null marker fill the extra parameters of the synthetic constructor. The
        // false passed for isHidden is replaced by its default because bit 5 is still set. Missing
        // required fields throw before the call.
        return localConstructor.newInstance(
            key ?: throw Util.missingProperty("key", "key", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            multiSelectable ?: throw Util.missingProperty("multiSelectable", "isMultipleSelectable", reader),
            values ?: throw Util.missingProperty("values", "values", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            isHidden,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FilterData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("isMultipleSelectable")
        booleanAdapter.toJson(writer, value_.multiSelectable)
        writer.name("values")
        listOfFilterItemDataAdapter.toJson(writer, value_.values)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // isHidden is written even when false, so the output always carries all six names.
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.endObject()
    }
}
