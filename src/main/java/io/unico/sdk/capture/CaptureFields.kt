/*
 * Holds six nullable text values, exposes them through getters, and renders them either as a keyed
 * map or as a labelled string, with keys and labels produced at runtime by the two private
 * decoders. Most accessors, and equals, hashCode and toString, update counters in the companion
 * object, so all instances share mutable static state with no locking between threads. The
 * decoders run only inside map and toString. Each decoder fills a one-slot array rather than
 * returning a value, and callers read slot 0 and intern it. equals and hashCode walk the six
 * values in field order.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * value1 to value6 are kept in declaration order, and map, toString, equals and hashCode all visit
 * them in that order.
 */
class CaptureFields(private val value1: String?, private val value2: String?, private val value3: String?, private val value4: String?, private val value5: String?, private val value6: String?) {
    val third: String? get() {
        // Trace from the initial tickB = 0. tickA becomes 105, and the parity test sees 105 (odd)
        // and passes. tickB then becomes (105 + 49) % 128 = 26, the second test sees 154 (even),
        // and value3 is returned. Either test throws NullPointerException when its sum has the
        // other parity, so the outcome depends on counters left behind by earlier calls.
        tickA = (tickB + 105) % 128
        if ((tickB + 105) % 2 == 0) {
            throw NullPointerException()
        }
        val result = value3
        tickB = (tickA + 49) % 128
        if ((tickA + 49) % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * seedA and seedB change only inside the decoders, and tickA and tickB only in the other
         * members. All four stay in 0..127 because each update takes % 128 of a non-negative sum.
         */
        private var seedA: Int = 0
        /**
         * xorKeyB is combined with a fixed constant in decodeB. xorKeyA feeds decodeA both
         * directly and after XOR with another constant.
         */
        private var xorKeyB: Long = 4342344543280496973
        private var tickA: Int = 1
        private var tickB: Int = 0
        private var seedB: Int = 1
        private var xorKeyA: Long = -7107685496769801052
    }
    val sixth: String? get() {
        // The modulo-2 expressions standing alone here and in other members are evaluated and
        // discarded; only the counter assignments have an effect.
        tickA = (tickB + 73) % 128
        (tickB + 73) % 2
        val result = value6
        tickB = (tickA + 89) % 128
        (tickA + 89) % 2
        return result
    }

    val fifth: String? get() {
        tickB = (tickA + 27) % 128
        (tickA + 27) % 2
        // fifth returns value4, and fourthValue below returns value5.
        val result = value4
        tickA = (tickB + 77) % 128
        (tickB + 77) % 2
        return result
    }

    val map: Map<String, Any?> get() {
        tickA = (tickB + 123) % 128
        (tickB + 123) % 2
        // Each key is decoded into a fresh one-slot array, interned and paired with the value in
        // the same position; a null value stays null in the map.
        val key1 = arrayOfNulls<Any>(1)
        // The numeric argument is computed from Android calls on fixed inputs rather than written
        // as a literal, and decodeA passes it on to CharDecodeState.prepareChars.
        decodeA("", 1 - ExpandableListView.getPackedPositionGroup(0L), key1)
        val pair1 = Pair<String, Any?>((key1[0] as String).intern(), value1)
        val key2 = arrayOfNulls<Any>(1)
        decodeA("", -KeyEvent.getModifierMetaStateMask().toByte(), key2)
        val pair2 = Pair<String, Any?>((key2[0] as String).intern(), value2)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val key3 = arrayOfNulls<Any>(1)
        // The sign of the zoom timeout is folded to -1, 0 or 1 before it is used as the decoder
        // argument.
        decodeA("", if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1, key3)
        val pair3 = Pair<String, Any?>((key3[0] as String).intern(), value3)
        val key4 = arrayOfNulls<Any>(1)
        decodeA("", 1 - TextUtils.getOffsetAfter("", 0), key4)
        val pair4 = Pair<String, Any?>((key4[0] as String).intern(), value4)
        val key5 = arrayOfNulls<Any>(1)
        decodeB("", 23662 - TextUtils.lastIndexOf("", '0', 0), key5)
        val pair5 = Pair<String, Any?>((key5[0] as String).intern(), value5)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val key6 = arrayOfNulls<Any>(1)
        decodeA("", if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1, key6)
        val pair6 = Pair<String, Any?>((key6[0] as String).intern(), value6)
        val listOf = listOf<Pair<String, Any?>>(pair1, pair2, pair3, pair4, pair5, pair6)
        // toMap keeps the last value for a repeated key, so if two decoded keys are equal the
        // earlier field is dropped. Entries keep the order of the pairs list.
        val result = listOf.toMap()
        tickB = (tickA + 43) % 128
        (tickA + 43) % 2
        return result
    }
    val fourthValue: String? get() {
        tickB = (tickA + 37) % 128
        (tickA + 37) % 2
        // Both counter updates write tickB from the same tickA, so the second overwrites the
        // first. The getter returns only when (tickA + 109) is even and otherwise throws
        // NullPointerException.
        val result = value5
        tickB = (tickA + 109) % 128
        if ((tickA + 109) % 2 == 0) {
            return result
        } else {
            throw NullPointerException()
        }
    }

    val second: String? get() {
        tickB = (tickA + 19) % 128
        // Throws when (tickA + 19) is odd; unlike the other getters this one never writes tickA.
        if ((tickA + 19) % 2 != 0) {
            throw NullPointerException()
        }
        return value2
    }

    val first: String? get() {
        tickB = (tickA + 17) % 128
        (tickA + 17) % 2
        val result = value1
        tickA = (tickB + 19) % 128
        (tickB + 19) % 2
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val part1 = arrayOfNulls<Any>(1)
        // The sign of the converted value is folded to -1, 0 or 1 and offset to form the decodeB
        // argument; the other labels use similar platform calls on zero or empty inputs.
        decodeB("", (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 27883, part1)
        // Each decoded label is written before its value, and StringBuilder.append writes a null
        // value as the text null.
        sb.append((part1[0] as String).intern()).append(value1)
        val part2 = arrayOfNulls<Any>(1)
        decodeA("", TextUtils.getTrimmedLength("") + 1, part2)
        sb.append((part2[0] as String).intern()).append(value2)
        val part3 = arrayOfNulls<Any>(1)
        decodeA("", 1 - TextUtils.getOffsetAfter("", 0), part3)
        sb.append((part3[0] as String).intern()).append(value3)
        val part4 = arrayOfNulls<Any>(1)
        decodeB("", 35051 - (ViewConfiguration.getScrollDefaultDelay() shr 16), part4)
        sb.append((part4[0] as String).intern()).append(value4)
        val part5 = arrayOfNulls<Any>(1)
        decodeB("", 28859 - View.resolveSizeAndState(0, 0, 0), part5)
        sb.append((part5[0] as String).intern()).append(value5)
        val part6 = arrayOfNulls<Any>(1)
        decodeA("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), part6)
        // The closing parenthesis is the only literal text; every label comes from a decoder.
        val string = sb.append((part6[0] as String).intern()).append(value6).append(')').toString()
        tickA = (tickB + 89) % 128
        (tickB + 89) % 2
        return string
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the text is stored in result[0].
    private fun decodeB(originalString: String?, digits: Int, result: Array<Any?>) {
        val originalIs = originalString?.toCharArray()
        // state carries the key and the current position. Neither loop increments position itself,
        // so the second reflected call in each iteration must advance it or the loop never ends.
        val state = LongDecodeState()
        state.key = digits
        // A null originalString leaves originalIs null, and the !! here throws
        // NullPointerException before any decoding.
        val length = originalIs!!.size
        val decoded = LongArray(length)
        state.position = 0
        while (state.position < originalIs.size) {
            seedA = (seedB + 61) % 128
            (seedB + 61) % 2
            val index = state.position
            val c = originalIs[index]
            val cache = ReflectionCache.methodCache
            val longValue: Long = try {
                val args = arrayOf<Any?>(c.code, state, state)
                // Each helper method is looked up once per integer id and kept in
                // ReflectionCache.methodCache. The class is loaded from three computed arguments,
                // and the method is found by name and parameter types.
                var method: Any? = cache[-521910323]
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.loadClass(53 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        1053 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (27369 - View.MeasureSpec.getMode(0)).toChar()) as Class<*>)
                        .getMethod("", Integer.TYPE, Any::class.java, Any::class.java)
                    cache[-521910323] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflection wraps a helper's failure in InvocationTargetException. Rethrowing the
                // cause surfaces the helper's own exception, and the wrapper itself is thrown when
                // there is no cause.
                throw e.cause ?: e
            }
            // Each helper result is XORed with (xorKeyB XOR a fixed constant), giving one long per
            // input char.
            decoded[index] = longValue xor (xorKeyB xor 0x64b37faac4e0f97aL)
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = cache[668265615]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = (ReflectionCache.loadClass(52 - ExpandableListView.getPackedPositionType(0L),
                        1156 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                        ((if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 11713).toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    cache[668265615] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass narrows each long to Int and then to Char, which keeps only the low 16
        // bits.
        val decodedString = CharArray(length)
        state.position = 0
        while (state.position < originalIs.size) {
            val index = state.position
            seedB = (seedA + 37) % 128
            // When (seedA + 37) is even, this branch converts one char, advances the position and
            // then throws NullPointerException. Otherwise the shared code below does the same work
            // and the loop continues.
            if ((seedA + 37) % 2 == 0) {
                decodedString[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[668265615]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(52 - View.MeasureSpec.getSize(0),
                            1156 - (Process.myTid() shr 22),
                            (View.resolveSizeAndState(0, 0, 0) + 11713).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            decodedString[index] = decoded[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = ReflectionCache.methodCache
                var method: Any? = cache[668265615]
                if (method == null) {
                    method = (ReflectionCache.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 52,
                        View.MeasureSpec.getMode(0) + 1156,
                        (View.MeasureSpec.getMode(0) + 11713).toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    cache[668265615] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The decoded text goes into result[0], and callers cast it to String.
        val palavra = String(decodedString)
        result[0] = palavra
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the text is stored in result[0].
    private fun decodeA(originalString: String?, digits: Int, result: Array<Any?>) {
        val originalIs: CharArray?
        if (originalString == null) {
            originalIs = null
        } else {
            seedB = (seedA + 59) % 128
            if ((seedA + 59) % 2 == 0) {
                originalString.toCharArray()
                throw NullPointerException()
            }
            originalIs = originalString.toCharArray()
        }
        val state = CharDecodeState()
        // The first four chars of the prepared array act as a repeating mask, and decoded text
        // starts at index 4. For example, index 6 is XORed with chars[2] and index 9 with
        // chars[1].
        val chars = CharDecodeState.prepareChars(xorKeyA xor 0xcc5c86cb9cfd2d8buL.toLong(), originalIs, digits)
        state.position = 4
        while (state.position < chars.size) {
            seedB = (seedA + 9) % 128
            (seedA + 9) % 2
            val index = state.position
            val offset = index - 4
            // offset is the char's position within the output text. It is stored on state and
            // passed to the helper together with the masked code and xorKeyA.
            state.offset = offset
            val mixed = (chars[index].code xor chars[index % 4].code).toLong()
            val key = xorKeyA
            val cache = ReflectionCache.methodCache
            val charValue: Char = try {
                val args = arrayOf<Any?>(mixed, offset.toLong(), key)
                var method: Any? = cache[-1006004110]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = (ReflectionCache.loadClass(94 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        KeyEvent.getModifierMetaStateMask().toByte() + 246,
                        ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar()) as Class<*>)
                        .getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    cache[-1006004110] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Overwriting in place does not disturb later steps, because the mask reads only
            // indices 0 to 3 and the loop, which starts at 4, never writes them.
            chars[index] = charValue
            try {
                val args = arrayOf<Any?>(state, state)
                // As in decodeB, position is advanced only inside this reflected call.
                var method: Any? = cache[-1150077967]
                if (method == null) {
                    method = (ReflectionCache.loadClass(72 - Color.argb(0, 0, 0, 0),
                        102 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (26278 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    cache[-1150077967] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Skips the four mask chars, so a prepared array of exactly four chars yields an empty
        // string.
        val palavra = String(chars, 4, chars.size - 4)
        result[0] = palavra
    }

    override fun equals(other: Any?): Boolean {
        // Identity returns true at once. Otherwise the fields are compared in order with Kotlin !=
        // (equals, where two nulls count as equal), and the first mismatch returns false.
        if (this === other) {
            tickA = (tickB + 95) % 128
            (tickB + 95) % 2
            return true
        } else if (other !is CaptureFields) {
            return false
        }
        val finishing = other
        if (value1 != finishing.value1) {
            return false
        } else if (value2 != finishing.value2) {
            tickB = (tickA + 117) % 128
            (tickA + 117) % 2
            tickA = (tickB + 25) % 128
            // A mismatch in value2 throws NullPointerException instead of returning false when
            // (tickB + 25) is even.
            if ((tickB + 25) % 2 == 0) {
                throw NullPointerException()
            } else {
                return false
            }
        } else if (value3 != finishing.value3) {
            tickB = (tickA + 7) % 128
            (tickA + 7) % 2
            return false
        } else if (value4 != finishing.value4) {
            tickA = (tickB + 3) % 128
            (tickB + 3) % 2
            return false
        } else if (value5 != finishing.value5) {
            return false
        } else if (value6 != finishing.value6) {
            tickA = (tickB + 5) % 128
            (tickB + 5) % 2
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // Folds the six hashes as ((h1 * 31 + h2) * 31 + ...) + h6, and Int overflow wraps
        // silently. A null value1, value2 or value5 contributes 0. A null value3, value4 or value6
        // contributes 0 or 1 depending on the parity of the shared tick sum at that moment.
        tickB = (tickA + 75) % 128
        (tickA + 75) % 2
        val hashCode: Int
        if (value1 == null) {
            tickA = (tickB + 69) % 128
            (tickB + 69) % 2
            hashCode = 0
        } else {
            hashCode = value1.hashCode()
        }
        val i = hashCode * 31
        val hashCode2: Int
        if (value2 == null) {
            tickA = (tickB + 115) % 128
            (tickB + 115) % 2
            tickA = (tickB + 125) % 128
            (tickB + 125) % 2
            hashCode2 = 0
        } else {
            hashCode2 = value2.hashCode()
        }
        val i2 = (i + hashCode2) * 31
        val hashCode3 = if (value3 == null) {
            tickA = (tickB + 119) % 128
            if ((tickB + 119) % 2 == 0) 1 else 0
        } else {
            value3.hashCode()
        }
        val i3 = (i2 + hashCode3) * 31
        val hashCode4 = if (value4 == null) {
            tickA = (tickB + 51) % 128
            if ((tickB + 51) % 2 == 0) 1 else 0
        } else {
            value4.hashCode()
        }
        val i4 = (i3 + hashCode4) * 31
        val hashCode5 = value5?.hashCode() ?: 0
        val i5 = (i4 + hashCode5) * 31
        val hashCode6 = if (value6 == null) {
            tickB = (tickA + 41) % 128
            if ((tickA + 41) % 2 != 0) 1 else 0
        } else {
            value6.hashCode()
        }
        return i5 + hashCode6
    }
}
