/*
 * Supplies values for a capture request by asking the environment repository for an entry named by
 * headerName. It passes that entry the request's value, the request's key map with one extra
 * header added, and the caller's key, then resolves the result to the requested type. Header keys
 * and labels are built at runtime by decode, which walks a character table, maps each character
 * through reflectively loaded static methods cached by integer id, and joins the results into a
 * string. The companion's init must call initDecodeTable before any decode, because decode reads
 * encodedChars and decodeKey.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.text.StringsKt

/**
 * headerName selects the repository entry in fetch and is also the text placed in the added
 * header.
 */
class CaptureFeatureSource(
    private val environmentRepository: EnvironmentRepository,
    private val headerName: String,
) : CaptureSource {
    /**
     * Mutates the receiver map in place and returns it, so fetch can chain it into forKey. The
     * header key is decoded from the table. The value comes from passing headerName and a second
     * decoded string to StringsKt.d with false and 2. put overwrites any existing entry under the
     * same key.
     */
    private fun MutableMap<String, String>.addEndpointToHeaders(): MutableMap<String, String> {
        // Counter step: with flowCounterMirror at 1, (1 + 23) % 128 gives 24, and the modulo keeps
        // the result in 0..127.
        flowCounter = (flowCounterMirror + 23) % 128
        val keyOffset = 47 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val keyChar = (3073 - TextUtils.indexOf("", '0')).toChar()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position is collapsed to -1, 0 or 1, so the decoded length
        // differs from 13 by at most one.
        val keyLength = 13 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val keyOut = arrayOfNulls<Any>(1)
        decode(keyOffset, keyChar, keyLength, keyOut)
        // decode writes its result into slot 0 of the out array, and intern returns the pooled
        // instance of that string.
        val headerKey = (keyOut[0] as String).intern()
        val name = headerName
        val valueOffset = KeyEvent.getModifierMetaStateMask().toByte() + 62
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The sign of the elapsed-time reading, minus one, becomes the key character passed to
        // decode.
        val valueChar =
            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
        val valueLength = 3 - MotionEvent.axisFromString("")
        val valueOut = arrayOfNulls<Any>(1)
        decode(valueOffset, valueChar, valueLength, valueOut)
        put(headerKey, StringsKt.d(name, (valueOut[0] as String).intern(), false, 2).toString())
        flowCounter = (flowCounterMirror + 49) % 128
        return this
    }

    /**
     * Returns the resolved value, or the caught Exception itself instead of throwing it, so
     * callers must check whether the result is an Exception.
     */
    override suspend fun fetch(key: String, result: CaptureRequest, type: Type): Any? =
        try {
            environmentRepository.obtain(headerName)
                .forValue(result.value())
                .forKey(result.key().addEndpointToHeaders())
                .forName(key)
                .resolve(type)
        } catch (e: Exception) {
            e
        }

    companion object {
        /**
         * These counters are shared by all instances through the companion, and each update keeps
         * them in 0..127 by taking modulo 128.
         */
        private var decodeCounter = 0
        private var decodeCounterSource = 1
        private var flowCounter = 0
        private var flowCounterMirror = 1
        /**
         * Read by decode at offset plus position. Because it is lateinit, reading it before
         * initDecodeTable runs throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var decodeKey = 0L
        private val LABEL: String
        private val HEADER_LABEL: String

        /**
         * Runs once, when the companion is first initialized. The table and key are set first
         * because LABEL and HEADER_LABEL are both built by decode, which reads them.
         */
        init {
            initDecodeTable()
            val labelOffset = (ViewConfiguration.getTouchSlop() shr 8) + 61
            val labelChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val length = PointF.length(0.0f, 0.0f)
            // Comparing the vector length with zero yields -1, 0 or 1, which is added to 4 to form
            // the label length.
            val labelLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4
            val labelOut = arrayOfNulls<Any>(1)
            decode(labelOffset, labelChar, labelLength, labelOut)
            LABEL = (labelOut[0] as String).intern()
            val headerOffset = 47 - TextUtils.getTrimmedLength("")
            val headerChar = (3073 - TextUtils.indexOf("", '0')).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val headerLength =
                15 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val headerOut = arrayOfNulls<Any>(1)
            decode(headerOffset, headerChar, headerLength, headerOut)
            HEADER_LABEL = (headerOut[0] as String).intern()
            flowCounterMirror = (flowCounter + 49) % 128
        }

        // Rebuilds a string from the encoded character table, mapping each character through reflective helpers.
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Nothing in this method increments cursor.index, so both loops advance only if the
            // reflective method invoked with the cursor as both arguments changes it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + index]
                // Each reflective Method is looked up once and stored in
                // ReflectionLoader.methodCache under a fixed integer id, so later characters and
                // later decode calls reuse it.
                val methodCache = ReflectionLoader.methodCache
                val mapped = try {
                    var method: Any? = methodCache[2127506431]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            93 - TextUtils.lastIndexOf("", '0'),
                            View.combineMeasuredStates(0, 0) + 245,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps the invoked method's exception, so rethrowing
                    // the cause surfaces the original error. If there is no cause, the caught
                    // throwable is thrown instead.
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val seed = decodeKey
                // This step combines the mapped value with the character's position, decodeKey as
                // a seed, and the key character's code. The same table entry can therefore decode
                // differently at different positions or with different keys.
                val decoded = try {
                    var method: Any? = methodCache[1486162423]
                    if (method == null) {
                        val classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 53
                        val classIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1053
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = ReflectionLoader.loadClass(
                            classOffset,
                            classIndex,
                            (27369 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = loaded.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1486162423] = method
                    }
                    (method as Method).invoke(null, mapped, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method: Any? = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            52 - KeyEvent.normalizeMetaState(0),
                            View.resolveSizeAndState(0, 0, 0) + 1156,
                            (11713 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeCounterSource + 67) % 128
            }
            // Second pass: each decoded long is narrowed to Int and then to Char, which keeps only
            // its low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                decodeCounter = (decodeCounterSource + 11) % 128
                chars[index] = values[index].toInt().toChar()
                try {
                    val methodCache = ReflectionLoader.methodCache
                    var method: Any? = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            52 - TextUtils.getTrimmedLength(""),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1156,
                            (View.combineMeasuredStates(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than a return value, and callers
            // cast it to String.
            out[0] = String(chars)
        }

        @JvmStatic
        fun initDecodeTable() {
            encodedChars = charArrayOf()
            decodeKey = 7138987462008442627L
        }
    }
}
