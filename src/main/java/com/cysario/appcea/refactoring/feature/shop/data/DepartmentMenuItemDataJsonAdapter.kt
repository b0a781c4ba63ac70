/*
 * Converts DepartmentMenuItemData to and from JSON with Moshi. fromJson reads each key into a
 * local chosen by its index in the name table. It rejects JSON null for every property except
 * landingpageName and tracks which optional keys it has seen in a bitmask. id and name never touch
 * the mask, and a missing one raises a missing-property error in either construction path. When
 * every optional key was seen the plain constructor runs; otherwise a cached reflective defaults
 * constructor receives the mask.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DepartmentMenuItemDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepartmentMenuItemData>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson hard-code
     * those positions, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "colorend",
            "colorstart",
            "departmentName",
            "hasCategories",
            "id",
            "name",
            "filter",
            "filterMap",
            "label",
            "query",
            "landingpageName",
        )

    /**
     * Serves all eight non-null String properties; a JSON null read through it is turned into an
     * unexpected-null error by the branch that called it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "colorend",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hasCategories",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    /**
     * Kept apart from stringAdapter so that landingpageName alone may hold null; a JSON null here
     * is stored as null and still clears bit 0x400.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "landingpageName",
        )

    /**
     * Caches the reflectively found defaults constructor; concurrent first calls may each look it
     * up, storing an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DepartmentMenuItemData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DepartmentMenuItemData"})"

    override fun fromJson(reader: JsonReader): DepartmentMenuItemData {
        var colorend: String? = null
        var colorstart: String? = null
        var departmentName: String? = null
        var hasCategories: Boolean? = false
        var id: Int? = null
        var name: String? = null
        var filter: String? = null
        var filterMap: String? = null
        var label: String? = null
        var query: String? = null
        var landingpageName: String? = null

        // Bits 0x1 to 0x8 and 0x40 to 0x400 belong to the optional keys in table order; bits 0x10
        // and 0x20 sit at the positions of id and name and are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An absent colorend keeps its default, but an explicit JSON null throws
                    // through unexpectedNull; the same holds for every non-null property below.
                    colorend =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("colorend", "colorend", reader)
                    mask = mask and (0x1).inv()
                }

                1 -> {
                    colorstart =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("colorstart", "colorstart", reader)
                    mask = mask and (0x2).inv()
                }

                2 -> {
                    departmentName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("departmentName", "departmentName", reader)
                    mask = mask and (0x4).inv()
                }

                3 -> {
                    hasCategories =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasCategories", "hasCategories", reader)
                    mask = mask and (0x8).inv()
                }

                4 -> {
                    // Having no default, id clears no mask bit; its presence is checked by the
                    // null test when the object is built, and name is handled the same way.
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                5 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }

                6 -> {
                    filter =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filter", "filter", reader)
                    mask = mask and (0x40).inv()
                }

                7 -> {
                    filterMap =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filterMap", "filterMap", reader)
                    mask = mask and (0x80).inv()
                }

                8 -> {
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)
                    mask = mask and (0x100).inv()
                }

                9 -> {
                    query =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("query", "query", reader)
                    mask = mask and (0x200).inv()
                }

                10 -> {
                    landingpageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff830 is -1 with the nine optional bits (0x7cf) cleared and 0x10 and 0x20 still
        // set, so it means every optional key was seen through a non-null read, which is why the
        // !! operators hold. With only id and name present, mask stays -1 and the else branch
        // runs.
        return if (mask == 0xfffff830.toInt()) {
            DepartmentMenuItemData(
                colorend = colorend!!,
                colorstart = colorstart!!,
                departmentName = departmentName!!,
                hasCategories = hasCategories!!,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                filter = filter!!,
                filterMap = filterMap!!,
                label = label!!,
                query = query!!,
                landingpageName = landingpageName,
            )
        } else {
            // These parameter types follow the data class order, using primitive boolean and int
            // for hasCategories and id, then the int mask and the marker type the defaults
            // constructor ends with.
            val localConstructor: Constructor<DepartmentMenuItemData> =
                this.constructorRef ?: DepartmentMenuItemData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required checks repeat here, so a JSON object lacking id or name fails the same
            // way in both branches; mask and a null for the marker come last.
            localConstructor.newInstance(
                colorend,
                colorstart,
                departmentName,
                hasCategories,
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                filter,
                filterMap,
                label,
                query,
                landingpageName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DepartmentMenuItemData?,
    ) {
        // A null value is rejected instead of written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are written in table order; only landingpageName can be null, and
        // whether its name then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("colorend")
        stringAdapter.toJson(writer, value_.colorend)
        writer.name("colorstart")
        stringAdapter.toJson(writer, value_.colorstart)
        writer.name("departmentName")
        stringAdapter.toJson(writer, value_.departmentName)
        writer.name("hasCategories")
        booleanAdapter.toJson(writer, value_.hasCategories)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("filter")
        stringAdapter.toJson(writer, value_.filter)
        writer.name("filterMap")
        stringAdapter.toJson(writer, value_.filterMap)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("landingpageName")
        nullableStringAdapter.toJson(writer, value_.landingpageName)
        writer.endObject()
    }
}
