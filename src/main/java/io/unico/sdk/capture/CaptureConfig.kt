/*
 * Holds a data source and a list of strings, compares them by data-source identity plus list
 * equality, and builds a text form from decoded label strings. The companion's decode turns an
 * encoded string and an integer key into text in two passes: each char goes through a reflectively
 * loaded method, the result is masked, and then it is narrowed back to a char. Those methods are
 * looked up through DynamicLoader once, cached under fixed integer keys, and reused on later
 * calls. Results come back through a one-slot array.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource

class CaptureConfig(
    private val configDataSource: AcessoBioConfigDataSource,
    private val values: List<String>
) {
    fun dataSource(): AcessoBioConfigDataSource {
        return configDataSource
    }

    fun values(): List<String> {
        return values
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // decode returns nothing, so this single-slot array receives the decoded string in out[0].
        val out = arrayOfNulls<Any>(1)
        decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 55073, out)
        // The decoded label is interned before being joined with the data source; a later label
        // and the values list follow, closed by ')'.
        val builder1 = builder.append((out[0] as String).intern()).append(configDataSource)
        val out1 = arrayOfNulls<Any>(1)
        decode("", 2741 - Drawable.resolveOpacity(0, 0), out1)
        return builder1.append((out1[0] as String).intern()).append(values).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureConfig) return false
        // The data source must be the same instance, while the values lists only need equal
        // contents, so two configs built from equal but distinct sources are unequal.
        return (configDataSource === other.configDataSource) && values == other.values
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination; it stays consistent with equals because identical
        // sources share one hashCode.
        var result = configDataSource.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    companion object {
        private const val KEY_SEED = -2090985828491048949L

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
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop body never changes state.index itself; it relies on the reflective calls
            // that receive state to move it forward, otherwise it would not end.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val value = unwrapped {
                    // First use loads the class and method and stores them; later calls skip the
                    // lookup entirely.
                    var method = DynamicLoader.methodCache[-521910323]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val length1 = PointF.length(0.0f, 0.0f)
                        method = (DynamicLoader.loadClass(
                            53 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            1053 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 27369).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[-521910323] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                // Both constants are fixed, so every position is XORed with the same 64-bit mask.
                decoded[index] = value xor (KEY_SEED xor 0x64b37faac4e0f97aL)
                unwrapped {
                    // The second loop uses the same cache key, so the method found here is reused
                    // there.
                    var method = DynamicLoader.methodCache[668265615]
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            51 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1156,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[668265615] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Only the low 16 bits of each masked Long survive the Int-then-Char narrowing.
                result[index] = decoded[index].toInt().toChar()
                unwrapped {
                    var method = DynamicLoader.methodCache[668265615]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (DynamicLoader.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 52,
                            1157 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (11713 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[668265615] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            out[0] = String(result)
        }
    }
}
