/*
 * Converts a card statement months response to and from JSON, reading the "months" array and the
 * "support_urls" object and ignoring any other key. fromJson walks the object once and hands each
 * known value to the list adapter or the support URL adapter, both obtained from the Moshi
 * instance. It then calls the constructor with whatever it found, so a missing key arrives as
 * null. toJson always writes both names in the same fixed order.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "REDUNDANT_PROJECTION", "SpellCheckingInspection", "NAME_SHADOWING")
public class CardStatementMonthsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardStatementMonthsResponse>() {
  /**
   * selectName returns the position of a name in this list, so this order must match the 0 and 1
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("months", "support_urls")

  private val nullableListOfCardStatementMonthAdapter:
      JsonAdapter<List<CardStatementMonth>?> =
      moshi.adapter<List<CardStatementMonth>?>(Types.newParameterizedType(List::class.java,
      CardStatementMonth::class.java), emptySet(), "months")

  private val nullableCardStatementSupportUrlsAdapter:
      JsonAdapter<CardStatementSupportUrls?> =
      moshi.adapter<CardStatementSupportUrls?>(CardStatementSupportUrls::class.java, emptySet(),
      "supportUrl")

  /**
   * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 of the class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CardStatementMonthsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CardStatementMonthsResponse {
    var months: List<CardStatementMonth>? = null
    var supportUrl: CardStatementSupportUrls? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> months = nullableListOfCardStatementMonthAdapter.fromJson(reader)
        1 -> supportUrl = nullableCardStatementSupportUrlsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardStatementMonthsResponse(
        months = months,
        supportUrl = supportUrl
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so callers that need nulls must
   * wrap the adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: CardStatementMonthsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("months")
    nullableListOfCardStatementMonthAdapter.toJson(writer, value_.months)
    writer.name("support_urls")
    nullableCardStatementSupportUrlsAdapter.toJson(writer, value_.supportUrl)
    writer.endObject()
  }
}
