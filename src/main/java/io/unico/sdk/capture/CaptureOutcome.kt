/*
 * Defines a sealed result with two variants: Code carries an Int and Detail carries a
 * CaptureDetail. Each variant has an accessor and its own equals, hashCode and toString. Each
 * method steps a pair of counters shared by every instance of that variant, and some paths throw
 * depending on whether the stepped value is even or odd. toString runs a private decode routine
 * that builds a text prefix through methods loaded by reflection and cached in ReflectionCache,
 * then appends the wrapped value.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

public sealed class CaptureOutcome {

    /**
     * Variant holding an integer code; its state lives in the companion, so every Code instance
     * reads and writes the same counters.
     */
    public class Code(
        private val code: Int,
    ) : CaptureOutcome() {
        private companion object {

            /**
             * Stepped only by decode and always kept below 128 by the modulo at each update.
             */
            private var cipherCounterA: Int = 0
            private var cipherCounterB: Int = 1
            /**
             * Stepped by code(), equals, hashCode and toString; their parity decides whether those
             * methods return or throw.
             */
            private var counterA: Int = 0
            private var counterB: Int = 1
            /**
             * Each entry is passed through a reflected method before it is used, so the stored
             * chars are never indexed directly.
             */
            private var charTable: CharArray? = charArrayOf()
            /**
             * Passed to a reflected method whose Int result is subtracted from every looked-up
             * char.
             */
            private var tableSeed: Int = -634984485
            /**
             * Nothing in this class assigns either flag, so both stay true and decode always takes
             * the byte branch.
             */
            private var decodeBytes: Boolean = true
            private var decodeChars: Boolean = true

            // Decodes the byte, char or int source (chosen by the flags above) through the char table into results[0].
            private fun decode(
                codes: IntArray?,
                text: String?,
                offset: Int,
                raw: String?,
                results: Array<Any?>,
            ) {
                var bytes: ByteArray? = null
                // ISO_8859_1 turns each char into exactly one byte, so the byte array and the
                // string have the same length.
                if (raw != null) {
                    val step = cipherCounterB + 121
                    cipherCounterA = step % 128
                    // With cipherCounterB at its initial 1, step is 122, which is even, so the
                    // first call does not throw; an odd step converts the bytes and then throws.
                    if (step % 2 != 0) {
                        raw.toByteArray(Charsets.ISO_8859_1)
                        throw NullPointerException()
                    }
                    bytes = raw.toByteArray(Charsets.ISO_8859_1)
                }
                var chars: CharArray? = null
                if (text != null) {
                    val step = cipherCounterB + 25
                    cipherCounterA = step % 128
                    chars = text.toCharArray()
                }
                // Holds the loop index and length; the reflected step methods receive it, so its
                // fields must be set before each loop starts.
                val cursor = DecodeCursor()
                val source = charTable
                var table: CharArray? = source
                // Builds a mapped copy of the table one entry at a time, leaving charTable itself
                // unchanged.
                if (source != null) {
                    val step = cipherCounterA + 27
                    cipherCounterB = step % 128
                    val mapped = CharArray(source.size)
                    var position = 0
                    while (position < source.size) {
                        mapped[position] = try {
                            // The reflected method is loaded once and stored under this key, so
                            // later calls skip loadClass and getMethod.
                            var method = ReflectionCache.methods[-1240428539]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    52 - (ViewConfiguration.getTapTimeout() shr 16),
                                    TextUtils.indexOf("", "") + 1208,
                                    (View.resolveSize(0, 0) + 19759).toChar(),
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-1240428539] = method
                            }
                            (method as Method).invoke(null, source[position].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException;
                            // rethrowing its cause surfaces the original exception to the caller.
                            throw e.cause ?: e
                        }
                        position++
                    }
                    val doneStep = cipherCounterA + 111
                    cipherCounterB = doneStep % 128
                    table = mapped
                }
                // Computed once per call and subtracted from every output char.
                val seedValue = try {
                    var method = ReflectionCache.methods[1926434955]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 51,
                            1105 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.red(0).toChar(),
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[1926434955] = method
                    }
                    (method as Method).invoke(null, tableSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (!decodeBytes) {
                    if (decodeChars) {
                        val input = chars!!
                        cursor.length = input.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            val index = cursor.index
                            // Output is filled in reverse: with length 3, index 0 reads input[2]
                            // and index 2 reads input[0]; the input char code minus offset selects
                            // the table entry.
                            result[index] = (table!![input[cursor.length - 1 - index].code - offset].code - seedValue).toChar()
                            // This branch does not increment the index itself, so the reflected
                            // method must advance cursor.index or the loop would never end.
                            try {
                                var method = ReflectionCache.methods[3545494]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 52,
                                        1156 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        (11713 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methods[3545494] = method
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        results[0] = String(result)
                        return
                    }
                    val input = codes!!
                    cursor.length = input.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val index = cursor.index
                        result[index] = (table!![input[cursor.length - 1 - index] - offset].code - seedValue).toChar()
                        // The int branch advances the cursor inline instead of through the
                        // reflected step method.
                        cursor.index = index + 1
                    }
                    results[0] = String(result)
                    return
                }
                val input = bytes!!
                cursor.length = input.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    // Bytes are signed, from -128 to 127, so offset is added to bring the table
                    // index into a non-negative range before the lookup.
                    result[index] = (table!![input[cursor.length - 1 - index] + offset].code - seedValue).toChar()
                    try {
                        var method = ReflectionCache.methods[3545494]
                        if (method == null) {
                            // The class arguments use the sign of each float (1, 0 or -1) rather
                            // than its value.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                                1157 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ExpandableListView.getPackedPositionType(0L) + 11713).toChar(),
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[3545494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                results[0] = String(result)
            }

        }

        /**
         * Worked case from the initial state: counterB 1 gives step 106, which is even, so no
         * throw; next becomes 211, counterB becomes 83, and 211 is odd, so the value is returned.
         * An odd step or an even next throws instead.
         */
        public fun code(): Int {
            val step = counterB + 105
            var next = step % 128
            counterA = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = code
            next += 105
            counterB = next % 128
            if (next % 2 != 0) {
                return value
            }
            throw ArithmeticException("/ by zero")
        }

        /**
         * From initial counterB 1, step is 10, which is even, so the comparison runs; two Code
         * instances are equal when their integers match.
         */
        override fun equals(other: Any?): Boolean {
            val step = counterB + 9
            val next = step % 128
            counterA = next
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (this === other) {
                return true
            }
            if (other is Code) {
                return code == other.code
            }
            // Runs only when the other object is not a Code.
            counterB = (next + 89) % 128
            return false
        }

        /**
         * The integer itself is the hash, so equal codes always hash alike; an odd step throws
         * before the return.
         */
        override fun hashCode(): Int {
            val step = counterB + 43
            counterA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return code
        }

        /**
         * The result is the decoded prefix followed by the integer and a closing parenthesis.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            // Shifting the scroll bar size right by 8 gives 0 for any size below 256, which makes
            // offset 127.
            val offset = 127 - (ViewConfiguration.getScrollBarSize() shr 8)
            val results = arrayOfNulls<Any>(1)
            decode(null, null, offset, "", results)
            // intern() returns the pooled copy of the decoded prefix.
            val text = builder.append((results[0] as String).intern()).append(code).append(')').toString()
            counterB = (counterA + 21) % 128
            return text
        }

    }

    /**
     * Variant wrapping a CaptureDetail; equality and hashing delegate to that object.
     */
    public class Detail(
        private val detail: CaptureDetail,
    ) : CaptureOutcome() {
        /**
         * Keeps counters and the seed shared by all Detail instances, separate from those in Code.
         */
        private companion object {

            private var cipherCounterA: Int = 0
            private var cipherCounterB: Int = 1
            /**
             * XORed with a fixed mask, and the result is XORed into every decoded value.
             */
            private var seedLong: Long = -1893941437320726045L
            private var counterA: Int = 0
            private var counterB: Int = 1

            // Decodes each char of the text with the key into results[0].
            private fun decode(text: String?, key: Int, results: Array<Any?>) {
                var chars: CharArray? = null
                if (text != null) {
                    val step = cipherCounterA + 71
                    cipherCounterB = step % 128
                    // From initial cipherCounterA 0, step is 71, which is odd, so the chars are
                    // kept; an even step throws NullPointerException.
                    if (step % 2 == 0) {
                        text.toCharArray()
                        throw NullPointerException()
                    }
                    chars = text.toCharArray()
                }
                // The key is stored on the cursor, so the reflected method reads it from the
                // cursor and not from a separate argument.
                val cursor = KeyedCursor()
                cursor.key = key
                // A null text fails here, because decode needs chars to size both passes.
                val source = chars!!
                val length = source.size
                val values = LongArray(length)
                cursor.index = 0
                // In the first pass, each char code and the cursor go to a reflected method that
                // returns a Long for that position.
                while (cursor.index < source.size) {
                    val index = cursor.index
                    val step = cipherCounterB + 95
                    cipherCounterA = step % 128
                    val value = try {
                        var method = ReflectionCache.methods[-521910323]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                52 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                1053 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (Color.green(0) + 27369).toChar(),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-521910323] = method
                        }
                        (method as Method).invoke(null, source[index].code, cursor, cursor) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked seed is computed again for each char but stays the same, so every
                    // value is XORed with the same Long.
                    values[index] = value xor (seedLong xor 0x64B37FAAC4E0F97AL)
                    // Advances the cursor; without this the first pass would not end.
                    try {
                        var method = ReflectionCache.methods[668265615]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                52 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1156 - KeyEvent.getDeadChar(0, 0),
                                (11713 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[668265615] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // In the second pass, toInt().toChar() keeps only the low 16 bits of each Long to
                // form the output char.
                val result = CharArray(length)
                // The same cursor is reused, so its index must be reset to 0 before the second
                // pass.
                cursor.index = 0
                while (cursor.index < source.size) {
                    val index = cursor.index
                    result[index] = values[index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methods[668265615]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52,
                                1155 - MotionEvent.axisFromString(""),
                                (11712 - MotionEvent.axisFromString("")).toChar(),
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[668265615] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                results[0] = String(result)
            }

        }

        /**
         * From initial counterB 1, step is 118, which is even, so the detail is returned; an odd
         * step throws.
         */
        public fun detail(): CaptureDetail {
            val step = counterB + 117
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return detail
        }

        /**
         * Identity returns true first; another Detail is equal only when the wrapped details are
         * equal under CaptureDetail.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                counterA = (counterB + 81) % 128
                return true
            }
            if (other is Detail) {
                if (detail != other.detail) {
                    return false
                }
                counterA = (counterB + 123) % 128
                return true
            }
            val step = counterA + 65
            counterB = step % 128
            return step % 2 == 0
        }

        /**
         * The hash comes from the wrapped detail, so equal details give equal hashes; from initial
         * counterA 0 the check value is 43, which is odd, so it returns.
         */
        override fun hashCode(): Int {
            counterB = (counterA + 117) % 128
            val hash = detail.hashCode()
            val step = counterA + 43
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return hash
        }

        /**
         * The decoded prefix is placed before the detail's own string form.
         */
        override fun toString(): String {
            val key = 28590 - TextUtils.lastIndexOf("", '0', 0)
            val results = arrayOfNulls<Any>(1)
            decode("", key, results)
            val text = (results[0] as String).intern() + detail + ""
            counterB = (counterA + 83) % 128
            return text
        }

    }

}
