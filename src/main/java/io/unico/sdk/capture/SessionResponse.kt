/*
 * SessionResponse is a Gson-mapped model of a session reply. It holds a nested Body with a single
 * key string, a date-time string, two untyped values and a success flag, all nullable and
 * read-only. The empty constructors leave every field null so that Gson can fill them by
 * reflection. equals and hashCode use every field, and toString builds labelled text whose labels
 * are decoded at call time by a private routine in each companion. Those routines look up helper
 * methods by reflection, cache them in ReflectionCache.symbolTable under integer keys and rethrow
 * the underlying cause of any failure, so the first toString call does the lookups and later calls
 * reuse them.
 */
package io.unico.sdk.capture

import LanleRex.CharCursor
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The full constructor is private, so instances come only from the empty constructor plus Gson's
 * field population. SerializedName pins the JSON keys, so renaming a Kotlin property does not
 * change which key it reads.
 */
class SessionResponse private constructor(
    @SerializedName("body")
    private val body: Body?,
    @SerializedName("dateTime")
    private val dateTime: String?,
    @SerializedName("endPointValidate")
    private val endPointValidate: Any?,
    @SerializedName("extraBody")
    private val extraBody: Any?,
    @SerializedName("success")
    private val success: Boolean?
) {

    /**
     * Every field starts null, so a reply that lacks a key leaves that field null rather than
     * failing to parse.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Body wraps one key string and follows the outer pattern: a private full constructor and a
     * public empty one for Gson.
     */
    class Body private constructor(
        @SerializedName("keyBody")
        private val keyBody: String?
    ) {

        constructor() : this(null)

        // Equality rests only on keyBody, so two bodies with equal keys, or two with null keys,
        // are equal. This matches hashCode below.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false
            if (keyBody != other.keyBody) return false
            return true
        }

        override fun hashCode(): Int {
            // A null key hashes to 0, which is consistent with equals treating two null keys as
            // equal.
            return keyBody?.hashCode() ?: 0
        }

        // The result is a decoded prefix, then keyBody, then a closing parenthesis. The prefix is
        // rebuilt on every call and then interned, so repeated calls share one String instance for
        // it.
        override fun toString(): String {
            val builder = StringBuilder()
            // These five values combine literals with platform calls and are the only inputs
            // decodeBytes takes besides its tables, so they must stay in step with the companion's
            // stored keys and tables.
            val xorKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 42).toByte()
            val lengthSeed = -71 - ExpandableListView.getPackedPositionType(0L)
            val indexSeed = 311265777 + TextUtils.getTrimmedLength("")
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The sign of quartSec is folded into -1, 0 or 1. That Short is added to every table
            // entry before the xor in the decoding loop.
            val shift = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1).toShort()
            val streamSeed = -1443928101 + TextUtils.lastIndexOf("", '0')
            // decodeBytes hands back its text through this one-slot array. It sets out[0] to a
            // String on every path that returns normally, so the cast below holds unless an
            // exception escapes.
            val out = arrayOfNulls<Any>(1)
            decodeBytes(xorKey, lengthSeed, indexSeed, shift, streamSeed, out)
            // keyBody is appended as-is, so a null key appears as the text null.
            return builder.append((out[0] as String).intern()).append(keyBody).append(')').toString()
        }

        val keyBodyValue: String?
            get() = keyBody

        private companion object {
            /**
             * Each stored key and each table entry is xored with this mask before use. Only the
             * low bits survive the toInt, toByte or toShort narrowing that follows every xor.
             */
            private const val XOR_MASK = 0x4c533256bcc6c18aL
            private val lengthKey = -1127824930
            private val streamKey = -355051038
            private val indexKey = 1370797957
            /**
             * The decoder reads from one of these two tables. It takes its length from
             * encodedShorts only when encodedBytes is null, and its characters from the byte
             * branch whenever a byte table exists.
             */
            private val encodedShorts: ShortArray? = null
            private val encodedBytes: ByteArray? = byteArrayOf()

            // Decodes an obfuscated string from the encoded tables into out[0] using reflectively cached helpers.
            private fun decodeBytes(xorKey: Byte, lengthSeed: Int, indexSeed: Int, shift: Short, streamSeed: Int, out: Array<Any?>) {
                // state carries pos, count, current and previous between the reflected stream
                // helper and the loop below. builder collects the output characters in order.
                val state = DecodeState()
                val builder = StringBuilder()
                val currentLengthKey = lengthKey
                // The two-int helper is looked up once and cached under this key. Its result is
                // the character count, and -1 means the count must instead be read from a table.
                var length = try {
                    val symbolTable = ReflectionCache.symbolTable
                    var method: Any? = symbolTable[1135783288]
                    if (method == null) {
                        method = (ReflectionCache.reflectClass(
                            94 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 245,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        symbolTable[1135783288] = method
                    }
                    (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
                } catch (e: Throwable) {
                    // Reflection wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, while failures without a
                    // cause, such as a missing method, propagate unchanged.
                    throw e.cause ?: e
                }
                // lengthMissing also moves the starting position forward by one.
                val lengthMissing = length == -1
                if (lengthMissing) {
                    // Each byte goes through a reflected one-int helper into a fresh array, so the
                    // stored table itself is not modified.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        var k = 0
                        while (k < bytes.size) {
                            val encoded = bytes[k]
                            decoded[k] = try {
                                val symbolTable = ReflectionCache.symbolTable
                                var method: Any? = symbolTable[503966910]
                                if (method == null) {
                                    method = (ReflectionCache.reflectClass(
                                        83 - (android.os.Process.myPid() shr 22),
                                        498 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                    ) as Class<*>).getMethod("", Int::class.java)
                                    symbolTable[503966910] = method
                                }
                                (method as Method).invoke(null, encoded.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            k++
                        }
                        bytes = decoded
                    }
                    // With no byte table, the count is read from encodedShorts at indexSeed plus
                    // the unmasked indexKey. The entry is unmasked, offset by the unmasked
                    // lengthKey and narrowed to a Short.
                    if (bytes == null) {
                        length = (((encodedShorts!![indexSeed + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                            .toInt().toShort()) + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    } else {
                        // The index comes from the same cached two-int helper used for the length,
                        // called with indexSeed and indexKey. The count is the unmasked byte plus
                        // the unmasked lengthKey narrowed to a Byte, so it falls in -128..127.
                        val currentIndexKey = indexKey
                        val byteIndex = try {
                            val symbolTable = ReflectionCache.symbolTable
                            var method: Any? = symbolTable[1135783288]
                            if (method == null) {
                                method = (ReflectionCache.reflectClass(
                                    94 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 245,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                                symbolTable[1135783288] = method
                            }
                            (method as Method).invoke(null, indexSeed, currentIndexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        length = (((encodedBytes!![byteIndex].toLong() xor XOR_MASK).toInt().toByte())
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    }
                }
                // A count of zero or less skips decoding, and out[0] becomes the text of the empty
                // builder.
                if (length > 0) {
                    // Entries are read backwards from start, because pos is decremented after each
                    // read.
                    val start = indexSeed + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt()
                    state.pos = start + if (lengthMissing) 1 else 0
                    val currentStreamKey = streamKey
                    // The four-argument helper receives state, streamSeed, streamKey and the
                    // builder. Its result is cast to StringBuilder and state.current is appended
                    // to it as the first character.
                    val result = try {
                        val symbolTable = ReflectionCache.symbolTable
                        var method: Any? = symbolTable[-1760886458]
                        if (method == null) {
                            method = (ReflectionCache.reflectClass(
                                83 - KeyEvent.keyCodeFromString(""),
                                TextUtils.indexOf("", '0', 0, 0) + 499,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            symbolTable[-1760886458] = method
                        }
                        (method as Method).invoke(null, state, streamSeed, currentStreamKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    // This unmasked copy is a new array. The loop below reads encodedBytes
                    // directly and applies the mask itself, and useBytes only records whether a
                    // byte table exists.
                    var masked = encodedBytes
                    if (masked != null) {
                        val unmasked = ByteArray(masked.size)
                        var k = 0
                        while (k < masked.size) {
                            unmasked[k] = (masked[k].toLong() xor XOR_MASK).toInt().toByte()
                            k++
                        }
                        masked = unmasked
                    }
                    val useBytes = masked != null
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.count = 1
                    while (state.count < length) {
                        if (useBytes) {
                            val value = (encodedBytes!![state.pos--].toLong() xor XOR_MASK).toInt().toByte()
                            // Each character is a running sum: the previous code plus ((entry +
                            // shift) xor xorKey), narrowed to a Char. For example, previous 'A'
                            // (65), entry 3, shift 0 and xorKey 1 give 3 xor 1 = 2, and 65 + 2 =
                            // 67, which is 'C'.
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            // This branch applies the same rule to 16-bit entries, narrowing entry
                            // plus shift to a Short before the xor.
                            val value = (encodedShorts!![state.pos--].toLong() xor XOR_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                out[0] = builder.toString()
            }
        }
    }

    val bodyValue: Body?
        get() = body

    /**
     * Fields are compared one by one. endPointValidate and extraBody are Any?, so their equality
     * is whatever their runtime types define.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResponse) return false

        if (body != other.body) return false
        if (dateTime != other.dateTime) return false
        if (endPointValidate != other.endPointValidate) return false
        if (extraBody != other.extraBody) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual multiplier of 31. A null field counts as 0, and Int
        // overflow wraps without error.
        var result = body?.hashCode() ?: 0
        result = result * 31 + (dateTime?.hashCode() ?: 0)
        result = result * 31 + (endPointValidate?.hashCode() ?: 0)
        result = result * 31 + (extraBody?.hashCode() ?: 0)
        result = result * 31 + (success?.hashCode() ?: 0)
        return result
    }

    /**
     * Five decoded labels are interleaved with the field values. Each label comes from decodeChars
     * with its own offset, key and length into encodedChars.
     */
    override fun toString(): String {
        val offset = Drawable.resolveOpacity(0, 0)
        val key = (TextUtils.lastIndexOf("", '0') + 47562).toChar()
        val length = ExpandableListView.getPackedPositionChild(0L) + 27
        val out = arrayOfNulls<Any>(1)
        decodeChars(offset, key, length, out)
        val prefix = (out[0] as String).intern()
        // Kotlin's Any?.toString gives the text null for a null body, and otherwise calls
        // Body.toString above.
        val bodyText = body.toString()

        val offset1 = 26 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val key1 = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val length1 = 11 - (android.os.Process.myTid() shr 22)
        val out1 = arrayOfNulls<Any>(1)
        decodeChars(offset1, key1, length1, out1)
        val dateTimeLabel = (out1[0] as String).intern()
        val dateTimeText = dateTime

        val offset2 = 37 - TextUtils.indexOf("", "")
        val key2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val length2 = Color.green(0) + 19
        val out2 = arrayOfNulls<Any>(1)
        decodeChars(offset2, key2, length2, out2)
        val endPointLabel = (out2[0] as String).intern()
        // A null endPointValidate or extraBody prints as null in the same way.
        val endPointText = endPointValidate.toString()

        val offset3 = 56 - (android.os.Process.myPid() shr 22)
        val key3 = (63525 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val pointLength = PointF.length(0.0f, 0.0f)
        val length3 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 12
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(offset3, key3, length3, out3)
        val extraBodyLabel = (out3[0] as String).intern()
        val extraBodyText = extraBody.toString()

        val offset4 = 68 - KeyEvent.getDeadChar(0, 0)
        val key4 = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val length4 = TextUtils.indexOf("", "", 0, 0) + 10
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(offset4, key4, length4, out4)
        // success joins through string concatenation, so a null flag prints as null. The closing
        // parenthesis is a plain literal.
        return prefix + bodyText + dateTimeLabel + dateTimeText + endPointLabel + endPointText + extraBodyLabel +
            extraBodyText + (out4[0] as String).intern() + success + ")"
    }

    /**
     * encodedChars is read by position starting at each caller's offset. cipherKey is passed
     * unchanged to the second helper for every character.
     */
    private companion object {
        private val encodedChars = charArrayOf()
        private val cipherKey = -5691411336710728878L

        // Decodes an obfuscated string from encodedChars into out[0] using reflectively cached helpers.
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Decoding runs in two passes: the first produces one Long per character through two
            // reflected helpers, and the second narrows each Long to a Char. Only the reflected
            // helper advances cursor.index, so both loops depend on it moving forward.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // offset + index must stay inside encodedChars, or the read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + index]
                val symbolTable = ReflectionCache.symbolTable
                val mixed = try {
                    var method: Any? = symbolTable[2127506431]
                    if (method == null) {
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.reflectClass(
                            94 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                            245 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>).getMethod("", Int::class.java)
                        symbolTable[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val currentKey = cipherKey
                val decoded = try {
                    var method: Any? = symbolTable[1486162423]
                    if (method == null) {
                        method = (ReflectionCache.reflectClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 52,
                            ExpandableListView.getPackedPositionGroup(0L) + 1053,
                            (ExpandableListView.getPackedPositionGroup(0L) + 27369).toChar()
                        ) as Class<*>).getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        symbolTable[1486162423] = method
                    }
                    (method as Method).invoke(null, mixed, position, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                // advances cursor.index
                try {
                    // The advancing helper receives the cursor twice. It is cached under the same
                    // key the second loop uses, so whichever loop runs first performs the lookup.
                    var method: Any? = symbolTable[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.reflectClass(
                            52 - Drawable.resolveOpacity(0, 0),
                            Color.argb(0, 0, 0, 0) + 1156,
                            (11713 - View.MeasureSpec.getMode(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        symbolTable[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // Narrowing keeps the low 32 bits and then the low 16, so only the low 16 bits of
                // each value reach the output.
                chars[index] = values[index].toInt().toChar()
                // advances cursor.index
                try {
                    val symbolTable = ReflectionCache.symbolTable
                    var method: Any? = symbolTable[-1815114641]
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 52
                        val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1156
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionCache.reflectClass(
                            first,
                            second,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11712).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        symbolTable[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result always has exactly length characters, since each slot of chars is filled
            // in the second pass.
            out[0] = String(chars)
        }
    }
}
