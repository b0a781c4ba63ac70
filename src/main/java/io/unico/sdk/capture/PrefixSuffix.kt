/*
 * Holds an optional prefix and a required suffix, with read-only getters, value-based equals and
 * hashCode, and a toString that builds its text from strings decoded at call time. equals and
 * hashCode both use prefix and suffix, so equal objects always hash alike. toString gets two
 * decoded strings from the companion's decrypt routine and places prefix, suffix and a closing
 * parenthesis after them. Every getter and override also advances the shared counters stateA and
 * stateB in the companion object; all instances share these counters and nothing synchronizes
 * them. decrypt resolves its helper methods through ReflectionCache on first use and reuses the
 * cached Method objects afterwards.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * prefixValue may be null, while suffixValue may not; both are fixed at construction.
 */
class PrefixSuffix(
    private val prefixValue: String?,
    private val suffixValue: String,
) {

    val suffix: String
        get() {
            // Each read feeds one counter into the other: stateA plus 35, reduced modulo 128, is
            // stored in stateB, so stateA 1 gives 36.
            val i = stateA + 35
            stateB = i % 128
            val value: String
            if ((if (i % 2 != 0) 51 else 85) != 85) {
                value = suffixValue
                65 / 0
            } else {
                value = suffixValue
            }
            return value
        }

    val prefix: String?
        get() {
            // Mirror of the suffix getter with step 73, so stateB 36 gives stateA 109.
            val i = stateB + 73
            stateA = i % 128
            val value: String?
            if ((if (i % 2 == 0) 14 else 90) != 90) {
                value = prefixValue
                3 / 0
            } else {
                value = prefixValue
            }
            return value
        }

    override fun toString(): String {
        val builder = StringBuilder()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction is added to 14, giving 15 for a positive value, 14 for
        // zero and 13 for a negative one.
        val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14
        val out = arrayOfNulls<Any>(1)
        decrypt("", length, out)
        val withPrefix = builder.append((out[0] as String).intern()).append(prefixValue)
        // With an unspecified measure spec of size 0 and a desired size of 0, resolveSizeAndState
        // returns 0, so length1 is 7.
        val length1 = 7 - View.resolveSizeAndState(0, 0, 0)
        val out1 = arrayOfNulls<Any>(1)
        decrypt("", length1, out1)
        // The text is the first decoded piece, then the prefix, the second decoded piece, the
        // suffix and ')'. StringBuilder writes a null prefix as "null".
        val s = withPrefix.append((out1[0] as String).intern()).append(suffixValue).append(')').toString()
        val i2 = stateB + 79
        stateA = i2 % 128
        i2 % 2
        return s
    }

    override fun equals(other: Any?): Boolean {
        val i = stateA + 123
        var i1 = i % 128
        stateB = i1
        i % 2
        var result = true
        if (this === other) {
            val i3 = i1 + 77
            stateA = i3 % 128
            if (i3 % 2 == 0) {
                result = false
            }
            i1 += 35
            stateA = i1 % 128
            if ((if (i1 % 2 == 0) 33 else 10) != 10) {
                98 / 0
            }
            return result
        }
        // Null or any other type yields false before any field is read.
        if ((if (other !is PrefixSuffix) 84 else 4) != 4) {
            return false
        }
        val pair = other as PrefixSuffix
        // Kotlin == on the prefixes is null-safe, so two null prefixes count as equal. If the
        // prefixes match, the result depends only on the suffixes; for example, both prefixes null
        // and equal suffixes give 1, then 9 == 9, which is true.
        if ((if (prefixValue != pair.prefixValue) 79 else 1) != 79) {
            return (if (suffixValue != pair.suffixValue) 56 else 9) == 9
        }
        return false
    }

    override fun hashCode(): Int {
        val i = stateB + 113
        stateA = i % 128
        i % 2
        val prefixValue = this.prefixValue
        // A null prefix contributes 0, so the hash is then the suffix hash alone. Otherwise it is
        // 31 times the prefix hash plus the suffix hash, matching the fields equals compares.
        val prefixHash = (if ((if (prefixValue == null) 63 else 24) != 24) 0 else prefixValue.hashCode()) * 31
        val result = suffixValue.hashCode() + prefixHash
        val i4 = stateA + 39
        stateB = i4 % 128
        i4 % 2
        return result
    }

    /**
     * The cursor fields are advanced only by decrypt and the state fields only by the instance
     * members; the four character keys are constants mixed into the decrypt rounds.
     */
    private companion object {
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private val xorKeyA: Char = '\u30b4'
        private val xorKeyB: Char = '\u83cf'
        private var stateA: Int = 1
        private val xorKeyC: Char = '\ue6e9'
        private val xorKeyD: Char = '\uda46'
        private var stateB: Int = 0

        /**
         * Decodes an obfuscated string in two-char blocks over 16 rounds; the round function
         * and the state update are resolved reflectively. The result is stored in out[0].
         */
        private fun decrypt(s: String?, length: Int, out: Array<Any?>) {
            val i1 = cursorB + 93
            var i2 = i1 % 128
            cursorA = i2
            i1 % 2
            val chars: CharArray?
            if (s != null) {
                i2 += 79
                cursorB = i2 % 128
                i2 % 2
                chars = s.toCharArray()
            } else {
                chars = null
            }
            // A null input leaves chars null, and the !! here then throws NullPointerException.
            val source = chars!!
            val state = DecryptState()
            val result = CharArray(source.size)
            // state.index is the read and write position. The loop stops once it reaches
            // source.size, then keeps only the first length characters of result.
            state.index = 0
            val block = CharArray(2)
            while (true) {
                var index = state.index
                if ((if (index < source.size) 0 else 1) != 0) {
                    out[0] = String(result, 0, length)
                    return
                }
                block[0] = source[index]
                // Input is consumed two characters at a time, so index + 1 must exist and the
                // source is expected to have even length.
                index++
                block[1] = source[index]
                val i4 = cursorA + 83
                cursorB = i4 % 128
                i4 % 2
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824 in plain Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The Long key is cut to Int and then to Char, so only its low 16 bits take
                    // part in the mix.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (xorKeyA.code.toLong() xor 0x9d40d7ec0d7df5e5UL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyB = xorKeyB
                    val methodCache: MutableMap<Int, Any>
                    val decoded: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        methodCache = ReflectionCache.methodCache
                        // Both half-rounds use the same cache key, so whichever resolves the
                        // method first also serves the other for all later rounds and calls.
                        var method: Any? = methodCache[1130972362]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                72 - (KeyEvent.getMaxKeyCode() shr 16),
                                TextUtils.indexOf("", '0') + 103,
                                (26278 - TextUtils.getOffsetAfter("", 0)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf(intType, intType, intType, intType)
                            method = owner.getMethod("", *types)
                            methodCache[1130972362] = method
                        }
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The new right half must be stored before the left update, because that
                    // update reads decoded; swapping the order changes every later round.
                    block[1] = decoded
                    val left2 = block[0]
                    val mixed2 = (decoded.code + sum) xor
                        ((decoded.code shl 4) + (xorKeyC.code.toLong() xor 0x9d40d7ec0d7df5e5UL.toLong()).toInt().toChar().code)
                    val shifted2 = decoded.code ushr 5
                    val keyD = xorKeyD
                    val decoded2: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left2.code
                        var method: Any? = methodCache[1130972362]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Color.rgb(0, 0, 0) + 16777288,
                                102 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 26278).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf(intType, intType, intType, intType)
                            method = owner.getMethod("", *types)
                            methodCache[1130972362] = method
                        }
                        decoded2 = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = decoded2
                    sum -= 40503
                }
                val position = state.index
                // The finished block is written at the position read before the state update,
                // which is the same position the two source characters came from.
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    // Nothing else in the loop changes state.index, so the loop advances and ends
                    // only through this reflective call.
                    args[0] = state
                    val methodCache: MutableMap<Int, Any> = ReflectionCache.methodCache
                    var method: Any? = methodCache[-724415641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 94,
                            Color.rgb(0, 0, 0) + 16777461,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-724415641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
    }
}
