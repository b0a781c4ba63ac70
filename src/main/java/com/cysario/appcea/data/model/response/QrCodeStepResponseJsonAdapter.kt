/*
 * Converts QrCodeStepResponse objects to and from JSON objects with Moshi. Reading matches each
 * key against a fixed options table and decodes its value with a child adapter for that type. It
 * also records in a bit mask which of the three optional keys appeared. The mask then decides
 * between a plain constructor call and a reflective call to the Kotlin defaults constructor, whose
 * lookup is cached in a field. Writing emits all eight keys in a fixed order with the same child
 * adapters.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrCodeStepResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrCodeStepResponse>() {
    /**
     * Holds the defaults constructor after its first reflective lookup. It is volatile so a value
     * stored by one thread is seen by others; two threads racing on the first call would each do
     * the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<QrCodeStepResponse>? = null

    /**
     * The order of keys here fixes the indices selectName returns, and the when branches in
     * fromJson rely on those indices. A key moved in this list needs its branch renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "order", "title", "description", "images", "linkText", "linkType",
        "details")

    /**
     * This one adapter reads and writes name, title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "order")

    private val qrCodeImagesResponseAdapter: JsonAdapter<QrCodeImagesResponse> =
        moshi.adapter(QrCodeImagesResponse::class.java, emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "linkText")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "details")

    override fun toString(): String = "GeneratedJsonAdapter(QrCodeStepResponse)"

    override fun fromJson(reader: JsonReader): QrCodeStepResponse {
        var name: String? = null
        var order: Long? = null
        var title: String? = null
        var description: String? = null
        var images: QrCodeImagesResponse? = null
        var linkText: String? = null
        var linkType: String? = null
        var details: List<String>? = null
        // Starts with every bit set. Bits 5, 6 and 7 (0x20, 0x40, 0x80) match the parameter
        // positions of linkText, linkType and details, and are cleared when those keys appear, so
        // a bit still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull fires when a required key is present but holds null; a key that
                // is absent is caught later by missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                1 -> order = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("order", "order", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                4 -> images = qrCodeImagesResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("images", "images", reader)
                5 -> {
                    linkText = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit JSON null. In that
                    // case null, not the parameter default, reaches the constructor.
                    mask0 = mask0 and (0xFFFFFFFF.toInt() and 0x20.inv())
                }
                6 -> {
                    linkType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() and 0x40.inv())
                }
                7 -> {
                    details = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() and 0x80.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF1F is all bits except 0xE0, so this branch runs only when all three optional
        // keys appeared. Example: a body without "details" leaves mask0 at 0xFFFFFF9F and takes
        // the reflective branch.
        if (mask0 == 0xFFFFFF1F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QrCodeStepResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw
                        Util.missingProperty("description", "description", reader),
                images = images ?: throw Util.missingProperty("images", "images", reader),
                linkText = linkText,
                linkType = linkType,
                details = details
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QrCodeStepResponse> =
                this.constructorRef ?: QrCodeStepResponse::class.java.getDeclaredConstructor(
                    String::class.java, java.lang.Long.TYPE, String::class.java,
                    String::class.java, QrCodeImagesResponse::class.java, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask, whose set bits tell the defaults constructor to
            // use defaults for those parameters, and null for the marker slot. Required fields are
            // still checked here, so a missing one throws before the constructor runs.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                order ?: throw Util.missingProperty("order", "order", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                images ?: throw Util.missingProperty("images", "images", reader),
                linkText,
                linkType,
                details,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers who need that must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QrCodeStepResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("images")
        qrCodeImagesResponseAdapter.toJson(writer, value_.images)
        writer.name("linkText")
        nullableStringAdapter.toJson(writer, value_.linkText)
        writer.name("linkType")
        nullableStringAdapter.toJson(writer, value_.linkType)
        writer.name("details")
        nullableListOfStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
