/*
 * Sends a remote request: it resolves three values through sessionSource, builds the call on
 * bioListener with a base URL, a path and four headers, executes it, and wraps the outcome in
 * ApiResult. The path, the header names and two header values are produced at runtime by the
 * companion's two decoders, decodeChars and decodeBytes. Both decoders read keys set by initKeys,
 * which must run before the first decode. Each decoder fetches helper methods by reflection and
 * stores them in ReflectionCache.methods under fixed integer ids, so only the first call loads a
 * class. The companion counters are plain mutable statics that the decoders and every resolve or
 * send call overwrite.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The repository's calls are built on bioListener, starting from baseUrl. sessionSource supplies
 * the base URL and two of the header values.
 */
class RemoteRepositoryImpl(
    private val bioListener: RequestBuilder,
    private val sessionSource: ValueResolver
) : RemoteRepository {

    companion object {
        /**
         * Each use XORs a key or table entry with this mask and then narrows it with toInt,
         * toShort or toByte, so only the low bits of the mask affect the result.
         */
        private const val MASK = 0x4c533256bcc6c18aL

        // Step counters that drive the opaque branches
        private var decoderStep = 0
        /**
         * Each update adds a constant and reduces modulo 128, so with the non-negative starting
         * values these counters stay in 0..127. Only decodeChars and decodeBytes write decoderStep
         * and decoderStepAlt.
         */
        private var decoderStepAlt = 1
        /**
         * flowStep and flowStepAlt are written by the init block, resolveRequest, resolvePrimary,
         * resolveSecondary and send.
         */
        private var flowStep = 1
        private var flowStepAlt = 0

        // Keys and tables used by the string decoders
        private var charKey = 0L
        /**
         * Unmasked with MASK, this value becomes an offset added to table positions in
         * decodeBytes.
         */
        private var indexKey = 0
        /**
         * Passed to the reflective length lookup, and after unmasking added to a length read from
         * a table.
         */
        private var lengthKey = 0
        /**
         * Passed unchanged to the reflective call that produces the first character in
         * decodeBytes.
         */
        private var stepKey = 0
        /**
         * initKeys sets this to an empty array. decodeBytes reads from it while it is non-null and
         * falls back to encodedShorts when it is null.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null

        /**
         * Each of these six values is filled once in the init block by a decoder call followed by
         * intern().
         */
        @Deprecated("")
        private val startStr: String

        @Deprecated("")
        private val cameraXStr: String

        @Deprecated("")
        private val requestPermissionsStr: String

        @Deprecated("")
        private val startDefaultStr: String

        @Deprecated("")
        private val errorStr: String

        @Deprecated("")
        private val changedTypeStr: String

        init {
            // This must come first, because both decoders read charKey, indexKey, lengthKey,
            // stepKey and encodedBytes, which only initKeys assigns.
            initKeys()
            // The sign of the friction value selects the second argument: positive gives 1, zero
            // gives 0, negative gives -1.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val startOut = arrayOfNulls<Any>(1)
            decodeChars(
                "",
                if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
                startOut
            )
            // The cast is sound because both decoders assign os[0] on every path that returns
            // normally.
            startStr = (startOut[0] as String).intern()
            val cameraXOut = arrayOfNulls<Any>(1)
            decodeChars("", TextUtils.getOffsetBefore("", 0) + 1, cameraXOut)
            cameraXStr = (cameraXOut[0] as String).intern()
            val requestPermissionsOut = arrayOfNulls<Any>(1)
            decodeChars("", Color.alpha(0) + 1, requestPermissionsOut)
            requestPermissionsStr = (requestPermissionsOut[0] as String).intern()
            // The sign of the packed position is mapped to -1, 0 or 1 and then reduced by 81. For
            // a position of 0 the first decodeBytes argument is 0 - 81 = -81.
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val startDefaultOut = arrayOfNulls<Any>(1)
            decodeBytes(
                ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) - 81).toByte(),
                -877547855 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                View.getDefaultSize(0, 0).toShort(),
                -31 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (Process.myTid() shr 22) - 1781790554,
                startDefaultOut
            )
            startDefaultStr = (startDefaultOut[0] as String).intern()
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val errorOut = arrayOfNulls<Any>(1)
            // A zero timeout maps to 0 here, giving -52 as the byte argument. A positive timeout
            // maps to 1, giving -53.
            decodeBytes(
                (-52 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toByte(),
                -877547871 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                View.MeasureSpec.getMode(0).toShort(),
                -32 - Process.getGidForName(""),
                AndroidCharacter.getMirror('0').code - 1781790570,
                errorOut
            )
            errorStr = (errorOut[0] as String).intern()
            val nextChildPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val changedTypeOut = arrayOfNulls<Any>(1)
            // The negated sign of the packed position is the index argument. For a position of 0
            // the call receives 0.
            decodeChars(
                "",
                -(if (nextChildPosition < 0L) -1 else if (nextChildPosition == 0L) 0 else 1),
                changedTypeOut
            )
            changedTypeStr = (changedTypeOut[0] as String).intern()
            // Starting from flowStepAlt = 0 the step is 95, so flowStep becomes 95. Because 95 is
            // odd, the branch below is skipped during class initialization.
            val step = flowStepAlt + 95
            flowStep = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Sets the decoder keys to fixed constants and resets encodedBytes to an empty array.
         * Calling it again restores the same state, which undoes any change made to these fields
         * in between.
         */
        @JvmStatic
        fun initKeys() {
            charKey = 7925819022887480850L
            indexKey = -2004315947
            lengthKey = -1127825004
            stepKey = -688572911
            encodedBytes = byteArrayOf()
        }

        // Decodes a char-encoded string into os[0]
        private fun decodeChars(s: String?, i: Int, os: Array<Any?>) {
            // A null input gives prepare a null source. Any other input is copied into a fresh
            // char array.
            val source: CharArray?
            if (s == null) {
                source = null
            } else {
                val step = decoderStep + 125
                decoderStepAlt = step % 128
                source = s.toCharArray()
            }
            val decoder = CharDecoder()
            // The array that prepare returns holds four leading chars before the payload. The loop
            // starts at index 4, and the final String skips those four, so an array of exactly
            // four chars yields an empty result.
            val chars = CharDecoder.prepare(charKey xor 0xcc5c86cb9cfd2d8buL.toLong(), source, i)
            decoder.index = 4
            while (true) {
                val index = decoder.index
                if (index >= chars.size) {
                    // The string is built only once every payload char has been replaced in place
                    // by the loop below.
                    val decoded = String(chars, 4, chars.size - 4)
                    val exitStep = decoderStepAlt + 77
                    decoderStep = exitStep % 128
                    os[0] = decoded
                    return
                }
                val loopStep = decoderStep + 81
                decoderStepAlt = loopStep % 128
                // The offset is the position within the payload: index 4 gives offset 0, and index
                // 7 gives offset 3.
                val offset = index - 4
                decoder.offset = offset
                // Each payload char is XORed with one of the four leading chars, chosen cyclically
                // by index % 4. Index 6 uses chars[2], and index 9 uses chars[1].
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val decodedChar = try {
                    // The Method is looked up once and stored under this id. Later iterations and
                    // later calls invoke the cached Method directly.
                    val methods = ReflectionCache.methods
                    var method: Any? = methods[-1006004110]
                    if (method == null) {
                        val time = SystemClock.currentThreadTimeMillis()
                        val first = (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 93
                        val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 245
                        val nextTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - (if (nextTime < -1L) -1 else if (nextTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methods[-1006004110] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), charKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure in an InvocationTargetException, so the cause
                    // is rethrown to surface the underlying exception. A wrapper without a cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                // The decoded char is written back in place, so the String built at loop exit
                // contains the decoded values rather than the mixed ones.
                chars[index] = decodedChar
                // The loop never increments decoder.index itself. It ends only because this
                // reflective call, given the decoder twice, moves the index forward; if the index
                // stopped advancing, the loop would not terminate.
                try {
                    val methods = ReflectionCache.methods
                    var method: Any? = methods[-1150077967]
                    if (method == null) {
                        val first = 72 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = 102 - View.MeasureSpec.getMode(0)
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                            first,
                            second,
                            ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 26278).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-1150077967] = method
                    }
                    (method as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes a byte- or short-table encoded string into os[0]
        private fun decodeBytes(b: Byte, i: Int, s: Short, i1: Int, i2: Int, os: Array<Any?>) {
            val state = ByteDecoder()
            val builder = StringBuilder()
            // The length comes from a reflective call on i1 and lengthKey. A result of -1 means
            // the length must instead be read from a table.
            var length = try {
                val methods = ReflectionCache.methods
                var method: Any? = methods[1135783288]
                if (method == null) {
                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 94
                    val second = (ViewConfiguration.getTouchSlop() shr 8) + 245
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.loadClass(
                        first,
                        second,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methods[1135783288] = method
                }
                (method as Method).invoke(null, i1, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromBytes = length == -1
            if (fromBytes) {
                // When encodedBytes is non-null, each byte passes through a reflective transform
                // into a new array. This copy only decides which branch runs below, because the
                // length itself is read from the unchanged encodedBytes.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decodedBytes = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        decodedBytes[index] = try {
                            val methods = ReflectionCache.methods
                            var method: Any? = methods[503966910]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0') + 84,
                                    498 - ExpandableListView.getPackedPositionGroup(0L),
                                    (-1 - Process.getGidForName("")).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methods[503966910] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    val rawBytes = encodedBytes
                    // The table position comes from a reflective call on i and indexKey, which is
                    // the same cached Method as the length lookup under id 1135783288.
                    val index = try {
                        val methods = ReflectionCache.methods
                        var method: Any? = methods[1135783288]
                        if (method == null) {
                            val first = 94 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 245
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar()
                            ) as Class<*>
                            method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods[1135783288] = method
                        }
                        (method as Method).invoke(null, i, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is unmasked, the unmasked lengthKey is added, and the sum is
                    // narrowed to a byte. The length is therefore in -128..127.
                    length = ((rawBytes!![index].toLong() xor MASK).toInt().toByte() +
                        (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // With no byte table, the length is read from encodedShorts at i plus the
                    // unmasked indexKey and narrowed to a short. A null encodedShorts throws a
                    // NullPointerException here.
                    length = ((encodedShorts!![i + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding entirely, so os[0] receives an empty
            // string.
            if (length > 0) {
                // Characters are read backwards from this start index, since sourceIndex is
                // decremented on each read. For example, with i = 10, length = 3 and an unmasked
                // indexKey of 0, the start is 11, or 12 on the byte path.
                val start = i + length - 2 + (indexKey.toLong() xor MASK).toInt()
                val extra: Int
                if (fromBytes) {
                    val step = decoderStep + 125
                    decoderStepAlt = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.sourceIndex = start + extra
                // The reflective call gets the state, i2, stepKey and the builder. It must set
                // state.current to the first character and return a StringBuilder, because both
                // are used immediately afterwards.
                val target = try {
                    val methods = ReflectionCache.methods
                    var method: Any? = methods[-1760886458]
                    if (method == null) {
                        val first = 82 - TextUtils.indexOf("", '0', 0)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            first,
                            499 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methods[-1760886458] = method
                    }
                    (method as Method).invoke(null, state, i2, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // Each later character is derived from the one before it, so previous must track
                // the last character appended.
                state.previous = state.current
                // This XOR-unmasked copy only feeds the hasBytes test below; the character loop
                // reads encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decodedBytes = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        decodedBytes[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                        index++
                        val loopStep = decoderStep + 33
                        decoderStepAlt = loopStep % 128
                    }
                    val doneStep = decoderStep + 57
                    decoderStepAlt = doneStep % 128
                    bytes = decodedBytes
                }
                val hasBytes = bytes != null
                // The first character is already appended, so the loop adds length - 1 more. A
                // length of 3 produces two further characters.
                state.count = 1
                while (state.count < length) {
                    if (!hasBytes) {
                        // Each char is the previous char's code plus ((entry + s), narrowed, XOR
                        // b). For example, with previous 'a' (97), (value + s) = 5 and b = 0, the
                        // result is 102, which is 'f'.
                        val value = (encodedShorts!![state.sourceIndex--].toLong() xor MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
                    } else {
                        val step = decoderStepAlt + 51
                        decoderStep = step % 128
                        val c: Char
                        if (step % 2 == 0) {
                            // This is the same relation as the short path, with byte narrowing;
                            // the read also moves sourceIndex back by one.
                            val value = (encodedBytes!![state.sourceIndex--].toLong() xor MASK).toInt().toByte()
                            c = (state.previous.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
                        } else {
                            val rawBytes = encodedBytes!!
                            val current = state.sourceIndex
                            state.sourceIndex = current shl 0
                            val value = (rawBytes[current].toLong() % 5499794918065226122L).toInt().toByte()
                            c = (state.previous.code ushr
                                ((value.toInt() shr s.toInt()).toByte().toInt() xor b.toInt())).toChar()
                        }
                        state.current = c
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // os[0] is assigned on every normal exit, including the empty result when the length
            // is not positive.
            os[0] = builder.toString()
        }

        private fun resolveRequest(s: String, type: ValueType): ResolveRequest {
            // The request always uses the DEFAULT scope, with the caller's key and value type.
            val request = ResolveRequest(ResolveScope.DEFAULT, s, type)
            val step = flowStepAlt + 125
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return request
        }
    }

    /**
     * The key is resolved as a SECONDARY value. A null result throws
     * RemoteError.SecondaryValueMissing, which send then turns into a Failure.
     */
    private fun resolveSecondary(s: String): String {
        val entryStep = flowStep + 53
        flowStepAlt = entryStep % 128
        val value = sessionSource.resolve(resolveRequest(s, ValueType.SECONDARY))
            ?: throw RemoteError.SecondaryValueMissing
        val exitStep = flowStep + 121
        flowStepAlt = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * The key is resolved as a PRIMARY value. On success the string is returned as resolved,
     * without further checks.
     */
    private fun resolvePrimary(s: String): String {
        val value = sessionSource.resolve(resolveRequest(s, ValueType.PRIMARY))
        if (value == null) {
            val step = flowStep + 87
            flowStepAlt = step % 128
            if (step % 2 == 0) {
                throw RemoteError.PrimaryValueMissing
            }
            throw ArithmeticException("/ by zero")
        }
        val step = flowStepAlt + 109
        flowStep = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    override suspend fun send(outside: RemoteRequest): ApiResult<RemoteResponse> {
        val entryStep = flowStep + 17
        flowStepAlt = entryStep % 128
        if (entryStep % 2 != 0) {
            throw NullPointerException()
        }
        // Any Exception thrown inside, whether from resolution, decoding, building or execution,
        // becomes Failure(RequestFailed). Throwables that are not Exceptions propagate to the
        // caller.
        return try {
            // The three values are resolved in this order before anything is built. The first one
            // that fails stops the call before any request is executed.
            val expiration: String = resolvePrimary(outside.urlKey())
            val errorValue: String = resolvePrimary(outside.firstHeaderKey())
            val sdkError: String = resolveSecondary(outside.secondHeaderKey())

            // The first resolved value becomes the base URL; the path and headers are layered onto
            // the returned builder.
            val baseRequest: RequestBuilder = bioListener.baseUrl(expiration)

            val pathOut = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so the index argument is 1.
            decodeChars("", 1 - Color.green(0), pathOut)
            val framework = baseRequest.path((pathOut[0] as String).intern())

            // Header entries for the request
            val firstKeyOut = arrayOfNulls<Any>(1)
            // This uses the same arguments as the path decode above.
            decodeChars("", 1 - Color.green(0), firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            val complexValue = TypedValue.complexToFloat(0)
            val firstValueOut = arrayOfNulls<Any>(1)
            // With a scroll-bar fade duration below 65536 the byte argument is 0 - 53 = -53.
            decodeBytes(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 53).toByte(),
                -877547871 + Color.red(0),
                TextUtils.getOffsetBefore("", 0).toShort(),
                -31 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                Gravity.getAbsoluteGravity(0, 0) - 1781790522,
                firstValueOut
            )
            // In the first header both the key and the value are decoded. The remaining three
            // headers pair a decoded key with a runtime value.
            val firstHeader = firstKey to (firstValueOut[0] as String).intern()

            val secondKeyOut = arrayOfNulls<Any>(1)
            decodeBytes(
                (TextUtils.getCapsMode("", 0, 0) - 82).toByte(),
                -877547855 + View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                -31 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                -1781790554 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                secondKeyOut
            )
            // The second header carries the second primary value resolved above.
            val secondHeader = (secondKeyOut[0] as String).intern() to errorValue

            val thirdKeyOut = arrayOfNulls<Any>(1)
            decodeChars("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), thirdKeyOut)
            // The third header carries the secondary value.
            val thirdHeader = (thirdKeyOut[0] as String).intern() to sdkError

            val fourthKeyOut = arrayOfNulls<Any>(1)
            decodeChars("", 1 - (ViewConfiguration.getWindowTouchSlop() shr 8), fourthKeyOut)
            // The fourth header carries the value supplied by the incoming request.
            val fourthHeader = (fourthKeyOut[0] as String).intern() to outside.headerValue()

            // mutableMapOf keeps the last value for a repeated key, so two decoded keys that come
            // out equal leave only the later header.
            val result = framework.headers(mutableMapOf(firstHeader, secondHeader, thirdHeader, fourthHeader))

            // A null response maps to Failure(EmptyResponse) rather than an exception.
            val response = result.execute(RemoteResponse::class.java)
            if (response != null) {
                try {
                    // A failed cast throws ClassCastException, which the inner catch turns into
                    // Failure(InvalidResponse) before the outer catch can see it.
                    val value = response as RemoteResponse
                    val wrapper = ApiResult.Success(value)
                    wrapper
                } catch (e: Exception) {
                    ApiResult.Failure(RemoteError.InvalidResponse)
                }
            } else {
                ApiResult.Failure(RemoteError.EmptyResponse)
            }
        } catch (e: Exception) {
            ApiResult.Failure(RemoteError.RequestFailed)
        }
    }
}
