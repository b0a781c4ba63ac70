/*
 * Parses date text with a pattern string produced by the companion's decode routine, and measures
 * whole minutes from one minute past now to a given date. The companion initializer sets four key
 * chars before it calls decode. Decode then handles its input two chars per pass through 16
 * rounds. Each round calls a static method resolved by reflection, and each resolved Method is
 * cached in ClassResolver.methodCache under a fixed integer key. Every call to parseDate,
 * minutesUntil or decode updates the counters shared in the companion.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DefaultDateCalculator : DateCalculator {

    /**
     * Builds a SimpleDateFormat for the default locale from the decoded pattern. Only a
     * ParseException is turned into a null return; any other exception from decode or parse still
     * propagates.
     */
    override fun parseDate(text: String): Date? {
        val date = try {
            val length = 26 - (ViewConfiguration.getTapTimeout() shr 16)
            val result = arrayOfNulls<Any>(1)
            decode("", length, result)
            SimpleDateFormat((result[0] as String).intern(), Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            return null
        }
        val next = callCounter + 89
        callResidue = next % 128
        val parity = next % 2
        return date
    }

    /**
     * Subtracts now plus one minute from the target time, then truncates milliseconds to seconds
     * and seconds to minutes. For example, a date 10 minutes ahead gives 600000 - 60000 = 540000
     * ms, which becomes 540 s and then 9. A date 30 s ahead gives -30000 ms, and truncation toward
     * zero turns that into 0.
     */
    override fun minutesUntil(date: Date): Long {
        val minutes = ((date.time - (Date().time + TimeUnit.MINUTES.toMillis(1))) /
                1000 / 60)
        val next = callCounter + 47
        callResidue = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return minutes
    }

    companion object {

        private var decodeResidue = 0
        private var decodeCounter = 1
        private var secondMixKey = '\u0000'
        private var callResidue = 0
        private var firstMixKey = '\u0000'
        private var secondShiftKey = '\u0000'
        private var firstShiftKey = '\u0000'
        /**
         * Assigned only in the init block below; reading it before that finishes throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var decodedValue: String
        private var callCounter = 0

        /**
         * initializeKeys must run before decode because every round of decode reads the four key
         * fields. Without it, those fields would still hold their declared initial values.
         */
        init {
            callCounter = 1
            initializeKeys()
            val length = 26 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val result = arrayOfNulls<Any>(1)
            decode("", length, result)
            decodedValue = (result[0] as String).intern()
            val next = callResidue + 103
            callCounter = next % 128
            val parity = next % 2
        }

        @JvmStatic
        fun initializeKeys() {
            // Assigns fixed chars, so calling it again through its public JvmStatic entry point
            // just restores the same keys.
            secondMixKey = '\ub14f'
            firstShiftKey = '\u0e47'
            secondShiftKey = '\u56fc'
            firstMixKey = '\uf32d'
        }

        // Decodes an obfuscated string two chars at a time with 16 mixing rounds;
        // the round and advance steps are looked up reflectively and cached.
        private fun decode(text: String, length: Int, result: Array<Any?>) {
            val entry = decodeCounter + 55
            decodeResidue = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // Nothing in the loop body changes state.index except the reflective call near its
            // end, which receives state. The loop therefore depends on that call to advance the
            // cursor.
            val chars = text.toCharArray()
            val state = DecodeState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                var index = state.index
                val step = decodeCounter + 25
                decodeResidue = step % 128
                if (step % 2 != 0) {
                    pair[0] = chars[index]
                    pair[1] = chars[index shl 1]
                } else {
                    pair[0] = chars[index]
                    index++
                    pair[1] = chars[index]
                }
                // sum starts at 58224 and falls by 40503 per round in Int arithmetic, so it is
                // 17721 after round one and -22782 after round two.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = pair[1]
                    val high = pair[0]
                    // The key term XORs a char key with a 64-bit constant, then narrows the result
                    // to Int and then to Char, which keeps its low 16 bits.
                    val firstMix = (high.code + sum) xor ((high.code shl 4) +
                            (firstShiftKey.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val firstShift = high.code ushr 5
                    val firstKey = firstMixKey
                    // Both half-rounds look up the same cache key, so whichever lookup resolves
                    // the method first supplies it to the other for every later round and call.
                    val cache = ClassResolver.methodCache
                    val newLow = try {
                        var method = cache[1130972362]
                        if (method == null) {
                            val type = ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 72,
                                    102 - View.resolveSizeAndState(0, 0, 0),
                                    (26278 - Color.alpha(0)).toChar()) as Class<*>
                            val intType = Int::class.java
                            method = type.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, low.code, firstMix, firstShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the target's exception in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception instead.
                        throw e.cause ?: e
                    }
                    pair[1] = newLow
                    val saved = pair[0]
                    val secondMix = (newLow.code + sum) xor ((newLow.code shl 4) +
                            (secondShiftKey.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val secondShift = newLow.code ushr 5
                    val secondKey = secondMixKey
                    val newHigh = try {
                        var method = cache[1130972362]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val first = 73 - elapsed.compareTo(0L)
                            val second = MotionEvent.axisFromString("") + 103
                            val uptime = SystemClock.uptimeMillis()
                            val type = ClassResolver.resolve(first, second,
                                    (uptime.compareTo(0L) + 26277).toChar()) as Class<*>
                            val intType = Int::class.java
                            method = type.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, saved.code, secondMix, secondShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newHigh
                    sum -= 40503
                }
                val position = state.index
                // Each pass writes two output chars, at the cursor and the position after it.
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    val cache = ClassResolver.methodCache
                    // Uses a separate cache key from the round method, because this method takes
                    // two Object parameters rather than four ints.
                    var method = cache[-724415641]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (ClassResolver.resolve(94 - packedPosition.compareTo(0L),
                                threadTime.compareTo(-1L) + 244,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[-724415641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val advance = decodeCounter + 39
                decodeResidue = advance % 128
                val parity = advance % 2
            }
            // decode returns Unit, so its output reaches callers only through result[0], holding
            // the first length chars.
            val value = String(decoded, 0, length)
            val exit = decodeResidue + 95
            decodeCounter = exit % 128
            if (exit % 2 == 0) {
                throw ArithmeticException()
            }
            result[0] = value
        }
    }
}
