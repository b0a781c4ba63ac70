package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Supplies RemoteSettings by reading one entry under one child of the wrapped RemoteReference.
 * Both names are produced by decode at call time, and a missing value or any exception along the
 * way yields a default RemoteSettings instead of an error.
 */
internal class RemoteSettingsSource(
    private val delegate: RemoteReference
) : SettingsSource  {

    companion object {
        private var decodeParity: Int = 0
        private var decodeSeed: Int = 1
        /**
         * Mask set by resetKey and read by decode, which XORs it with a fixed constant before
         * combining it with every character value, so resetKey has to run before any decode call.
         */
        private var cipherKey: Long = 0
        private var callSeed: Int = 0
        /**
         * Filled once in init by decode and interned; fetchSettings decodes its names again rather
         * than reading these fields.
         */
        private val childKey: String
        private val parentKey: String
        private var callParity: Int = 0

        init {
            callParity = 1
            // resetKey comes before both decode calls below because decode reads cipherKey and
            // would otherwise combine the characters with zero.
            resetKey()
            val maxVolume = AudioTrack.getMaxVolume()
            val childOut = arrayOfNulls<Any>(1)
            // The key is 29804 minus the sign of the maximum volume: a positive volume gives
            // 29803, zero gives 29804.
            decode("", 29804 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), childOut)
            // decode writes its string into slot 0 of the one-element array; the cast fails if
            // decode threw before reaching that point.
            childKey = (childOut[0] as String).intern()
            val parentOut = arrayOfNulls<Any>(1)
            // For any pid below 2^22 the shift yields 0, so the key is 58889.
            decode("", (android.os.Process.myPid() shr 22) + 58889, parentOut)
            parentKey = (parentOut[0] as String).intern()
            val step = callSeed + 7
            callParity = step % 128
            val stepParity = step % 2
        }

        @JvmStatic
        fun resetKey() {
            cipherKey = 5573995884712475482L
        }

        // Decodes an obfuscated string; the per-character steps are methods of a hidden class,
        // resolved by reflection and cached by id.
        private fun decode(encoded: String, key: Int, result: Array<Any?>) {
            val entry = decodeSeed + 43
            decodeParity = entry % 128
            val entryParity = entry % 2
            val chars = encoded.toCharArray()
            // DecodeState carries the key and the running index, and the same object is passed to
            // each reflective call. Nothing in this method increments state.index inside the
            // loops, so each loop ends only through changes those calls make to the shared state.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            // One Long per input character; an empty input skips both loops and returns an empty
            // string.
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val step = decodeSeed + 25
                decodeParity = step % 128
                // methodCache maps fixed int ids to Method objects, so each helper is resolved
                // through loadClass and getMethod once and then reused for later characters and
                // later decode calls.
                val cache = HiddenClasses.methodCache
                if (step % 2 != 0) {
                    val c = chars[position]
                    val value: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var mixer = cache[-521910323]
                        if (mixer == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            mixer = (HiddenClasses.loadClass(
                                elapsedCpuTime.compareTo(0L) + 51,
                                AndroidCharacter.getMirror('0').code + 1005,
                                (TextUtils.indexOf("", "", 0, 0) + 27369).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache[-521910323] = mixer
                        }
                        (mixer as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // exception to decode's caller.
                        throw e.cause ?: e
                    }
                    values[position] = value or (cipherKey xor 0x64b37faac4e0f97aL)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var advance = cache[668265615]
                        if (advance == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            advance = (HiddenClasses.loadClass(
                                52 - Color.argb(0, 0, 0, 0),
                                1155 - packedPositionForChild.compareTo(0L),
                                (View.MeasureSpec.getSize(0) + 11713).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[668265615] = advance
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                val c = chars[position]
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    var mixer = cache[-521910323]
                    if (mixer == null) {
                        mixer = (HiddenClasses.loadClass(
                            52 - (KeyEvent.getMaxKeyCode() shr 16),
                            KeyEvent.keyCodeFromString("") + 1053,
                            (Color.blue(0) + 27369).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-521910323] = mixer
                    }
                    (mixer as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each stored value is the mixer's output for the character code XORed with the
                // combined mask; the high bits of this Long are discarded later when it is
                // narrowed to a Char.
                values[position] = value xor (cipherKey xor 0x64b37faac4e0f97aL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var advance = cache[668265615]
                    if (advance == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        advance = (HiddenClasses.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52,
                            1157 - currentThreadTimeMillis.compareTo(-1L),
                            (11713 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The first pass left the shared index at the end, so it is reset before the second
            // pass walks the array again.
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // toInt then toChar keeps only the low 16 bits of each value, which form one
                // UTF-16 code unit of the result.
                decoded[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = HiddenClasses.methodCache
                    var advance = cache[668265615]
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advance = (HiddenClasses.loadClass(
                            51 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1156,
                            (11713 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the decoded text from slot 0 of the array it passed in.
            result[0] = String(decoded)
        }
    }

    override suspend fun fetchSettings(): RemoteSettings {
        val identifier: Any? = try {
            val reference: RemoteReference = delegate
            val parentOut = arrayOfNulls<Any>(1)
            decode("", MotionEvent.axisFromString("") + 58890, parentOut)
            // Navigation runs in a fixed order: first the child is selected by the first decoded
            // name, then the entry is selected by the second.
            val child = reference.child((parentOut[0] as String).intern())
            val childOut = arrayOfNulls<Any>(1)
            decode("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29803, childOut)
            val fetched: Any? = child.entry((childOut[0] as String).intern())
                .fetch(RemoteSettings::class.java)
            // A null result returns defaults straight away, so the cast below only ever sees a
            // non-null value.
            if (fetched == null) {
                return RemoteSettings()
            }
            fetched
        } catch (e: Exception) {
            return RemoteSettings()
        }

        val step = callSeed + 67
        callParity = step % 128
        val stepParity = step % 2
        return try {
            // fetch returns Any?, so this cast is a runtime check; if the stored value is some
            // other type, the resulting ClassCastException is caught and defaults are returned.
            identifier as RemoteSettings
        } catch (e: Exception) {
            RemoteSettings()
        }
    }
}
