/*
 * Holds a base64 string and an encrypted string as one value, with equality and hashing over both
 * fields. toString builds its text from two labels produced by the companion's decode. decode
 * converts each input character to a number through a reflectively loaded helper, xors it with a
 * key, then turns the numbers back into characters and returns the string through a one-slot
 * array. The companion's counters are shared, mutable state that every member method updates.
 */
package com.privora.acessobio_android.services.dto

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.capture.CipherState
import io.unico.sdk.capture.MethodLoader
import java.lang.reflect.Method

/**
 * Equality and hashing both cover base64 and encrypted, so two instances match only when both
 * strings match.
 */
data class ResultCamera(val base64: String, val encrypted: String) {
    override fun toString(): String {
        val builder = StringBuilder()
        // The decode key is computed at run time from a framework call rather than written as a
        // literal.
        var intern = 59790 - MotionEvent.axisFromString("")
        val parts = arrayOfNulls<Any>(1)
        decode("", intern, parts)
        // The first decoded label is interned and followed directly by base64.
        val builder1 = builder.append((parts[0] as String).intern()).append(base64)
        intern = 43901 - AndroidCharacter.getMirror('0').code
        val parts1 = arrayOfNulls<Any>(1)
        decode("", intern, parts1)
        // The second label comes before encrypted, and the closing ')' ends the text.
        val internedmsg = builder1.append((parts1[0] as String).intern()).append(encrypted).append(')').toString()
        val i = guard + 59
        counter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return internedmsg
    }

    override fun equals(other: Any?): Boolean {
        val i = guard + 51
        counter = i % 128
        if (this === other) return true
        if (other !is ResultCamera) return false

        if (base64 != other.base64) {
            val i2 = guard + 87
            counter = i2 % 128
            return false
        }
        // This is reached only when base64 values are equal, so encrypted alone decides the
        // result.
        return encrypted == other.encrypted
    }

    override fun hashCode(): Int {
        counter = (guard + 75) % 128
        var result = base64.hashCode()
        // The usual 31 multiplier combines both fields in the same order as equals, so equal
        // instances give equal hashes.
        result = 31 * result + encrypted.hashCode()
        counter = (guard + 125) % 128
        return result
    }

    companion object {
        /**
         * Every member method updates these counters modulo 128, which keeps them between 0 and
         * 127.
         */
        private var decryptIndex = 0
        private var decryptSeed = 1
        /**
         * Used only at the xor step, combined with a second constant.
         */
        private var key = 2801175261441642626L
        private var guard = 1
        private var counter = 0

        /**
         * Decodes an obfuscated string through reflectively loaded helper methods
         * and stores the result in result[0].
         */
        private fun decode(text: String?, shift: Int, result: Array<Any?>) {
            var i = decryptSeed
            val i1 = i + 115
            decryptIndex = i1 % 128
            val source: Any?
            if (text != null) {
                i += 23
                decryptIndex = i % 128
                source = text.toCharArray()
            } else {
                source = text
            }
            // The cast needs text to be non-null; a null text throws here, before any decoding
            // starts.
            val chars = source as CharArray
            // One state object carries the key and the current index through every helper call in
            // both loops.
            val state = CipherState()
            state.key = shift
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself. The loop ends only because the
            // helper invoked below advances it.
            while (state.index < chars.size) {
                val pos = state.index
                val c = chars[pos]
                val cache = MethodLoader.methodCache
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The Method is stored under a fixed integer key in the shared MethodLoader
                    // cache, so the class load and lookup run only on the first call.
                    var method = cache[-521910323]
                    if (method == null) {
                        method = (MethodLoader.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 52,
                            AndroidCharacter.getMirror('0').code + 1005,
                            (ExpandableListView.getPackedPositionGroup(0L) + 27369).toChar()
                        ) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-521910323] = method
                    }
                    // The helper receives the character code plus the state twice and returns the
                    // Long stored for this position.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the helper, so its cause is rethrown to
                    // surface the helper's own exception.
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                // The helper's value is xored with key combined with the constant before it is
                // stored.
                values[pos] = value xor (key xor 0x64b37faac4e0f97aL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = cache[668265615]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (MethodLoader.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 52,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1156,
                            (11712 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
            // The second pass turns each stored value into a character at the same position.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val pos = state.index
                // Only the low 16 bits of each value survive the toInt and toChar conversion.
                decoded[pos] = values[pos].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = MethodLoader.methodCache
                    // This is the same cache key as in the first loop, so the lookup is normally
                    // already cached by then.
                    var method = cache[668265615]
                    if (method == null) {
                        method = (MethodLoader.loadClass(
                            KeyEvent.normalizeMetaState(0) + 52,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1156,
                            (TextUtils.indexOf("", "") + 11713).toChar()
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
            // The decoded string goes into slot 0, which callers read and cast to String.
            result[0] = String(decoded)
        }
    }

}
