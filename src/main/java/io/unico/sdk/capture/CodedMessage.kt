/*
 * Holds an integer code, a message string and an optional payload, and renders them in toString by
 * joining them with three labels that the companion's invoke builds at run time from int arrays.
 * invoke treats each pair of ints as one cipher block. It runs each block against an 18-entry key
 * schedule, using static methods that are resolved by reflection once and then cached under fixed
 * integer ids. The getters, hashCode and some paths of equals also move counters kept modulo 128
 * in the companion, so a call on any instance changes state that every instance shares.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CodedMessage {
    override fun toString(): String {
        val builder = StringBuilder()
        // Each label is made the same way: an int array of cipher blocks, a character count that
        // trims the decoded text, and a one-slot array that invoke fills with the resulting
        // String.
        val prefixData = intArrayOf(
            -1646597946,
            -1834733993,
            -453491338,
            -601023236,
            -671703989,
            -472254672,
            2130202051,
            1521397744
        )
        // As long as the process id is below 2^22, the shift yields 0 and the count is 14, which
        // keeps 14 of the 16 chars that the 8 ints decode to.
        val prefixLength = (Process.myPid() shr 22) + 14
        val prefixOut = arrayOfNulls<Any>(1)
        invoke(prefixData, prefixLength, prefixOut)
        // intern() hands back the canonical instance of the decoded label, so repeated toString
        // calls share one String per distinct label.
        val withCode = builder.append((prefixOut[0] as String).intern())
            .append(code)
        val separatorData = intArrayOf(-444127986, -1870367368, 2044609642, -577965368, 2130202051, 1521397744)
        // While the fading edge length is below 65536, the shift is 0 and the count is 10, out of
        // the 12 chars from 6 ints.
        val separatorLength = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val separatorOut = arrayOfNulls<Any>(1)
        invoke(separatorData, separatorLength, separatorOut)
        val withMessage = withCode.append((separatorOut[0] as String).intern())
            .append(message)
        val payloadLabelData = intArrayOf(-941894297, 785547451, 223065066, 961613688)
        // Color.red(0) is 0, so 7 of the 8 decoded chars are kept.
        val payloadLabelLength = Color.red(0) + 7
        val payloadLabelOut = arrayOfNulls<Any>(1)
        invoke(payloadLabelData, payloadLabelLength, payloadLabelOut)
        // StringBuilder.append(Any?) writes "null" for a null payload, so toString never fails on
        // a missing payload.
        val result = withMessage.append((payloadLabelOut[0] as String).intern())
            .append(payload)
            .append(')')
            .toString()
        val tick = secondaryCounter + 97
        primaryCounter = tick % 128
        if (tick % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO")
            val failure = 17 / 0
        }
        return result
    }

    /**
     * Returns the stored code and moves both shared counters forward on the way.
     */
    fun getCode(): Int {
        val tick = primaryCounter + 37
        val reduced = tick % 128
        secondaryCounter = reduced
        val parity = tick % 2
        val value = code
        val nextTick = reduced + 89
        primaryCounter = nextTick % 128
        val nextParity = nextTick % 2
        return value
    }

    private val code: Int
    private val message: String
    /**
     * Reads both tick values from the same snapshot of primaryCounter, so only the second
     * assignment to secondaryCounter is kept.
     */
    fun getPayload(): Any? {
        val current = primaryCounter
        val firstTick = current + 81
        secondaryCounter = firstTick % 128
        val firstParity = firstTick % 2
        val value = payload
        val secondTick = current + 93
        secondaryCounter = secondTick % 128
        val secondParity = secondTick % 2
        return value
    }

    private val payload: Any?
    fun getMessage(): String {
        val tick = primaryCounter + 5
        secondaryCounter = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    /**
     * Stores the three values as given, without validation. message cannot be null by its type,
     * while payload can.
     */
    constructor(
        code: Int,
        message: String, payload: Any?
    ) {
        this.code = code
        this.message = message
        this.payload = payload
    }

    /**
     * Fields are compared in order code, message, payload, and the first mismatch returns false.
     * Anything that is not a CodedMessage, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val current = primaryCounter
            val firstTick = current + 77
            secondaryCounter = firstTick % 128
            val firstParity = firstTick % 2
            val secondTick = current + 121
            secondaryCounter = secondTick % 128
            val secondParity = secondTick % 2
            return true
        }
        if (other is CodedMessage) {
            if (code != other.code) {
                return false
            }
            if (message != other.message) {
                return false
            }
            // For Any?, == is null-aware and otherwise calls equals, so two null payloads count as
            // equal.
            if (payload == other.payload) {
                return true
            }
            val tick = secondaryCounter + 25
            primaryCounter = tick % 128
            val parity = tick % 2
        }
        return false
    }

    override fun hashCode(): Int {
        val tick = secondaryCounter + 91
        primaryCounter = tick % 128
        val combined = if (tick % 2 != 0) {
            (code * 31 + message.hashCode()) * 31
        } else {
            code * 126 % message.hashCode() / 114
        }
        // A null payload adds 0 to the hash instead of throwing.
        val payloadHash = if (payload != null) {
            payload.hashCode()
        } else {
            val fallbackTick = secondaryCounter + 75
            primaryCounter = fallbackTick % 128
            val fallbackParity = fallbackTick % 2
            0
        }
        val result = combined + payloadHash
        val endTick = primaryCounter + 19
        secondaryCounter = endTick % 128
        if (endTick % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * All four counters are shared by every instance and every thread. Each update keeps them
         * in 0..127 through % 128.
         */
        private var secondaryCounter = 0
        private var nextCursor = 0
        /**
         * 18 entries are needed: 16 for the rounds and the last two for the final whitening step,
         * read as roundKeys[16] and roundKeys[17].
         */
        private var keySchedule: IntArray? = IntArray(18)
        private var cursor = 1
        private var primaryCounter: Int = 1

        // Decodes an encrypted string: each pair of ints is one block run through a 16-round Feistel network.
        private operator fun invoke(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two chars, so the output buffer holds exactly data.size * 2
            // characters.
            val chars =
                CharArray(data.size * 2)
            var keys: IntArray? = keySchedule
            // Each schedule entry is passed through a reflected static method taking one int. The
            // transformed array has the same size, so keyCount below equals the schedule length.
            if (keys != null) {
                val tick = nextCursor + 41
                cursor = tick % 128
                val size: Int
                val transformed: IntArray
                if (tick % 2 == 0) {
                    size = keys.size
                    transformed = IntArray(size)
                } else {
                    size = keys.size
                    transformed = IntArray(size)
                }

                var index = 0
                while (index < size) {
                    val value = keys[index]
                    val converted: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        val cache = ReflectionLoader.methodCache
                        // The method is looked up by a fixed id. On a miss it is resolved once and
                        // stored, so later calls skip reflection. Both sites use this id, so
                        // whichever runs first fixes the method.
                        var method: Any? = cache.get(503847746)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                83 - View.resolveSizeAndState(0, 0, 0),
                                498 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                            cache.put(503847746, method)
                        }
                        converted = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown to surface
                        // the original error. A failure with no cause is rethrown unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[index] = converted
                    index++
                    val loopTick = nextCursor + 123
                    cursor = loopTick % 128
                    val loopParity = loopTick % 2
                }
                keys = transformed
            }

            // keys is non-null here because keySchedule starts non-null and is never reassigned in
            // this class.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A freshly transformed copy of the schedule becomes the round keys. keySchedule
            // itself is left untouched, so every call starts from the same values.
            var source: IntArray? = keySchedule
            if (source != null) {
                val sourceSize = source.size
                val copied = IntArray(sourceSize)
                var index = 0
                while (index < sourceSize) {
                    val value = source[index]
                    val converted: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        val cache = ReflectionLoader.methodCache
                        var method: Any? = cache.get(503847746)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 83,
                                ExpandableListView.getPackedPositionChild(0L) + 499,
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                            cache.put(503847746, method)
                        }
                        converted = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    copied[index] = converted
                    index++
                }
                source = copied
            }

            // Copies keyCount entries. This relies on source having the same length as keys, which
            // holds because both come from keySchedule.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.position = 0
            val startTick = nextCursor + 7
            cursor = startTick % 128
            val startParity = startTick % 2
            // invoke never advances state.position itself after setting it to 0. The loop ends
            // only once the reflected call at the end of each block, which receives state, has
            // moved it to data.size or beyond.
            while (state.position < data.size) {
                var position = state.position
                // Each int is split into a high and a low 16-bit char and then rebuilt. For
                // example, 0x00010002 gives chars 1 and 2 and rebuilds to 0x00010002. An odd
                // data.size makes data[position + 1] go out of bounds on the last block.
                val first = data[position]
                val leftHigh = (first shr 16).toChar()
                block[0] = leftHigh
                val leftLow = first.toChar()
                block[1] = leftLow
                val rightHigh = (data[position + 1] shr 16).toChar()
                block[2] = rightHigh
                position++
                val rightLow = data[position].toChar()
                block[3] = rightLow
                state.left = (leftHigh.code shl 16) + leftLow.code
                state.right = (rightHigh.code shl 16) + rightLow.code
                // Called before the rounds and again after the output words are taken, so every
                // block starts from the same key order.
                CipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    val roundTick = cursor + 25
                    nextCursor = roundTick % 128
                    val roundParity = roundTick % 2
                    // One round: XOR the left word with the round key, mix it, let the reflected
                    // step produce the new right word from state and the mixed value, then swap
                    // halves.
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val roundResult: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = ReflectionLoader.methodCache
                        var method: Any? = cache.get(-1434682580)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                52 - TextUtils.indexOf("", ""),
                                1053 - TextUtils.getTrimmedLength(""),
                                (27369 - KeyEvent.keyCodeFromString("")).toChar()
                            ) as Class<*>).getMethod(
                                "v",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1434682580, method)
                        }
                        roundResult = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = roundResult
                }

                val left = state.left
                val right = state.right
                // Crossing the halves here reverses the last round's swap while the last two keys
                // whiten the result.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // ushr keeps the top half free of sign bits, so each char gets exactly one 16-bit
                // half.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reverseKeys(roundKeys)
                // A block starting at data index p writes chars 2p to 2p+3. The block at index 2
                // therefore fills chars 4 to 7.
                val outIndex = state.position
                chars[outIndex * 2] = block[0]
                chars[outIndex * 2 + 1] = block[1]
                chars[outIndex * 2 + 2] = block[2]
                chars[outIndex * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionLoader.methodCache
                    var method: Any? = cache.get(1033412261)
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            52 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.getOffsetBefore("", 0) + 1156,
                            (11713 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>).getMethod("w", Any::class.java, Any::class.java)
                        cache.put(1033412261, method)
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

            // length must not exceed data.size * 2, or the String constructor throws. Characters
            // past length are dropped.
            out[0] = String(chars, 0, length)
        }
    }
}
