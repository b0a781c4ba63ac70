/*
 * Converts CategoriesResponse to and from JSON with Moshi. fromJson reads each known key through a
 * string, nullable-string or menu-list adapter, skips unknown keys, and records in a bitmask which
 * keys it saw. When all seven were seen it calls the constructor directly; otherwise it passes the
 * mask to the synthetic defaults constructor, which is found by reflection and cached, so unseen
 * parameters take their Kotlin defaults. toJson writes all seven keys in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Moshi JSON adapter generated from a Kotlin [CategoriesResponse].
 */
class CategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponse>() {
  /**
   * The order of names here fixes the index selectName returns, and the when branches in fromJson
   * depend on it; queryV2 sits at index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter", "filterMap", "label",
      "menus", "name", "query", "queryV2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filter")

  /**
   * Built from a parameterized List type so that Moshi decodes each element as CategoryMenuData.
   */
  private val nullableListOfCategoryMenuDataAdapter: JsonAdapter<List<CategoryMenuData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryMenuData::class.java), emptySet(), "menus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "queryMantis")

  /**
   * Caches the reflective defaults constructor. Volatile makes a value set by one thread visible
   * to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CategoriesResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CategoriesResponse {
    var filter: String? = null
    var filterMap: String? = null
    var label: String? = null
    var menus: List<CategoryMenuData>? = null
    var name: String? = null
    var query: String? = null
    var queryMantis: String? = null
    // Starts with all bits set. Each parsed key clears its own bit (bit 0 for filter through bit 6
    // for queryV2), so a bit still set marks a parameter that must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null String field throws here instead of falling back
          // to the default.
          filter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter", "filter",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          filterMap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterMap", "filterMap", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // menus and queryMantis accept null, so a JSON null is kept as null rather than replaced
          // by the default.
          menus = nullableListOfCategoryMenuDataAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          queryMantis = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 6 of -1 leaves -128, so this holds only when all seven keys appeared.
    // Example: if only filter and name appear, mask0 is -1 & ~1 & ~0x10 = -18, and the reflective
    // path is taken.
    if (mask0 == -128) {
      // All parameters with defaults are set, invoke the constructor directly
      return CategoriesResponse(
          filter = filter!!,
          filterMap = filterMap!!,
          label = label!!,
          menus = menus,
          name = name!!,
          query = query!!,
          queryMantis = queryMantis
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CategoriesResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, so the
      // null placeholders for unseen non-null fields are not kept. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          filter,
          filterMap,
          label,
          menus,
          name,
          query,
          queryMantis,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CategoriesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    stringAdapter.toJson(writer, value.filter)
    writer.name("filterMap")
    stringAdapter.toJson(writer, value.filterMap)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("menus")
    nullableListOfCategoryMenuDataAdapter.toJson(writer, value.menus)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    // queryMantis is written back under the JSON key queryV2, the same name fromJson reads.
    writer.name("queryV2")
    nullableStringAdapter.toJson(writer, value.queryMantis)
    writer.endObject()
  }
}
