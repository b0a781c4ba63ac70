/*
 * Holds one ProductionKey that Gson fills from the JSON field "productionKeyMobile", and bases
 * equality, hashing and text output on that key. The getter, equals, hashCode and toString all
 * read the key. Each of them also updates the shared static counters in the companion object,
 * which do not change what equals, hashCode or toString return. toString builds its prefix at
 * runtime with decode. decode turns a slice of encodedChars into a String through static methods
 * that it looks up by reflection and caches by integer id in ReflectionCache.methodCache. The
 * decoding state travels between those methods in a single DecodeState object.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class ProductionKeyHolder {
    /**
     * Gson writes this private lateinit field directly from the JSON key, so reading it before
     * deserialization or assignment throws UninitializedPropertyAccessException.
     */
    @SerializedName("productionKeyMobile")
    private lateinit var productionKey: ProductionKey

    /**
     * Each read also updates accessParity; with accessCounter 1, N is 64, accessParity becomes 64,
     * and because N is even the stored key is returned.
     */
    val productionKeyMobile: ProductionKey get() {
        val N = accessCounter + 63
        accessParity = N % 128
        if (N % 2 == 0) {
            return productionKey
        } else {
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean {
        var i = accessCounter
        val N = i + 7
        accessParity = N % 128
        val N1 = N % 2
        // Identity short-circuits before any type check or key comparison.
        if (this === other) {
            return true
        }
        // The 23/26 pair only selects a branch: any argument that is not a ProductionKeyHolder,
        // null included, yields 23 and returns false.
        if ((if (other !is ProductionKeyHolder) 23 else 26) != 26) {
            i += 63
            accessParity = i % 128
            val N2 = i % 2
            return false
        }
        other as ProductionKeyHolder
        // Kotlin's != calls ProductionKey.equals, so two holders are equal exactly when their keys
        // are equal; an unset key on either side throws.
        if (this.productionKey != other.productionKey) {
            val N3 = accessCounter + 25
            accessParity = N3 % 128
            val N4 = N3 % 2
            val N5 = accessParity + 77
            accessCounter = N5 % 128
            if ((if (N5 % 2 == 0) 61 else 56) != 56) {
                @Suppress("DIVISION_BY_ZERO")
                val N6 = 0 / 0
            }
            return false
        }
        return true
    }

    /**
     * Delegating to the key's hash keeps equal holders hashing alike, matching equals; the counter
     * writes around it do not affect the returned value.
     */
    override fun hashCode(): Int {
        val N = accessParity + 73
        accessCounter = N % 128
        val N1 = N % 2
        val hashCode = this.productionKey.hashCode()
        val N2 = accessParity + 21
        accessCounter = N2 % 128
        val N3 = N2 % 2
        return hashCode
    }

    override fun toString(): String {
        val offset = -1 - ImageFormat.getBitsPerPixel(0)
        // Color.argb(0, 0, 0, 0) is 0, so keyChar is char 52711; length is 53 whenever the scroll
        // bar size is below 256, since shr 8 then gives 0.
        val keyChar = (Color.argb(0, 0, 0, 0) + 52711).toChar()
        val length = 53 - (ViewConfiguration.getScrollBarSize() shr 8)
        val out = arrayOfNulls<Any>(1)
        decode(offset, keyChar, length, out)
        // The decoded prefix is interned, then followed by the key's own toString and a closing
        // parenthesis.
        val s = (out[0] as String).intern() + productionKey + ")"
        val N = accessParity + 99
        accessCounter = N % 128
        val N1 = N % 2
        return s
    }

    companion object {
        private var decodeCounter = 0
        private var decodeParity = 1
        private var accessCounter = 1
        private var accessParity = 0
        private var encodedChars = charArrayOf()
        private var decodeKey = -7399462664294783246L

        // Decodes `length` chars of encodedChars starting at `offset` into out[0].
        private fun decode(offset: Int, keyChar: Char, length: Int, out: Array<Any?>) {
            // state carries the running index between this method and the reflective step method;
            // nothing here increments state.index, so both loops advance only through that call.
            val state = DecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (true) {
                val i = state.index
                // Once state.index reaches length, the first phase is done and the second phase
                // turns decoded into chars.
                if ((if (i < length) 65 else 14) != 65) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        val i2 = state.index
                        if ((if (i2 < length) 0 else 1) != 1) {
                            // toInt().toChar() keeps only the low 16 bits of each decoded long.
                            chars[i2] = decoded[i2].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                val cache = ReflectionCache.methodCache
                                // Each method is resolved once via ReflectionCache.loadClass and
                                // getMethod, stored under its id, and reused on later calls; all
                                // lookups here call static methods, so the receiver is null.
                                var method = cache[-1815114641]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(Color.red(0) + 52,
                                            1155 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (11713 - TextUtils.indexOf("", "")).toChar()) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java)
                                    cache.put(-1815114641, method)
                                }
                                (method as Method).invoke(null, *args)
                                // continue re-reads state.index, which the step call has to have
                                // advanced; otherwise the same slot is converted again.
                                continue
                            } catch (e: Throwable) {
                                // Method.invoke wraps a thrown exception in
                                // InvocationTargetException, so rethrowing the cause surfaces the
                                // original exception to the caller.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        // Reached when every slot has been converted; the caller reads the result
                        // from out[0].
                        val s = String(chars)
                        val A = decodeCounter + 99
                        decodeParity = A % 128
                        if (A % 2 == 0) {
                            throw NullPointerException()
                        }
                        out[0] = s
                        return
                    }
                }
                val A = decodeCounter + 69
                decodeParity = A % 128
                val A1 = A % 2
                // encodedChars must hold at least offset + length entries, or indexing throws
                // ArrayIndexOutOfBoundsException.
                val c1 = encodedChars[offset + i]
                val cache = ReflectionCache.methodCache
                // The first reflective method takes the char's code as an int and returns a long.
                val longValue: Long = try {
                    val args = arrayOf<Any?>(c1.code)
                    var method = cache[2127506431]
                    if (method == null) {
                        val i4 = 94 - View.resolveSize(0, 0)
                        val i5 = ExpandableListView.getPackedPositionGroup(0L) + 245
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(i4, i5,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        cache.put(2127506431, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val l = state.index.toLong()
                val key = decodeKey
                // The second reflective method takes that long, the current position, decodeKey
                // and keyChar's code, in that order, and returns the value stored in decoded[i].
                val longValue1: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyChar.code
                    args[2] = key
                    args[1] = l
                    args[0] = longValue
                    var method = cache[1486162423]
                    if (method == null) {
                        val i4 = 52 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(i4,
                                1053 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ((android.os.Process.myTid() shr 22) + 27369).toChar()) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        types[3] = Int::class.javaPrimitiveType
                        method = cls.getMethod("", *types)
                        cache.put(1486162423, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[i] = longValue1
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = cache[-1815114641]
                    if (method == null) {
                        // This site uses the same id as the second phase, and its arguments
                        // evaluate to the same values (52, 1156, 11713), so whichever site fills
                        // the cache first, both get the same method.
                        method = (ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 52,
                                1156 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (KeyEvent.normalizeMetaState(0) + 11713).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache.put(-1815114641, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Only the counters change here; decoded and state are left for the step call and
                // the next iteration.
                val A2 = decodeParity + 71
                decodeCounter = A2 % 128
                val A3 = A2 % 2
            }
        }
    }
}
