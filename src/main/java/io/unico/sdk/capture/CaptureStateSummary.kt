/*
 * Holds a capture string, a flag and a level, and exposes them as a three-entry map, a text form
 * and value equality. summary and toString get each key or label from the companion's decode.
 * decode transforms its input two characters at a time through 16 rounds, keeps the first length
 * characters and returns them through a one-slot array. Half of each round's work is done by a
 * routine loaded by reflection and cached by key. The companion's counters are static and shared
 * by all instances, and these methods rewrite them without synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CaptureStateSummary(
    private val capture: String,
    private val flag: Boolean,
    private val level: Int
) {

    /**
     * Builds a read-only map from three decoded keys to capture, flag and level, in that order.
     * mapOf keeps insertion order, and if two decoded keys were equal the later value would
     * replace the earlier one. Each key's length is a small constant adjusted by an Android API
     * result.
     */
    fun summary(): Map<String, Any> {
        val entry = flowGuard + 113
        flowCounter = entry % 128
        val firstLength = 13 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val first = arrayOfNulls<Any>(1)
        decode("", firstLength, first)
        val captureEntry = (first[0] as String).intern() to capture
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val secondLength = 6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val second = arrayOfNulls<Any>(1)
        decode("", secondLength, second)
        val flagEntry = (second[0] as String).intern() to flag
        val thirdLength = 5 - TextUtils.getOffsetBefore("", 0)
        val third = arrayOfNulls<Any>(1)
        decode("", thirdLength, third)
        val levelEntry = (third[0] as String).intern() to level
        val map = mapOf<String, Any>(captureEntry, flagEntry, levelEntry)
        val exit = flowCounter + 33
        flowGuard = exit % 128
        // Starting from the initial flowGuard of 1, entry is 114 and exit is 147, which is odd, so
        // the first call returns the map. Later calls depend on the counters that earlier calls
        // left behind.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Produces first label, capture, second label, flag, third label, level, then ')'. flag and
     * level are appended in their standard text, such as true and 3.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        val firstLength = 36 - View.combineMeasuredStates(0, 0)
        val first = arrayOfNulls<Any>(1)
        decode("", firstLength, first)
        sb.append((first[0] as String).intern()).append(capture)
        val maxVolume = AudioTrack.getMaxVolume()
        val secondLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8
        val second = arrayOfNulls<Any>(1)
        decode("", secondLength, second)
        sb.append((second[0] as String).intern()).append(flag)
        val thirdLength = 8 - (ViewConfiguration.getScrollBarSize() shr 8)
        val third = arrayOfNulls<Any>(1)
        decode("", thirdLength, third)
        val s = sb.append((third[0] as String).intern()).append(level).append(')').toString()
        val exit = flowGuard + 35
        flowCounter = exit % 128
        // With flowGuard at its initial 1, exit is 36, which is even, so the method returns the
        // string.
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    /**
     * Compares capture, then flag, then level, and stops at the first field that differs. Null and
     * other types give false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CaptureStateSummary) return false

        if (capture != other.capture) {
            val step = flowCounter + 89
            flowGuard = step % 128
            val next = flowGuard + 7
            flowCounter = next % 128
            return false
        }

        if (flag != other.flag) return false

        if (level != other.level) {
            val step = flowCounter + 35
            flowGuard = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        return true
    }

    /**
     * Combines capture's hash, 1 or 0 for flag, and level as (base + flagHash) * 31 + level. When
     * entry is odd, base is capture.hashCode() * 31. When entry is even, base is
     * capture.hashCode() ushr 81, and Kotlin applies that as a shift of 17 because Int shifts use
     * only the low five bits. From the initial flowCounter of 0, entry is 31, so with flag true
     * and level 2 the result is (hash * 31 + 1) * 31 + 2.
     */
    override fun hashCode(): Int {
        val entry = flowCounter + 31
        flowGuard = entry % 128
        val base = if (entry % 2 == 0) capture.hashCode() ushr 81 else capture.hashCode() * 31
        var flagHash = 1
        if (!flag) {
            flagHash = 0
        } else {
            val step = flowGuard + 21
            flowCounter = step % 128
        }
        val result = (base + flagHash) * 31 + level
        val exit = flowCounter + 23
        flowGuard = exit % 128
        return result
    }

    /**
     * The four key parts feed decode's rounds. Parts 0 and 2 are first XORed with a 64-bit
     * constant and truncated to 16 bits; parts 1 and 3 go to the cached routine unchanged.
     */
    companion object {
        // Control-flow counters updated on each call.
        private var decodeCounter = 0
        private var decodeGuard = 1
        private var flowCounter = 0
        private var flowGuard = 1

        private var keyPart0 = '\uf16e'
        private var keyPart1 = '\ud1aa'
        private var keyPart2 = '\u45ad'
        private var keyPart3 = '\u3dae'

        // Decodes an encoded string two characters at a time over 16 rounds through cached
        // reflective helpers and stores the first `length` characters in output[0].
        private fun decode(encoded: String?, length: Int, output: Array<Any?>) {
            // result is the same size as the input, and each step reads chars at index and index +
            // 1. The input is therefore handled as pairs and must have an even length.
            val entry = decodeGuard + 29
            decodeCounter = entry % 128
            val chars: CharArray? = if (encoded != null) encoded.toCharArray() else null
            val state = PairState()
            val result = CharArray(chars!!.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 after
                // each round, so the second round uses 17721 and the third uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // mixLeft is (left + sum) XOR ((left shl 4) + a 16-bit key value), and
                    // shiftLeft is left shifted right by 5. These two values, the old right half
                    // and keyPart1 are the routine's four Int arguments, and its Char result
                    // becomes the new right half.
                    val mixLeft = (left.code + sum) xor
                            ((left.code shl 4) + (keyPart0.code.toLong() xor 0x9d40d7ec0d7df5e5UL.toLong()).toInt().toChar().code)
                    val shiftLeft = left.code ushr 5
                    val firstKey = keyPart1
                    val methodCache = ReflectionCache.methodCache
                    val newRight = try {
                        var method: Any? = methodCache[1130972362]
                        if (method == null) {
                            val firstArg = TextUtils.lastIndexOf("", '0', 0) + 73
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.resolveClass(
                                firstArg,
                                102 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 26278).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            methodCache[1130972362] = method
                        }
                        (method as Method).invoke(null, right.code, mixLeft, shiftLeft, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft = block[0]
                    // The second half-round mirrors the first using the new right half, keyPart2
                    // and keyPart3, and replaces the left half. Both half-rounds share one cache
                    // entry, so whichever lookup runs first stores the Method the other reuses.
                    val mixRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyPart2.code.toLong() xor 0x9d40d7ec0d7df5e5UL.toLong()).toInt().toChar().code)
                    val shiftRight = newRight.code ushr 5
                    val secondKey = keyPart3
                    val newLeft = try {
                        var method: Any? = methodCache[1130972362]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                72 - Gravity.getAbsoluteGravity(0, 0),
                                Color.rgb(0, 0, 0) + 16777318,
                                (26278 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            methodCache[1130972362] = method
                        }
                        (method as Method).invoke(null, nextLeft.code, mixRight, shiftRight, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                    val tick = decodeCounter + 41
                    decodeGuard = tick % 128
                }
                // After its rounds the pair is written back at the same two positions. state.index
                // is never advanced here, so moving to the next pair depends on the cached routine
                // that receives state.
                val index = state.index
                result[index] = block[0]
                result[index + 1] = block[1]
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method: Any? = methodCache[-724415641]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.resolveClass(
                            95 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            244 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-724415641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Characters past length are dropped. A negative length, or one larger than the input,
            // makes the String constructor throw.
            output[0] = String(result, 0, length)
        }
    }
}
