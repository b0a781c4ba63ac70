/*
 * Converts a single card statement entry to and from CardStatements, mapping eight string keys one
 * to one onto the constructor parameters. fromJson reads every value through one shared nullable
 * string adapter, skips unknown keys and tracks in mask0 which of the eight keys appeared. If all
 * eight appeared, it calls the constructor directly. Otherwise the mask goes to the Kotlin
 * defaults constructor, which is looked up by reflection when first needed and kept in
 * constructorRef, so absent keys take their empty-string defaults. toJson writes the same eight
 * names in the same order.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "REDUNDANT_PROJECTION", "SpellCheckingInspection", "NAME_SHADOWING", "RemoveRedundantQualifierName")
public class CardStatementsJsonAdapter(moshi: Moshi) : JsonAdapter<CardStatements>() {
  /**
   * Each position here is a branch number in fromJson and also picks the mask bit that branch
   * clears, so adding a key means adding a branch, a bit and a constructor parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentInstallment", "date",
      "internationalTotal", "name", "status", "symbol", "total", "totalInstallment")

  /**
   * One adapter serves all eight fields because each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "currentInstallment")

  /**
   * Filled on the first decode that lacks a key; it is volatile so other threads see it, though
   * racing first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CardStatements>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardStatements").append(')') }

  public override fun fromJson(reader: JsonReader): CardStatements {
    var currentInstallment: String? = null
    var date: String? = null
    var internationalTotal: String? = null
    var name: String? = null
    var status: String? = null
    var symbol: String? = null
    var total: String? = null
    var totalInstallment: String? = null
    // Bit i stays set until the key at options position i is read, and any bits still set among
    // the low eight mark the parameters that take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentInstallment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          internationalTotal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          symbol = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          total = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          totalInstallment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only name and total clears bits 3 and 6, giving 0xffffffb7, so the
    // reflective path runs and the other six fields become empty strings.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CardStatements(
          currentInstallment = currentInstallment,
          date = date,
          internationalTotal = internationalTotal,
          name = name,
          status = status,
          symbol = symbol,
          total = total,
          totalInstallment = totalInstallment
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      val localConstructor: Constructor<CardStatements> = this.constructorRef ?:
          CardStatements::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must line up with the parameter types requested above, which are eight
      // strings, the int mask and the marker, so the trailing null fills the marker slot.
      localConstructor.newInstance(
          currentInstallment,
          date,
          internationalTotal,
          name,
          status,
          symbol,
          total,
          totalInstallment,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null, so callers that need nulls must
   * wrap the adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: CardStatements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentInstallment")
    nullableStringAdapter.toJson(writer, value_.currentInstallment)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("internationalTotal")
    nullableStringAdapter.toJson(writer, value_.internationalTotal)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("symbol")
    nullableStringAdapter.toJson(writer, value_.symbol)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.name("totalInstallment")
    nullableStringAdapter.toJson(writer, value_.totalInstallment)
    writer.endObject()
  }
}
