/*
 * Carries three strings, passes the first to the AcessoBioConfig parent, and offers equality,
 * hashing and a text form over all three. Its companion's decode takes a char array from
 * CipherState.prepare and treats the first four chars as a repeating key. Each later char is XORed
 * with its key char and then sent, with its offset and the seed, through a reflectively loaded
 * method; the decoded tail becomes the result. Reflective methods are fetched through
 * DynamicLoader once and cached by integer key.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

class SdkSettings(
    private val first: String,
    private val second: String,
    private val third: String
) : AcessoBioConfig(first) {

    /**
     * Returns the same string that was handed to the parent constructor.
     */
    override fun value(): String {
        return first
    }

    fun secondValue(): String {
        return second
    }

    fun thirdValue(): String {
        return third
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val minVolume = AudioTrack.getMinVolume()
        val out = arrayOfNulls<Any>(1)
        decode("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, out)
        // Each decoded label is interned and followed by its field, in the order first, second,
        // third, then ')'.
        val builder1 = builder.append((out[0] as String).intern()).append(value())
        val out1 = arrayOfNulls<Any>(1)
        decode("", 1 - Color.argb(0, 0, 0, 0), out1)
        val builder2 = builder1.append((out1[0] as String).intern()).append(second)
        val out2 = arrayOfNulls<Any>(1)
        decode("", (ViewConfiguration.getTapTimeout() shr 16) + 1, out2)
        return builder2.append((out2[0] as String).intern()).append(third).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkSettings) return false
        // All three strings must match by content for two settings to be equal.
        if (value() != other.value()) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        // Equivalent to nesting the 31-multiplier step twice, so the order of the fields changes
        // the hash.
        return 31 * (31 * value().hashCode() + second.hashCode()) + third.hashCode()
    }

    companion object {
        private const val KEY_SEED = 8853813992438366152L

        // Reflective calls rethrow the underlying cause instead of the wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string through the runtime-loaded cipher; the result is stored in out[0].
        private fun decode(encoded: String, key: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CipherState()
            // The seed is XORed with a fixed mask before prepare builds the working array from the
            // input chars and key.
            val result = CipherState.prepare(KEY_SEED xor 0xcc5c86cb9cfd2d8bUL.toLong(), chars, key)
            // Decoding starts at index 4 because positions 0 to 3 are the repeating key.
            state.index = 4
            while (state.index < result.size) {
                val index = state.index
                state.offset = index - 4
                // Key chars are never overwritten, since only indexes from 4 upward are written.
                // At index 9, for example, offset is 5 and the char is XORed with result[1].
                val mixed = (result[index].code xor result[index % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = KEY_SEED
                val decoded = unwrapped {
                    var method = DynamicLoader.methodCache[-1006004110]
                    if (method == null) {
                        val type = DynamicLoader.loadClass(
                            93 - KeyEvent.getModifierMetaStateMask().toByte(),
                            245 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod("", Long::class.java, Long::class.java, Long::class.java)
                        DynamicLoader.methodCache[-1006004110] = method
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                }
                result[index] = decoded
                // As in the other decode loop, state.index only moves through this call, which
                // receives state.
                unwrapped {
                    var method = DynamicLoader.methodCache[-1150077967]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val minVolume = AudioTrack.getMinVolume()
                        method = (DynamicLoader.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 71,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 102,
                            (26278 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[-1150077967] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // The four key chars are dropped, so prepare must return at least four chars or the
            // count here goes negative.
            out[0] = String(result, 4, result.size - 4)
        }
    }
}
