/*
 * Reads and writes Invoice as a JSON object with seven optional string keys, all decoded through
 * one nullable String adapter. fromJson gathers values into locals and records in a bit mask which
 * keys appeared. If every key appeared, it builds the Invoice with the primary constructor.
 * Otherwise it uses a defaults constructor, found by reflection and cached. toJson writes all keys
 * in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Invoice>() {
    /**
     * The position of each key fixes the index that selectName returns, and index n maps to mask
     * bit 1 shl n. Reordering these names means renumbering the when branches and their bits
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barcode",
            "best_buy_day", "due_date", "status", "total_value", "min_value", "sign")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "barcode")

    /**
     * Looked up on the first partial object and then reused. It is volatile so other threads see
     * the stored reference; threads racing on the first lookup each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Invoice>? = null

    override fun fromJson(reader: JsonReader): Invoice {
        reader.beginObject()
        // One bit per field, cleared once the field has been read.
        var mask = -1
        var barcode: String? = null
        var expirationDate: String? = null
        var liveDate: String? = null
        var status: String? = null
        var totalValue: String? = null
        var minValue: String? = null
        var date: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null stays null rather than
                    // being replaced by a default.
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    liveDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    totalValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    minValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, so this holds only when all seven keys were
        // seen. For example, with only "status" missing, bit 8 stays set and mask is -120.
        if (mask == -128) {
            return Invoice(
                barcode = barcode,
                bestBuyDay = expirationDate,
                dueDate = liveDate,
                status = status,
                totalValue = totalValue,
                minValue = minValue,
                sign = date
            )
        }
        // Some fields were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<Invoice> = constructorRef
            ?: Invoice::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bits still set in mask mark the arguments the constructor replaces with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            barcode, expirationDate, liveDate, status, totalValue, minValue, date, mask, null
        )
    }

    /**
     * A null Invoice is rejected; callers that need nulls wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Invoice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("best_buy_day")
        nullableStringAdapter.toJson(writer, value.bestBuyDay)
        writer.name("due_date")
        nullableStringAdapter.toJson(writer, value.dueDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("total_value")
        nullableStringAdapter.toJson(writer, value.totalValue)
        writer.name("min_value")
        nullableStringAdapter.toJson(writer, value.minValue)
        writer.name("sign")
        nullableStringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"
}
