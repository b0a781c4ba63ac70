/*
 * Holds three strings and renders them in toString as alternating label and value text ending with
 * ')', where each label is built at run time instead of being a literal. The private id2Array
 * routine reads a byte string, a char string or an int array, maps each element in reverse order
 * through a char table, subtracts a key, and puts the resulting String into slot 0 of the caller's
 * array. The methods it calls by reflection are looked up once and then reused from
 * ReflectionLoader.methodCache under fixed integer keys. The companion fields are mutable state
 * shared by every call.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

data class CaptureStringTriple(
    val first: String,
    val second: String,
    val third: String
) {
    /**
     * Each label comes from id2Array with an offset computed from a system value, and is then
     * interned. The labels and the three fields are appended alternately, so the output order is
     * always label, first, label, second, label, third, ')'.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            val firstLabel = arrayOfNulls<Any>(1)
            // For a touch slop below 256 the shift gives 0, so the offset is 127.
            id2Array(null, null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, "", firstLabel)
            // The cast assumes id2Array has stored a String in slot 0. Any exception it throws
            // propagates out of toString.
            append((firstLabel[0] as String).intern())
            append(first)
            val maxVolume = AudioTrack.getMaxVolume()
            val secondLabel = arrayOfNulls<Any>(1)
            // The sign of the maximum volume (-1, 0 or 1) is added to 126. A positive volume gives
            // an offset of 127.
            id2Array(
                null, null,
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126,
                "", secondLabel
            )
            append((secondLabel[0] as String).intern())
            append(second)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val thirdLabel = arrayOfNulls<Any>(1)
            // The sign of the elapsed CPU time is subtracted from 128. A positive time gives 127
            // and a zero time gives 128.
            id2Array(
                null, null,
                128 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                "", thirdLabel
            )
            append((thirdLabel[0] as String).intern())
            append(third)
            append(')')
        }.toString()
    }

    private companion object {
        /**
         * When non-null, each char of this table is first passed through a reflected method, and
         * the decoded copy is then indexed by every input element.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method whose Int result is subtracted from every looked-up char.
         */
        private var tableKey: Int = -634984934
        /**
         * Selects the input path: bytes are checked first, then chars, and otherwise the int array
         * is used. While this flag is true, only the byte path runs.
         */
        private var decodeBytes: Boolean = true
        private var decodeChars: Boolean = true

        // Decodes the encoded input in reverse order through a reflectively resolved char table,
        // advancing the cursor through a reflectively resolved step method.
        private fun id2Array(
            codes: IntArray?,
            chars: String?,
            offset: Int,
            bytes: String?,
            out: Array<Any?>
        ) {
            // ISO-8859-1 maps each char to exactly one byte. Kotlin bytes are signed, so a byte
            // above 127 is negative before the offset is added.
            val byteArray = bytes?.toByteArray(charset("ISO-8859-1"))
            val charArray = chars?.toCharArray()
            // Tracks position and length for the decode loops. On the byte and char paths, a
            // reflected step method advances it.
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i = 0
                // Only the local copy is replaced; charTable itself is unchanged, so this
                // translation is repeated on every call.
                while (i < length) {
                    val c = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionLoader.methodCache
                        // Looked up only while the cache slot is empty. The loadClass arguments
                        // are derived from system values at that time.
                        var method: Any? = cache[-1240428539]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionLoader.loadClass(
                                53 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1207,
                                (19807 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1240428539] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[i] = charValue
                    i++
                }
                table = decoded
            }
            val intValue: Int
            try {
                val args = arrayOf<Any?>(tableKey)
                val cache = ReflectionLoader.methodCache
                var method: Any? = cache[1926434955]
                if (method == null) {
                    method = (ReflectionLoader.loadClass(
                        50 - TextUtils.lastIndexOf("", '0', 0),
                        1105 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[1926434955] = method
                }
                // This value is subtracted from every output char.
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (decodeBytes) {
                cursor.length = byteArray!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                // The loop relies on the reflected step method to move cursor.position forward.
                // The result is filled from the end of the input: with a length of 3, position 0
                // reads byteArray[2].
                while (cursor.position < cursor.length) {
                    val position = cursor.position
                    val length = cursor.length - 1
                    // The offset is added to the byte value, and subtracting an Int from a Char
                    // shifts the char code down by intValue.
                    result[position] = table!![byteArray[length - position] + offset] - intValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLoader.methodCache
                        var method: Any? = cache[3545494]
                        if (method == null) {
                            val classIndex = 52 - View.MeasureSpec.getMode(0)
                            val classOffset = 1155 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionLoader.loadClass(
                                classIndex, classOffset,
                                (11714 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[3545494] = method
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
                // The caller receives the result through out[0], and the early return keeps the
                // other paths from running.
                out[0] = String(result)
                return
            }
            if (decodeChars) {
                cursor.length = charArray!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    val position = cursor.position
                    val length = cursor.length - 1
                    // Unlike the byte path, this path subtracts the offset from the char code.
                    result[position] = table!![charArray[length - position].code - offset] - intValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLoader.methodCache
                        var method: Any? = cache[3545494]
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 52,
                                1155 - TextUtils.lastIndexOf("", '0', 0),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 11713).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[3545494] = method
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
                out[0] = String(result)
                return
            }
            // The int array path advances the cursor inline instead of through reflection, but
            // reads in the same reverse order.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    break
                }
                // Reduced to the last index so that codes[length - position] walks the input
                // backwards.
                length--
                result[position] = table!![codes[length - position] - offset] - intValue
                position++
                cursor.position = position
            }
            // The result is written to the same slot as on the other paths.
            out[0] = String(result)
        }
    }
}
