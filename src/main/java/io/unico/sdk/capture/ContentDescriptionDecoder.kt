/*
 * Builds strings from slices of a shared character table, and also acts as a capture step that
 * turns the source's state into a summary. For each position, `decode` makes three reflective
 * calls: one maps the character code to a long, one mixes that long with the index, `decodeKey`
 * and the caller's key, and one moves the shared `DecodeCursor`. `invokeCached` resolves each
 * target method once per integer key, stores it in `ReflectionCache.methods`, and calls it
 * statically on every later use. The companion's fields are shared by every instance and every
 * call to `decode`.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Capture step whose `capture` only reads `source`; the decoding state below lives in the
 * companion, not in instances.
 */
class ContentDescriptionDecoder(
    private val source: CaptureSource
) : CaptureStep {

companion object {
    private var decodeParity = 0
    private var decodeSeed = 1

    private var encodedChars = charArrayOf()
    /**
     * Passed unchanged as the third long argument of every per-character mixing call.
     */
    private var decodeKey = 1257522004749548104L

                // Resolves the method cached under [key], loading it from the class returned by [owner] on first use
                private fun invokeCached(
                    key: Int,
                    owner: () -> Any?,
                    parameterTypes: Array<Class<*>?>,
                    vararg args: Any?
                ): Any? {
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[key]
                        if (method == null) {
                            // The `owner` lambda runs only on a cache miss, so the class-loading
                            // arguments are built at most once per key until the cache is cleared.
                            method = (owner() as Class<*>).getMethod("", *parameterTypes)
                            methods[key] = method
                        }
                        // The null receiver means the cached method must be static.
                        return (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in an
                        // InvocationTargetException, so rethrowing its cause shows callers the
                        // target's own exception.
                        throw e.cause ?: e
                    }
                }

    // Decodes [length] characters of [encodedChars] starting at [offset] and stores the string in out[0]
    private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        // The same cursor object is passed to the reflective calls, which read and change `index`
        // through the reference.
        val cursor = DecodeCursor()
        val decoded = LongArray(length)
        cursor.index = 0
            // Nothing in this loop body assigns `cursor.index`, so the loop ends only if the call
            // at key -1815114641 advances it.
            while (cursor.index < length) {
                val posIndex = cursor.index
                // The branch follows the parity of `decodeSeed + 87`: with `decodeSeed` at its
                // initial 1, parity is 88, `decodeParity` becomes 88 and the first branch runs.
                val parity = decodeSeed + 87
                decodeParity = parity % 128

                if (parity % 2 == 0) {
                    val char = encodedChars[offset + posIndex]
                    // The character's code is turned into a long, which the next call combines
                    // with the cursor index, `decodeKey` and `key` to give the decoded value.
                    val codeHash = invokeCached(2127506431, {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        ReflectionCache.loadClass(
                            Color.red(0) + 94,
                            245 - ExpandableListView.getPackedPositionGroup(0L),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        )
                    }, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), char.code) as Long
                    // Stored under `posIndex`, which is read before the cursor is moved, so the
                    // value lands in the slot for this position.
                    decoded[posIndex] = invokeCached(1486162423, {
                        ReflectionCache.loadClass(
                            52 - View.resolveSizeAndState(0, 0, 0),
                            1053 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (27369 - TextUtils.getOffsetBefore("", 0)).toChar()
                        )
                    }, arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ), codeHash, cursor.index.toLong(), decodeKey, key.code) as Long
                    invokeCached(-1815114641, {
                        ReflectionCache.loadClass(
                            52 - Drawable.resolveOpacity(0, 0),
                            1156 - (ViewConfiguration.getTouchSlop() shr 8),
                            (11713 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        )
                    }, arrayOf<Class<*>?>(Any::class.java, Any::class.java), cursor, cursor)
                } else {
                    val char = encodedChars[offset shl posIndex]
                    // Both branches use the same three cache keys and differ only in how the
                    // loader arguments are built, so whichever branch misses first fixes the
                    // cached method for both.
                    val codeHash = invokeCached(2127506431, {
                        ReflectionCache.loadClass(
                            94 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 245,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        )
                    }, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), char.code) as Long
                    decoded[posIndex] = invokeCached(1486162423, {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 52,
                            1054 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 27370).toChar()
                        )
                    }, arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ), codeHash, cursor.index.toLong(), decodeKey, key.code) as Long
                    invokeCached(-1815114641, {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        ReflectionCache.loadClass(
                            51 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1156,
                            (11714 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        )
                    }, arrayOf<Class<*>?>(Any::class.java, Any::class.java), cursor, cursor)
                }
            }
            // A second pass turns each long into a character and moves the cursor with the same
            // call as the first pass.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Only the low 16 bits survive: 0x10041L becomes Int 65601 and then the char 65,
                // which is 'A'.
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                invokeCached(-1815114641, {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val minVolume = AudioTrack.getMinVolume()
                    ReflectionCache.loadClass(
                        TextUtils.lastIndexOf("", '0') + 53,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1156,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11713).toChar()
                    )
                }, arrayOf<Class<*>?>(Any::class.java, Any::class.java), cursor, cursor)
            }
            val finalStr = String(result)
            // With `decodeSeed` at 1 this stores (1 + 97) % 128 = 98.
            decodeParity = (decodeSeed + 97) % 128
            // The result goes back through the caller's array, so `out` needs at least one slot.
            out[0] = finalStr
    }
}
    /**
     * Suspends while `source.requestState()` runs, then maps its result through
     * `CaptureResults.toCaptureState`.
     */
    override suspend fun capture() : CaptureStateSummary {
        return CaptureResults.toCaptureState(source.requestState())
    }
}
