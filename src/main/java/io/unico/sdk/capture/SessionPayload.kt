/*
 * Holds three Gson-mapped fields: a session token string, a SessionKeys object and an engine type
 * string. It exposes getters for the first two, and equals and hashCode over all three. toString
 * joins three decoded labels with the field values, in the order token, keys, engine type. Its
 * companion has its own stateA and stateB counters, starting at 1 and 0, that every method steps.
 * Its own buildText uses the same ClassResolver cache keys as DataPayload, so a Method resolved by
 * either class is reused by the other.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class SessionPayload {
    // region Attributes

    @SerializedName("session_token")
    private lateinit var sessionToken: String

    /**
     * SessionKeys is assigned by Gson like the other fields. Being lateinit, it throws if read
     * before assignment.
     */
    @SerializedName("keys")
    private lateinit var keys: SessionKeys

    @SerializedName("engine_type")
    private lateinit var engineType: String

    // endregion

    fun getKeys(): SessionKeys {
        // From the initial stateA of 1, counter is 116, stateB becomes 116, and the even counter
        // lets keys return.
        val counter = stateA + 115
        stateB = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return keys
    }

    fun getSessionToken(): String {
        // After the getKeys trace above, stateB is 116, so counter is 123 and stateA becomes 123.
        // The odd counter returns the token.
        val counter = stateB + 7
        stateA = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return sessionToken
    }

    // region Overrides

    override fun toString(): String {
        val builder = StringBuilder()
        // Each label's group, page and length come from platform calls on zero or empty inputs
        // mapped through a sign test to -1, 0 or 1 and then offset.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val group = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val page = (1 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar()
        val length = AndroidCharacter.getMirror('0').code - 15
        val output = arrayOfNulls<Any>(1)
        buildText(group, page, length, output)
        // The first decoded label is interned and placed directly before the raw token.
        val tokenPart = builder.append((output[0] as String).intern()).append(sessionToken)

        val minVolume = AudioTrack.getMinVolume()
        val keysGroup = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val keysPage = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 5448).toChar()
        val keysLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 7
        val keysOutput = arrayOfNulls<Any>(1)
        buildText(keysGroup, keysPage, keysLength, keysOutput)
        // StringBuilder.append(Any) uses the keys object's toString, so the nested object's own
        // text is embedded here.
        val keysPart = tokenPart.append((keysOutput[0] as String).intern()).append(keys)

        val elapsedAgain = SystemClock.elapsedRealtimeNanos()
        // The sign of the elapsed time is added to 39, giving 38, 39 or 40 as the start offset for
        // the engine label.
        val engineGroup = (if (elapsedAgain < 0L) -1 else if (elapsedAgain == 0L) 0 else 1) + 39
        val enginePage = (14084 - TextUtils.indexOf("", '0')).toChar()
        val engineLength = 13 - View.MeasureSpec.getSize(0)
        val engineOutput = arrayOfNulls<Any>(1)
        buildText(engineGroup, enginePage, engineLength, engineOutput)
        // The builder holding both earlier labels, the token and the keys is handed on together
        // with engineType and the closing parenthesis. The helper's result is the returned text.
        val text = androidx.compose.animation.a_2.u(
            keysPart.append((engineOutput[0] as String).intern()),
            engineType,
            ')'
        )
        // stateA is updated only after all three labels are built, so a failure in buildText
        // leaves it unchanged.
        stateA = (stateB + 63) % 128
        return text
    }

    override fun equals(other: Any?): Boolean {
        // Both counters are stepped before the identity test, so even x.equals(x) changes the
        // shared state.
        val counter = stateA + 61
        var next = counter % 128
        stateB = next
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // Identity returns true before any field is read, so unassigned lateinit fields are not
        // touched in this case.
        if (this === other) return true
        if (other !is SessionPayload) {
            next += 29
            stateA = next % 128
            val failCounter = stateA + 109
            stateB = failCounter % 128
            if (failCounter % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        // Fields are compared in order: token, keys, engine type. The keys comparison calls
        // SessionKeys.equals, and the first mismatch returns false without reading later fields.
        if (sessionToken != other.sessionToken) return false
        if (keys != other.keys) return false
        if (engineType != other.engineType) {
            // Only an engine type mismatch updates stateB on the way out.
            stateB = (stateA + 123) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        stateB = (stateA + 59) % 128
        // This is the usual 31-based combination. For field hashes 1, 2 and 3, it gives
        // (1*31+2)*31+3 = 1026. Any unassigned field throws here.
        var result = sessionToken.hashCode()
        result = 31 * result + keys.hashCode()
        result = 31 * result + engineType.hashCode()
        val counter = stateA + 125
        stateB = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        /**
         * buildText reads this table at offsets group plus index.
         */
        private var encoded = charArrayOf()
        private var nextSlotA = 0
        private var nextSlotB = 1
        /**
         * seed is the third argument to every per-entry call in this class's buildText and differs
         * from the one in DataPayload.
         */
        private var seed = -8562656274399112104L
        /**
         * These counters belong to SessionPayload alone and are shared by all of its instances.
         */
        private var stateA = 1
        private var stateB = 0

        // Decodes [length] entries of the encoded table starting at [group] into output[0].
        private fun buildText(
            group: Int,

            page: Char,

            length: Int,

            output: Array<Any?>,
        ) {
            // The cursor's position indexes both passes and moves only through the reflective
            // advance call.
            val window = DecodeCursor()
            val deltas = LongArray(length)
            window.position = 0
            while (true) {
                val index = window.position
                // When all slots are filled, the second pass resets position and narrows each long
                // to its low 16 bits as a character.
                if (index >= length) {
                    val textCharArray = CharArray(length)
                    window.position = 0
                    while (true) {
                        val charIndex = window.position
                        if (charIndex >= length) {
                            val extractedText = String(textCharArray)
                            // nextSlotB is rewritten from nextSlotA once per call just before the
                            // result is stored.
                            nextSlotB = (nextSlotA + 77) % 128
                            output[0] = extractedText
                            return
                        }
                        textCharArray[charIndex] = deltas[charIndex].toInt().toChar()
                        // Advances the cursor to the next position
                        try {
                            val arguments = arrayOf<Any?>(window, window)
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-1815114641]
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    52 - KeyEvent.getDeadChar(0, 0),
                                    1156 - View.resolveSizeAndState(0, 0, 0),
                                    (11713 - Color.argb(0, 0, 0, 0)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                methodCache[-1815114641] = method
                            }
                            (method as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            // The cause of the InvocationTargetException is rethrown so callers
                            // see the target's own exception.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                // Unlike the DataPayload version, this copy rewrites nextSlotB on every slot
                // rather than once at the start.
                nextSlotB = (nextSlotA + 101) % 128
                val dotRosary: Char = encoded[group + index]
                val methodCache: MutableMap<Int, Any>
                val longValue: Long
                try {
                    // The table character's code goes in as an int, and the returned Long feeds
                    // the next call.
                    val arguments = arrayOf<Any?>(dotRosary.code)
                    methodCache = ClassResolver.methodCache
                    var method = methodCache[2127506431]
                    if (method == null) {
                        val classIndex = 94 - ExpandableListView.getPackedPositionGroup(0L)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ClassResolver.resolveClass(
                            classIndex,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 246,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    longValue = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The position and seed join the previous result and the page code as the four
                // arguments, matching the three-long, one-int signature resolved below.
                val position = window.position.toLong()
                val longKey = seed
                val referenceLengthMultiplier: Long
                try {
                    val arguments = arrayOf<Any?>(longValue, position, longKey, page.code)
                    var method = methodCache[1486162423]
                    if (method == null) {
                        val classIndex = 52 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val complexValue = TypedValue.complexToFloat(0)
                        val resolvedClass = ClassResolver.resolveClass(
                            classIndex,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1053,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 27369).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = resolvedClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1486162423] = method
                    }
                    referenceLengthMultiplier = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The value is stored at index before the advance, so slots fill in order from 0
                // to length minus 1.
                deltas[index] = referenceLengthMultiplier

                // Advances the cursor to the next position
                try {
                    // Passing the same cursor twice is the only way position moves in this pass.
                    // Without this call the loop would revisit the same index.
                    val arguments = arrayOf<Any?>(window, window)
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            TextUtils.getOffsetAfter("", 0) + 52,
                            Color.argb(0, 0, 0, 0) + 1156,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
    }

    // endregion
}
