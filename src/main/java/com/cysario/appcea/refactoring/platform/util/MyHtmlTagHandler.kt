package com.cysario.appcea.refactoring.platform.util

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import org.xml.sax.XMLReader

/**
 * Html.TagHandler that draws a RoundedBackgroundSpan over the text between an opening and a
 * closing tag-off tag.
 */
class MyHtmlTagHandler : Html.TagHandler {

    val attributes = hashMapOf<String, String>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("tag-off", ignoreCase = true)) {
            if (opening) attributes.clear()
            processAttributes(xmlReader)

            // The eight-digit defaults are #AARRGGBB, so the background's first byte is its alpha.
            val textColor = attributes["text-color"] ?: "#ce3f3f"
            val backgroundColor = attributes["background-color"] ?: "#26d03c3c"
            // Missing or non-numeric values fall back to 0.
            val radius = attributes["radius"]?.toIntOrNull() ?: 0
            val paddingVertical = attributes["padding-vertical-dp"]?.toIntOrNull() ?: 0
            val paddingHorizontal = attributes["padding-horizontal-dp"]?.toIntOrNull() ?: 0

            processTag(opening, output, textColor, backgroundColor, radius, paddingVertical, paddingHorizontal)
        }
    }

    /**
     * Processes the open/close pair of tags, coloring the range between them with the specified colors and parameters.
     * @param opening Indicates whether we are processing an opening or closing tag.
     * @param output Editable containing the formatted text.
     * @param textColor The color in hexadecimal for the text (e.g. "#FF0000" for red).
     * @param backgroundColor The background color in hexadecimal (e.g. "#0000FF" for blue).
     * @param radius The corner radius for the background.
     * @param paddingVertical The vertical text padding in dp.
     * @param paddingHorizontal The horizontal text padding in dp.
     */
    private fun processTag(
        opening: Boolean,
        output: Editable,
        textColor: String,
        backgroundColor: String,
        radius: Int,
        paddingVertical: Int,
        paddingHorizontal: Int
    ) {
        val len = output.length
        if (opening) {
            // A zero-length SPAN_MARK_MARK span keeps the start offset where it is while text is
            // appended. Its flag is also what getLast searches for. Its colors are never drawn
            // because it is removed on close.
            output.setSpan(RoundedBackgroundSpan(0, 0), len, len, Spanned.SPAN_MARK_MARK)
        } else {
            val openMarker = getLast(output, RoundedBackgroundSpan::class.java)
            val where = output.getSpanStart(openMarker)
            output.removeSpan(openMarker)
            // Empty content between the tags gets no span.
            if (where != len) {
                output.setSpan(
                    RoundedBackgroundSpan(
                        Color.parseColor(textColor),
                        Color.parseColor(backgroundColor),
                        radius,
                        paddingVertical,
                        paddingHorizontal
                    ),
                    where,
                    len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Gets the last object of the specified type. This is helpful in ensuring that we open and then close tags in that order.
     * @param text The Editable containing the formatted text.
     * @param kind The class of span to be retrieved.
     * @param <T> Generic type of the span.
     * @return The span if found, or null otherwise.
     */
    private fun <T> getLast(text: Editable, kind: Class<T>): Any? {
        val spans = text.getSpans(0, text.length, kind)
        return if (spans.isNotEmpty()) {
            // Walking backwards returns the newest open marker, so nested tags close innermost
            // first. Finished spans are EXCLUSIVE_EXCLUSIVE and are skipped.
            for (i in spans.size downTo 1) {
                if (text.getSpanFlags(spans[i - 1]) == Spanned.SPAN_MARK_MARK) {
                    return spans[i - 1]
                }
            }
            null
        } else {
            null
        }
    }

    /**
     * Processes the XML reader to extract the attributes from the current element.
     * We need to use reflection to access the internal information of the XMLReader.
     * @param xmlReader The XMLReader being parsed.
     */
    private fun processAttributes(xmlReader: XMLReader) {
        try {
            // If any of these private fields is missing, the exception is swallowed and the
            // defaults apply.
            val theNewElementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            theNewElementField.isAccessible = true
            val theNewElement = theNewElementField.get(xmlReader)
            val theAttsField = theNewElement.javaClass.getDeclaredField("theAtts")
            theAttsField.isAccessible = true
            val theAtts = theAttsField.get(theNewElement)
            val dataField = theAtts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val data = dataField.get(theAtts) as Array<String>
            val lengthField = theAtts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val len = lengthField.get(theAtts) as Int
            for (i in 0 until len) {
                // Each attribute takes five slots, with the name at offset 1 and the value at
                // offset 4. For example, i = 1 reads slots 6 and 9.
                val attributeName = data[i * 5 + 1]
                val attributeValue = data[i * 5 + 4]
                attributes[attributeName] = attributeValue
            }
        } catch (ignored: Exception) {
        }
    }
}
