/*
 * Converts CategoryMenuData to and from JSON objects with Moshi. Reading matches each key against
 * a fixed name table and stores the value in a local for that property. Each key it sees clears
 * one bit of a mask. The mask then chooses the plain constructor, used when all nine keys
 * appeared, or a defaults constructor found by reflection and cached in a field. Writing emits all
 * nine keys in table order, with queryMantis written under "queryV2".
 */
package com.cysario.appcea.refactoring.feature.shop.data

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class CategoryMenuDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryMenuData>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson hard-code
     * those positions and their mask bits, so reordering or inserting a name means renumbering
     * both; position 6, "queryV2", fills queryMantis.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "filter",
            "filterMap",
            "id",
            "menus",
            "name",
            "query",
            "queryV2",
            "style",
            "landingpageName",
        )

    /**
     * One nullable String adapter serves all seven string properties in both directions, not only
     * filter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "filter",
        )

    /**
     * Each element of menus is read and written by whatever adapter this Moshi instance supplies
     * for CategoryMenuData.
     */
    private val nullableListOfCategoryMenuDataAdapter: JsonAdapter<List<CategoryMenuData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryMenuData::class.java),
            emptySet(),
            "menus",
        )

    private val nullableShopMenuStyleDataAdapter: JsonAdapter<ShopMenuStyleData?> =
        moshi.adapter(
            ShopMenuStyleData::class.java,
            emptySet(),
            "style",
        )

    @Volatile
    private var constructorRef: Constructor<CategoryMenuData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CategoryMenuData"})"

    override fun fromJson(reader: JsonReader): CategoryMenuData {
        var filter: String? = null
        var filterMap: String? = null
        var id: String? = null
        var menus: List<CategoryMenuData>? = null
        var name: String? = null
        var query: String? = null
        var queryMantis: String? = null
        var style: ShopMenuStyleData? = null
        var landingpageName: String? = null

        // Starts with every bit set, and each key read clears its bit, filter 0x1 up to
        // landingpageName 0x100. A key present with JSON null still clears its bit, so null is
        // passed instead of that property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filter = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1).inv()
                }

                1 -> {
                    filterMap = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }

                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }

                3 -> {
                    menus = nullableListOfCategoryMenuDataAdapter.fromJson(reader)
                    mask = mask and (0x8).inv()
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10).inv()
                }

                5 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20).inv()
                }

                6 -> {
                    queryMantis = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40).inv()
                }

                7 -> {
                    style = nullableShopMenuStyleDataAdapter.fromJson(reader)
                    mask = mask and (0x80).inv()
                }

                8 -> {
                    landingpageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x100).inv()
                }

                -1 -> {
                    // For a name outside the table, selectName returns -1 without consuming it, so
                    // the name and then its whole value are skipped to leave the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the nine low bits cleared, meaning every key was seen. Example:
        // JSON holding only id and name leaves 0xffffffeb, so the else branch runs and the other
        // seven properties take their defaults.
        return if (mask == 0xfffffe00.toInt()) {
            CategoryMenuData(
                filter = filter,
                filterMap = filterMap,
                id = id,
                menus = menus,
                name = name,
                query = query,
                queryMantis = queryMantis,
                style = style,
                landingpageName = landingpageName,
            )
        } else {
            // Kotlin's defaults constructor takes the nine values plus an int mask and a marker;
            // for each set bit it ignores the passed value and uses the declared default.
            val localConstructor: Constructor<CategoryMenuData> =
                this.constructorRef ?: CategoryMenuData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ShopMenuStyleData::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask passes through unchanged so each unseen key's bit still selects its
            // default, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                filter,
                filterMap,
                id,
                menus,
                name,
                query,
                queryMantis,
                style,
                landingpageName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CategoryMenuData?,
    ) {
        // A null value is rejected instead of written as JSON null; callers needing that must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine names are written every time; for a null property, whether the name appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("filter")
        nullableStringAdapter.toJson(writer, value_.filter)
        writer.name("filterMap")
        nullableStringAdapter.toJson(writer, value_.filterMap)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("menus")
        nullableListOfCategoryMenuDataAdapter.toJson(writer, value_.menus)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("queryV2")
        nullableStringAdapter.toJson(writer, value_.queryMantis)
        writer.name("style")
        nullableShopMenuStyleDataAdapter.toJson(writer, value_.style)
        writer.name("landingpageName")
        nullableStringAdapter.toJson(writer, value_.landingpageName)
        writer.endObject()
    }
}
