package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows raw input through a mask such as "#####-###": each '#' takes the next input character and
 * every other mask character is inserted as it stands. Input beyond the mask's slots is not shown;
 * literals after the last typed character are not shown either.
 */
class MaskTransformation(private val mask: String) : VisualTransformation {

    private val slots = mask.count { it == SLOT }

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text.take(slots)
        val out = StringBuilder()
        // transformedOffsets[i] = position in the output of raw character i
        val transformedOffsets = IntArray(raw.length + 1)
        var rawIndex = 0
        for (maskChar in mask) {
            if (rawIndex == raw.length) break
            if (maskChar == SLOT) {
                transformedOffsets[rawIndex] = out.length
                out.append(raw[rawIndex])
                rawIndex++
            } else {
                out.append(maskChar)
            }
        }
        transformedOffsets[raw.length] = out.length

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                transformedOffsets[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int {
                val target = offset.coerceIn(0, out.length)
                for (i in 0..raw.length) {
                    if (transformedOffsets[i] >= target) return i
                }
                return raw.length
            }
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }

    private companion object {
        const val SLOT = '#'
    }
}
