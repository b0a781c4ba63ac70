/*
 * Holds four nullable integer codes as a value type and renders them either as a keyed map or as a
 * labelled string, with every key and label produced at runtime by the companion's decode routine.
 * decode runs each two-character block through 16 rounds that update the right half and then the
 * left half. Each update is computed by a method looked up reflectively and cached under an
 * integer id, and a second cached method receives the shared DecodeState after each block. equals
 * and hashCode use all four codes in declaration order. The companion's counters are shared
 * mutable state that every member steps modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Value type whose equality, hash and text forms all depend on the four codes, any of which may be
 * null.
 */
internal data class CameraSessionCodes(
    private val firstCode: Int?,
    private val secondCode: Int?,
    private val thirdCode: Int?,
    private val fourthCode: Int?,
) {
    private companion object {
        // 0x9d40d7ec0d7df5e5 as a signed long
        private const val KEY_MASK: Long = -0x62bf2813f2820a1bL

        /**
         * Each update takes a counter plus a constant modulo 128, so the values stay in 0..127
         * while they start non-negative.
         */
        private var slotIndex: Int = 0
        private var slotNext: Int = 1
        private var counterA: Int = 1
        private var counterB: Int = 0
        /**
         * keyChar1 and keyChar2 enter the masked left and right mixes; keyChar3 and keyChar4 are
         * passed unchanged as the last argument of the reflective round calls.
         */
        private var keyChar1: Char = '\u51d1'
        private var keyChar2: Char = '\u1c30'
        private var keyChar3: Char = '\ud55c'
        private var keyChar4: Char = '\udea4'

        /**
         * Deciphers [keysDataInput] two characters at a time in 16 rounds and stores
         * the first [length] characters of the result as a string in result[0].
         */
        fun decode(
            keysDataInput: String?,
            length: Int,
            result: Array<Any?>,
        ) {
            val keys: CharArray? = if (keysDataInput != null) {
                slotIndex = (slotNext + 121) % 128
                keysDataInput.toCharArray()
            } else {
                null
            }
            // position is set only here, at 52, and it is read before and after the rounds.
            // Progress through keys therefore depends on the method invoked at 141, which receives
            // this state.
            val state = DecodeState()
            val dataInput = CharArray(keys!!.size)
            state.position = 0
            val chars = CharArray(2)
            slotNext = (slotIndex + 47) % 128
            // Each pass handles one two-character block: it loads the two halves, runs 16 rounds
            // on them, and writes them back at the same position.
            while (true) {
                var idx = state.position
                if (!(idx < keys.size)) {
                    break
                }
                val branch = slotIndex + 25
                slotNext = branch % 128
                // Round constant that is added to the half before the XOR. It falls by 40503 per
                // round, for example 58224, then 17721, then -22782, and it starts again at 58224
                // for each block.
                var pos = 58224
                if (branch % 2 == 0) {
                    chars[0] = keys[idx]
                    chars[0] = keys[idx / 0]
                } else {
                    // This path reads keys[idx] and keys[idx + 1], so keys needs an even length;
                    // with an odd length the final block would read past the end.
                    chars[0] = keys[idx]
                    idx++
                    chars[1] = keys[idx]
                }
                for (i in 0 until 16) {
                    val right = chars[1]
                    val left = chars[0]
                    val mixedLeft = (left.code + pos) xor
                            ((left.code shl 4) + (keyChar1.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    // Both lookups in a round use id 1130972362. Whichever resolves first fills
                    // the cache, and every later lookup reuses that method.
                    val cache = ReflectionCache.methodCache
                    val newRight = try {
                        var method = cache[1130972362]
                        if (method == null) {
                            val first = 72 - TextUtils.indexOf("", "")
                            val second = ExpandableListView.getPackedPositionType(0L) + 102
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.resolveClass(
                                first,
                                second,
                                (26277 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyChar4.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the caller sees the invoked method's
                        // own exception; a Throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    chars[1] = newRight
                    val currentLeft = chars[0]
                    val mixedRight = (newRight.code + pos) xor
                            ((newRight.code shl 4) + (keyChar2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        // This uses the same id as the lookup at 79, so the method is normally
                        // cached by now and the block below runs only when that entry is missing.
                        var method = cache[1130972362]
                        if (method == null) {
                            val first = Color.green(0) + 72
                            val second = 150 - AndroidCharacter.getMirror('0').code
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                first,
                                second,
                                (26278 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyChar3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[0] = newLeft
                    pos -= 40503
                    slotNext = (slotIndex + 65) % 128
                }
                val idx2 = state.position
                // The halves go back at the block's own offset, so dataInput stays the same length
                // as keys.
                dataInput[idx2] = chars[0]
                dataInput[idx2 + 1] = chars[1]
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-724415641]
                    if (method == null) {
                        val length2 = PointF.length(0.0f, 0.0f)
                        val first = (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 94
                        val second = 245 - (KeyEvent.getMaxKeyCode() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.resolveClass(
                            first,
                            second,
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-724415641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                slotNext = (slotIndex + 79) % 128
            }
            // Only the first length characters are kept. If length exceeds the size of dataInput,
            // the String constructor throws.
            result[0] = String(dataInput, 0, length)
        }
    }

    /**
     * Pairs four decoded keys with the codes in declaration order. mapOf preserves that order, and
     * if two keys decode to the same text the later pair replaces the earlier one.
     */
    fun toMap(): Map<String, Any?> {
        counterB = (counterA + 63) % 128
        val pairValue1: String
        run {
            val i = 9 - (KeyEvent.getMaxKeyCode() shr 16)
            val objArr = arrayOfNulls<Any>(1)
            decode("", i, objArr)
            // Interning makes key text that is equal across calls share one String instance.
            pairValue1 = (objArr[0] as String).intern()
        }
        val pairs = mapOf<String, Any?>(
            pairValue1 to firstCode,
            run {
                val i = 13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val objArr = arrayOfNulls<Any>(1)
                decode("", i, objArr)
                (objArr[0] as String).intern()
            } to secondCode,
            run {
                val i = 13 - TextUtils.indexOf("", '0', 0, 0)
                val objArr = arrayOfNulls<Any>(1)
                decode("", i, objArr)
                (objArr[0] as String).intern()
            } to thirdCode,
            run {
                val i = 15 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val objArr = arrayOfNulls<Any>(1)
                decode("", i, objArr)
                (objArr[0] as String).intern()
            } to fourthCode,
        )
        counterA = (counterB + 15) % 128
        return pairs
    }

    /**
     * Checks the codes in declaration order and returns at the first mismatch; two nulls compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        counterB = (counterA + 93) % 128
        if (this === other) {
            return true
        }
        if (other !is CameraSessionCodes) {
            return false
        }
        if (firstCode != other.firstCode) {
            return false
        }
        if (secondCode != other.secondCode) {
            return false
        }
        if (thirdCode != other.thirdCode) {
            counterA = (counterB + 97) % 128
            return false
        }
        if (fourthCode != other.fourthCode) {
            counterA = (counterB + 35) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val firstHash = if (firstCode == null) {
            val step = counterA + 47
            counterB = step % 128
            // a missing first code hashes to the parity of the counter step
            if (step % 2 != 0) 1 else 0
        } else {
            // A non-null first code uses Int.hashCode, which is the value itself.
            firstCode.hashCode()
        }
        val secondHash = if (secondCode == null) {
            counterB = (counterA + 87) % 128
            // A null second code adds 0 to the hash.
            0
        } else {
            secondCode.hashCode().also {
                counterB = (counterA + 77) % 128
            }
        }
        // Combines the codes with multiplier 31 in declaration order. Codes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4: 33, then 1026 after the third step, then 31810.
        var result = (firstHash * 31 + secondHash) * 31
        // A null third or fourth code contributes 0.
        result = (result + (thirdCode?.hashCode() ?: 0)) * 31
        result += fourthCode?.hashCode() ?: 0
        val step = counterA + 71
        counterB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Concatenates four decoded labels, each followed by its code; a null code appears as the text
     * null because String plus null appends it.
     */
    override fun toString(): String {
        val i = View.resolveSize(0, 0) + 17
        val objArr = arrayOfNulls<Any>(1)
        decode("", i, objArr)
        val pairValue1 = (objArr[0] as String).intern()
        // The decode length is 17 plus the result of View.resolveSize, and each later label uses
        // its own platform-derived length in the same way.
        var sb = pairValue1 +
                firstCode

        val i2 = View.getDefaultSize(0, 0) + 16
        val objArr2 = arrayOfNulls<Any>(1)
        decode("", i2, objArr2)
        val pairValue2 = (objArr2[0] as String).intern()
        sb =
            sb + pairValue2 + secondCode
        val i3 = 17 - KeyEvent.keyCodeFromString("")
        val objArr3 = arrayOfNulls<Any>(1)
        decode("", i3, objArr3)
        val pairValue3 = (objArr3[0] as String).intern()
        sb =
            sb + pairValue3 + thirdCode
        val i4 = -16777198 - Color.rgb(0, 0, 0)
        val objArr4 = arrayOfNulls<Any>(1)
        decode("", i4, objArr4)
        val pairValue4 = (objArr4[0] as String).intern()
        sb = sb + pairValue4 +
                fourthCode +
                ""

        val step = counterA + 5
        counterB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return sb
    }
}
