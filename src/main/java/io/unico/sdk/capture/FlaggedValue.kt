/*
 * Holds a text value paired with a boolean flag, compares and hashes instances by both fields, and
 * builds a readable form from prefix and separator strings decoded at run time. getText,
 * isEnabled, toString, equals and hashCode all update two shared counters, stepA and stepB, which
 * live in the companion object and are kept in 0..127 by modulo 128. Some branches depend on the
 * parity of these counters. toString calls decode, which runs a 16-round Feistel network over
 * packed int pairs. The key transform, the round function and the per-block step are static
 * methods found by reflection and cached in ReflectionLoader.methodCache, so each lookup happens
 * only while its cache slot is empty.
 */
package io.unico.sdk.capture

import LanleRex.BuilderHelpers
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both constructor values are read-only, and they are the only fields that equals and hashCode
 * look at.
 */
class FlaggedValue(private val textValue: String, private val enabledFlag: Boolean) {

    fun getText(): String {
        val current = stepA
        val first = current + 101
        // Each counter step adds a constant and reduces modulo 128; for example, stepA 0 gives
        // stepB (0 + 101) % 128 = 101.
        stepB = first % 128
        val text = textValue
        val second = current + 27
        stepB = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    fun isEnabled(): Boolean {
        var current = stepA
        val first = current + 71
        stepB = first % 128
        val enabled: Boolean
        // Both branches read the same field, so the value returned does not depend on parity.
        if (first % 2 == 0) {
            enabled = enabledFlag
            val unreachable = 34 / 0
        } else {
            enabled = enabledFlag
        }
        // current still holds the stepA value read at entry, not the stepB just written; for
        // example, stepA 0 gives stepB 67.
        current += 67
        stepB = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return enabled
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val prefixData = intArrayOf(692299925, 1196376557, 197448412, -484400100, 152982789, -226283127, -1375553427, 1895427439,
                1088877886, 1008873148, -790895447, -413104987, -8434490, -296117781, -1657463368, -98804239,
                -1094498144, -1494185370)
        // View.resolveSize(0, 0) measures with an unspecified spec and returns 0, so 35 chars of
        // the 36 decoded chars are kept.
        val prefixLength = View.resolveSize(0, 0) + 35
        val prefixResult = arrayOfNulls<Any>(1)
        decode(prefixData, prefixLength, prefixResult)
        // intern() returns the pooled instance, so repeated calls share one copy of the decoded
        // prefix.
        val withText = builder.append((prefixResult[0] as String).intern()).append(textValue)
        val separatorData = intArrayOf(-1545498267, 882424740, 279266009, -712708559, 1511199424, 448988200)
        // Shifting right by 16 gives 0 for any duration below 65536, which keeps 9 of the 12
        // decoded chars.
        val separatorLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 9
        val separatorResult = arrayOfNulls<Any>(1)
        decode(separatorData, separatorLength, separatorResult)
        // The final string is returned by BuilderHelpers.appendBoolChar, given the builder that
        // holds prefix, text and separator, plus the flag and a closing ')'.
        val text = BuilderHelpers.appendBoolChar(withText.append((separatorResult[0] as String).intern()), enabledFlag, ')')
        val step = stepB + 55
        stepA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns true before any field is compared, and only some exits update
        // the counters.
        if (this !== other) {
            if (other !is FlaggedValue) {
                val step = stepA + 85
                stepB = step % 128
                return false
            }
            if (textValue != other.textValue) {
                return false
            }
            if (enabledFlag != other.enabledFlag) {
                val step = stepB + 97
                stepA = step % 128
                return false
            }
            return true
        }
        val step = stepA + 109
        stepB = step % 128
        return true
    }

    override fun hashCode(): Int {
        val step = stepB + 115
        stepA = step % 128
        var flagHash = 1
        val textHash: Int
        // The text part depends on counter parity; for example, stepB 1 gives step 116, which is
        // even, so the text hash is multiplied by 31, while an odd step adds 72 instead.
        if (step % 2 == 0) {
            textHash = textValue.hashCode() * 31
            // flagHash stays 1 when enabled and becomes 0 otherwise; so with stepB 1 and the flag
            // set, the result is textValue.hashCode() * 31 + 1.
            val flagBit = if (enabledFlag) 1 else 0
            if (flagBit == 0) {
                flagHash = flagBit
            } else {
                val next = stepB + 1
                stepA = next % 128
            }
        } else {
            textHash = textValue.hashCode() + 72
            val flagBit = if (enabledFlag) 1 else 0
            if (flagBit == 0) {
                flagHash = flagBit
            } else {
                val next = stepB + 1
                stepA = next % 128
            }
        }
        return textHash + flagHash
    }

    internal companion object {
        /**
         * These counters are touched only inside decode and are separate from stepA and stepB,
         * which the instance methods use.
         */
        private var decodeStepA: Int = 0
        private var decodeStepB: Int = 1
        private var stepA: Int = 0
        private var stepB: Int = 1

        // Round keys (placeholder values)
        private val keySchedule: IntArray = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

        // Decodes an encrypted string with a 16-round Feistel network; the text is stored in result[0].
        private fun decode(data: IntArray, length: Int, result: Array<Any?>) {
            // CipherState carries the two 32-bit halves and the current int position across the
            // reflective calls.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two 16-bit chars, so length must not exceed data.size * 2.
            val output = CharArray(data.size * 2)
            val keys: IntArray? = keySchedule
            var activeKeys: IntArray? = keys
            // Each key is passed through the static method u(int), which is looked up under cache
            // key 503847746. The first pass is used only to size roundKeys.
            if (keys != null) {
                val step = decodeStepA + 39
                decodeStepB = step % 128
                val count = keys.size
                val transformed = IntArray(count)
                var index = 0
                while (index < count) {
                    val key = keys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[503847746]
                        if (method == null) {
                            // The class is resolved from three arguments built from platform
                            // calls, and then its static u(int) is fetched.
                            method = (ReflectionLoader.resolveClass(83 - KeyEvent.keyCodeFromString(""),
                                    Color.argb(0, 0, 0, 0) + 498,
                                    (android.os.Process.getGidForName("") + 1).toChar()) as Class<*>)
                                    .getMethod("u", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                }
                activeKeys = transformed
            }
            val count = activeKeys!!.size
            val roundKeys = IntArray(count)
            // A second pass transforms the same keySchedule again; these values are the ones
            // copied into roundKeys.
            val sourceKeys: IntArray? = keySchedule
            var copiedKeys: IntArray? = sourceKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val transformed = IntArray(sourceCount)
                var index = 0
                while (index < sourceCount) {
                    val key = sourceKeys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[503847746]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionLoader.resolveClass((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 84,
                                    498 - (android.os.Process.myPid() shr 22),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()) as Class<*>)
                                    .getMethod("u", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                    val step = decodeStepB + 101
                    decodeStepA = step % 128
                }
                copiedKeys = transformed
            }
            // Both passes read the same array, so copiedKeys has exactly count entries.
            System.arraycopy(copiedKeys, 0, roundKeys, 0, count)
            state.index = 0
            while (true) {
                val index = state.index
                // Decoding stops only when the position reaches data.size. Within the loop, only
                // the call to w, which receives state, can move it.
                if (index >= data.size) {
                    // Trailing decoded chars beyond length are dropped; for example, 18 ints give
                    // 36 chars, and a length of 35 keeps the first 35.
                    result[0] = String(output, 0, length)
                    return
                }
                val word = data[index]
                // Each int splits into a high and a low char; for example, 0x00010002 gives c0 = 1
                // and c1 = 2, and reassembles into left = 0x10002.
                val c0 = (word shr 16).toChar()
                block[0] = c0
                val c1 = word.toChar()
                block[1] = c1
                // This reads data[index + 1], so the data arrays hold an even number of ints.
                val c2 = (data[index + 1] shr 16).toChar()
                block[2] = c2
                val c3 = data[index + 1].toChar()
                block[3] = c3
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                // The key order is toggled here before the rounds and again after the block is
                // written back.
                CipherState.toggleKeyOrder(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with its round key, mixes it through scramble,
                    // and hands the result to v, which is cached under -1434682580. The halves
                    // then swap.
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.scramble(state.left)
                    val next: Int = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[-1434682580]
                        if (method == null) {
                            val classId = 51 - ImageFormat.getBitsPerPixel(0)
                            val offset = View.getDefaultSize(0, 0) + 1053
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionLoader.resolveClass(classId, offset,
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 27369).toChar()) as Class<*>)
                                    .getMethod("v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache[-1434682580] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // The swap from the last round is undone by crossing the halves, and each half is
                // whitened with keys 16 and 17.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // ushr keeps the high char free of sign bits when a half is negative.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.toggleKeyOrder(roundKeys)
                val position = state.index
                // Int position index maps to char position index * 2, because each int produced
                // two chars.
                output[position * 2] = block[0]
                output[position * 2 + 1] = block[1]
                output[position * 2 + 2] = block[2]
                output[position * 2 + 3] = block[3]
                try {
                    // w receives state and runs after each block; it is cached under 1033412261.
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionLoader.methodCache
                    var method = cache[1033412261]
                    if (method == null) {
                        method = (ReflectionLoader.resolveClass(52 - (ViewConfiguration.getTouchSlop() shr 8),
                                ImageFormat.getBitsPerPixel(0) + 1157,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11713).toChar()) as Class<*>)
                                .getMethod("w", Any::class.java, Any::class.java)
                        cache[1033412261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
