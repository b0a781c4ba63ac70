/*
 * Converts JSON objects to and from EndMissionResponse through Moshi. fromJson walks the object
 * once, matching each key by index against a fixed options table and handing its value to a child
 * adapter built in the constructor. Unknown keys are skipped. A JSON null value throws at once,
 * and a key never seen throws after the loop. toJson writes steps, conclusion and badge in that
 * fixed order, and the conclusion and badge fields share one child adapter.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndMissionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndMissionResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so the when branches 0 to 2
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("steps", "conclusion", "badge")

  private val listOfNullableAnyAdapter: JsonAdapter<List<Any?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "steps")

  /**
   * Reused for both conclusion and badge because both fields have the same type.
   */
  private val qrcodeConclusionResponseAdapter: JsonAdapter<QrcodeConclusionResponse> =
      moshi.adapter(QrcodeConclusionResponse::class.java, emptySet(), "conclusion")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EndMissionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): EndMissionResponse {
    // Null here means the key has not been read yet, so any local still null after the loop leads
    // to missingProperty.
    var steps: List<Any?>? = null
    var conclusion: QrcodeConclusionResponse? = null
    var badge: QrcodeConclusionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for steps throws unexpectedNull here, which keeps it apart
            // from an absent key that throws missingProperty later.
            steps = listOfNullableAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("steps", "steps", reader)
        }
        1 -> {
            conclusion = qrcodeConclusionResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("conclusion", "conclusion", reader)
        }
        2 -> {
            badge = qrcodeConclusionResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("badge", "badge", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch overwrites its local.
    return EndMissionResponse(
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
        conclusion = conclusion ?: throw Util.missingProperty("conclusion", "conclusion",
        reader),
        badge = badge ?: throw Util.missingProperty("badge", "badge", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EndMissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("steps")
    listOfNullableAnyAdapter.toJson(writer, value_.steps)
    writer.name("conclusion")
    qrcodeConclusionResponseAdapter.toJson(writer, value_.conclusion)
    writer.name("badge")
    qrcodeConclusionResponseAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
