/*
 * Supplies text by asking a SessionSource first and using SessionFallback's loaded value only when
 * the source gives null. The companion holds a routine that turns a slice of a char array into a
 * String, writing it into the caller's output array. Each char passes through two statically
 * invoked methods, and a third method advances a shared DecodeWindow. The Method objects are
 * resolved on first use and cached in ReflectionCache.methodCache under fixed integer keys.
 * Companion fields are shared by every instance and have no synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class SessionTextProvider(
    private val source: SessionSource,
    private val fallback: SessionFallback,
) : TextProvider {
    /**
     * A non-null source result returns at once without touching the fallback. On null, the result
     * is whatever load() holds in value, which may also be null.
     */
    override suspend fun readText(): String? {
        source.read()?.let { return it }
        return fallback.load().value
    }

    companion object {
        private var tickCounter: Int = 1
        private var scratchIndex: Int = 0

        /**
         * Passed unchanged as the third argument of the per-char transform, next to the caller's
         * keySalt.
         */
        private var decodeKey: Long = -6203688768440706379L

        /**
         * decodeString reads indices offset to offset+length-1 of this array, so that range must
         * fit inside it.
         */
        private var encodedChars: CharArray = charArrayOf()

        // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers
        private fun decodeString(
            offset: Int,
            keySalt: Char,
            length: Int,
            output: Array<Any?>,
        ) {
            // dw.index drives both loops. Only the third reflective call receives dw, so each pass
            // relies on that call to move the index forward.
            val dw = DecodeWindow()
            val decrypted = LongArray(length)
            dw.index = 0

            while (dw.index < length) {
                val position = dw.index
                scratchIndex = (tickCounter + 53) % 128
                val c = encodedChars[offset + position]
                val methodCache = ReflectionCache.methodCache
                // First step maps the char code to a Long. On a cache miss the class is loaded and
                // the method looked up, then stored for later calls.
                val maskValue = try {
                    var method = methodCache[2127506431]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 94,
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 244,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    (method as Method).invoke(null, c.code) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the invoked method's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }

                // Second step combines that Long with the current position, decodeKey and the
                // salt's code.
                decrypted[position] = try {
                    var method = methodCache[1486162423]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            52 - View.resolveSizeAndState(0, 0, 0),
                            View.getDefaultSize(0, 0) + 1053,
                            (TextUtils.indexOf("", '0', 0, 0) + 27370).toChar(),
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[1486162423] = method
                    }
                    (method as Method).invoke(
                        null,
                        maskValue,
                        dw.index.toLong(),
                        decodeKey,
                        keySalt.code,
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                try {
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1156 - TextUtils.getOffsetAfter("", 0),
                            (11713 - TextUtils.getTrimmedLength("")).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, dw, dw)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                scratchIndex = (tickCounter + 85) % 128
            }

            // Second pass keeps only the low 16 bits of each Long; for example, 65601 (0x10041)
            // becomes 65, which is 'A'.
            val b = CharArray(length)
            // Resets the index so the same advancing call walks the output from the start.
            dw.index = 0
            while (dw.index < length) {
                val position = dw.index
                b[position] = decrypted[position].toInt().toChar()
                try {
                    val methodCache = ReflectionCache.methodCache
                    // This uses the same cache key as the first loop, so the method resolved there
                    // is reused; the loadClass arguments run only on a miss.
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777268,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1156,
                            (Color.green(0) + 11713).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, dw, dw)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is stored in slot zero instead of being returned, so output needs at
            // least one element.
            output[0] = String(b)
        }
    }
}
