/*
 * Converts FirebaseTokenRequest to and from a JSON object with Moshi. It reads fields by matching
 * their names against a fixed option list and writes both fields in a fixed order. Decoding fills
 * nullable local slots in any key order and builds the object only after the closing brace. A
 * missing key therefore fails at the end of the object, while an explicit JSON null fails as soon
 * as it is read.
 */
package com.cysario.appcea.util.firebasetoken.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirebaseTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FirebaseTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): FirebaseTokenRequest {
    var email: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for email, 1 for token and -1 for any other name. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirebaseTokenRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers with nullable values must wrap
   * this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FirebaseTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
