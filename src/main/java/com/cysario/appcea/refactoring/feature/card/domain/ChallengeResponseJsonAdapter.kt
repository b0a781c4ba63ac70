/*
 * Reads and writes ChallengeResponse JSON with Moshi, mapping four JSON names to the four
 * constructor parameters. fromJson matches each name against options and passes the value to the
 * shared String or Int adapter. It records in a bit mask which keys appeared. toJson writes all
 * four keys in a fixed order. The reflective defaults constructor is looked up only when some key
 * is missing, then cached in constructorRef.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChallengeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeResponse>() {
    /**
     * Index order here (0 challenge through 3 type) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "char_limit",
        "retry", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "challengeDescription")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "charLimit")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChallengeResponse>? = null

    override fun toString(): String = buildString(39) {
        var part = "GeneratedJsonAdapter("
        append(part)
        part = "ChallengeResponse"
        append(part)
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeResponse {
        var challengeDescription: String? = null
        var charLimit: Int? = null
        var retry: Int? = null
        var type: String? = null
        // Each bit marks a constructor parameter that was not present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that entry is skipped.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    challengeDescription = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 (-2 is all ones except bit 0) marks challenge as present; the
                    // next branches clear bits 1, 2 and 3 the same way.
                    mask = mask and -2
                }
                1 -> {
                    charLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    retry = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
            }
        }

        reader.endObject()
        // -16 means all four low bits were cleared, so every key appeared and the primary
        // constructor takes the read values directly, including explicit JSON nulls.
        if (mask == -16) {
            return ChallengeResponse(challengeDescription, charLimit, retry, type)
        }

        var constructor: Constructor<ChallengeResponse>? = this.constructorRef
        if (constructor == null) {
            // The parameters are the four fields, then the Int mask and the marker; for each set
            // bit Kotlin uses the declared default. For example, JSON holding only "retry": 1
            // gives mask -5, so the result has challenge "", charLimit 3 and type "".
            constructor = ChallengeResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }

        // The trailing null fills the marker parameter.
        return constructor!!.newInstance(challengeDescription, charLimit, retry, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeResponse?) {
        // A null value is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("challenge")
            nullableStringAdapter.toJson(writer, value_.challengeDescription)
            writer.name("char_limit")
            nullableIntAdapter.toJson(writer, value_.charLimit)
            writer.name("retry")
            nullableIntAdapter.toJson(writer, value_.retry)
            writer.name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            writer.endObject()
        }
    }
}
