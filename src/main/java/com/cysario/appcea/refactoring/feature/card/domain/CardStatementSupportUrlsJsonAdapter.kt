/*
 * Reads and writes the two support link fields, keeping the data class's empty-string defaults for
 * keys the JSON omits. fromJson records in a bit mask which of the two keys it saw. If it saw
 * both, it calls the constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which it finds by reflection once and then caches. Unknown keys are skipped, and
 * toJson always writes both keys.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "REDUNDANT_PROJECTION", "SpellCheckingInspection", "NAME_SHADOWING", "RemoveRedundantQualifierName")
public class CardStatementSupportUrlsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardStatementSupportUrls>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fees_url",
      "international_values_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "fees")

  /**
   * Holds the cached defaults constructor; it is volatile so that a lookup made on one thread is
   * visible to the others, although concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardStatementSupportUrls>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CardStatementSupportUrls").append(')') }

  public override fun fromJson(reader: JsonReader): CardStatementSupportUrls {
    var fees: String? = null
    var values: String? = null
    // Starts with every bit set, and reading key i clears bit i; a bit that is still set tells the
    // defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fees = nullableStringAdapter.fromJson(reader)
          // A key that is present with a JSON null still clears its bit, so fees becomes null
          // rather than the empty default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          values = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only fees_url was read, the mask is 0xfffffffe rather than 0xfffffffc, so the
    // else branch builds the object and values keeps its empty-string default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CardStatementSupportUrls(
          fees = fees,
          values = values
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      val localConstructor: Constructor<CardStatementSupportUrls> = this.constructorRef
          ?: CardStatementSupportUrls::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          fees,
          values,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CardStatementSupportUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fees_url")
    nullableStringAdapter.toJson(writer, value_.fees)
    writer.name("international_values_url")
    nullableStringAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
