/*
 * Serves as the registered producer of ContextHolder: invoke wraps the Context found in
 * ServiceRegistry, and when none is registered it builds a message and throws NotImplementedError.
 * The message text comes from decode, which reads chars from encoded, runs each through helper
 * methods found by reflection, and collects the results into a String. Those helpers are cached by
 * integer id in MethodHandler.methodCache, so each lookup happens once per id. The counters here
 * are shared mutable object state, rewritten by init, invoke and decode.
 */
package io.unico.sdk.capture

import LanleRex.StringConcat
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object SelfieDecoder : () -> Any? {
    private var sequenceA: Int = 0
    private var sequenceB: Int = 1
    /**
     * Passed to the second helper in decode for every char; assigned by initTables.
     */
    private var key: Long = 0L
    private var phase: Int = 1
    /**
     * Table that decode indexes starting at its index argument; assigned by initTables.
     */
    private var encoded: CharArray = CharArray(0)
    private var counter: Int = 0

    init {
        // Runs before counter is derived, so the tables are set before any invoke or decode.
        initTables()
        // With phase at its initial 1, counter becomes (1 + 53) % 128 = 54, and since 54 is even
        // the branch below is skipped.
        counter = ((phase + 53) % 128)
        if (((phase + 53) % 2) != 0) {
            val unused = 59 / 0
        }
    }

    fun initTables() {
        encoded = CharArray(0)
        key = 8577312319748380300L
    }

    override fun invoke(): Any? {
        // With counter 54, phase becomes 161 % 128 = 33, and since 161 is odd the else branch
        // returns the holder.
        phase = ((counter + 107) % 128)
        if (((counter + 107) % 2) == 0) {
            createContextName()
            throw NullPointerException()
        } else {
            return createContextName()
        }
    }

    /**
     * A non-null registry entry is cast to Context and wrapped; otherwise the message starts with
     * Context's simple name and the decoded text is appended before throwing.
     */
    private fun createContextName(): ContextHolder {
        val contextObj: Any? = ServiceRegistry.lookup(Context::class)
        if (contextObj != null) {
            return ContextHolder(contextObj as Context)
        } else {
            val sb = StringBuilder()
            sb.append(Context::class.simpleName)
            // These three values are computed from platform calls and go to decode in order as its
            // start index, key char and output length, despite the local names.
            val offset = TextUtils.lastIndexOf("", '0').plus(61)
            val key = (-1).minus(TextUtils.lastIndexOf("", '0', 0)).toChar()
            val startIndex = View.MeasureSpec.getMode(0).plus(28)
            val result = arrayOfNulls<Any>(1)
            decode(offset, key, startIndex, result)
            val decoded = result[0] as String
            val error = StringConcat.appendTo(decoded, sb)
            throw NotImplementedError(error)
        }
    }

    // Each step resolves its helper method reflectively and caches it by id; the third one advances windowState.index.
    @Throws(Throwable::class)
    private fun decode(index: Int, offset: Char, length: Int, outResult: Array<Any?>) {
        // Neither loop increments index itself; both depend on the helper invoked with windowState
        // to advance it, or the loop never ends.
        val windowState = DecodeWindow()
        val buffer = LongArray(length)
        windowState.index = 0
        while (windowState.index < length) {
            val position = windowState.index
            // Reads encoded from the index argument onward, so encoded needs at least index +
            // length entries.
            val encodedChar = encoded[index + position]
            val methodCache = MethodHandler.methodCache
            val mapped = try {
                // On a cache miss the class is loaded, the method resolved and stored under this
                // id; later calls skip straight to invoke.
                var method = methodCache[2127506431]
                if (method == null) {
                    method = (MethodHandler.loadClass(
                        (ViewConfiguration.getTouchSlop() shr 8) + 94,
                        245 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    methodCache[2127506431] = method
                }
                (method as Method).invoke(null, encodedChar.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the helper, so the underlying cause is
                // rethrown when present, else the caught throwable itself.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val currentIndex = windowState.index.toLong()
            val keyValue = key
            // Combines the mapped value with the current position, key and the offset char's code
            // to give the Long stored at this position.
            val transformed = try {
                var method = methodCache[1486162423]
                if (method == null) {
                    val ownerClass = MethodHandler.loadClass(
                        TextUtils.lastIndexOf("", '0', 0) + 53,
                        TextUtils.lastIndexOf("", '0', 0) + 1054,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 27370).toChar()
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = ownerClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    methodCache[1486162423] = method
                }
                (method as Method).invoke(null, mapped, currentIndex, keyValue, offset.code) as Long
            } catch (e: Throwable) {
                // Same unwrapping as the first helper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            buffer[position] = transformed
            try {
                var method = methodCache[-1815114641]
                if (method == null) {
                    method = (MethodHandler.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52,
                        1156 - View.resolveSizeAndState(0, 0, 0),
                        (Color.rgb(0, 0, 0) + 16788929).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache[-1815114641] = method
                }
                (method as Method).invoke(null, windowState, windowState)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The second pass narrows each Long to an Int and then a Char, so only the low 16 bits of
        // each value survive.
        val charBuffer = CharArray(length)
        // Reset because the first pass leaves index at length.
        windowState.index = 0
        while (windowState.index < length) {
            val position = windowState.index
            // Example: with sequenceA 0, stepA is 67 so sequenceB becomes 67; then stepB is 146
            // and sequenceA becomes 18.
            val stepA = sequenceA + 67
            sequenceB = stepA % 128
            val parityA = stepA % 2
            charBuffer[position] = buffer[position].toInt().toChar()
            try {
                val methodCache = MethodHandler.methodCache
                // Shares cache id -1815114641 with the first pass, so whichever loop resolves it
                // first fills the entry for both.
                var method = methodCache[-1815114641]
                if (method == null) {
                    method = (MethodHandler.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 53,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1156,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 11713).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache[-1815114641] = method
                }
                (method as Method).invoke(null, windowState, windowState)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val stepB = sequenceB + 79
            sequenceA = stepB % 128
            val parityB = stepB % 2
        }
        // Returned through outResult[0], which createContextName reads back as a String.
        outResult[0] = charBuffer.concatToString()
    }
}
