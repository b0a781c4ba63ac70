/*
 * Holds five session values and gives them value semantics: equals and hashCode compare and
 * combine all of them in one fixed order, and toString joins them with separator pieces produced
 * at call time by the private decode routine. decode works through a char array two chars at a
 * time, running 16 mixing rounds per pair. Each round uses the four companion keys and a running
 * sum that falls every round. Each half-round is delegated to a method found by reflection and
 * kept in ReflectionCache.methodCache under a fixed key, so later rounds and calls skip the
 * lookup.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * The five constructor values are read-only and form the whole state that equals, hashCode and
 * toString work from.
 */
class CaptureSessionInfo(val name: String,
                          val id: String,
                          val type: String,
                          val listener: CaptureListener,
                          val tag: String)  {
    private companion object {
        /**
         * The four keys are shared by all instances and used in fixed pairs each round: keyA with
         * keyD when producing the right char, keyB with keyC when producing the left char.
         */
        @JvmStatic
        private var keyA = '\u5c62'
        @JvmStatic
        private var keyB = '\u9a79'
        @JvmStatic
        private var keyC = '\u275d'
        @JvmStatic
        private var keyD = '\ub217'

        /**
         * Decodes [encoded] two chars at a time in 16 rounds each and returns
         * the first [length] chars of the result.
         */
        @JvmStatic
        private fun decode(encoded: String, length: Int): String {
            // decoded is as long as the input, so the length argument must not exceed the input
            // size, or the final String constructor throws.
            val source = encoded.toCharArray()
            val state = DecodeState()
            val decoded = CharArray(source.size)
            state.position = 0
            val pair = CharArray(2)
            // Each pass reads source[position + 1], so the input must hold an even number of
            // chars; an odd count fails with an index error on the last pair.
            while (state.position < source.size) {
                val position = state.position
                pair[0] = source[position]
                pair[1] = source[position + 1]
                // The sum starts at 58224 and drops by 40503 after every round, so round 0 uses
                // 58224, round 1 uses 17721 and round 2 uses -22782; it stays far from Int
                // overflow over 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Only the low 16 bits of keyA xor the 64-bit constant survive toChar(); that
                    // value plus the left char shifted left by 4 is xored with the left char plus
                    // the sum.
                    val mixLeft = (left.code + sum) xor
                            ((left.code shl 4) + (keyA.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val methodCache = ReflectionCache.methodCache
                    val newRight: Char
                    try {
                        // The reflected method gets the old right char, this mix, the left char
                        // shifted right by 5 and keyD, and its Char result becomes the new right
                        // half.
                        val args = arrayOf<Any?>(right.code, mixLeft, left.code ushr 5, keyD.code)
                        // On a cache miss the class is loaded, the four-Int method is looked up
                        // and stored under the same key, so only the first round of the first call
                        // pays for the lookup.
                        var method = methodCache[1130972362]
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 72,
                                KeyEvent.getModifierMetaStateMask().toByte() + 103,
                                (TextUtils.indexOf("", "") + 26278).toChar()
                            ) as Class<*>
                            val intType = Int::class.java
                            method = roundClass.getMethod("", intType, intType, intType, intType)
                            methodCache[1130972362] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the callee's own exception; a failure
                        // with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val leftAgain = pair[0]
                    // The second half-round swaps roles: the new right char drives the mix with
                    // keyB, and the reflected call, given keyC, replaces the left char.
                    val mixRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyB.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(leftAgain.code, mixRight, newRight.code ushr 5, keyC.code)
                        // This shares the first half-round's cache key, so once that half has
                        // stored the method this lookup finds it.
                        var method = methodCache[1130972362]
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0') + 73,
                                (android.os.Process.myTid() shr 22) + 102,
                                (TextUtils.indexOf("", "", 0, 0) + 26278).toChar()
                            ) as Class<*>
                            val intType = Int::class.java
                            method = roundClass.getMethod("", intType, intType, intType, intType)
                            methodCache[1130972362] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // After the 16 rounds the pair is written back at the same positions it was read
                // from, keeping output aligned with input.
                val current = state.position
                decoded[current] = pair[0]
                decoded[current + 1] = pair[1]
                // Advances the state to the next pair
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = ReflectionCache.methodCache
                    // The while condition ends only when state.position reaches the input size,
                    // and no other line in this loop assigns it, so progress rests on this call
                    // that receives state.
                    var method = methodCache[-724415641]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 46,
                            245 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-724415641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, and any decoded chars beyond that are dropped.
            return String(decoded, 0, length)
        }
    }

    override fun toString(): String {
        // Every separator is decoded again on each call and interned, so equal results share one
        // String instance.
        val prefix = decode("", (ViewConfiguration.getPressedStateDuration() shr 16) + 26).intern()

        val namePart = decode("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16).intern()

        val idPart = decode("", 14 - TextUtils.indexOf("", "")).intern()

        val typePart = decode("", 13 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0)).intern()

        val listenerPart = decode("", 6 - SystemClock.uptimeMillis().compareTo(0)).intern()

        // Fields follow constructor order, each followed by its decoded separator; the text ends
        // with a closing parenthesis after tag, and listener contributes its own toString.
        val result = prefix +
                name + namePart +
                id + idPart +
                type + typePart +
                listener + listenerPart +
                tag + ")"
        return result
    }

    /**
     * After the identity check, the five properties are compared with equals in declaration order,
     * and the first mismatch returns false; this matches the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureSessionInfo) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (listener != other.listener) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five hashes with multiplier 31 in the equals order: for hashes 1, 2, 3, 4, 5
        // the running values are 1, 33, 1026, 31810 and finally 986115.
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }
}
