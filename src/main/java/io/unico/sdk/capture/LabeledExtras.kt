/*
 * Holds a label string and a map of extras, and gives them back through getters, equality, a hash
 * code and a text form. Every public method also advances the shared companion counters nextStateA
 * and nextStateB modulo 128, and getExtrasValue, hashCode and toString choose their path by the
 * parity of those sums. toString gets its fixed text pieces from the private decode, which
 * rebuilds characters from the code table and a transformed key through reflectively loaded static
 * methods cached in MethodLookup.methodCache.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 *Holds a label together with a map of extra values.
 *
 *@property label A descriptive label.
 *@property extras A map of additional values.
 *
 *@constructor Creates a new LabeledExtras object.
*/
class LabeledExtras(private val label: String, private val extras: Map<String, Any>) {
    /**
     *Returns the descriptive label.
     *
     *@return The descriptive label.
    */
    public fun getLabelValue(): String {
        // The counters change before and after the field is read, but the value returned is label
        // itself. Example: with nextStateA at 0, first is 37, so nextStateB becomes 37, then
        // second is 96, so nextStateA becomes 96.
        val first = nextStateA + 37
        nextStateB = first % 128
        val result = label
        val second = nextStateB + 59
        nextStateA = second % 128
        return result
    }

    /**
     *Returns the map of extra values.
     *
     *@return The map of extras.
    */
    fun getExtrasValue(): Map<String, Any> {
        // Both branches assign the extras map itself, not a copy, so callers see the same map
        // instance held by this object. Example: nextStateB of 1 gives first 96, which is even,
        // and nextStateA becomes 96.
        var current = nextStateB
        val first = current + 95
        nextStateA = first % 128
        val result: Map<String, Any>
        if (first % 2 == 0) {
            result = extras
        } else {
            result = extras
            val trap = 75 / 0
        }
        // The second update starts from the nextStateB value read on entry, not from first.
        // Example: a start of 1 gives 56, so nextStateA ends at 56.
        current += 55
        nextStateA = current % 128
        if (current % 2 != 0) {
            val trap = 78 / 0
        }
        return result
    }

    /**
     *Compares this object with another for equality.
     *
     *@param other The object to compare with.
     *@return True if the objects are equal, false otherwise.
    */
    override fun equals(other: Any?): Boolean {
        // The identity check returns true before any counter changes.
        if (this === other) return true
        // Only another LabeledExtras can be equal. The label is compared first and extras only if
        // the labels match, and Kotlin's != on maps uses their equals, so map contents are
        // compared, not references.
        if (other is LabeledExtras) {
            if (label != other.label) {
                nextStateA = (nextStateB + 85) % 128
                return false
            }
            if (extras != other.extras) {
                nextStateB = (nextStateA + 39) % 128
                return false
            }
            return true
        }
        // Any other type, and null, reaches this point and gives false after two counter updates.
        val current = nextStateB
        nextStateA = (current + 95) % 128
        val next = current + 65
        nextStateA = next % 128
        if (next % 2 != 0) {
            val trap = 40 / 0
        }
        return false
    }

    /**
     *Generates a hash code for this object.
     *
     *@return A hash code for the object.
    */
    override fun hashCode(): Int {
        // The parity of first decides how the label hash is mixed in. Odd multiplies it by 31.
        // Even shifts it right, and because Int shifts use only the low five bits of the count,
        // shr 61 acts as shr 29. Example: nextStateA at 0 gives 75, which is odd, so the hash is
        // extras.hashCode() + label.hashCode() * 31.
        val first = nextStateA + 75
        nextStateB = first % 128
        val labelHash = if (first % 2 != 0) label.hashCode() * 31 else label.hashCode() shr 61
        val result = extras.hashCode() + labelHash
        nextStateA = (nextStateB + 123) % 128
        return result
    }

