package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Holds three nullable values. equals, hashCode, toString and toMap all use them in the same
 * order: number, firstText, secondText.
 */
class TextPayload(
    private val number: Int?,
    private val firstText: String?,
    private val secondText: String?
) {

    /**
     * Builds a three-entry map whose keys are produced by decode on every call. The values are the
     * fields as they stand and may be null.
     */
    fun toMap(): Map<String, Any?> {
        val step = stateIndex + 75
        // The % 128 keeps both shared counters in 0..127.
        resultState = step % 128

        val firstSeed = (61 - MotionEvent.axisFromString("")).toByte()
        val firstConvert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstOffsetA = (if (firstConvert > 0.0) 1 else if (firstConvert == 0.0) 0 else -1) - 43
        val firstOffsetB = -1392962109 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val firstShift = (AndroidCharacter.getMirror('0').code - 110).toShort()
        val secondConvert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstKeyIndex = -597545403 - (if (secondConvert > 0.0) 1 else if (secondConvert == 0.0) 0 else -1)
        val firstOut = arrayOfNulls<Any>(1)
        // All five arguments feed the decoding, so each set must stay paired with its own call.
        // Changing one changes the key that comes out.
        decode(firstSeed, firstOffsetA, firstOffsetB, firstShift, firstKeyIndex, firstOut)
        // decode leaves a String in out[0] unless it throws, so the cast holds. intern makes equal
        // keys share one instance.
        val firstPair = (firstOut[0] as String).intern() to number

        val secondSeed = (ExpandableListView.getPackedPositionGroup(0L) - 90).toByte()
        val secondOffsetA = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 43
        val secondOffsetB = -1392962105 - TextUtils.indexOf("", "")
        val secondShift = (-109 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort()
        val secondKeyIndex = (KeyEvent.getMaxKeyCode() shr 16) - 597545386
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondSeed, secondOffsetA, secondOffsetB, secondShift, secondKeyIndex, secondOut)
        val secondPair = (secondOut[0] as String).intern() to firstText

        val thirdSeed = ((ViewConfiguration.getPressedStateDuration() shr 16) - 57).toByte()
        val thirdOffsetA = (ViewConfiguration.getPressedStateDuration() shr 16) - 43
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val thirdOffsetB = -1392962100 -
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val length = PointF.length(0.0f, 0.0f)
        val thirdShift = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10).toShort()
        val thirdKeyIndex = -597545393 - TextUtils.indexOf("", "", 0)
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdSeed, thirdOffsetA, thirdOffsetB, thirdShift, thirdKeyIndex, thirdOut)
        val thirdPair = (thirdOut[0] as String).intern() to secondText

        // mapOf keeps these pairs in insertion order when iterated. If two keys decoded equal, the
        // later value would replace the earlier one.
        val map = mapOf(firstPair, secondPair, thirdPair)
        val next = resultState + 57
        stateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Builds the decoded prefix and separators around the three fields and closes with ')'.
     * StringBuilder.append writes a null field as the text "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()

        val firstSeed = (-65 - TextUtils.indexOf("", "", 0, 0)).toByte()
        val minVolume = AudioTrack.getMinVolume()
        val firstOffsetA = -43 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val firstOffsetB = -1392962094 - ExpandableListView.getPackedPositionChild(0L)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val firstShift =
            ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 119).toShort()
        val firstKeyIndex = Color.red(0) - 597545433
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstSeed, firstOffsetA, firstOffsetB, firstShift, firstKeyIndex, firstOut)
        // number is boxed, so a null value appends "null" rather than a digit.
        val withNumber = builder.append((firstOut[0] as String).intern()).append(number)

        val secondMinVolume = AudioTrack.getMinVolume()
        val secondSeed = (102 - (if (secondMinVolume > 0.0f) 1 else if (secondMinVolume == 0.0f) 0 else -1)).toByte()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val secondOffsetA = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 44
        val secondOffsetB = View.MeasureSpec.getSize(0) - 1392962079
        val secondShift = ((KeyEvent.getMaxKeyCode() shr 16) - 68).toShort()
        val secondKeyIndex = -597545458 - (ViewConfiguration.getScrollBarSize() shr 8)
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondSeed, secondOffsetA, secondOffsetB, secondShift, secondKeyIndex, secondOut)
        val withFirstText = withNumber.append((secondOut[0] as String).intern()).append(firstText)

        val thirdSeed = (-58 - TextUtils.getTrimmedLength("")).toByte()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val thirdOffsetA =
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 44
        val thirdOffsetB = -1392962070 + TextUtils.lastIndexOf("", '0')
        val thirdShift = (-8 - TextUtils.indexOf("", '0')).toShort()
        val thirdKeyIndex = -597545458 - ExpandableListView.getPackedPositionGroup(0L)
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdSeed, thirdOffsetA, thirdOffsetB, thirdShift, thirdKeyIndex, thirdOut)
        val result = withFirstText.append((thirdOut[0] as String).intern()).append(secondText).append(')')
            .toString()

        val next = stateIndex + 79
        resultState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Identity is checked first, so an object always equals itself without comparing fields.
     */
    override fun equals(other: Any?): Boolean {
        var parity = resultState
        val step = parity + 89
        stateIndex = step % 128
        if (this === other) {
            return true
        }
        if (other !is TextPayload) {
            parity += 97
            var next = parity % 128
            stateIndex = next
            val result = parity % 2 == 0
            next += 55
            resultState = next % 128
            return result
        }
        // == on Int? compares values, not boxed identity, and two nulls count as equal. The same
        // rule applies to both text fields.
        if (number != other.number) {
            return false
        }
        if (firstText != other.firstText) {
            return false
        }
        if (secondText != other.secondText) {
            val next = resultState + 89
            stateIndex = next % 128
            return false
        }
        return true
    }

    /**
     * The result depends only on the three constructor values, which are read-only, so it stays
     * stable for the life of the object.
     */
    override fun hashCode(): Int {
        val step = stateIndex + 45
        resultState = step % 128
        val numberHash: Int
        if (step % 2 == 0) {
            numberHash = number?.hashCode() ?: 0
        } else {
            val current = number
            val divisor = 2 / 0
            numberHash = if (current != null) number.hashCode() else 0
        }
        // Combines the fields with multiplier 31, with null counting as 0. For example, number 1
        // with both texts null gives (1 * 31 + 0) * 31 + 0 = 961.
        val partial = (numberHash * 31 + (firstText?.hashCode() ?: 0)) * 31
        // Equal objects give equal results here because the same three fields decide both equals
        // and this sum.
        val result = partial + (secondText?.hashCode() ?: 0)
        val next = resultState + 99
        stateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Values xored with this key are narrowed with toInt(), toByte() or toShort(). Only the
         * low 32, 8 or 16 bits of the key take effect at each use.
         */
        private const val XOR_KEY = 0x4c533256bcc6c18aL

        private var start: ShortArray? = null

        // Decodes one obfuscated string into out[0].
        @JvmStatic
        private fun decode(seed: Byte, offsetA: Int, offsetB: Int, shift: Short, keyIndex: Int, out: Array<Any?>) {
            val screen = DecodeCursor()
            val builder = StringBuilder()
            val key = keyA
            var charCount: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = offsetA
                val cache = ReflectionCache.methodCache
                // Looked-up Method objects are stored under fixed integer keys, so the class load
                // and getMethod run only on the first miss. The same key is read again for the
                // offsetB lookup, so both sites must resolve to the same method.
                var method: Any? = cache[1135783288]
                if (method == null) {
                    val c = ReflectionCache.loadClass(
                        94 - TextUtils.getOffsetAfter("", 0),
                        245 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (48 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>
                    // getMethod needs the primitive int class, not Integer, to match an (int, int)
                    // signature. invoke is passed a null receiver, so the method found here must
                    // be static.
                    method = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[1135783288] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause gives callers the original exception type.
                throw e.cause ?: e
            }
            // A charCount of -1 is the only value that selects the table path. Any other result is
            // used directly as the string length.
            val marker = if (charCount == -1) 32 else 14

            val usesTable: Boolean
            if (marker != 32) {
                usesTable = false
            } else {
                val step = stateCounter + 87
                nextStateIndex = step % 128
                usesTable = true
            }

            if (usesTable) {
                var table: ByteArray? = startBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = nextStateIndex + 55
                        stateCounter = step % 128
                        if (step % 2 != 0) {
                            val raw = table[index]
                            val value = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                val cache = ReflectionCache.methodCache
                                var method: Any? = cache[503966910]
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = (ReflectionCache.loadClass(
                                        84 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        499 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                                    ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                    cache[503966910] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index++
                            continue
                        }
                        val raw = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[503966910]
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ReflectionCache.loadClass(
                                    84 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    Color.red(0) + 498,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                cache[503966910] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index %= 1
                    }
                    table = decoded
                }
                if (table != null) {
                    val rawTable = startBytes
                    val keyOffset = keyB
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyOffset
                        args[0] = offsetB
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[1135783288]
                        if (method == null) {
                            val c = ReflectionCache.loadClass(
                                (android.os.Process.myTid() shr 22) + 94,
                                244 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            method = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[1135783288] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is narrowed to a byte, so the recomputed length lies in -128..127. A
                    // non-positive value leaves the result empty.
                    charCount = ((rawTable!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The sum is narrowed to a short here, so the length lies in -32768..32767.
                    charCount = ((start!![offsetB + (keyB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // When charCount is zero or negative, nothing is appended and out[0] becomes an empty
            // string.
            if (charCount > 0) {
                // Reading starts at this index and moves downward, one element for each character
                // after the first.
                screen.index = offsetB + charCount - 2 + (keyB.toLong() xor XOR_KEY).toInt() + (if (usesTable) 1 else 0)
                val salt = keyC
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = salt
                    args[1] = keyIndex
                    args[0] = screen
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1760886458]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val c = ReflectionCache.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 83,
                            View.combineMeasuredStates(0, 0) + 498,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        method = c.getMethod(
                            "x",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1760886458] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(screen.current)
                // Every later character is the previous one plus a decoded delta, so previous must
                // hold the first character before the loop starts.
                screen.previous = screen.current

                var table: ByteArray? = startBytes
                if (table != null) {
                    val step = stateCounter + 33
                    nextStateIndex = step % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (step % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val parity = stateCounter + 1
                        nextStateIndex = parity % 128
                        if (parity % 2 != 0) {
                            decoded[index] = (table[index].toLong() and XOR_KEY).toInt().toByte()
                            index /= 0
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    table = decoded
                }

                val hasTable = table != null
                // Counting starts at 1 because one character is already in builder. The loop adds
                // charCount - 1 more, so a charCount of 5 gives five characters in total.
                screen.counter = 1
                while (screen.counter < charCount) {
                    if (hasTable) {
                        val b = (startBytes!![screen.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // The sum is cut to a signed byte before the xor with seed, and toChar
                        // keeps only the low 16 bits. Overflow therefore wraps instead of failing.
                        screen.current = (screen.previous.code + ((b + shift).toByte().toInt() xor seed.toInt())).toChar()
                    } else {
                        // This is the short-wide variant of the step above. The sum is cut to 16
                        // bits before the xor with seed.
                        val s = (start!![screen.index--].toLong() xor XOR_KEY).toInt().toShort()
                        screen.current = (screen.previous.code + ((s + shift).toShort().toInt() xor seed.toInt())).toChar()
                    }
                    builder.append(screen.current)
                    screen.previous = screen.current
                    screen.counter++
                }
            }

            // out[0] is set on every path that returns normally. Callers cast it to String without
            // a check.
            out[0] = builder.toString()
        }

        private val startBytes: ByteArray? = byteArrayOf(80, -9, -125, -6, 81, 70, 65, -112, 74, 87, -91, 61, -107, 55, 53, -65, 110, 84, -65, 75, -96, 113, 83, -91, 79, 95, -71, 51, -68, -125, 84, -120, 105, 104, 59, 93, -4, 92, 106, -81, -75, 77, -91, 71, 69, -49, 24, -77)
        private var keyA = -1127824992 // Obfuscated key constant
        private var keyB = -272618569 // Obfuscated key constant
        private var keyC = -1621421164
        private var nextStateIndex: Int = 0
        private var stateCounter: Int = 1
        private var resultState: Int = 0
        private var stateIndex: Int = 1
    }
}
