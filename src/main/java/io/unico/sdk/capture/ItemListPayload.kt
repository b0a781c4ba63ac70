/*
 * Wraps a list of items and turns it into a Gson JSON array, which is joined with decoded text and
 * passed to PayloadEncoder.encode; the result is paired with a decoded key string. Every readable
 * string the class uses is rebuilt at run time by the companion's decode from the key fields and
 * cipher table that initDecoder sets, and the companion init block calls initDecoder before its
 * own decode call. decode finds helper methods through RuntimeLoader and caches them in its
 * methodCache. The companion counters flowSeed and flowState are shared by all instances and are
 * updated modulo 128 by the members.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson

import java.lang.reflect.Method

import kotlin.Pair

/**
 * Holds the list by reference, and equality and hashing defer to that list, so changes made to it
 * through another reference show up here.
 */
class ItemListPayload(private val items: List<Any>) {

    /**
     * Serialises the items with a new Gson instance; an empty list gives the JSON text [].
     */
    private fun toJson(): String {
        val json: String = Gson().toJson(items)
        // flowState becomes (flowSeed + 105) mod 128; with the starting flowSeed of 1 that is 106.
        val next = flowSeed + 105
        flowState = next % 128
        val parity = next % 2
        return json
    }

    /**
     * Runs two decode passes: the first yields the pair's key, the second a prefix for the encoder
     * input.
     */
    fun toEncodedPair(): Pair<String, String> {
        val uptimeMillis = SystemClock.uptimeMillis()
        // Each decode argument mixes a constant with a platform call that gives a fixed result in
        // normal use; a positive uptime compares as 1 with 0, so the mask is 1 + 111 = 112.
        val keyMask = (uptimeMillis.compareTo(0L) + 111).toByte()
        val keyLengthSeed = -89 - MotionEvent.axisFromString("")
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val keyOffset = 79861800 + globalActionKeyTimeout.compareTo(0L)
        val keyShift = (-66 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val keyFirstSeed = complexToFraction.compareTo(0.0f) + 657378497
        val keyOut = arrayOfNulls<Any>(1)
        // decode returns nothing and writes its string into keyOut[0], so the one-element array
        // serves as an out parameter.
        decode(keyMask, keyLengthSeed, keyOffset, keyShift, keyFirstSeed, keyOut)
        // intern returns the pooled instance of the decoded text, so equal keys share one String
        // object.
        val key = (keyOut[0] as String).intern()

        val prefixMask = (84 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val prefixLengthSeed = -87 - maxVolume.compareTo(0.0f)
        val prefixOffset = Drawable.resolveOpacity(0, 0) + 79861813
        val prefixShift = (-94 - TextUtils.indexOf("", "", 0)).toShort()
        val uptimeMillis1 = SystemClock.uptimeMillis()
        val prefixFirstSeed = 657378553 - uptimeMillis1.compareTo(0L)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixMask, prefixLengthSeed, prefixOffset, prefixShift, prefixFirstSeed, prefixOut)

        // The encoder input is the decoded prefix, then the JSON array, then a closing brace, in
        // that order.
        val pair = key to PayloadEncoder.encode((prefixOut[0] as String).intern() + toJson() + "}")
        // With flowSeed at 1, flowState becomes 74.
        val next = flowSeed + 73
        flowState = next % 128
        val parity = next % 2
        return pair
    }

    /**
     * Builds the text from a decoded prefix, the list's own toString output and a closing
     * parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val mask = (34 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        val lengthSeed = -88 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val offset = 79861830 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val shift = (-74 - currentThreadTimeMillis.compareTo(-1L)).toShort()
        val firstSeed = 657378497 - Color.alpha(0)
        val out = arrayOfNulls<Any>(1)
        decode(mask, lengthSeed, offset, shift, firstSeed, out)
        val text = builder.append((out[0] as String).intern()).append(items).append(')').toString()
        // flowState becomes (flowSeed + 71) mod 128; with flowSeed at 1 the sum 72 is even, so 53
        // is chosen and the text is returned, while an odd sum leads to the NullPointerException.
        val next = flowSeed + 71
        flowState = next % 128
        if ((if (next % 2 != 0) 79 else 53) != 53) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * seed is a local copy of flowSeed; the later steps work on the copy, and only flowState is
     * written back.
     */
    override fun equals(other: Any?): Boolean {
        var seed = flowSeed
        val next = seed + 85
        flowState = next % 128
        // With flowSeed at 1 the sum is 86, which is even, so the comparison goes on.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = true
        if (this === other) {
            return true
        }
        // Another type gives 20 and enters the block; with flowSeed at 1, seed becomes 16,
        // flowState becomes 16, and 16 is even, so false is returned.
        if ((if (other !is ItemListPayload) 20 else 10) != 10) {
            seed += 15
            flowState = seed % 128
            return if (seed % 2 == 0) false else result
        }
        val that = other as ItemListPayload
        // Same-type payloads compare through the lists' equals, which for lists means the same
        // elements in the same order.
        return (if (items != that.items) 1 else 0) != 1
    }

    /**
     * Returns the list's hash code, which keeps it consistent with equals; unlike the other
     * members, the counter steps here write flowSeed from flowState.
     */
    override fun hashCode(): Int {
        // With flowState at 0, flowSeed becomes 59, and the second step then sets it to 113.
        val next = flowState + 59
        flowSeed = next % 128
        val parity = next % 2
        val hashCode = items.hashCode()
        val next2 = flowState + 113
        flowSeed = next2 % 128
        val parity2 = next2 % 2
        return hashCode
    }

    companion object {

        private var decodeSeed: Int = 0
        private var decodeState: Int = 1
        private var baseKey: Int = 0
        /**
         * Byte table that initDecoder fills; decode reads characters from it, or from cipherShorts
         * when it is null.
         */
        private var cipherBytes: ByteArray? = null
        /**
         * Short table that decode reads only when cipherBytes is null; initDecoder does not assign
         * it.
         */
        private var cipherShorts: ShortArray? = null
        private var modeKey: Int = 0
        private var indexKey: Int = 0
        /**
         * Starts at 1; most members derive flowState from it, and hashCode overwrites it.
         */
        private var flowSeed: Int = 1
        /**
         * Decoded once while the companion object is initialised.
         */
        private val initString: String
        private var flowState: Int = 0

        /**
         * initDecoder must run first, because decode reads baseKey, indexKey, modeKey and
         * cipherBytes.
         */
        init {
            initDecoder()
            val mask = (112 - View.MeasureSpec.getMode(0)).toByte()
            val lengthSeed = -88 - View.MeasureSpec.getMode(0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = 79861800 + globalActionKeyTimeout.compareTo(0L)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val shift = (elapsedRealtime.compareTo(0L) - 67).toShort()
            val firstSeed = 657378497 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode(mask, lengthSeed, offset, shift, firstSeed, out)
            initString = (out[0] as String).intern()
            // With flowSeed at 1 the sum is 102, which is even, so 35 is chosen and the division
            // is skipped.
            val next = flowSeed + 101
            flowState = next % 128
            if ((if (next % 2 != 0) 83 else 35) == 83) {
                val trap = 33 / 0
            }
        }

        // Decodes an obfuscated string from the cipher tables and stores it in out[0].
        private fun decode(mask: Byte, lengthSeed: Int, offset: Int, shift: Short, firstSeed: Int, out: Array<Any?>) {
            // The state object carries index, counter, current and previous characters across the
            // reflective call and the loop below.
            val state = DecryptState()
            val builder = StringBuilder()
            val key = baseKey
            // The length comes from method t called with lengthSeed and baseKey; a result of -1
            // means the length must instead be read from a table.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                // Each Method is found once by loadClass and getMethod, then stored in
                // RuntimeLoader.methodCache under a fixed key, so later calls reuse it.
                val cache = RuntimeLoader.methodCache
                var method = cache[1135783288]
                if (method == null) {
                    val loaderClass = RuntimeLoader.loadClass(
                        94 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ImageFormat.getBitsPerPixel(0) + 246,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    method = loaderClass.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[1135783288] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Unwrap exceptions raised inside the reflectively invoked method
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                // A throwable without a cause is rethrown as it is.
                throw e
            }
            val marked: Int
            // marked records the -1 case; besides choosing the table lookup, it adds one to the
            // start index further down.
            if (length == -1) {
                val next = decodeSeed + 123
                decodeState = next % 128
                val parity = next % 2
                marked = 1
            } else {
                marked = 0
            }
            if ((if (marked != 0) 70 else 88) == 70) {
                var table = cipherBytes
                // When cipherBytes exists, each byte is passed through method y into a new local
                // array; cipherBytes itself is left unchanged.
                if ((if (table != null) 52 else 64) != 64) {
                    val tableSize = table!!.size
                    val mappedTable = ByteArray(tableSize)
                    for (j in 0 until tableSize) {
                        val value = table[j]
                        val mapped: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = RuntimeLoader.methodCache
                            var method = cache[503966910]
                            if (method == null) {
                                method = (RuntimeLoader.loadClass(
                                    83 - ExpandableListView.getPackedPositionType(0L),
                                    498 - KeyEvent.keyCodeFromString(""),
                                    View.MeasureSpec.getSize(0).toChar()
                                ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                cache[503966910] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mappedTable[j] = mapped
                    }
                    table = mappedTable
                }
                // A non-null table means the length comes from a cipherBytes entry whose index t
                // computes from offset and indexKey; otherwise it comes from cipherShorts.
                if (table != null) {
                    val next = decodeState + 101
                    decodeSeed = next % 128
                    val decoded: Int
                    // The parity of decodeState + 101 picks one of two formulas; decodeState 1
                    // gives 102, which is even, so the xor formula below is used.
                    if (next % 2 != 0) {
                        val source = cipherBytes
                        val currentIndexKey = indexKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentIndexKey
                            args[0] = offset
                            val cache = RuntimeLoader.methodCache
                            var method = cache[1135783288]
                            if (method == null) {
                                val loaderClass = RuntimeLoader.loadClass(
                                    94 - KeyEvent.keyCodeFromString(""),
                                    View.MeasureSpec.getMode(0) + 245,
                                    View.resolveSize(0, 0).toChar()
                                ) as Class<*>
                                method = loaderClass.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1135783288] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded = (source!![index] + 5499794918065226122L).toInt().toByte() *
                                (baseKey / 5499794918065226122L).toInt()
                    } else {
                        val source = cipherBytes
                        val currentIndexKey = indexKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentIndexKey
                            args[0] = offset
                            val cache = RuntimeLoader.methodCache
                            var method = cache[1135783288]
                            if (method == null) {
                                val loaderClass = RuntimeLoader.loadClass(
                                    93 - TextUtils.lastIndexOf("", '0', 0),
                                    245 - KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                method = loaderClass.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1135783288] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded = (source!![index].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte() +
                                (baseKey.toLong() xor 0x4c533256bcc6c18aL).toInt()
                    }
                    // The value is cut to a signed byte, so a length from this path is at most
                    // 127.
                    length = decoded.toByte().toInt()
                } else {
                    length = ((cipherShorts!![offset + (indexKey.toLong() xor 0x4c533256bcc6c18aL).toInt()].toLong()
                            xor 0x4c533256bcc6c18aL).toInt().toShort() +
                            (baseKey.toLong() xor 0x4c533256bcc6c18aL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character work, and out[0] becomes the empty
            // string.
            if (length > 0) {
                val next = decodeState + 43
                decodeSeed = next % 128
                val start: Int
                val extra: Int
                // The parity of decodeState + 43 picks how the start index is computed;
                // decodeState 1 gives 44, which is even, so the second formula is used.
                if (next % 2 != 0) {
                    start = (offset + length) shl 3 shl (indexKey - 5499794918065226122L).toInt()
                    if ((if (marked != 0) 1 else 0) == 1) {
                        extra = 1
                    } else {
                        extra = 0
                    }
                } else {
                    start = offset + length - 2 + (indexKey.toLong() xor 0x4c533256bcc6c18aL).toInt()
                    if ((if (marked != 0) 68 else 22) == 68) {
                        extra = 1
                    } else {
                        extra = 0
                    }
                }
                // The start index goes up by one when the length came from the tables.
                state.index = start + extra
                val currentModeKey = modeKey
                // Method x receives the state, firstSeed, modeKey and builder, and its return
                // value is cast back to StringBuilder.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentModeKey
                    args[1] = firstSeed
                    args[0] = state
                    val cache = RuntimeLoader.methodCache
                    var method = cache[-1760886458]
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 83
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val loaderClass = RuntimeLoader.loadClass(
                            classSeed,
                            packedPositionForGroup.compareTo(0L) + 498,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        method = loaderClass.getMethod(
                            "x",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1760886458] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.current)
                // previous holds the last character because each later character is an offset from
                // it.
                state.previous = state.current
                var table = cipherBytes
                // The xored copy stays local; hasBytes only records whether cipherBytes was
                // non-null, and the loop reads cipherBytes directly.
                if (table != null) {
                    val tableSize = table.size
                    val xoredTable = ByteArray(tableSize)
                    for (j in 0 until tableSize) {
                        xoredTable[j] = (table[j].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                    }
                    table = xoredTable
                }
                val hasBytes = if (table != null) 1 else 0
                state.counter = 1
                // The loop adds length minus one more characters, reading the table backwards
                // because state.index is decremented after each read.
                while (state.counter < length) {
                    if (hasBytes != 0) {
                        val value = (cipherBytes!![state.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                        // The entry is xored and cut to a byte, shift is added, the sum is cut to
                        // a byte again, then xored with mask and added to the previous code; for
                        // example value 3, shift 0, mask 1 and previous 'A' (65) give 65 + (3 xor
                        // 1) = 67, which is 'C'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toShort()
                        // Same step for the short table, but the sum is cut to a short, so values
                        // outside the byte range are kept.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The result is written even when no characters were produced.
            out[0] = builder.toString()
        }

        /**
         * Sets the three key fields and replaces cipherBytes with a new array; calling it again
         * puts back these starting values after any change.
         */
        @JvmStatic
        fun initDecoder() {
            indexKey = 1207674461
            baseKey = -1127824931
            modeKey = 1679290889
            cipherBytes = byteArrayOf(63, 74, 68, 50, 77, 49, 57, 66, 49, 77, 55, 25, 48, -101, 33, -46, 51, -115,
                59, 116, 48, 56, -117, 48, 116, 54, 88, 95, -38, 64, -71, -3, -93, -27, -88, -4, -28, -107, -4, -88, -2,
                -28, -29, 82, -6, -26, -82, -12, -31, 14, -74, -3, -93, -27, -88, -4, -28, -107, -4, -88, -2, -60)
        }
    }
}
