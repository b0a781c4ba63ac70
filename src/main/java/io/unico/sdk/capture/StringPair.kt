/*
 * Holds a prefix and a suffix string, with content-based equals and hashCode. Its toString
 * assembles decoded fragments together with both values and a closing ')' character. Members
 * update the companion counters stateLow and stateHigh, which all instances share; each is reduced
 * modulo 128. decodeInto builds a buffer through CipherState.prepare using a key derived from
 * xorKey. It then transforms every character from index 4 onward through cached helpers loaded by
 * reflection, and the result leaves out the first four buffer characters.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class StringPair(private val prefix: String, private val suffix: String) {
    fun getPrefix(): String {
        val i = stateLow + 45
        stateHigh = i % 128
        val result: String
        if (i % 2 != 0) {
            result = prefix
            54 / zero
        } else {
            result = prefix
        }
        return result
    }

    fun getSuffix(): String {
        val i = stateLow + 7
        var i1 = i % 128
        stateHigh = i1
        val result: String
        if (i % 2 != 0) {
            result = suffix
            28 / zero
        } else {
            result = suffix
        }
        i1 += 99
        stateLow = i1 % 128
        i1 % 2
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val first = arrayOfNulls<Any>(1)
        // The requested length is one more than the platform's dead-character result for two zero
        // arguments.
        decodeInto("", KeyEvent.getDeadChar(0, 0) + 1, first)
        val builder1 = builder.append((first[0] as String).intern()).append(prefix)
        val minVolume = AudioTrack.getMinVolume()
        val second = arrayOfNulls<Any>(1)
        // The length is the sign of AudioTrack.getMinVolume() plus 1. Since that minimum volume is
        // 0.0f, this asks for 1 character.
        decodeInto("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, second)
        val result: String = androidx.compose.animation.a_2.u(
            builder1.append((second[0] as String).intern()), suffix, ')'
        )
        val i = stateLow + 15
        stateHigh = i % 128
        i % 2
        return result
    }

    /**
     * Identity gives true. Otherwise the argument must be a StringPair whose prefix and suffix
     * both match. Null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val high = stateHigh
            val i = high + 65
            stateLow = i % 128
            i % 2
            val i2 = high + 59
            stateLow = i2 % 128
            if (i2 % 2 == 0) {
                82 / zero
            }
            return true
        }
        if (other is StringPair) {
            if (prefix != other.prefix) {
                return false
            }
            if (suffix != other.suffix) {
                return false
            }
            return true
        }
        val i = stateHigh + 121
        stateLow = i % 128
        return false
    }

    override fun hashCode(): Int {
        val i = stateLow + 59
        stateHigh = i % 128
        i % 2
        // Computed as 31 * prefix hash + suffix hash, matching the fields equals compares. For
        // example, prefix hash 3 and suffix hash 4 give 97.
        val result = suffix.hashCode() + prefix.hashCode() * 31
        val i4 = stateLow + 9
        stateHigh = i4 % 128
        i4 % 2
        return result
    }

    companion object {
        private var decodeFlowA = 0
        private var decodeFlowB = 1
        /**
         * xorKey is combined with a constant before it goes to prepare. It is also passed
         * unchanged as the third argument of each character transform.
         */
        private var xorKey: Long = 5808658670021540400L
        private var stateLow = 1
        private var stateHigh: Int = 0
        private val zero = 0

        // Decodes an encoded string into out[0], resolving the helper methods reflectively.
        @JvmStatic
        private fun decodeInto(s: String?, i: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                chars = s.toCharArray()
                val i1 = decodeFlowA + 69
                decodeFlowB = i1 % 128
                i1 % 2
            } else {
                chars = null
            }
            val state = CipherState()
            // The key passed to prepare is xorKey XORed with a constant. The buffer it returns is
            // what the loop rewrites in place.
            val buffer = CipherState.prepare(xorKey xor 0xcc5c86cb9cfd2d8buL.toLong(), chars, i)
            // Processing starts at index 4 because the final string leaves out buffer positions
            // 0..3. Those four positions serve only as the XOR mask read at index % 4.
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= buffer.size) {
                    break
                }
                val i1 = decodeFlowA + 63
                decodeFlowB = i1 % 128
                i1 % 2
                val i3 = index - 4
                // offset holds the position within the output. For example, buffer index 6 is
                // output position 2, which is also passed as the helper's second argument.
                state.offset = i3
                // Each character is XORed with one of the first four buffer characters, cycling
                // through them. For example, index 6 uses buffer[2].
                val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
                val shifted = i3.toLong()
                val key = xorKey
                val cache = ReflectionCache.methods
                val charValue: Char = try {
                    val args = arrayOf<Any?>(mixed, shifted, key)
                    var method: Any? = cache[-1006004110]
                    if (method == null) {
                        val i4 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 94
                        val i5 = 245 - TextUtils.getOffsetAfter("", 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            i4, i5,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = loaded.getMethod("", longType, longType, longType)
                        cache[-1006004110] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The transformed character replaces the original in place. Characters at later
                // indices are each masked only with positions 0..3, which this loop never
                // rewrites.
                buffer[index] = charValue
                // As in LabeledAttributes, the loop never increments state.index itself, so this
                // reflective call must advance it for the loop to finish.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = cache[-1150077967]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 24,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 102,
                            (26278 - View.combineMeasuredStates(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1150077967] = method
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
            // The result is built from everything after the first four buffer characters.
            out[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
