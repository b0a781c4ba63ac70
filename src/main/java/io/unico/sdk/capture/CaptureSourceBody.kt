/*
 * Holds one capture string, which Gson serializes under the JSON key "capture", and gives it value
 * equality, hashing and a text form. toString gets its prefix from the companion's decode. decode
 * shifts each input character by an offset and passes it through a routine loaded by reflection
 * and cached by key. It then rotates the buffer and can also reverse it, and returns the text
 * through a one-slot array. The companion's counter fields are static, so every instance shares
 * them, and these methods rewrite them without synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson reads and writes the single field under the name capture. The property is private, and only
 * the members below use it.
 */
class CaptureSourceBody(
    @SerializedName("capture") private val capture: String
)  {

    /**
     * Returns the decoded prefix, then capture, then a closing parenthesis. The rotation, offset
     * and length passed to decode are fixed constants adjusted by TextUtils results. decode puts
     * its text in output[0], which is cast to String and interned before it is appended.
     */
    override fun toString(): String {
        val st = StringBuilder()
        val rotation = TextUtils.getTrimmedLength("") + 2
        val offset = 261 - TextUtils.lastIndexOf("", '0')
        val length = 23 - TextUtils.getTrimmedLength("")
        val output = arrayOfNulls<Any>(1)
        decode(rotation, offset, "", length, false, output)
        val s = st.append((output[0] as String).intern()).append(capture).append(')').toString()
        // This counter update happens after the string is built and has no effect on the value
        // returned.
        val step = flowCounter + 115
        flowGuard = step % 128
        return s
    }

    /**
     * The same object gives true. Null or any other type gives false. Otherwise two bodies are
     * equal exactly when their capture strings are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        var counter = flowCounter
        val entry = counter + 1
        var guard = entry % 128
        flowGuard = guard
        if (this === other) {
            counter += 9
            flowGuard = counter % 128
            return true
        }
        if (other !is CaptureSourceBody) {
            guard += 83
            flowCounter = guard % 128
            return false
        }
        return capture == other.capture
    }

    /**
     * Only capture's String hash is used, so equal bodies hash alike. The counter writes around it
     * do not change the result.
     */
    override fun hashCode(): Int {
        val entry = flowCounter + 1
        flowGuard = entry % 128
        val hc = capture.hashCode()
        val exit = flowCounter + 17
        flowGuard = exit % 128
        return hc
    }

    /**
     * These counters are static, unsynchronized and shared by every instance. decodeKey is passed
     * unchanged to the per-character routine on each iteration.
     */
    companion object {
        // Control-flow counters updated on each call.
        private var decodeCounter = 0
        private var decodeGuard = 1
        private var flowCounter = 1
        private var flowGuard = 0
        private var decodeKey = 1155201656

        // Decodes an encoded string through cached reflective helpers, optionally rotating
        // and reversing the result, and stores it in output[0].
        private fun decode(rotation: Int, offset: Int, encoded: String?, length: Int, reverse: Boolean, output: Array<Any?>) {
            // decode only reads decodeCounter and writes decodeGuard. With decodeCounter at its
            // initial 0, first is 59 and step becomes 21, both odd, so neither
            // NullPointerException branch is taken.
            var step = decodeCounter
            val first = step + 59
            decodeGuard = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (encoded != null) {
                step += 21
                decodeGuard = step % 128
                if (step % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            // result has exactly length slots, and the loop reads chars at indices 0 until length.
            // The encoded text must therefore hold at least length characters.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val loopStep = decodeCounter + 67
                decodeGuard = loopStep % 128
                state.lastChar = chars!![index]
                // Each character is first shifted by offset and truncated to 16 bits by toChar.
                // For example, offset 3 turns 'a' (97) into 'd' (100). The shifted code and
                // decodeKey then go to the cached routine, and its Char result replaces the
                // shifted value.
                val shifted = (offset + state.lastChar.code).toChar()
                result[index] = shifted
                val key = decodeKey
                val methodCache = ReflectionCache.methodCache
                val decoded = try {
                    // Lookups are memoized in the shared ReflectionCache.methodCache under a fixed
                    // integer key. The class is resolved and getMethod runs only when the entry is
                    // empty; every later character and call reuses the stored Method.
                    var method: Any? = methodCache[457495528]
                    if (method == null) {
                        val firstArg = 71 - TextUtils.indexOf("", '0')
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.resolveClass(
                            firstArg,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 101,
                            (26277 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod("", intType, intType)
                        methodCache[457495528] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // The underlying cause is rethrown when there is one, otherwise the throwable
                    // itself.
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    // The loop body never changes state.index, so moving to the next character
                    // depends on this call, which receives state as both arguments.
                    var method: Any? = methodCache[-420101228]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            52 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            1156 - Color.red(0),
                            (View.resolveSize(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-420101228] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the buffer left by that many places. For example, length 5
            // and rotation 2 turn ABCDE into CDEAB. A rotation larger than length gives arraycopy
            // a negative count, and it throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val tail = state.shift
                System.arraycopy(copy, 0, result, length - tail, tail)
                val head = state.shift
                System.arraycopy(copy, head, result, 0, length - head)
            }
            // Reversal fills a fresh array from back to front, so CDEAB becomes BAEDC. This loop
            // advances state.index through the same cache entry as the first loop, so one stored
            // Method serves both.
            if (reverse) {
                val reverseStep = decodeCounter + 23
                decodeGuard = reverseStep % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    val loopStep = decodeCounter + 57
                    decodeGuard = loopStep % 128
                    reversed[index] = result[length - index - 1]
                    try {
                        val methodCache = ReflectionCache.methodCache
                        var method: Any? = methodCache[-420101228]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1156,
                                (View.combineMeasuredStates(0, 0) + 11713).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methodCache[-420101228] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The text is handed back through output[0] rather than returned, and callers cast it
            // to String.
            output[0] = String(result)
        }
    }
}
