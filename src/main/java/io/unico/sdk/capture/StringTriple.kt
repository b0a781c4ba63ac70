/*
 * Holds three strings and gives them value-style accessors, a labelled toString, a combined hash
 * and field-by-field equality. Every public method also reads and rewrites the companion's static
 * counters, so what a call does depends on how earlier calls, on any instance, moved them.
 * toString gets its three label strings from decryptInto, which turns a key and a numeric shift
 * into text. It does this by passing each character and one shared DecodeState through two methods
 * looked up by reflection and cached in ReflectionLoader.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * The three fields are read directly by hashCode, equals and toString, and each accessor returns
 * its field's reference unchanged.
 */
class StringTriple(
    private val first: String,
    private val second: String,
    private val third: String,
) {
    companion object {

        // Control-flow counters; some branches below throw depending on their parity.
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1
        private var flowTick: Int = 1
        /**
         * This field is never reassigned in this class; XORed with a constant, it forms the mask
         * applied to every value from the first helper.
         */
        private var sessionKey: Long = -1630211952701439173L
        private var flowTock: Int = 0

        // Decodes an obfuscated string through reflectively loaded helpers and stores it in result[0].
        private fun decryptInto(key: String, shift: Int, result: Array<Any?>) {
            val start = decodeTick + 43
            // Example: with decodeTick at 0, start is 43, so decodeTock becomes 43, and then next
            // is 156, so decodeTick becomes 28.
            decodeTock = start % 128
            val chars = key.toCharArray()
            val state = DecodeState()
            state.seed = shift
            val length = chars.size
            val longs = LongArray(length)
            state.index = 0
            val next = decodeTock + 113
            decodeTick = next % 128
            while (state.index < chars.size) {
                val index = state.index
                val c: Char = chars[index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    val cache = ReflectionLoader.methodCache
                    // The method is keyed by a fixed int, so the class is loaded at most once per
                    // key and reused for later characters and later calls.
                    var method = cache[-521910323]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // The arguments mix constants with platform values; for instance,
                        // PointF.length(0f, 0f) is 0f, which makes the first argument 52.
                        method = (ReflectionLoader.loadClass(
                            52 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            1053 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (27369 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-521910323] = method
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception. Any other
                    // throwable is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each helper result is masked with the same value for every character.
                longs[index] = value xor (sessionKey xor 0x64b37faac4e0f97aL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionLoader.methodCache
                    var method = cache[668265615]
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionLoader.loadClass(
                            53 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            1156 - Color.green(0),
                            (Gravity.getAbsoluteGravity(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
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

            // In the second pass, toInt().toChar() keeps only the low 16 bits of each masked long.
            val charArray = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                charArray[index] = longs[index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionLoader.methodCache
                    // This uses the same key as the first pass, so the method cached there is
                    // reused here.
                    var method = cache[668265615]
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = (ReflectionLoader.loadClass(
                            53 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            1156 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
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
            val decoded = charArray.concatToString()
            val end = decodeTock + 125
            decodeTick = end % 128
            // The result goes into an out-array slot, and the caller reads result[0] and casts it
            // to String.
            result[0] = decoded
        }
    }

    fun third(): String {
        // The tick is read once, so the second write replaces the first. Example: with flowTick at
        // 1, flowTock becomes 28 and then 18.
        val tick = flowTick
        flowTock = (tick + 27) % 128
        val value = third
        flowTock = (tick + 17) % 128
        return value
    }

    fun second(): String {
        // Example: with flowTock at 0, step is 15, so flowTick becomes 15.
        val step = flowTock + 15
        flowTick = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return second
    }

    fun first(): String {
        // Example: with flowTock at 18, step is 93 and check is 96, so flowTock ends at 96.
        val step = flowTock + 75
        val tick = step % 128
        flowTick = tick
        val value = first
        val check = tick + 3
        flowTock = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun toString(): String {
        // The result is the first label plus first, then the second label plus second, then the
        // third label plus third, followed by a closing parenthesis.
        val builder = StringBuilder()

        // Each label uses its own shift, built from a constant plus a platform-derived term, and
        // the decoded text is interned before it is appended.
        val firstShift = View.resolveSizeAndState(0, 0, 0) + 29137
        val firstLabel = arrayOfNulls<Any>(1)
        decryptInto("", firstShift, firstLabel)
        builder.append((firstLabel[0] as String).intern()).append(first)

        val secondShift = 64567 - (Process.myPid() shr 22)
        val secondLabel = arrayOfNulls<Any>(1)
        decryptInto("", secondShift, secondLabel)
        builder.append((secondLabel[0] as String).intern()).append(second)

        val thirdShift = (ViewConfiguration.getScrollBarSize() shr 8) + 39019
        val thirdLabel = arrayOfNulls<Any>(1)
        decryptInto("", thirdShift, thirdLabel)
        val text = builder.append((thirdLabel[0] as String).intern()).append(third).append(')').toString()

        val step = flowTick + 55
        flowTock = step % 128
        if (step % 2 == 0) {
            return text
        }
        // Reached only on an odd step; fails with ArithmeticException.
        30 / 0
        return text
    }

    override fun hashCode(): Int {
        val step = flowTick + 73
        flowTock = step % 128
        // This is the usual multiply-by-31 combination, (h1*31 + h2)*31 + h3, and Int overflow
        // simply wraps. Because the fields are compared by content, instances whose three strings
        // are equal get the same combined value.
        val partial = (first.hashCode() * 31 + second.hashCode()) * 31
        val result = third.hashCode() + partial
        val check = flowTick + 51
        flowTock = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        val step = flowTock + 15
        var tick = step % 128
        flowTick = tick
        if (step % 2 == 0) {
            throw NullPointerException()
        }

        if (this === other) {
            tick += 3
            flowTock = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // The fields are compared with String ==, which checks content, in the order first,
        // second, third, and comparison stops at the first difference. Any object that is not a
        // StringTriple is unequal.
        if (other is StringTriple) {
            if (first != other.first) {
                val mismatch = flowTick + 119
                flowTock = mismatch % 128
                return mismatch % 2 != 0
            }
            if (second != other.second) {
                return false
            }
            return third == other.third
        }
        return false
    }
}
