/*
 * Holds a single string that Gson maps to the JSON field "keyBody". equals and hashCode depend
 * only on that string, and toString joins a decoded prefix, the string and a closing parenthesis.
 * The prefix comes from the companion's decrypt, which runs 16 rounds over each pair of chars,
 * updating each half through a method found by reflection and cached in ReflectionCache.methods,
 * keyed by four char fields mixed with KEY. The counter fields live in the companion, so every
 * instance shares them.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class KeyBody(
    @SerializedName(value = "keyBody")
    private val keyBody: String
) {
    companion object {
        /**
         * The unsigned literal is reinterpreted as a signed Long. Each char key is xored with it
         * and then narrowed to Char, so only its low 16 bits affect the result.
         */
        private val KEY = 0x9d40d7ec0d7df5e5uL.toLong()

        private var opCounter: Int = 0
        private var opCounterNext: Int = 1

        private var charKeyA: Char = '\u555b'
        private var stateIndex: Int = 0
        private var charKeyB: Char = '\u0fb0'
        private var charKeyC: Char = '\u0feb'
        private var charKeyD: Char = '\u0bd5'
        private var counterIndex: Int = 1

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string two chars at a time into out[0].
        private fun decrypt(
            data: String?,
            length: Int,
            out: Array<Any?>
        ) {
            val entry = opCounter + 49
            opCounterNext = entry % 128
            // data must be non-null and have an even length, because each block reads two chars
            // and an odd final char would index past the array.
            val encChars = data?.toCharArray()
            val state = BlockState()
            val result = CharArray(encChars!!.size)
            state.index = 0
            val chunk = CharArray(2)
            while (true) {
                var position = state.index
                if (position >= encChars.size) {
                    // The loop ends once the index reaches the input size. Only the first length
                    // chars are kept, so length must not exceed the input size.
                    out[0] = String(result, 0, length)
                    return
                }
                val step = opCounterNext + 69
                opCounter = step % 128
                chunk[0] = encChars[position]
                position++
                chunk[1] = encChars[position]
                // sum starts at 58224 and drops by 40503 after each round, so the second round
                // uses 17721 and the value after 16 rounds is -589824.
                var sum = 58224
                repeat(16) {
                    val roundStep = opCounterNext + 7
                    opCounter = roundStep % 128
                    val high = chunk[1]
                    val low = chunk[0]
                    // The low half is mixed as (low + sum) xor ((low shl 4) + key char). The
                    // shifted copy and keyA are passed separately to the reflective call, which
                    // returns the new high half.
                    val lowMix = (low.code + sum) xor
                            ((low.code shl 4) + (charKeyC.code.toLong() xor KEY).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    val keyA = charKeyA
                    val newHigh = unwrapped {
                        val cache = ReflectionCache.methods
                        // Both half-updates share cache key 1130972362, so whichever runs first
                        // stores the method. The other loadClass arguments only matter if the
                        // cache is still empty at that point.
                        val method = cache[1130972362] as Method? ?: run {
                            val classIndex = TextUtils.getTrimmedLength("") + 72
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val target = ReflectionCache.loadClass(
                                classIndex,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 102,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 26279).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            target.getMethod("", intType, intType, intType, intType)
                                .also { cache[1130972362] = it }
                        }
                        method.invoke(null, high.code, lowMix, lowShift, keyA.code) as Char
                    }
                    chunk[1] = newHigh
                    val lowSource = chunk[0]
                    // The low half is updated from the new high half of this same round, so the
                    // two updates must stay in this order.
                    val highMix = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (charKeyD.code.toLong() xor KEY).toInt().toChar().code)
                    val highShift = newHigh.code ushr 5
                    val keyB = charKeyB
                    val newLow = unwrapped {
                        val cache = ReflectionCache.methods
                        val method = cache[1130972362] as Method? ?: run {
                            val classIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 72
                            val classOffset = 102 - TextUtils.indexOf("", "")
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val target = ReflectionCache.loadClass(
                                classIndex,
                                classOffset,
                                (26277 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            target.getMethod("", intType, intType, intType, intType)
                                .also { cache[1130972362] = it }
                        }
                        method.invoke(null, lowSource.code, highMix, highShift, keyB.code) as Char
                    }
                    chunk[0] = newLow
                    sum -= 40503
                }
                val at = state.index
                // The two processed chars go back at the block's start position.
                result[at] = chunk[0]
                result[at + 1] = chunk[1]
                unwrapped {
                    val cache = ReflectionCache.methods
                    val method = cache[-724415641] as Method? ?: run {
                        val target = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 94,
                            244 - TextUtils.indexOf("", '0', 0, 0),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        target.getMethod("", Any::class.java, Any::class.java)
                            .also { cache[-724415641] = it }
                    }
                    // The loop advances only through this call on state. If state.index did not
                    // move forward here, the exit check would never be reached.
                    method.invoke(null, state, state)
                }
            }
        }
    }

    /**
     * The counter updates do not affect the result; equality depends on identity or the keyBody
     * string alone.
     */
    override fun equals(other: Any?): Boolean {
        val base = stateIndex
        counterIndex = (base + 19) % 128
        if (this === other) {
            counterIndex = (base + 123) % 128
            return true
        }
        if (other !is KeyBody) {
            counterIndex = (base + 61) % 128
            return false
        }
        return this.keyBody == other.keyBody
    }

    /**
     * The hash is that of keyBody, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        counterIndex = (stateIndex + 107) % 128
        val hash = keyBody.hashCode()
        counterIndex = (stateIndex + 55) % 128
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val length = TextUtils.indexOf("", '0', 0) + 29
        val out = arrayOfNulls<Any>(1)
        decrypt("", length, out)
        // The output is the decoded prefix, followed by keyBody and ')'.
        val result = builder.append((out[0] as String).intern()).append(keyBody).append(')').toString()
        // stateIndex is never written in this class, so at 0 step is 71, which is odd, and the
        // throw is not taken.
        val step = stateIndex + 71
        counterIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
