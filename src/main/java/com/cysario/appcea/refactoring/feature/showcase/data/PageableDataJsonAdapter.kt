/*
 * Converts PageableData to and from a JSON object keyed page, totalItems and maxPage, all handled
 * through one shared Int adapter. fromJson fills each field when its key appears, so key order
 * does not matter and a repeated key keeps its last value. Unknown keys are skipped. A null for
 * any field throws immediately, and a field still missing after the object closes throws while the
 * constructor arguments are evaluated.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageableDataJsonAdapter(moshi: Moshi) : JsonAdapter<PageableData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "totalItems", "maxPage")

    /**
     * One primitive Int adapter serves all three fields; fromJson turns a null result into an
     * exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "page")

    override fun fromJson(reader: JsonReader): PageableData {
        var page: Int? = null
        var totalItems: Int? = null
        var maxPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                }
                1 -> {
                    totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItems",
                    "totalItems", reader)
                }
                2 -> {
                    maxPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPage",
                    "maxPage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-field checks run in argument order, so if both page and maxPage are absent, the
        // error names page.
        return PageableData(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            totalItems = totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader),
            maxPage = maxPage ?: throw Util.missingProperty("maxPage", "maxPage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageableData?) {
        if (value == null) {
            // Null is refused; wrap the adapter with nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)

        writer.name("totalItems")
        intAdapter.toJson(writer, value.totalItems)

        writer.name("maxPage")
        intAdapter.toJson(writer, value.maxPage)

        writer.endObject()
    }


    /**
     * 34 is the exact length of the built string (21 + 12 + 1).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PageableData").append(')') }
}
