/*
 * Reads and writes CardStatementMonth as JSON, mapping the keys id, invoice and name. fromJson
 * records in a bitmask which defaulted fields appeared and picks either the plain constructor or
 * the default-argument one. toJson writes all three keys.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardStatementMonthJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CardStatementMonth>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "invoice",
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    private val nullableInvoiceAdapter: JsonAdapter<Invoice?> =
        moshi.adapter<Invoice?>(Invoice::class.java, emptySet(), "invoice")

    @Volatile
    private var constructorRef: Constructor<CardStatementMonth>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CardStatementMonth").append(')') }

    override fun fromJson(reader: JsonReader): CardStatementMonth {
        var id: String? = null
        var invoice: Invoice? = null
        var name: String? = null
        // Only bits 1 (id) and 4 (name) are ever cleared; invoice has no default, so bit 2 stays
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // An absent or null invoice stays null without error because the property is
                // nullable.
                1 -> invoice = nullableInvoiceAdapter.fromJson(reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -6 is -1 with bits 1 and 4 cleared, so both id and name appeared; if only name is
        // missing, mask0 is -2 and the default path runs.
        if (mask0 == -6) {
            return CardStatementMonth(id, invoice, name)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: CardStatementMonth::class.java.getDeclaredConstructor(String::class.java,
                Invoice::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Set bits in mask0 make the synthetic constructor use "" for id or name; a name or id
            // present as null is kept as null.
            return localConstructor.newInstance(id, invoice, name, mask0,
                null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CardStatementMonth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("invoice")
        nullableInvoiceAdapter.toJson(writer, value.invoice)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
