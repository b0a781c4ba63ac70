/*
 * Holds one immutable record (an enabled flag, a name, an int value and a CaptureDetail) with
 * accessors, equality, hashing and a text form built from strings decoded at run time. Every
 * accessor and the object methods update two counters in the companion object, which all instances
 * share. toString obtains its four labels from decode, which turns pairs of characters from an
 * input string into output characters through reflected helper methods that are looked up once and
 * then cached.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.core.parser.a_2
import java.lang.reflect.Method

/**
 * The four constructor values are fixed for the life of the object; equals and hashCode both read
 * all four of them.
 */
class CaptureRecord(
    private val enabled: Boolean,
    private val name: String,
    private val value: Int,
    private val detail: CaptureDetail
) : CaptureModel {

    /**
     * Apart from the parity test, the counter arithmetic does not affect what this returns; it
     * only rewrites the shared counterA.
     */
    fun name(): String {
        val i = counterB + 107
        counterA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Every path returns detail.hashCode() + (a_2.c(name, seed, 31) + value) * 31, where seed is
     * 31 when enabled and 0 otherwise; for example, a disabled record uses seed 0 and an enabled
     * one uses seed 31.
     */
    override fun hashCode(): Int {
        val i = counterA + 69
        var next = i % 128
        counterB = next
        val enabledBit: Int
        if (i % 2 != 0) {
            enabledBit = if (enabled) 1 else 0
            val unreachable = 20 / 0
            if (enabledBit == 0) {
                val seed = enabledBit * 31
                val partial = (a_2.c(name, seed, 31) + value) * 31
                return detail.hashCode() + partial
            }
        } else {
            enabledBit = if (enabled) 1 else 0
            // This branch returns only for a disabled record; an enabled record falls through to
            // the shared tail below.
            if (enabledBit == 0) {
                val seed = enabledBit * 31
                val partial = (a_2.c(name, seed, 31) + value) * 31
                return detail.hashCode() + partial
            }
        }
        // The tail is reached only when enabled is true, so the bit is fixed at 1 rather than read
        // again.
        next += 77
        counterA = next % 128
        val parity = next % 2
        val trueBit = 1
        val seed = trueBit * 31
        val partial = (a_2.c(name, seed, 31) + value) * 31
        return detail.hashCode() + partial
    }

    /**
     * Returns the stored CaptureDetail itself, with no copy made here; the counter updates around
     * it do not change the result.
     */
    fun detail(): CaptureDetail {
        var current = counterB
        val i = current + 85
        counterA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val detail = this.detail
        current += 117
        counterA = current % 128
        val parity = current % 2
        return detail
    }

    /**
     * As with the other accessors, the shared counters change on each call, but the returned value
     * is always the constructor argument.
     */
    fun value(): Int {
        val i = counterB + 11
        var next = i % 128
        counterA = next
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val value = this.value
        next += 117
        counterB = next % 128
        val parity = next % 2
        return value
    }

    /**
     * This accessor reads counterA and writes counterB, the reverse of name() and value().
     */
    fun isEnabled(): Boolean {
        var current = counterA
        val i = current + 67
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val enabled = this.enabled
        current += 29
        counterB = current % 128
        val parity = current % 2
        return enabled
    }

    /**
     * The fields are compared in a fixed order: enabled, name, value, detail. The first mismatch
     * returns false. null or any other type also gives false, and a reference to the same object
     * gives true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CaptureRecord) {
            return false
        }
        if (enabled == other.enabled) {
            // name is compared with ==, which is String.equals, so two separate strings with the
            // same characters count as equal.
            if (name == other.name) {
                if (value != other.value) {
                    val i = counterB + 21
                    counterA = i % 128
                    val parity = i % 2
                    return false
                }
                if (detail != other.detail) {
                    val i = counterB + 109
                    counterA = i % 128
                    val parity = i % 2
                    return false
                }
                return true
            }
            val i = counterB + 45
            counterA = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return false
    }

    /**
     * Joins four decoded labels with the four field values in the order enabled, name, value,
     * detail. Each label comes from its own decode call with a length computed from platform
     * calls.
     */
    override fun toString(): String {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime is subtracted from 28. A positive uptime gives 27, and zero
        // gives 28.
        val prefixLength = 28 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val prefixResult = arrayOfNulls<Any>(1)
        decode("", prefixLength, prefixResult)
        val prefix = (prefixResult[0] as String).intern()
        val enabled = this.enabled
        // combineMeasuredStates(0, 0) is 0, so this length is 8. In the same way, Color.red(0)
        // gives 20 below and the indexOf call on an empty string gives -1, so that length is 11.
        val nameLabelLength = 8 - View.combineMeasuredStates(0, 0)
        val nameLabelResult = arrayOfNulls<Any>(1)
        decode("", nameLabelLength, nameLabelResult)
        val nameLabel = (nameLabelResult[0] as String).intern()
        val name = this.name
        val valueLabelLength = 20 - Color.red(0)
        val valueLabelResult = arrayOfNulls<Any>(1)
        decode("", valueLabelLength, valueLabelResult)
        val valueLabel = (valueLabelResult[0] as String).intern()
        val value = this.value
        val detailLabelLength = TextUtils.indexOf("", '0', 0, 0) + 12
        val detailLabelResult = arrayOfNulls<Any>(1)
        decode("", detailLabelLength, detailLabelResult)
        // detail is added through string concatenation, so its toString supplies that part of the
        // text.
        val text = prefix + enabled + nameLabel + name + valueLabel + value +
            (detailLabelResult[0] as String).intern() + detail + ""
        val i = counterA + 17
        counterB = i % 128
        val parity = i % 2
        return text
    }

    /**
     * Everything here is static, so the counters and keys are shared by all CaptureRecord
     * instances and by every call to decode.
     */
    companion object {
        // Counters and key characters used by the string decoder and the accessors.
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * keyA through keyD are the four per-round key characters that decode feeds into the
         * mixing steps.
         */
        private var keyA: Char = '\u8258'
        private var counterA: Int = 1
        private var counterB: Int = 0
        private var keyB: Char = '\u4c2c'
        private var keyC: Char = '\ufaa2'
        private var keyD: Char = '\u7a78'

        // Decodes an obfuscated string pairwise into result[0], keeping the first `length` characters.
        private fun decode(encoded: String?, length: Int, result: Array<Any?>) {
            // decodeCounterA and decodeCounterB are only stepped here and in the loop; they take
            // no part in computing the decoded characters.
            val i1 = decodeCounterB + 5
            var next = i1 % 128
            decodeCounterA = next
            val parity = i1 % 2
            val source: CharArray?
            if (encoded != null) {
                next += 33
                decodeCounterB = next % 128
                val parity1 = next % 2
                source = encoded.toCharArray()
                val i5 = decodeCounterB + 27
                decodeCounterA = i5 % 128
                val parity2 = i5 % 2
            } else {
                source = null
            }
            // A null input throws here, because source is left null in the branch above.
            val chars = source!!
            val state = DecodeState()
            val decoded = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            // Each pass handles the two characters at state.position. A finished pair is written
            // back at that same position, so the output keeps the input's length.
            while (true) {
                var index = state.position
                if (index < chars.size) {
                    pair[0] = chars[index]
                    index++
                    pair[1] = chars[index]
                    // delta starts at 58224 and drops by 40503 after each of the 16 rounds, so it
                    // ends at 58224 - 16 * 40503 = -589824.
                    var delta = 58224
                    var round = 0
                    while (round < 16) {
                        val i6 = decodeCounterA + 113
                        decodeCounterB = i6 % 128
                        val parity3 = i6 % 2
                        val second = pair[1]
                        val first = pair[0]
                        // The first half is mixed with delta, with itself shifted left by 4 plus a
                        // value derived from keyD, and with itself shifted right by 5. The
                        // reflected method then combines these with the second half and keyA to
                        // produce the new second half.
                        val mixed = (first.code + delta) xor
                            ((first.code shl 4) + (keyD.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                        val shifted = first.code ushr 5
                        val firstKey = keyA
                        val methodCache = ReflectionLoader.methodCache
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = firstKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = second.code
                            // The method is looked up by reflection only when the cache has no
                            // entry for this id. Both half-steps use the same cache id, so
                            // whichever runs first fills the entry for the other.
                            var method: Any? = methodCache[1130972362]
                            if (method == null) {
                                val classId = 72 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val loaded = ReflectionLoader.loadClass(
                                    classId,
                                    102 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (26278 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = loaded.getMethod("", intType, intType, intType, intType)
                                methodCache[1130972362] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target, so the underlying
                            // cause is rethrown instead of the wrapper.
                            throw e.cause ?: e
                        }
                        pair[1] = charValue
                        val low = pair[0]
                        // This half-step mirrors the first one. It uses the new second half, keyB
                        // and keyC, and its result replaces the first half.
                        val mixed1 = (charValue.code + delta) xor
                            ((charValue.code shl 4) + (keyB.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                        val shifted1 = charValue.code ushr 5
                        val secondKey = keyC
                        val charValue1: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = secondKey.code
                            args[2] = shifted1
                            args[1] = mixed1
                            args[0] = low.code
                            var method: Any? = methodCache[1130972362]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    72 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 102,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26278).toChar()
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = loaded.getMethod("", intType, intType, intType, intType)
                                methodCache[1130972362] = method
                            }
                            charValue1 = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = charValue1
                        delta -= 40503
                        round++
                    }
                    val position = state.position
                    decoded[position] = pair[0]
                    decoded[position + 1] = pair[1]
                    // Both arguments are the same DecodeState. The loop only ends if this call
                    // moves state.position forward, because nothing else in the loop changes it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val methodCache = ReflectionLoader.methodCache
                        var method: Any? = methodCache[-724415641]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionLoader.loadClass(
                                95 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                293 - AndroidCharacter.getMirror('0').code,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methodCache[-724415641] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = decodeCounterB + 13
                    decodeCounterA = i5 % 128
                    val parity4 = i5 % 2
                    continue
                }
                // Only the first length characters become the result, so length must not exceed
                // the input size; the value goes back to the caller through result[0].
                result[0] = String(decoded, 0, length)
                return
            }
        }
    }
}
