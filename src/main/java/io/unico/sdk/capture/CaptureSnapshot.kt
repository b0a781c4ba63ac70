/*
 * Turns a snapshot of a nullable flag and a nullable session list into a string-keyed map and a
 * readable string, with value-based equality. The map keys and the string's literal pieces are not
 * stored as plain text; each is rebuilt at call time by decode from a slice of ENCODED_CHARS.
 * decode runs every character through three methods looked up reflectively and cached in
 * ReflectionCache.methodCache, then assembles the result. Session entries are converted one by one
 * through their own toMap.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both properties are nullable, and every member here accepts null for either one.
 */
class CaptureSnapshot(
    private val closedManually: Boolean?,
    private val sessions: List<SessionEntry>?,
) {

    /**
     * Both keys are rebuilt and interned on each call, so repeated calls hand back the same String
     * instances for the keys.
     */
    fun toMap(): Map<String, Any?> {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val firstKey = decode(
            ViewConfiguration.getFadingEdgeLength() shr 16,
            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
            ImageFormat.getBitsPerPixel(0) + 7,
        ).intern()
        val secondKey = decode(
            Color.green(0) + 6,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
        ).intern()
        // A null sessions list becomes an empty list under its key, while a null closedManually
        // stays null.
        return mapOf(
            firstKey to closedManually,
            secondKey to sessionsToMaps(sessions),
        )
    }

    /**
     * The prefix and separator come from decode in the same way as the map keys, and the output
     * ends with a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = decode(
            TextUtils.indexOf("", '0') + 11,
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            13 - KeyEvent.getDeadChar(0, 0),
        ).intern()
        builder.append(prefix).append(closedManually)
        val minVolume = AudioTrack.getMinVolume()
        val separator = decode(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 23,
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            View.resolveSize(0, 0) + 7,
        ).intern()
        // The sessions list is appended through its own toString, so a null list prints as "null".
        return builder.append(separator).append(sessions).append(')').toString()
    }

    /**
     * Compares both properties with structural equality, so two null lists match, and a null list
     * never matches an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureSnapshot) return false
        if (closedManually != other.closedManually) return false
        return sessions == other.sessions
    }

    /**
     * Stays consistent with equals because it hashes the same two properties and maps null to 0.
     */
    override fun hashCode(): Int {
        val closedHash = closedManually?.hashCode() ?: 0
        val sessionsHash = sessions?.hashCode() ?: 0
        // Example: closedManually true (Boolean hash 1231) with null sessions gives 1231 * 31 + 0
        // = 38161.
        return closedHash * 31 + sessionsHash
    }

    companion object {
        private val ENCODED_CHARS = charArrayOf(
            '\ud105', '\u832a', '\u7547', '\u277a',
            '\u99a3', '\u4bcd', '\ud11f', '\u8330', '\u7540', '\u2761', '\ud13f', '\u8317', '\u7548', '\u2768',
            '\u99b9', '\u4b96', '\u3df5', '\uee1a', '\u4057', '\u326a', '\ue493', '\u56bd', '\u08ab', '\ud15a',
            '\u837e', '\u754f', '\u2760', '\u99b0', '\u4bd1', '\u3dbb',
        )
        private const val DECODE_KEY = -1102943507425098914L

        /**
         * Returns an empty list for null input instead of null, so map consumers never see a null
         * session collection.
         */
        private fun sessionsToMaps(list: List<SessionEntry>?): List<Map<String, Any?>> {
            val maps = ArrayList<Map<String, Any?>>()
            if (list != null) {
                for (entry in list) {
                    maps.add(entry.toMap())
                }
            }
            // Returns a read-only copy, so callers cannot change the builder list.
            return maps.toList()
        }

        // Decodes a slice of the encoded table through reflectively loaded routines.
        private fun decode(offset: Int, key: Char, length: Int): String {
            // Reads ENCODED_CHARS at indexes offset until offset + length - 1, so offset + length
            // must not exceed the table's 30 entries. A length of 0 returns an empty string.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            // Nothing in this method advances cursor.position. The loop only ends because the
            // reflective "A" call at the end of each pass moves the cursor forward.
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = ENCODED_CHARS[offset + index]
                val cache = ReflectionCache.methodCache
                val expanded: Long = try {
                    // Each method is looked up once and stored under a fixed int key, and later
                    // passes reuse the cached Method.
                    var method = cache[2127506431]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("") + 94,
                            245 - Drawable.resolveOpacity(0, 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                        ) as Class<*>).getMethod("B", Int::class.javaPrimitiveType)
                        cache[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the real error, and lookup failures with no
                    // cause are rethrown as they are.
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val decoded: Long = try {
                    var method = cache[1486162423]
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            52 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", "") + 1053,
                            (27368 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = decoderClass.getMethod("C", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1486162423] = method
                    }
                    (method as Method).invoke(null, expanded, position, DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method = cache[-1815114641]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            53 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            1156 - View.resolveSize(0, 0),
                            (11713 - View.getDefaultSize(0, 0)).toChar(),
                        ) as Class<*>).getMethod("A", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the cursor and depends on the same "A" call to step forward.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // Keeps only the low 16 bits of each decoded long as a UTF-16 char.
                chars[index] = values[index].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1815114641]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            52 - KeyEvent.getDeadChar(0, 0),
                            1156 - TextUtils.indexOf("", "", 0),
                            (11713 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        ) as Class<*>).getMethod("A", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Builds a new String from the char array; callers intern it themselves.
            return String(chars)
        }
    }
}
