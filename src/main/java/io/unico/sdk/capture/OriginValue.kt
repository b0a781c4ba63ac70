/*
 * Holds an origin paired with a value, and renders both as a first decoded segment, the origin, a
 * second decoded segment, the value and a closing parenthesis. The two segments are built at
 * runtime by decode from the shared encodedChars table. decode resolves three helper methods by
 * reflection and caches each in ReflectionCache.methods under a fixed integer key. Each encoded
 * char passes through two of those helpers, and the third advances the loop cursor. The accessors,
 * equals, hashCode and toString all read and write the companion counters, so every instance
 * shares one set of them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign

/** Pairs an [Origin] with an arbitrary value. */
class OriginValue(
    private val origin: Origin,
    private val value: Any
) {
    companion object {
        /**
         * Passed as the third long argument to the second helper for every char, so changing it
         * changes every decoded segment.
         */
        private var key: Long = 9029305109191315859L
        /**
         * Source table that decode reads at offset plus position, for both segments that toString
         * requests.
         */
        private var encodedChars = charArrayOf()

        /**
         * Every update in the shown code keeps these counters in the range 0 to 127 by taking the
         * sum modulo 128.
         */
        private var slotIndex: Int = 1
        private var stateCounter: Int = 0
        private var slotBase: Int = 0
        private var lastSlot: Int = 1

        // Decodes `length` chars of encodedChars starting at `offset` through reflectively
        // resolved helpers and stores the resulting string in out[0].
        private fun decode(offset: Int, mask: Char, length: Int, out: Array<Any?>) {
            // The loop never increments window.index itself; only the third helper, invoked with
            // window as both arguments, moves it forward, so the loop ends only through that call.
            val window = IndexHolder()
            val jArr = LongArray(length)
            window.index = 0
            while (window.index < length) {
                val position = window.index
                // Nothing shown writes lastSlot, so while it stays 1 this sets slotBase to (1 +
                // 65) % 128 = 66 on every pass.
                val counter = lastSlot + 65
                slotBase = counter % 128
                val encoded = encodedChars[offset + position]
                val cache = ReflectionCache.methods
                val charValue: Long = try {
                    // The helper is looked up under a fixed key, so only the first char of the
                    // first call pays for class loading and getMethod, and later chars reuse the
                    // cached Method.
                    var method = cache[2127506431]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val minVolume = AudioTrack.getMinVolume()
                        // The class arguments are computed from platform query results rather than
                        // literals, and the resulting Method is invoked statically with the char
                        // code.
                        method = (ReflectionCache.loadClass(
                            95 - elapsedRealtimeNanos.sign,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 245,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to let the helper's own exception reach the caller.
                    throw e.cause ?: e
                }
                val index = window.index.toLong()
                // The second helper combines the first helper's result with the position, key and
                // mask into the long kept for this position.
                val longValue: Long = try {
                    var method = cache[1486162423]
                    if (method == null) {
                        val classOffset = 52 - TextUtils.getTrimmedLength("")
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val helperClass = ReflectionCache.loadClass(
                            classOffset,
                            1054 - zoomControlsTimeout.sign,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 27368).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = helperClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1486162423] = method
                    }
                    (method as Method).invoke(null, charValue, index, key, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are buffered for the whole length before any char is produced, because
                // the second loop narrows them afterwards.
                jArr[position] = longValue
                try {
                    var method = cache[-1815114641]
                    if (method == null) {
                        val classOffset = Color.green(0) + 52
                        val classLength = 1156 - View.getDefaultSize(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            classOffset,
                            classLength,
                            (11713 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, window, window)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the cursor is reset and the same third helper advances it again, while
            // each buffered long is turned into one output char.
            val cArr = CharArray(length)
            window.index = 0
            // With lastSlot at 1 this is (1 + 119) % 128 = 120.
            slotBase = (lastSlot + 119) % 128
            while (true) {
                val position = window.index
                // The decoded text is delivered through out[0], not through a return value, once
                // the cursor reaches length.
                if (position >= length) {
                    out[0] = String(cArr)
                    return
                }
                // With lastSlot at 1, counter is 116, which is even, so the branch below is
                // skipped and the path from the later assignment runs.
                val counter = lastSlot + 115
                slotBase = counter % 128
                if (counter % 2 != 0) {
                    cArr[position] = jArr[position].toInt().toChar()
                    try {
                        val cache = ReflectionCache.methods
                        var method = cache[-1815114641]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0, 0) + 53,
                                1156 - TextUtils.getOffsetBefore("", 0),
                                (11713 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[-1815114641] = method
                        }
                        (method as Method).invoke(null, window, window)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw ArithmeticException("/ by zero")
                }
                // Converting to Int and then to Char keeps only the low 16 bits of the helper's
                // result.
                cArr[position] = jArr[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 52,
                            View.combineMeasuredStates(0, 0) + 1156,
                            (View.resolveSize(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, window, window)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Reads stateCounter and writes slotIndex; starting from stateCounter 0, counter is 49, which
     * is odd, and slotIndex ends at (0 + 17) % 128 = 17.
     */
    fun getValue(): Any {
        val current = stateCounter
        val counter = current + 49
        slotIndex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.value
        val next = current + 17
        slotIndex = next % 128
        return result
    }

    /**
     * Continuing from slotIndex 17, stateCounter becomes 42, then next is 98, so stateCounter ends
     * at 98 and the origin is returned because 98 is even.
     */
    fun getOrigin(): Origin {
        val current = slotIndex
        stateCounter = (current + 25) % 128
        val result = this.origin
        val next = current + 81
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Decodes two segments, interns each, and interleaves them with origin and value, ending with
     * ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val firstOffset = ViewConfiguration.getTapTimeout() shr 16
        val complexToFloat = TypedValue.complexToFloat(0)
        val firstMask = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val firstLength = (Process.myPid() shr 22) + 8
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstOffset, firstMask, firstLength, firstOut)
        // The first segment goes before the origin; the origin's own toString supplies its text.
        builder.append((firstOut[0] as String).intern()).append(origin)
        val secondOffset = 8 - (Process.myPid() shr 22)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondMask = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val secondLength = TextUtils.indexOf("", '0') + 15
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondOffset, secondMask, secondLength, secondOut)
        // The second segment separates the origin from the value, and the literal ')' closes the
        // text.
        val str = builder.append((secondOut[0] as String).intern()).append(value).append(')').toString()
        // Reads stateCounter and stores into slotIndex, so a toString call changes the state that
        // later accessor calls read.
        val counter = stateCounter + 63
        slotIndex = counter % 128
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return str
    }

    override fun equals(other: Any?): Boolean {
        val current = stateCounter
        val counter = current + 59
        slotIndex = counter % 128
        if (counter % 2 != 0) {
            // The identity check only runs when stateCounter + 59 is odd.
            if (this === other) {
                return true
            }
        } else {
            throw ArithmeticException("/ by zero")
        }
        if (other is OriginValue) {
            // The origins are compared by reference, so two distinct Origin instances that are
            // otherwise equal make the pair unequal.
            if (this.origin !== other.origin) {
                return false
            }
            // The values are compared with equals, unlike the origins.
            if (this.value != other.value) {
                val next = slotIndex + 25
                stateCounter = next % 128
                return false
            }
            return true
        }
        val fallback = current + 91
        slotIndex = fallback % 128
        return fallback % 2 == 0
    }

    /**
     * The formula is chosen by the parity of slotIndex + 39; for example, with slotIndex 17 the
     * counter is 56, which is even, so the result is origin hash times 31 plus value hash.
     */
    override fun hashCode(): Int {
        val counter = slotIndex + 39
        stateCounter = counter % 128
        return if (counter % 2 == 0) {
            this.origin.hashCode() * 31 + this.value.hashCode()
        } else {
            this.origin.hashCode() + 9 - this.value.hashCode()
        }
    }
}
