/*
 * Holds a validation reply read from JSON: a success flag, a nested Body with a ranking and a
 * device id, a timestamp, an endpoint string and a free-form extra payload. Its equals, hashCode
 * and toString work over those values. Only body() exposes a field, and Body exposes ranking() and
 * deviceId(). Each toString builds its label text at run time with the private decode routine in
 * its companion object. That routine looks up helper methods through ReflectionCache once and then
 * reuses them from the shared ReflectionCache.methods map. The accessors and overrides also step
 * counters kept in the companion objects, so those counters are shared by every instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class ValidationResponse {
    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("body")
    private var body: Body? = null

    @SerializedName("dateTime")
    private var dateTime: String? = null

    /**
     * Because the type is Any?, Gson stores whatever shape the JSON value has here, such as a map,
     * a list, a string, a number or a boolean. Only equals, hashCode and toString ever read it.
     */
    @SerializedName("extraBody")
    private var extraBody: Any? = null

    @SerializedName("endPointValidate")
    private var endPointValidate: String? = null

    /**
     * Returns the nested Body, or null when the JSON had no "body" key. The two counter updates
     * around the read keep stateA and stateB in 0..127 because each new value is taken modulo 128.
     */
    fun body(): Body? {
        val step = stateA + 75
        val next = step % 128
        stateB = next
        val current = body
        stateA = (next + 33) % 128
        return current
    }

    /**
     * Fields are compared in the order body, dateTime, endPointValidate, extraBody, success, and
     * the method stops at the first mismatch. Reference identity short-circuits to true before any
     * field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateB = (stateA + 27) % 128
            return true
        }
        // A null argument or any object of another type is reported as unequal, and no counter is
        // touched on that path.
        if (other !is ValidationResponse) {
            return false
        }
        val response = other
        // Body equality goes through Body.equals, which compares deviceId and ranking.
        if (body != response.body) {
            stateB = (stateA + 97) % 128
            return false
        }
        // A matching dateTime is the gate for the remaining checks. When the timestamps differ,
        // control falls through to the final false.
        if (dateTime == response.dateTime) {
            if (endPointValidate != response.endPointValidate) {
                val step = stateA + 71
                stateB = step % 128
                return step % 2 != 0
            }
            // extraBody uses the equals of whatever Gson stored, so two maps with the same entries
            // compare equal.
            if (extraBody != response.extraBody) {
                stateA = (stateB + 37) % 128
                return false
            }
            if (success != response.success) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Builds the usual 31-based polynomial over body, dateTime, endPointValidate, extraBody and
     * success, in that order. This matches the field order that equals uses.
     */
    override fun hashCode(): Int {
        val fallback = 0
        // Null fields contribute 0. For example, with only dateTime set to a value whose hash is
        // d, the first three steps give ((0*31 + d)*31 + 0)*31 = d*961.
        var result = (body?.hashCode() ?: 0) * 31
        result = (result + (dateTime?.hashCode() ?: 0)) * 31
        result = (result + (endPointValidate?.hashCode() ?: 0)) * 31
        val extra = extraBody
        val extraHash: Int
        if (extra == null) {
            val step = stateB + 37
            stateA = step % 128
            extraHash = if (step % 2 == 0) 1 else 0
        } else {
            extraHash = extra.hashCode()
        }
        // After this step the total is body*31^4 + dateTime*31^3 + endPointValidate*31^2 +
        // extra*31, and success is added last without a further multiply.
        result = (result + extraHash) * 31
        val flag = success
        val successHash: Int
        // A non-null flag adds Boolean.hashCode, which is 1231 for true and 1237 for false.
        if (flag != null) {
            successHash = flag.hashCode()
        } else {
            val step = stateA + 79
            var next = step % 128
            stateB = next
            successHash = if (step % 2 != 0) 1 else fallback
            next += 113
            stateA = next % 128
        }
        return result + successHash
    }

    /**
     * Joins five decoded label strings with the field values in the order body, dateTime,
     * endPointValidate, extraBody, success. Each label comes from decode with an offset, a key
     * character and a length that are computed from platform calls.
     */
    override fun toString(): String {
        val argb = Color.argb(0, 0, 0, 0)
        val firstKey = (4823 - View.resolveSizeAndState(0, 0, 0)).toChar()
        val firstLength = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        // When the shifted ViewConfiguration values and the zero-argument helpers give 0, the
        // offsets run 0, 20, 31, 50, 62 and the lengths run 20, 11, 19, 12. Each label therefore
        // starts where the previous one ends (0+20=20, 20+11=31, 31+19=50, 50+12=62), so the
        // labels read adjacent runs of encodedChars.
        val obj1 = decode(argb, firstKey, firstLength).intern()
        // The string template prints "null" for a missing body, and otherwise prints the result of
        // Body.toString.
        val obj2 = "$body"
        val secondOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20
        val secondKey = Drawable.resolveOpacity(0, 0).toChar()
        val secondLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val obj3 = decode(secondOffset, secondKey, secondLength).intern()
        val obj4 = dateTime
        val thirdOffset = 31 - View.combineMeasuredStates(0, 0)
        val thirdKey = KeyEvent.keyCodeFromString("").toChar()
        val thirdLength = KeyEvent.normalizeMetaState(0) + 19
        val obj5 = decode(thirdOffset, thirdKey, thirdLength).intern()
        val obj6 = endPointValidate
        val fourthOffset = TextUtils.indexOf("", "", 0, 0) + 50
        val fourthKey = (TextUtils.lastIndexOf("", '0') + 30274).toChar()
        val fourthLength = (android.os.Process.myTid() shr 22) + 12
        val obj7 = decode(fourthOffset, fourthKey, fourthLength).intern()
        val obj8 = "$extraBody"
        val fifthOffset = ExpandableListView.getPackedPositionType(0L) + 62
        val fifthKey = (TextUtils.indexOf("", "") + 36598).toChar()
        val fifthLength = android.os.Process.getGidForName("") + 11
        val obj9 = decode(fifthOffset, fifthKey, fifthLength).intern()
        // A null success or dateTime is appended as the text "null" by string concatenation, so
        // this line needs no null checks.
        val text = obj1 + obj2 + obj3 + obj4 + obj5 + obj6 + obj7 + obj8 + obj9 + success + ""
        val step = stateA + 3
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Holds the ranking and device id carried under the "body" key. Its counters and decode
     * routine are kept separate from the outer class's.
     */
    class Body {
        @SerializedName("ranking")
        private var ranking: String? = null

        /**
         * The JSON key is "deviceID", while the Kotlin field is deviceId. The key string in the
         * annotation is the one that must match the payload.
         */
        @SerializedName("deviceID")
        private var deviceId: String? = null

        /**
         * Returns the ranking string, or null when the key was absent. It steps counterA from
         * counterB modulo 128 on the way.
         */
        fun ranking(): String? {
            var base = counterB
            val step = base + 119
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = ranking
            base += 51
            counterA = base % 128
            return value
        }

        /**
         * Returns the device id, or null when the key was absent. Each branch reads the same
         * field, and counterB is then advanced modulo 128.
         */
        fun deviceId(): String? {
            val step = counterB + 33
            var next = step % 128
            counterA = next
            val value: String?
            if (step % 2 == 0) {
                value = deviceId
            } else {
                value = deviceId
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val fault = 49 / 0
            }
            next += 29
            counterB = next % 128
            return value
        }

        /**
         * Produces a label, then deviceId, then a second label, then ranking, and finally a
         * closing ')'. TextUtils.getTrimmedLength("") and KeyEvent.normalizeMetaState(0) are 0, so
         * both decode calls receive offset 127.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            val firstOffset = 127 - TextUtils.getTrimmedLength("")
            val withDeviceId = builder.append(decode(null, null, firstOffset, "").intern())
                .append(deviceId)
            val secondOffset = 127 - KeyEvent.normalizeMetaState(0)
            val text = withDeviceId.append(decode(null, null, secondOffset, "").intern())
                .append(ranking)
                .append(')')
                .toString()
            counterA = (counterB + 75) % 128
            return text
        }

        /**
         * Compares deviceId first and ranking second. Only a Body with both values equal, checked
         * with null-aware equality, is reported as equal.
         */
        override fun equals(other: Any?): Boolean {
            var base = counterB
            val step = base + 59
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is Body) {
                base += 101
                counterA = base % 128
                return false
            }
            if (deviceId != other.deviceId) {
                return false
            }
            if (ranking != other.ranking) {
                counterA = (counterB + 101) % 128
                return false
            }
            return true
        }

        /**
         * Returns deviceId hash*31 + ranking hash, with null counted as 0. For example, when both
         * are null the result is 0, and when only ranking is set to a value with hash r the result
         * is r.
         */
        override fun hashCode(): Int {
            val step = counterB + 9
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            var rankingHash = 0
            val result = (deviceId?.hashCode() ?: 0) * 31
            val value = ranking
            if (value != null) {
                rankingHash = value.hashCode()
            } else {
                counterA = (counterB + 75) % 128
            }
            return result + rankingHash
        }

        /**
         * Keeps the counters and decode inputs shared by every Body instance. The index and
         * counter fields wrap modulo 128 wherever they are updated.
         */
        companion object {
            private var indexA: Int = 0
            private var indexB: Int = 1
            private var counterA: Int = 0
            private var counterB: Int = 1
            /**
             * decode passes every entry of this table through a reflective Int-to-Char helper
             * before using the result as a lookup table. The stored array itself is left as it is.
             */
            private var charTable: CharArray? = charArrayOf()
            /**
             * decode passes this value through a second reflective helper. The result is
             * subtracted from every output character.
             */
            private var tableKey: Int = -634984485
            /**
             * These two flags pick decode's input. The raw bytes are used when useByteInput is
             * set; otherwise the text characters are used when useCharInput is set; otherwise the
             * int array is used.
             */
            private var useByteInput: Boolean = true
            private var useCharInput: Boolean = true

            // Rebuilds an obfuscated string from the character table through reflectively loaded helpers.
            private fun decode(codes: IntArray?, text: String?, offset: Int, raw: String?): String {
                // Builds a string of the chosen input's length. Each output slot takes one input
                // element read from the far end inward, shifts it by offset, looks it up in the
                // remapped table and subtracts keyShift from the result.
                var bytes: ByteArray? = null
                val step = indexB + 125
                indexA = step % 128
                if (step % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val fault = 25 / 0
                    if (raw != null) {
                        bytes = raw.toByteArray(charset("ISO-8859-1"))
                    }
                } else if (raw != null) {
                    // ISO-8859-1 turns each character from 0 to 255 into exactly one byte, so the
                    // byte count equals raw.length.
                    bytes = raw.toByteArray(charset("ISO-8859-1"))
                }
                var chars: CharArray? = null
                if (text != null) {
                    val charStep = indexA + 3
                    indexB = charStep % 128
                    if (charStep % 2 == 0) {
                        chars = text.toCharArray()
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val fault = 41 / 0
                    } else {
                        chars = text.toCharArray()
                    }
                }
                // DecodeState holds the loop index and length. The same object is handed to the
                // stepping helper, which can move the index.
                val state = DecodeState()
                var table = charTable
                // Builds a new array, mapped, the same size as the table, so the shared charTable
                // is never written. The local variable table then points at the remapped copy.
                if (table != null) {
                    val tableStep = indexB + 87
                    val tableNext = tableStep % 128
                    indexA = tableNext
                    val size = table.size
                    val mapped = CharArray(size)
                    indexB = (tableNext + 83) % 128
                    for (position in 0 until size) {
                        indexA = (indexB + 7) % 128
                        val current = table[position]
                        val mappedChar: Char = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache: MutableMap<Int, Any> = ReflectionCache.methods
                            // The reflected Method is stored under a fixed integer key in
                            // ReflectionCache.methods. Only the first call pays for loadClass and
                            // getMethod.
                            var method = cache[-1240428539]
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 52
                                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.loadClass(
                                    classIndex,
                                    (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 1208,
                                    (19759 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[-1240428539] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception the helper throws. Rethrowing the
                            // cause lets the caller see the helper's own exception instead of the
                            // wrapper.
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedChar
                    }
                    table = mapped
                }
                // keyShift is computed once per decode call. The same value is then subtracted
                // from every output character.
                val keyValue = tableKey
                val keyShift: Int = try {
                    val args = arrayOf<Any?>(keyValue)
                    val cache: MutableMap<Int, Any> = ReflectionCache.methods
                    var method = cache[1926434955]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 3,
                            1104 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[1926434955] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // In this loop the index changes only through the stepping helper called with the
                // state object. Each continue starts the next position only after that helper has
                // run.
                if (useByteInput) {
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    // The loop returns once state.index reaches state.length.
                    while (true) {
                        val position = state.index
                        var remaining = state.length
                        if (position < remaining) {
                            val loopStep = indexB + 85
                            indexA = loopStep % 128
                            if (loopStep % 2 != 0) {
                                result[position] = (table!![bytes[(remaining shl 1) ushr position].toInt() shr offset].code
                                    ushr keyShift).toChar()
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    val cache: MutableMap<Int, Any> = ReflectionCache.methods
                                    var method = cache[3545494]
                                    if (method == null) {
                                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        method = (ReflectionCache.loadClass(
                                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 51,
                                            (KeyEvent.getMaxKeyCode() shr 16) + 1156,
                                            ((android.os.Process.myPid() shr 22) + 11713).toChar()
                                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                        cache[3545494] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                    continue
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            // With a length of 3, position 0 reads bytes[2] and position 2 reads
                            // bytes[0], so the output is the input in reverse. Kotlin bytes are
                            // signed, so input values 128..255 arrive as -128..-1 before offset is
                            // added.
                            remaining--
                            result[position] = (table!![bytes[remaining - position].toInt() + offset].code - keyShift).toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                val cache: MutableMap<Int, Any> = ReflectionCache.methods
                                var method = cache[3545494]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        TextUtils.lastIndexOf("", '0') + 53,
                                        1156 - Color.argb(0, 0, 0, 0),
                                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 11713).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[3545494] = method
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(result)
                    }
                }
                // Same reversed walk as the byte path, but over the characters of text. Here
                // offset is subtracted from each character code instead of added.
                if (useCharInput) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    indexA = (indexB + 15) % 128
                    while (true) {
                        val position = state.index
                        var remaining = state.length
                        if (position < remaining) {
                            indexA = (indexB + 101) % 128
                            remaining--
                            result[position] = (table!![chars[remaining - position].code - offset].code - keyShift).toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                val cache: MutableMap<Int, Any> = ReflectionCache.methods
                                var method = cache[3545494]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        51 - TextUtils.lastIndexOf("", '0'),
                                        TextUtils.indexOf("", "", 0, 0) + 1156,
                                        (TextUtils.indexOf("", "", 0, 0) + 11713).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[3545494] = method
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(result)
                    }
                }
                // This is the fallback over the int array. Unlike the other two loops, it advances
                // state.index itself and exits with break instead of return.
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.index = 0
                indexB = (indexA + 49) % 128
                while (true) {
                    var position = state.index
                    var remaining = state.length
                    if (position >= remaining) {
                        break
                    }
                    remaining--
                    result[position] = (table!![codes[remaining - position] - offset].code - keyShift).toChar()
                    position++
                    state.index = position
                }
                return String(result)
            }
        }
    }

    /**
     * Keeps the counters and decode inputs shared by every ValidationResponse. stateA and stateB
     * are the counters stepped by body(), equals, hashCode and toString.
     */
    companion object {
        private var tempIndexA:Int = 0
        private var tempIndexB:Int = 1
        private var stateA:Int = 1
        private var stateB:Int = 0
        /**
         * toString reads its labels from this array. Each decode call consumes the slice from
         * offset up to offset + length.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * The same seed goes into the four-argument helper for every character that decode
         * produces.
         */
        private val seed:Long = -1373468195949233208L

        // Rebuilds an obfuscated string from the encoded characters through reflectively loaded helpers.
        private fun decode(offset: Int, key: Char, length: Int): String {
            // Works in two passes. The first pass turns each character of encodedChars[offset
            // until offset+length] into a Long, combining it with the cursor index, the seed and
            // the key. The second pass narrows each Long to a Char. Both passes depend on the
            // helper that receives the cursor to move cursor.index forward.
            val cursor = DecodeCursor()
            // values keeps the first pass's results, so the second pass can build the characters
            // after every Long is known.
            val values = LongArray(length)
            cursor.index = 0
            tempIndexA = (tempIndexB + 1) % 128
            while (true) {
                val position = cursor.index
                // The second pass starts once the first pass has covered every position. The
                // cursor is reset to 0 so the same stepping helper can drive it again.
                if (position >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        val charPosition = cursor.index
                        if (charPosition >= length) {
                            return String(chars)
                        }
                        val step = tempIndexA + 21
                        tempIndexB = step % 128
                        if (step % 2 == 0) {
                            // The Long is narrowed to Int and then to Char, which keeps only its
                            // low 16 bits. For example, 65L becomes 'A'.
                            chars[charPosition] = values[charPosition].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                val cache: MutableMap<Int, Any> = ReflectionCache.methods
                                var method = cache[-1815114641]
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val classIndex = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 52
                                    val classOffset = ExpandableListView.getPackedPositionType(0L) + 1156
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    method = (ReflectionCache.loadClass(
                                        classIndex,
                                        classOffset,
                                        ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 11712).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[-1815114641] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        chars[charPosition] = values[charPosition].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache: MutableMap<Int, Any> = ReflectionCache.methods
                            var method = cache[-1815114641]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    View.MeasureSpec.getSize(0) + 52,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1157,
                                    (11713 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-1815114641] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Reads the encoded character at offset + position. An offset of 20 with length
                // 11, for instance, reads indices 20 through 30.
                val encoded = encodedChars[offset + position]
                val cache: MutableMap<Int, Any>
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    cache = ReflectionCache.methods
                    var method = cache[2127506431]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 94,
                            245 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[2127506431] = method
                    }
                    // The first helper turns the character code into a Long. The result then goes
                    // into the four-argument helper together with the cursor index, the seed and
                    // the key.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The current cursor index is one of the helper's inputs, so the same encoded
                // character can give a different value at a different position.
                val currentIndex = cursor.index.toLong()
                val seedValue = seed
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    args[1] = currentIndex
                    args[0] = mixed
                    var method = cache[1486162423]
                    if (method == null) {
                        val classIndex = View.getDefaultSize(0, 0) + 52
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            1053 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (27369 - Color.alpha(0)).toChar()
                        ) as Class<*>
                        // The parameter types are declared as three primitive longs and one
                        // primitive int. They must match the order of the arguments above for
                        // getMethod to find the method.
                        val types = arrayOfNulls<Class<*>>(4)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        types[3] = Int::class.javaPrimitiveType
                        method = owner.getMethod("", *types)
                        cache[1486162423] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // This call with the cursor is the only step in the first pass that can change
                // cursor.index. The while loop moves on to the next position only through it.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = cache[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            52 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            1156 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (11713 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
