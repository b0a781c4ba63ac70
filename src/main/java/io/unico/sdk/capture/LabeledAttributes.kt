/*
 * Holds a label string and a map of attributes. Equality and hashing compare both fields by
 * content, and toString joins two decoded text fragments around the label and the map. Every
 * member also updates the companion counters counterB and counterC, which all instances share;
 * each one is kept in 0..127 by reducing a sum modulo 128. The text fragments come from
 * decodeInto, which runs a 16-round transform over pairs of characters. Its per-round step and its
 * position bookkeeping are methods loaded by reflection and cached in ReflectionCache.methods.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class LabeledAttributes(private val label: String, attributes: Map<String, Any>) {
    private val attributes: Map<String, Any> = attributes

    fun getLabel(): String {
        // Each accessor adds a fixed amount to one shared counter and stores the sum modulo 128 in
        // the other. For example, counterB = 30 gives 135, so counterC becomes 7.
        val i = counterB + 105
        counterC = i % 128
        val i1 = counterC
        i % 2
        val result = label
        val i3 = i1 + 47
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun getAttributes(): Map<String, Any> {
        val i = counterC + 111
        counterB = i % 128
        val i1 = counterB
        i % 2
        val result = attributes
        val i3 = i1 + 39
        counterC = i3 % 128
        i3 % 2
        return result
    }

    /**
     * Identity gives true at once. Any argument that is not a LabeledAttributes, including null,
     * gives false. Otherwise both label and attributes must be equal under their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = counterC + 29
            counterB = i % 128
            i % 2
            return true
        }
        if (other !is LabeledAttributes) {
            val i = counterC + 63
            counterB = i % 128
            i % 2
            return false
        }
        if (label == other.label) {
            // The map comparison uses Map equality, so the entries must match and insertion order
            // does not matter.
            if (attributes != other.attributes) {
                return false
            }
            return true
        }
        val i = counterC + 81
        counterB = i % 128
        return false
    }

    override fun hashCode(): Int {
        val i = counterB + 53
        counterC = i % 128
        i % 2
        // Computed as 31 * label hash + attributes hash, so instances that are equal under equals
        // share a hash. For example, label hash 2 and attributes hash 5 give 67.
        val result = attributes.hashCode() + label.hashCode() * 31
        val i4 = counterC + 39
        counterB = i4 % 128
        if (i4 % 2 == 0) {
            10 / zero
        }
        return result
    }

    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        // The length passed here is 10 minus the value a platform call returns for the constant
        // packed position 0.
        decodeInto("", 10 - ExpandableListView.getPackedPositionChild(0L), first)
        // Interning returns the canonical String instance with the same characters.
        val head = (first[0] as String).intern()
        val value = label
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val second = arrayOfNulls<Any>(1)
        // The length is 9 minus the sign of the zoom-controls timeout, so a positive timeout asks
        // for 8 characters.
        decodeInto(
            "",
            9 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            second
        )
        // The map is appended through its own string form, after the label and the second
        // fragment.
        val result = head + value + (second[0] as String).intern() + attributes + ""
        val i2 = counterB + 37
        counterC = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * decodeFlowA and decodeFlowB are counters that decodeInto advances modulo 128. They do
         * not feed into the decoded characters.
         */
        private var decodeFlowA = 0
        private var decodeFlowB = 1
        private var counterB = 1
        /**
         * keyA to keyD are fixed characters that the round steps in decodeInto combine with each
         * character pair.
         */
        private var keyA: Char = '\u3f6d'
        private var keyB: Char = '\ua098'
        private var keyC: Char = '\uc485'
        private var counterC = 0
        private var keyD: Char = '\u27de'
        /**
         * Used only as a divisor in branches chosen by counter parity.
         */
        private val zero = 0

        // Decodes pairs of characters in 16 rounds and writes the first `length` characters into out[0].
        @JvmStatic
        private fun decodeInto(s: String?, length: Int, out: Array<Any?>) {
            // A null s leaves chars null, and the chars!! below then throws NullPointerException,
            // so callers must pass a non-null string. Two characters are read per block, so the
            // input length is expected to be even.
            val chars: CharArray?
            if (s == null) {
                chars = null
            } else {
                val i1 = decodeFlowB + 9
                decodeFlowA = i1 % 128
                if (i1 % 2 != 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                chars = s.toCharArray()
            }
            // state.index is the start of the current pair. This loop never increments it, so the
            // reflective call after each block must advance it, or the outer loop never ends.
            val state = BlockCipherState()
            val result = CharArray(chars!!.size)
            state.index = 0
            val block = CharArray(2)
            outer@ while (true) {
                var index = state.index
                if (index >= chars.size) {
                    break
                }
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                // The running sum starts at a fixed value and drops by 40503 after each of the 16
                // rounds. Every round of every pair therefore sees the same sequence of sums.
                var sum = 58224
                var round = 0
                while (true) {
                    if (round >= 16) {
                        val position = state.index
                        // After the 16th round, the transformed pair is written back at the same
                        // position it was read from.
                        result[position] = block[0]
                        result[position + 1] = block[1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = ReflectionCache.methods
                            // The method is looked up once under this integer key and stored, so
                            // later calls skip class loading and getMethod.
                            var method: Any? = cache[-724415641]
                            if (method == null) {
                                val i3 = 94 - Color.argb(0, 0, 0, 0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    i3,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 245,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-724415641] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Reflective invocation wraps any exception the target throws.
                            // Rethrowing the cause surfaces that exception itself, and anything
                            // else is rethrown unchanged.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        continue@outer
                    }
                    val i3 = decodeFlowB + 49
                    decodeFlowA = i3 % 128
                    i3 % 2
                    val c = block[1]
                    val c1 = block[0]
                    // Mixes the first character with the running sum and with keyB combined with a
                    // constant. That combination is truncated to 16 bits by the conversion to a
                    // character.
                    val i5 = (c1.code + sum) xor
                            ((c1.code shl 4) + (keyB.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    // The first character shifted right by 5 is the third argument passed to the
                    // helper.
                    val i6 = c1.code ushr 5
                    val c2 = keyD
                    val cache = ReflectionCache.methods
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code, i5, i6, c2.code)
                        var method: Any? = cache[1130972362]
                        if (method == null) {
                            val i7 = 72 - (ViewConfiguration.getTouchSlop() shr 8)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loaded = ReflectionCache.loadClass(
                                i7,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 102,
                                (26278 - KeyEvent.getDeadChar(0, 0)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The helper's character becomes the new second character of the pair.
                    block[1] = charValue
                    val c3 = block[0]
                    // This half-round starts from the just-updated second character. Swapping the
                    // two half-rounds would change every output.
                    val i7 = (charValue.code + sum) xor
                            ((charValue.code shl 4) + (keyA.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val i8 = charValue.code ushr 5
                    val c4 = keyC
                    val charValue1: Char = try {
                        val args = arrayOf<Any?>(c3.code, i7, i8, c4.code)
                        var method: Any? = cache[1130972362]
                        if (method == null) {
                            val i9 = 72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = ReflectionCache.loadClass(
                                i9,
                                102 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (26278 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The second half-round's result replaces the first character, which completes
                    // one round.
                    block[0] = charValue1
                    sum -= 40503
                    round++
                }
            }
            // Only the first length characters are kept, so length must not exceed the input size.
            out[0] = String(result, 0, length)
        }
    }
}
