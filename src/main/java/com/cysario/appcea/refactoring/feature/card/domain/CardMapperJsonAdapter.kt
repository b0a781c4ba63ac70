/*
 * Reads and writes CardMapper as JSON by hand, matching the seven snake_case keys to constructor
 * arguments. fromJson records in a bitmask which of the six defaulted string fields appeared. It
 * then calls the plain constructor when all of them did, or else the Kotlin default-argument
 * constructor so that missing ones take their declared defaults. isEnable has no default and must
 * be present and non-null. toJson always writes every key, including those holding null.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardMapperJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CardMapper>() {

    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * rely on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_brand",
        "card_type",
        "card_number",
        "card_hash",
        "expiration_date",
        "id",
        "is_enable")

    /**
     * One adapter serves all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "cardBrand")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isEnable")

    /**
     * Cached after the first reflective lookup; concurrent first reads may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CardMapper>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CardMapper").append(')') }

    override fun fromJson(reader: JsonReader): CardMapper {
        var cardBrand: String? = null
        var cardType: String? = null
        var cardNumber: String? = null
        var cardHash: String? = null
        var expirationDate: String? = null
        var id: String? = null
        var isEnable: Boolean? = null
        // All bits start set; each string field present in the JSON clears its bit (1, 2, 4, 8,
        // 16, 32), even when its value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    cardHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // No mask bit here: an explicit null fails immediately, while a missing key is
                    // caught after the loop.
                    isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
                        "is_enable", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, meaning every defaulted field appeared.
        // Example: if only id is missing, bit 32 stays set and mask0 is -32, so the default path
        // runs.
        if (mask0 == -64) {
            return CardMapper(cardBrand, cardType, cardNumber, cardHash, expirationDate, id,
                isEnable ?: throw Util.missingProperty("isEnable", "is_enable", reader))
        } else {
            // The synthetic constructor takes the seven values, the mask and a marker; each set
            // bit makes it substitute the declared "" default for that field.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: CardMapper::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            return localConstructor.newInstance(cardBrand, cardType, cardNumber, cardHash, expirationDate, id,
                isEnable ?: throw Util.missingProperty("isEnable", "is_enable", reader), mask0,
                null)
        }
    }

    /**
     * Writes keys in the same order as options; a null field is handed to the string adapter
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, value: CardMapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_brand")
        nullableStringAdapter.toJson(writer, value.cardBrand)
        writer.name("card_type")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("card_hash")
        nullableStringAdapter.toJson(writer, value.cardHash)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("is_enable")
        booleanAdapter.toJson(writer, value.isEnable)
        writer.endObject()
    }
}
