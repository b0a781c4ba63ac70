/*
 * Turns a session type and a listener object into a two-entry map and a string form, using keys
 * and text fragments that the companion's decode routine builds at runtime. decode takes its input
 * from one of three sources, chosen by the two companion flags: bytes from a string, a char array,
 * or an int array. It walks that input from end to start and looks each element up in a character
 * table, which is first remapped element by element through a method found by reflection. From
 * each looked-up char it subtracts a value derived reflectively from offsetSeed, then writes the
 * result into out[0]. Reflective methods are kept in ReflectCache.methods under fixed integer keys
 * and reused on later calls, and every public method updates the shared companion counters.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Pairs a session type with a listener object; both are exposed as a two-entry map whose keys
 * are decoded at runtime.
 */
class SessionEntry(private val sessionType: String, private val listener: Any) {

    /**
     * Every SessionEntry shares these fields. Each counter update reduces modulo 128, so once
     * written, a counter stays within 0..127.
     */
    companion object {
        // Counters updated by the obfuscated control flow; evenCounter stays even and oddCounter stays odd.
        private var decryptCounterIn = 0
        private var decryptCounterOut = 1
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * The table starts as an empty array rather than null. So the remapping loop in decode
         * runs zero times, and while the table stays empty, any non-empty input indexes past its
         * end.
         */
        private var charTable: CharArray? = charArrayOf()
        private var offsetSeed = -634984915
        /**
         * While this flag is true, the byte branch runs and returns first. The char branch and the
         * int branch are reached only when the flags before them are false.
         */
        private var useByteInput = true
        private var useCharInput = true

        /**
         * Decodes a string from one of the given inputs through a reflectively mapped character table
         * and stores the result in out[0].
         */
        private fun decode(ints: IntArray?, chars: String?, offset: Int, bytesSource: String?, out: Array<Any?>) {
            var counter = decryptCounterIn
            val step = counter + 53
            decryptCounterOut = step % 128
            val stepParity = step % 2
            var bytes: ByteArray? = null
            // bytes is built only from a non-null bytesSource. If it stays null, the byte branch's
            // non-null assertion throws NullPointerException.
            if (bytesSource != null) {
                counter += 5
                decryptCounterOut = counter % 128
                val counterParity = counter % 2
                bytes = (bytesSource as java.lang.String).getBytes("")
            }
            val charInput = if (chars != null) chars.toCharArray() else null
            val cursor = DecodeCursor()
            var table = charTable
            // The remapped copy replaces table only for this call; charTable itself is left
            // unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectCache.methods
                        var method = cache[-1240428539]
                        // On a cache miss, the class comes from ReflectCache.loadClass with three
                        // values computed from platform calls. Its static int-parameter method is
                        // stored so later calls skip the lookup.
                        if (method == null) {
                            method = (ReflectCache.loadClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 52,
                                TextUtils.indexOf("", "") + 1208,
                                ((android.os.Process.myTid() shr 22) + 19759).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1240428539] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // invoked method's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val seed = offsetSeed
            // offsetValue is computed once per call and subtracted from every decoded char in
            // whichever branch runs.
            val offsetValue: Int = try {
                val args = arrayOf<Any?>(seed)
                val cache = ReflectCache.methods
                var method = cache[1926434955]
                if (method == null) {
                    method = (ReflectCache.loadClass(
                        51 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1105,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[1926434955] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var last = cursor.length
                    // Reading starts from the far end. For a length of 3, position 0 reads
                    // bytes[2], position 1 reads bytes[1] and position 2 reads bytes[0], so the
                    // output is reversed. Bytes are signed, so the table index is a value in
                    // -128..127 plus offset.
                    if (position < last) {
                        last--
                        decoded[position] = (table!![bytes[last - position] + offset].code - offsetValue).toChar()
                        // Nothing in this loop advances cursor.position itself. The loop relies on
                        // this reflective call, which gets the cursor in both argument slots, to
                        // move it forward; otherwise the same slot is rewritten forever.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = ReflectCache.methods
                            var method = cache[3545494]
                            if (method == null) {
                                val first = 51 - TextUtils.lastIndexOf("", '0', 0)
                                val second = android.os.Process.getGidForName("") + 1157
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectCache.loadClass(
                                    first, second,
                                    (11714 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[3545494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    // Storing into out[0] and returning here means the char and int branches never
                    // run in the same call.
                    out[0] = String(decoded)
                    return
                }
            }
            if (useCharInput) {
                cursor.length = charInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var last = cursor.length
                    if (position < last) {
                        last--
                        decoded[position] = (table!![charInput[last - position].code - offset].code - offsetValue).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = ReflectCache.methods
                            var method = cache[3545494]
                            if (method == null) {
                                // These platform values differ from the byte branch's, yet the
                                // result is cached under the same key 3545494. Whichever branch
                                // fills that key first decides the method both branches use
                                // afterwards.
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val first = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 53
                                val second = ExpandableListView.getPackedPositionGroup(0L) + 1156
                                val threadMillis = SystemClock.currentThreadTimeMillis()
                                method = (ReflectCache.loadClass(
                                    first, second,
                                    (11714 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[3545494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    out[0] = String(decoded)
                    return
                }
            }
            // The int branch advances its own local position and copies it into the cursor each
            // round, with no reflective step. It ends through break rather than return.
            var position = 0
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.position = position
                position = cursor.position
                var last = cursor.length
                if (position >= last) {
                    break
                }
                val loopStep = decryptCounterIn + 11
                decryptCounterOut = loopStep % 128
                val loopParity = loopStep % 2
                last--
                decoded[position] = (table!![ints[last - position] - offset].code - offsetValue).toChar()
                position++
            }
            out[0] = String(decoded)
        }
    }

    /**
     * Each key is decoded with byte input and its own offset, then interned. mapOf keeps insertion
     * order, and if both decoded keys turn out equal, the listener pair overwrites the type pair
     * and the map holds one entry.
     */
    fun sessionMap(): Map<String, Any> {
        val step = evenCounter + 123
        oddCounter = step % 128
        val stepParity = step % 2
        val typeKeyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127
        val typeKey = arrayOfNulls<Any>(1)
        decode(null, null, typeKeyOffset, "", typeKey)
        val typePair = (typeKey[0] as java.lang.String).intern() to sessionType
        val nanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos counts since boot and is positive in practice, so the sign term is
        // 1 and the offset is 127.
        val listenerKeyOffset = 128 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
        val listenerKey = arrayOfNulls<Any>(1)
        decode(null, null, listenerKeyOffset, "", listenerKey)
        val listenerPair = (listenerKey[0] as java.lang.String).intern() to listener
        val map = mapOf(typePair, listenerPair)
        val next = oddCounter + 35
        evenCounter = next % 128
        val nextParity = next % 2
        return map
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val prefixOffset = 127 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val prefix = arrayOfNulls<Any>(1)
        decode(null, null, prefixOffset, "", prefix)
        val withType = builder.append((prefix[0] as java.lang.String).intern()).append(sessionType)
        val separatorOffset = 127 - ExpandableListView.getPackedPositionGroup(0L)
        val separator = arrayOfNulls<Any>(1)
        decode(null, null, separatorOffset, "", separator)
        // The result is whatever this call returns, given the builder holding prefix, type and
        // separator, together with the listener and ')'.
        val result = androidx.compose.animation.a_2.t(
            withType.append((separator[0] as java.lang.String).intern()), listener, ')'
        )
        val next = oddCounter + 79
        evenCounter = next % 128
        val nextParity = next % 2
        return result
    }

    /**
     * The counter updates here do not influence the result. Equality is identity, or else the same
     * class with equal sessionType and equal listener.
     */
    override fun equals(other: Any?): Boolean {
        val step = oddCounter + 75
        evenCounter = step % 128
        val stepParity = step % 2
        if (this === other) return true
        if (other !is SessionEntry) return false
        val other2 = other
        if (sessionType == other2.sessionType) {
            if (listener == other2.listener) return true
            val next = evenCounter + 101
            oddCounter = next % 128
            val nextParity = next % 2
        }
        return false
    }

    override fun hashCode(): Int {
        val step = evenCounter + 23
        oddCounter = step % 128
        val result: Int
        // The formula depends on the shared counter, not on the object. With evenCounter 0, step
        // is 23, which is odd, so the 31-multiplier form is used; an even step selects the shift
        // form instead.
        if (step % 2 != 0) {
            result = sessionType.hashCode() * 31 + listener.hashCode()
        } else {
            result = (sessionType.hashCode() + 0) shr listener.hashCode()
        }
        val next = oddCounter + 91
        evenCounter = next % 128
        if (next % 2 != 0) {
            val unreachable = 75 / 0
        }
        return result
    }
}
