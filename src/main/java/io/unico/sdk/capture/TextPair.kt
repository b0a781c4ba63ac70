/*
 * Holds two strings, a prefix and a suffix, and gives them value semantics through accessors,
 * equals, hashCode and a toString that puts two text segments produced at run time around them.
 * Every method uses the companion's static counters: it adds a constant to one counter, stores the
 * sum modulo 128 in the other, and branches on whether the sum is even or odd. toString relies on
 * decodeSegment. That method runs an encoded literal through CipherState.transform and then calls
 * two reflectively loaded static methods for each character, caching each Method after its first
 * lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

class TextPair(private var prefix: String, private var suffix: String) {

    fun suffixText(): String {
        // The first sum goes into flowStep. Whether the suffix is returned depends on whether the
        // second sum, written back to flowIndex, is even.
        val next = flowIndex + 115
        flowStep = next % 128
        val value = suffix
        val check = flowStep + 101
        flowIndex = check % 128
        if (check % 2 == 0) {
            return value
        }
        throw ArithmeticException("/ by zero")
    }

    fun prefixText(): String {
        val next = flowIndex + 49
        flowStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return prefix
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val first = arrayOfNulls<Any>(1)
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the offset passed
        // here is 0. The decoded text is placed before prefix.
        decodeSegment("", TextUtils.indexOf("", '0') + 1, first)
        val head = builder.append((first[0] as String).intern()).append(prefix)
        val second = arrayOfNulls<Any>(1)
        decodeSegment("", ViewConfiguration.getEdgeSlop() shr 16, second)
        // The second decoded segment goes between prefix and suffix, and a closing parenthesis
        // ends the string.
        val text = head.append((second[0] as String).intern()).append(suffix).append(')').toString()
        val check = flowIndex + 27
        flowStep = check % 128
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = flowStep + 5
            flowIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is TextPair) {
            val next = flowIndex + 51
            flowStep = next % 128
            return false
        }

        if (prefix != other.prefix) {
            val next = flowStep + 49
            flowIndex = next % 128
            return false
        }
        if (suffix != other.suffix) {
            var index = flowIndex
            val next = index + 119
            flowStep = next % 128
            val result = next % 2 == 0
            index += 115
            flowStep = index % 128
            if (index % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        return true
    }

    override fun hashCode(): Int {
        val next = flowIndex + 45
        flowStep = next % 128
        return if (next % 2 == 0) {
            val result = prefix.hashCode() / 6
            suffix.hashCode() * result
        } else {
            // For prefix "a" (hash 97) and suffix "b" (hash 98), this gives 97*31+98 = 3105.
            val result = prefix.hashCode() * 31
            suffix.hashCode() + result
        }
    }

    companion object {
        /**
         * These counters are shared by every TextPair instance and persist across calls.
         */
        private var decodeStep = 0
        private var decodeIndex = 1
        private var flowIndex = 0
        private var flowStep = 1
        /**
         * XORed with a second constant before CipherState.transform, and passed unchanged as the
         * third argument to each per-character call.
         */
        private const val key: Long = -8805348001732560647L

        // Decodes an encoded segment and stores the resulting string in out[0].
        private fun decodeSegment(encoded: String?, offset: Int, out: Array<Any?>) {
            val start = decodeIndex + 85
            decodeStep = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            val chars: CharArray? = if (encoded != null) {
                val next = decodeIndex + 73
                decodeStep = next % 128
                encoded.toCharArray()
            } else {
                null
            }
            val intent = CipherState()
            val lsbRes = CipherState.transform(key xor 0xcc5c86cb9cfd2d8buL.toLong(), chars, offset)
            // The first four characters of the transformed array act as a key. The loop starts
            // after them, never overwrites them, and leaves them out of the result.
            intent.index = 4

            while (intent.index < lsbRes.size) {
                val shortIndex = intent.index
                intent.position = shortIndex - 4
                // Each character from index 4 onward is XORed with the key character at index % 4,
                // so index 6 pairs with index 2. That value, the zero-based output position and
                // key are passed to the reflective method.
                val re = (lsbRes[shortIndex].code xor lsbRes[shortIndex % 4].code).toLong()
                val le = intent.position.toLong()
                val cache = ReflectionLoader.methodCache
                val result2: Char
                try {
                    // Method objects are cached under fixed integer keys, so loadClass and
                    // getMethod run only when the cache has no entry yet.
                    var method: Any? = cache[-1006004110]
                    if (method == null) {
                        val clazz = ReflectionLoader.loadClass(
                            93 - TextUtils.lastIndexOf("", '0', 0, 0),
                            245 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        method = clazz.getMethod(
                            "", Long::class.java, Long::class.java, Long::class.java
                        )
                        cache[-1006004110] = method
                    }
                    result2 = (method as Method).invoke(null, re, le, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause passes the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                lsbRes[shortIndex] = result2
                try {
                    var method2: Any? = cache[-1150077967]
                    if (method2 == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val clazz2 = ReflectionLoader.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 73,
                            103 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (26278 - KeyEvent.normalizeMetaState(0)).toChar()
                        ) as Class<*>
                        method2 = clazz2.getMethod(
                            "", Any::class.java, Any::class.java
                        )
                        cache[-1150077967] = method2
                    }
                    (method2 as Method).invoke(null, intent, intent)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters, so a transformed array of length 10 yields a
            // 6-character string.
            val result = String(lsbRes, 4, lsbRes.size - 4)
            val end = decodeIndex + 109
            decodeStep = end % 128
            if (end % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The result is returned through out[0]; toString reads it back and casts it to
            // String.
            out[0] = result
        }
    }
}