    /**
     *Returns a string representation of this object.
     *
     *@return A string representation of the object.
    */
    override fun toString(): String {
        // decode reports its result through a one-element array. Each call here passes no index
        // array, no input string and an empty key, so the flags in the companion pick the path
        // decode takes.
        val prefixOutput = arrayOfNulls<Any>(1)
        decode(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "", prefixOutput)
        val prefix = (prefixOutput[0] as String).intern()
        val separatorOutput = arrayOfNulls<Any>(1)
        decode(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "", separatorOutput)
        // The result is the decoded prefix, the label, the decoded separator and the map's own
        // string form, joined in that order.
        val result = prefix + label + (separatorOutput[0] as String).intern() + extras + ""
        // This counter update happens after the string is built.
        val counter = nextStateA + 25
        nextStateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Holds the state that all instances share. The counter fields are plain vars with no
     * synchronisation, and each update keeps its stored value in the range 0 to 127 through % 128.
     */
    companion object {

        // Counters driving the opaque branch checks
        private var decodeState: Int = 0

        /**
         * Read by decode to pick the per-character branch on the key-bytes path, and by the final
         * path for its bookkeeping updates.
         */
        private var decodeStateNext: Int = 1

        /**
         * Paired with nextStateA. Each instance method writes one of the pair from the other plus
         * a constant, modulo 128.
         */
        private var nextStateB: Int = 1

        private var nextStateA: Int = 0

        /**
         * The character table that decode indexes into. It is mapped character by character
         * through a reflective call each time decode runs, and the stored array itself is not
         * modified.
         */
        private var code: CharArray? = charArrayOf()

        /**
         * Passed through a reflective method on every decode call, and the returned Int is what
         * gets multiplied into or subtracted from each character.
         */
        private var key: Int = -634984548

        /**
         * As initialised this is true, so decode takes the key-bytes path first. The later paths
         * run only when this is false.
         */
        private var useKeyBytes: Boolean = true

        /**
         * Selects the input-string path when the key-bytes path is off. The index-array path is
         * the remaining case.
         */
        private var fail: Boolean = true

        /**
         *Decodes a string from one of the given sources and stores it in output[0].
        */
        private fun decode(
            indexArray: IntArray?, inputString: String?, indexDiff: Int, inputKey: String?, output: Array<Any?>
        ) {
            // Each source may be null. Only the one the flags select is dereferenced with !!.
            val keyBytes = inputKey?.toByteArray(charset(""))
            val inputCharArray = inputString?.toCharArray()
            // LoaderState carries the loop position in m_map and the result length in auth across
            // the reflective calls, which receive that same object twice as arguments.
            val localLoaderState = LoaderState()

            // Each character of code is passed as an Int to a static method found by reflection.
            // The Method is cached under a fixed integer key, so the lookup runs only while the
            // cache has no entry for it.
            var localCode = code
            if (localCode != null) {
                val length = localCode.size
                val decodedCodeArray = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = localCode[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = MethodLookup.methodCache
                        var method = cache[-1240428539]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (MethodLookup.loadClass(
                                52 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.indexOf("", '0') + 1209,
                                (19760 - elapsedCpuTime.sign).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1240428539] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in an InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    decodedCodeArray[i] = charValue
                    i++
                }
                localCode = decodedCodeArray
            }

            // key is turned into keyValue by a second cached reflective method, using the same
            // rethrow rule.
            val currentKey = key
            val keyValue = try {
                val args = arrayOf<Any?>(currentKey)
                val cache = MethodLookup.methodCache
                var method = cache[1926434955]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (MethodLookup.loadClass(
                        TextUtils.indexOf("", "") + 51,
                        1106 - zoomControlsTimeout.sign,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[1926434955] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The result has one character per key byte. On each pass the parity of
            // decodeStateNext + 65 chooses between the multiply branch and the subtract branch.
            if (useKeyBytes) {
                localLoaderState.auth = keyBytes!!.size
                val resultCharArray = CharArray(localLoaderState.auth)
                localLoaderState.m_map = 0
                while (true) {
                    val index = localLoaderState.m_map
                    var length = localLoaderState.auth
                    if (index < length) {
                        val counter = decodeStateNext + 65
                        decodeState = counter % 128
                        if (counter % 2 != 0) {
                            resultCharArray[index] =
                                (localCode!![keyBytes[length / 1 / index] - indexDiff].code * keyValue).toChar()
                            // This loop body does not itself change m_map. It goes on to the next
                            // pass after this reflective call receives the state object.
                            try {
                                val args = arrayOf<Any?>(localLoaderState, localLoaderState)
                                val cache = MethodLookup.methodCache
                                var method = cache[3545494]
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (MethodLookup.loadClass(
                                        android.os.Process.getGidForName("") + 53,
                                        TextUtils.indexOf("", '0') + 1157,
                                        (11712 - packedPositionForChild.sign).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[3545494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        // After length is decremented, length - index reads the key bytes back to
                        // front. Example: with auth 3 and index 0, this reads keyBytes[2].
                        length--
                        resultCharArray[index] =
                            (localCode!![keyBytes[length - index] + indexDiff].code - keyValue).toChar()
                        try {
                            val args = arrayOf<Any?>(localLoaderState, localLoaderState)
                            val cache = MethodLookup.methodCache
                            var method = cache[3545494]
                            if (method == null) {
                                method = (MethodLookup.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 53,
                                    TextUtils.getOffsetAfter("", 0) + 1156,
                                    (11713 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[3545494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    // The loop ends only when m_map reaches auth. The string then goes into
                    // output[0].
                    output[0] = String(resultCharArray)
                    return
                }
            }

            // Here the input string's characters, offset by indexDiff, serve as positions in the
            // decoded table, and keyValue is subtracted from each result.
            if (fail) {
                localLoaderState.auth = inputCharArray!!.size
                val resultCharArray = CharArray(localLoaderState.auth)
                localLoaderState.m_map = 0
                while (true) {
                    val index = localLoaderState.m_map
                    var length = localLoaderState.auth
                    if (index >= length) {
                        val result = String(resultCharArray)
                        val counter = decodeState + 73
                        decodeStateNext = counter % 128
                        output[0] = result
                        return
                    }
                    // Input is read in reverse. Example: with auth 4 and index 1, this reads
                    // inputCharArray[2].
                    length--
                    resultCharArray[index] =
                        (localCode!![inputCharArray[length - index].code - indexDiff].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(localLoaderState, localLoaderState)
                        val cache = MethodLookup.methodCache
                        var method = cache[3545494]
                        if (method == null) {
                            method = (MethodLookup.loadClass(
                                View.getDefaultSize(0, 0) + 52,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1156,
                                (TextUtils.getCapsMode("", 0, 0) + 11713).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[3545494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The last path reads indexArray in reverse, the same way as the other paths. Unlike
            // them, it moves m_map forward itself.
            localLoaderState.auth = indexArray!!.size
            val resultCharArray = CharArray(localLoaderState.auth)
            localLoaderState.m_map = 0
            val counter = decodeStateNext + 15
            decodeState = counter % 128
            while (true) {
                var index = localLoaderState.m_map
                var length = localLoaderState.auth
                if (index >= length) {
                    val result = String(resultCharArray)
                    decodeState = (decodeStateNext + 21) % 128
                    output[0] = result
                    return
                }
                length--
                resultCharArray[index] = (localCode!![indexArray[length - index] - indexDiff].code - keyValue).toChar()
                // Writing index back into m_map is what moves this loop forward. Without it the
                // loop condition would never change.
                index++
                localLoaderState.m_map = index
                decodeState = (decodeStateNext + 37) % 128
            }
        }
    }
}
