/*
 * Reads and writes CardInfoResponse as a JSON object in Moshi's generated-adapter style. fromJson
 * matches keys by index, hands each value to a per-type adapter and keeps a bit mask of which
 * defaulted properties appeared. If all three appeared, it calls the primary constructor.
 * Otherwise it calls the Kotlin default-arguments constructor, which is found by reflection and
 * cached, so absent properties take their declared defaults.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CardInfoResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CardInfoResponse>() {

    /**
     * The key order fixes the indexes that selectName returns: 0 invoices, 1 cardBuyLimit, 2
     * withdrawalLimit, 3 is_authorized.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoices",
                                                                    "cardBuyLimit",
                                                                    "withdrawalLimit",
                                                                    "is_authorized")

    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Invoice::class.java), emptySet(),
        "invoices")

    private val nullableLimitAdapter: JsonAdapter<Limit?> = moshi.adapter(Limit::class.java, emptySet(),
        "cardBuyLimit")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isAuthorized")

    /**
     * Volatile so a constructor looked up on one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardInfoResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CardInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CardInfoResponse {
        var invoices: List<Invoice>? = null
        var cardBuyLimit: Limit? = null
        var withdrawalLimit: Limit? = null
        var isAuthorized: Boolean? = null
        // All bits start set, and a bit still set at the end marks a property that was absent and
        // must take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, and an absent invoices key throws missingProperty
                // after the loop, because invoices has no default.
                0 -> invoices = listOfInvoiceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("invoices", "invoices", reader)
                1 -> {
                    cardBuyLimit = nullableLimitAdapter.fromJson(reader)
                    // Clears bit 1 (value 2); -5 and -9 below clear bits 2 and 3. A bit is cleared
                    // even when the value read is null, so an explicit null is kept rather than
                    // replaced by the default.
                    mask = mask and -3
                }
                2 -> {
                    withdrawalLimit = nullableLimitAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    isAuthorized = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -15. A body with only invoices and cardBuyLimit
        // leaves mask -3, so it goes to the else branch, where withdrawalLimit becomes null and
        // isAuthorized becomes false.
        if (mask == -15) {
            @Suppress("UNCHECKED_CAST")
            return CardInfoResponse(
                invoices = invoices ?: throw Util.missingProperty("invoices", "invoices", reader),
                cardBuyLimit = cardBuyLimit,
                withdrawalLimit = withdrawalLimit,
                isAuthorized = isAuthorized)
        } else {
            // The synthetic constructor takes the four properties, then the mask, then a marker
            // that is passed as null.
            val localConstructor: Constructor<CardInfoResponse> = this.constructorRef ?:
                    CardInfoResponse::class.java.getDeclaredConstructor(List::class.java, Limit::class.java,
                    Limit::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                invoices ?: throw Util.missingProperty("invoices", "invoices", reader),
                cardBuyLimit,
                withdrawalLimit,
                isAuthorized,
                mask,
                null)
        }
    }

    /**
     * A null CardInfoResponse is rejected, so wrap this adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value: CardInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoices")
        listOfInvoiceAdapter.toJson(writer, value.invoices)
        writer.name("cardBuyLimit")
        nullableLimitAdapter.toJson(writer, value.cardBuyLimit)
        writer.name("withdrawalLimit")
        nullableLimitAdapter.toJson(writer, value.withdrawalLimit)
        writer.name("is_authorized")
        nullableBooleanAdapter.toJson(writer, value.isAuthorized)
        writer.endObject()
    }
}
