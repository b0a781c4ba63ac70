/*
 * Wraps one description string in a value type whose equality and hash follow that string. Its
 * toString asks the companion's private decode routine for a prefix, then appends the description
 * and a closing parenthesis. Most member methods also update counters in the companion that are
 * shared by all instances and reduced modulo 128. decode first turns a char array into longs, one
 * position at a time, by calling methods it looks up reflectively through ReflectionRegistry and
 * caches by integer id. It then narrows each long back to a char and hands the string back through
 * a one-element array.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The description is fixed at construction and has no setter, so equals and hashCode stay stable
 * for the object's lifetime.
 */
class StateDescription(private val description: String) {

    fun description(): String {
        // Both counter updates here take the result modulo 128, so callCheckpoint and callCounter
        // stay within 0..127.
        val i = callCounter + 83
        var i1 = i % 128
        callCheckpoint = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // The description is returned as stored; no copy or transformation is made.
        val s = description
        i1 += 67
        callCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position, as -1, 0 or 1, is added to 4562, so the key passed to
        // decode is 4561, 4562 or 4563.
        val length = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 4562
        val arr2 = arrayOfNulls<Any>(1)
        // decode has no return value; it writes its result into arr2[0], which is read back on the
        // next line.
        decode("", length, arr2)
        // The decoded prefix is interned, then the description and a closing ')' are appended in
        // that order.
        val str = builder.append((arr2[0] as String).intern()).append(description).append(')').toString()
        val i1 = callCounter + 65
        callCheckpoint = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    override fun equals(other: Any?): Boolean {
        // An identity match returns true at once, before the counters are touched.
        if (this === other) return true
        if (other !is StateDescription) {
            val i = callCheckpoint + 69
            callCounter = i % 128
            return false
        }
        // Two instances are equal exactly when their description strings are equal by
        // String.equals.
        if (description == other.description) return true
        val i = callCheckpoint + 67
        callCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Returning the description's hash keeps hashCode consistent with equals, which compares only
     * the description.
     */
    override fun hashCode(): Int {
        val i = callCheckpoint + 73
        callCounter = i % 128
        if (i % 2 == 0) {
            description.hashCode()
            throw ArithmeticException("/ by zero")
        }
        return description.hashCode()
    }

    companion object {
        /**
         * These counters are shared by every StateDescription and by decode. Each assignment
         * reduces them modulo 128.
         */
        private var decodeCheckpoint = 0
        private var decodeCounter = 1
        private var callCheckpoint = 0
        /**
         * decodeKey is XORed with a fixed constant to form the mask applied to every long that
         * decode produces.
         */
        private var decodeKey = 6885410625926938943L
        private var callCounter = 1

        // Decodes an obfuscated string char by char, each step resolved reflectively
        // through ReflectionRegistry and masked with decodeKey.
        private fun decode(str: String?, i: Int, res: Array<Any?>) {
            if (str != null) {
                val start = decodeCounter + 109
                decodeCheckpoint = start % 128
                if (start % 2 != 0) {
                    str.toCharArray()
                    throw NullPointerException()
                }
            }
            // A null input throws NullPointerException here, so nothing is written to res.
            val charArray = str?.toCharArray() ?: throw NullPointerException()
            // The state object carries the key taken from i and the current position. It is passed
            // to every reflective call, so those calls can read and update it.
            val state = KeyedDecodeState()
            state.key = i
            val length = charArray.size
            val jArr = LongArray(length)
            state.index = 0
            // The loop body never changes state.index itself. Any advance comes from the
            // reflective call that receives state after each position is processed.
            while (state.index < charArray.size) {
                val step = decodeCheckpoint + 13
                decodeCounter = step % 128
                val position = state.index
                if (step % 2 == 0) {
                    val value = try {
                        val args = arrayOf<Any?>(charArray[position].code, state, state)
                        val cache = ReflectionRegistry.methods
                        // Methods are resolved once per id and stored in
                        // ReflectionRegistry.methods. Later iterations and later calls to decode
                        // reuse the cached Method instead of loading the class again.
                        var method = cache[-521910323]
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                Drawable.resolveOpacity(0, 0) + 52,
                                MotionEvent.axisFromString("") + 1054,
                                (27369 - TextUtils.getTrimmedLength("")).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache[-521910323] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target. Rethrowing the
                        // cause surfaces the original exception, and the wrapper itself is
                        // rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    // In this branch the per-char long is combined with the mask by bitwise OR
                    // before it is stored at the current position.
                    jArr[position] = value or (decodeKey xor 0x64b37faac4e0f97aL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionRegistry.methods
                        var method = cache[668265615]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionRegistry.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 52,
                                TextUtils.indexOf("", "", 0) + 1156,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11713).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[668265615] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // continue skips the second path below, so each iteration takes exactly one of
                    // the two paths.
                    continue
                }
                val value = try {
                    val args = arrayOf<Any?>(charArray[position].code, state, state)
                    val cache = ReflectionRegistry.methods
                    var method = cache[-521910323]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            android.os.Process.getGidForName("") + 53,
                            1053 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (27369 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-521910323] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // In this path the long from the reflective call is XORed with the mask before it
                // is stored.
                jArr[position] = value xor (decodeKey xor 0x64b37faac4e0f97aL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methods
                    var method = cache[668265615]
                    if (method == null) {
                        val base = Color.alpha(0) + 52
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionRegistry.loadClass(
                            base,
                            1155 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (Drawable.resolveOpacity(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass restarts at position 0 and walks the same length as the input,
            // reusing the shared state object.
            val cArr = CharArray(length)
            state.index = 0
            val next = decodeCheckpoint + 1
            decodeCounter = next % 128
            while (state.index < charArray.size) {
                val position = state.index
                // toInt keeps the low 32 bits and toChar keeps the low 16 of those, so only the
                // lowest 16 bits of each long reach the output.
                cArr[position] = jArr[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methods
                    var method = cache[668265615]
                    if (method == null) {
                        val base = 52 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val offset = Color.blue(0) + 1156
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionRegistry.loadClass(
                            base,
                            offset,
                            (11714 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through the caller's one-element array, overwriting whatever was
            // in res[0].
            res[0] = String(cArr)
        }
    }
}
