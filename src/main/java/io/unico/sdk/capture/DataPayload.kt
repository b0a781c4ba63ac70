/*
 * Holds one string field that Gson fills through its SerializedName annotation, and exposes it
 * through a getter, equals, hashCode and toString. Each of these methods steps the shared
 * companion counters stateA and stateB, kept in 0 to 127, so the branch a call takes can depend on
 * the calls made before it anywhere in the process. toString builds a label through buildText,
 * which fills a long array slot by slot with reflective calls found through ClassResolver and kept
 * in its methodCache, then narrows those longs to characters.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson assigns dataValue reflectively. Because the field is lateinit, reading it before assignment
 * throws UninitializedPropertyAccessException.
 */
class DataPayload {
    // region Attributes

    @SerializedName("dataValue")
    private lateinit var dataValue: String

    // endregion

    fun getDataValue(): String {
        // When stateB holds its initial 1, counter is 20 and stateA becomes 20. The even counter
        // passes the first check, next becomes 143, stateB becomes 15, and the odd 143 lets the
        // value return.
        val counter = stateB + 19
        var next = counter % 128
        stateA = next
        // The field is read before any check, so an unassigned value fails here after stateA has
        // already been updated.
        val value = this.dataValue
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        next += 123
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // region Overrides

    override fun toString(): String {
        val builder = StringBuilder()
        // These three values are derived from platform calls on empty or zero inputs. group is the
        // start offset into the encoded table, page is passed through to every per-entry call, and
        // length is the number of characters decoded.
        val group = TextUtils.getCapsMode("", 0, 0)
        val page = (36456 - View.resolveSizeAndState(0, 0, 0)).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of fraction maps to -1, 0 or 1 and is added to 32, so length is 31, 32 or 33.
        val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 32
        // This one-element array is the out parameter that buildText writes its String into.
        val output = arrayOfNulls<Any>(1)
        buildText(group, page, length, output)
        // The decoded label is interned before it is appended. The value returned by toString is
        // whatever this helper call produces from the builder, dataValue and the closing
        // parenthesis.
        val text = androidx.compose.animation.a_2.u(builder.append((output[0] as String).intern()), dataValue, ')')
        // Only stateA is written here, from stateB plus 11, after the text has already been built.
        val counter = stateB + 11
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun equals(other: Any?): Boolean {
        var result = true
        // Reference identity returns true before either counter is touched.
        if (this === other) return true
        return when {
            other is DataPayload -> {
                if (this.dataValue != other.dataValue) {
                    val counter = stateB + 125
                    stateA = counter % 128
                    if (counter % 2 == 0) {
                        result = false
                    }
                }
                result
            }
            else -> {
                val counter = stateA + 29
                stateB = counter % 128
                counter % 2 == 0
            }
        }
    }

    override fun hashCode(): Int {
        val counter = stateB + 117
        stateA = counter % 128
        if (counter % 2 != 0) {
            dataValue.hashCode()
            throw NullPointerException()
        }
        // The hash is the String hash of dataValue, so two payloads holding equal strings get
        // equal hashes on this path.
        return dataValue.hashCode()
    }

    companion object {
        /**
         * buildText reads this table at offsets group plus index, one character per output
         * position.
         */
        private var encoded = charArrayOf()
        private var nextSlotA = 0
        private var nextSlotB = 1
        /**
         * seed is passed unchanged as the third argument to every per-entry call in buildText.
         */
        private var seed = -111702547772812222L
        /**
         * Both counters live in the companion, so every DataPayload instance reads and writes the
         * same pair.
         */
        private var stateA = 0
        private var stateB = 1

        // Decodes [length] entries of the encoded table starting at [group] into output[0].
        private fun buildText(
            group: Int,

            page: Char,

            length: Int,

            output: Array<Any?>,
        ) {
            // The cursor's position is the only index used by both loops. It moves only through
            // the reflective call that receives the cursor twice, so each loop ends only when that
            // call advances position.
            val window = DecodeCursor()
            // deltas holds one long per output character, filled by the first pass and read by the
            // second.
            val deltas = LongArray(length)
            window.position = 0
            nextSlotA = (nextSlotB + 123) % 128
            while (true) {
                val index = window.position
                // Once every slot is filled, the second pass starts. Resetting position to 0 lets
                // the same cursor walk the array again.
                if (index >= length) {
                    val textCharArray = CharArray(length)
                    window.position = 0
                    while (true) {
                        val charIndex = window.position
                        if (charIndex >= length) {
                            val extractedText = String(textCharArray)
                            nextSlotA = (nextSlotB + 89) % 128
                            output[0] = extractedText
                            return
                        }
                        // toInt keeps the low 32 bits and toChar keeps the low 16, so only the low
                        // 16 bits of each long become the character.
                        textCharArray[charIndex] = deltas[charIndex].toInt().toChar()
                        // Advances the cursor to the next position
                        try {
                            val arguments = arrayOf<Any?>(window, window)
                            // The method is resolved at most once per cache key and then stored,
                            // so later calls from either payload class reuse the cached Method.
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-1815114641]
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    ImageFormat.getBitsPerPixel(0) + 53,
                                    TextUtils.indexOf("", '0', 0, 0) + 1157,
                                    (11713 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                methodCache[-1815114641] = method
                            }
                            (method as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing its cause surfaces the
                            // original exception, and a reflection failure with no cause is
                            // rethrown as is.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }

                // The table character at group plus index is the input for this slot. Its char
                // code is sent as an int to the first call, and the result is cast to Long.
                val slotLengthNorm = encoded[group + index]
                val methodCache: MutableMap<Int, Any>
                val dotRestMultiplier: Long
                try {
                    val arguments = arrayOf<Any?>(slotLengthNorm.code)
                    methodCache = ClassResolver.methodCache
                    var method = methodCache[2127506431]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            94 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 246,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    dotRestMultiplier = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The current cursor position, widened to long, is the second argument, so the
                // same table character can yield different values at different positions.
                val dotLengthDeviationIndex = window.position.toLong()

                val maxDotSample = seed

                val timingSignatureDelta: Long
                try {
                    // The argument order must match the resolved signature: three longs followed
                    // by an int.
                    val arguments = arrayOf<Any?>(dotRestMultiplier, dotLengthDeviationIndex, maxDotSample, page.code)
                    var method = methodCache[1486162423]
                    if (method == null) {
                        val classIndex = 52 - Color.blue(0)
                        val resourceIndex = ExpandableListView.getPackedPositionChild(0L) + 1054
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val sampleTime = ClassResolver.resolveClass(
                            classIndex,
                            resourceIndex,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 27370).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = sampleTime.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1486162423] = method
                    }
                    timingSignatureDelta = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The slot is stored before the cursor advances, so index still names the slot
                // just computed.
                deltas[index] = timingSignatureDelta

                // Advances the cursor to the next position
                try {
                    val arguments = arrayOf<Any?>(window, window)
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            52 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            1156 - View.MeasureSpec.getMode(0),
                            (TextUtils.lastIndexOf("", '0') + 11714).toChar()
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
