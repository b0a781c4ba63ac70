/*
 * Holds two nullable Boolean flags and gives them value semantics: equals and hashCode both use
 * exactly these two fields, toString builds a label around them, and the two getters return them
 * unchanged. Every public member also rewrites the companion's shared counters, so a call on any
 * instance changes state seen by all instances. decode turns a char array into text two chars at a
 * time through sixteen rounds, and each round calls a method found by reflection and kept in
 * RuntimeResolver.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both flags default to false, but null is also accepted and is handled separately by hashCode and
 * toString.
 */
class CaptureOptions(
        private val firstValue:Boolean? = false,
        private val secondValue:Boolean? = false
) {

    companion object {

        // Counters that only drive the opaque predicates; they carry no data.
        private var decodeCounter:Int = 0
        private var decodeSeed:Int = 1
        private var accessCounter:Int = 0
        private var accessSeed:Int = 1
        /**
         * These four chars are mixed into every decode round; each mask is XORed with a fixed long
         * and narrowed to a char before it is added to the shifted half.
         */
        private var firstRoundKey:Char = '\uded9'
        private var secondRoundMask:Char = '\u0b78'
        private var secondRoundKey:Char = '\ue0e0'
        private var firstRoundMask:Char = '\u11ba'

        // Decodes an obfuscated string: each pair of chars goes through 16 Feistel-style
        // rounds whose round function is resolved and invoked through reflection.
        private fun decode(encoded:String?, length:Int, out:Array<Any?>) {
            // encoded must be non-null, or the double-bang throws NullPointerException; its length
            // must be even, because each step reads the chars at index and index + 1.
            val source:CharArray = encoded!!.toCharArray()
            val state = DecodeState()
            // result is as long as the input, but only its first length chars are returned, so
            // length larger than the input makes the String constructor throw.
            val result = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            val start = decodeSeed + 117
            decodeCounter = start % 128
            while (state.index < source.size) {
                val index = state.index
                pair[0] = source[index]
                pair[1] = source[index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so the first three
                // rounds see 58224, 17721 and -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half plus sum is XORed with the left half shifted four bits plus
                    // the masked key; this value and the left half shifted right by five are the
                    // round function's inputs.
                    val firstMixed = (left.code + sum) xor ((left.code shl 4) +
                            (firstRoundMask.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val firstShifted = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, firstMixed, firstShifted, firstRoundKey.code)
                        val cache = RuntimeResolver.methodCache
                        // Both halves of a round use the same cache key, so whichever lookup runs
                        // first fills the cache for the other and for all later rounds and calls.
                        var method:Any? = cache[1130972362]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            // The class coordinates are computed from platform calls only when the
                            // cache has no entry for this key.
                            val owner = RuntimeResolver.resolveClass(
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 71,
                                    102 - TextUtils.getOffsetAfter("", 0),
                                    (26278 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e:Throwable) {
                        // Unwraps the exception that reflection wraps around the invoked method's
                        // own failure, so callers see the original error; if there is no cause,
                        // the reflection error itself is thrown.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and the new left half is then computed
                    // from that new right half, so the two halves must be updated in this order.
                    pair[1] = newRight
                    val nextLeft = pair[0]
                    val secondMixed = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (secondRoundMask.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val secondShifted = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(nextLeft.code, secondMixed, secondShifted, secondRoundKey.code)
                        val cache = RuntimeResolver.methodCache
                        var method:Any? = cache[1130972362]
                        if (method == null) {
                            val owner = RuntimeResolver.resolveClass(
                                    72 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    Color.blue(0) + 102,
                                    (26278 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e:Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    // decodeSeed only feeds the counters and has no effect on the decoded chars.
                    decodeSeed = (decodeCounter + 75) % 128
                }
                val target = state.index
                result[target] = pair[0]
                result[target + 1] = pair[1]
                // Advances the decode state to the next pair.
                try {
                    // Nothing else in the loop moves state.index, so the loop ends only because
                    // this call advances it past the input.
                    val args = arrayOf<Any?>(state, state)
                    val cache = RuntimeResolver.methodCache
                    var method:Any? = cache[-724415641]
                    if (method == null) {
                        method = (RuntimeResolver.resolveClass(
                                Color.blue(0) + 94,
                                245 - Color.red(0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[-724415641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e:Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the decoded text from out[0] rather than from a return value.
            out[0] = String(result, 0, length)
        }
    }
    override fun equals(other: Any?): Boolean {
        val check = accessSeed + 35
        accessCounter = check % 128
        if (check % 2 != 0)
            throw NullPointerException()
        if(this === other)
            return true
        if(other !is CaptureOptions)
            return false
        // != on Boolean? treats two nulls as equal and null as unequal to false.
        if (firstValue != other.firstValue) {
            accessSeed = (accessCounter + 21) % 128
            return false
        }
        if (secondValue != other.secondValue) {
            val mismatch = accessSeed + 97
            var next = mismatch % 128
            accessCounter = next
            var result = true
            if (mismatch % 2 == 0)
                result = false
            next += 103
            accessSeed = next % 128
            if (next % 2 == 0)
                throw ArithmeticException("/ by zero")
            return result
        }
        val match = accessSeed + 25
        accessCounter = match % 128
        if (match % 2 != 0)
            throw NullPointerException()
        return true
    }

    /**
     * Combines the flags as 31 times the first hash plus the second, with null counting as 0; for
     * true and false this is 1231 * 31 + 1237 = 39398. Because it uses the same two fields as
     * equals, equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        val counter: Int = accessCounter
        accessSeed = (counter + 19) % 128
        val first = firstValue
        var secondHash = 0
        val firstHash: Int
        if (first != null) {
            firstHash = first.hashCode()
        } else {
            accessSeed = (counter + 45) % 128
            firstHash = 0
        }
        val scaled = firstHash * 31
        val second = secondValue
        if (second != null) {
            secondHash = second.hashCode()
        } else {
            accessSeed = (accessCounter + 9) % 128
        }
        return scaled + secondHash
    }

    override fun toString(): String {
        val prefixLength = ExpandableListView.getPackedPositionType(0L) + 31
        val prefixOut: Array<Any?> = arrayOfNulls<Any>(1)
        decode("", prefixLength, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // Kotlin's toString on a nullable Boolean yields the text null for a null flag instead of
        // throwing.
        val firstText = firstValue.toString()
        val separatorLength = 11 - ExpandableListView.getPackedPositionChild(0L)
        val separatorOut: Array<Any?> = arrayOfNulls<Any>(1)
        decode("", separatorLength, separatorOut)
        // secondValue goes through string concatenation, so a null flag also prints as null here.
        val text = prefix + firstText + (separatorOut[0] as String).intern() + secondValue + ""
        val check = accessCounter + 13
        accessSeed = check % 128
        if (check % 2 == 0)
            throw NullPointerException()
        return text
    }

    /**
     * Returns the first constructor flag unchanged, so it can be null.
     */
    fun getFirst(): Boolean? {
        val seed = (accessCounter + 109) % 128
        accessSeed = seed
        val value = firstValue
        val check = seed + 75
        accessCounter = check % 128
        if (check % 2 != 0)
            throw ArithmeticException("/ by zero")
        return value
    }

    /**
     * Returns the second constructor flag unchanged, so it can be null.
     */
    fun getSecond(): Boolean? {
        val counter = accessCounter
        accessSeed = (counter + 95) % 128
        val value = secondValue
        val check = counter + 45
        accessSeed = check % 128
        if (check % 2 == 0)
            throw ArithmeticException("/ by zero")
        return value
    }
}
