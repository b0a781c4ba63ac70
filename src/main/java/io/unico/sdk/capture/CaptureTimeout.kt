/*
 * Holds an optional raw timeout and exposes it through a property, a one-entry map, a text form,
 * and value-based equality and hashing. The map key and the text prefix are not written as
 * literals: describe and toString each build five seeds from Android calls on zero or empty
 * inputs, pass them to the companion's decode routine, and read the resulting string from a
 * one-element array. decode combines those seeds, the companion keys and the byte table through
 * helper methods found by reflection and cached by numeric id. Most members also update callParity
 * and callCounter, two companion counters shared by every instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * rawTimeout may be null and is the only state an instance owns, so equality, hashing, the map
 * value and the text all derive from it.
 */
class CaptureTimeout(private val rawTimeout: Long?) {

    val timeout: Long?
        get() {
            // Both writes to callParity are reduced mod 128, so it stays in 0..127. For example, a
            // counter of 0 gives step 27, which is odd, so callParity becomes 27 and then 77
            // before rawTimeout is returned.
            val counter = callCounter
            val step = counter + 27
            callParity = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val value = rawTimeout
            callParity = (counter + 77) % 128
            return value
        }

    /**
     * Returns a map with one entry: the decoded string as the key and rawTimeout, possibly null,
     * as the value.
     */
    fun describe(): Map<String, Any?> {
        val step = callCounter + 55
        callParity = step % 128
        // Each seed is a fixed constant plus an Android call on zero input. Color.red(0) is 0, so
        // xorMask is -55 as a byte.
        val xorMask = (-55 - Color.red(0)).toByte()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Collapses the sign of the fraction to -1, 0 or 1. A zero fraction leaves lengthSeed at
        // -103.
        val lengthSeed = -103 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        // Shifting the long-press timeout right by 16 gives 0 for any timeout below 65536. That
        // leaves the constant as the offset.
        val offset = -1900927617 + (ViewConfiguration.getLongPressTimeout() shr 16)
        val shift = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
        val stateSeed = View.MeasureSpec.getSize(0) - 353716716
        val out = arrayOfNulls<Any>(1)
        decode(xorMask, lengthSeed, offset, shift, stateSeed, out)
        // intern() returns the canonical String instance, so every call yields the same key object
        // for equal text.
        val map = mapOf((out[0] as String).intern() to rawTimeout)
        val next = callParity + 85
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Returns the decoded prefix, then rawTimeout, then a closing parenthesis. String
     * concatenation renders a null rawTimeout as the text null.
     */
    override fun toString(): String {
        val xorMask = (KeyEvent.normalizeMetaState(0) - 23).toByte()
        // TextUtils.indexOf on an empty string returns -1, so lengthSeed is -103, the same as in
        // describe. The offset here is 6 higher than describe's, and offset drives both the table
        // index and the start position in decode, so the two methods read different slices of the
        // same table.
        val lengthSeed = -104 - TextUtils.indexOf("", '0', 0, 0)
        val offset = -1900927611 + TextUtils.getOffsetBefore("", 0)
        val shift = TextUtils.getTrimmedLength("").toShort()
        val stateSeed = TextUtils.indexOf("", '0', 0) - 353716760
        val out = arrayOfNulls<Any>(1)
        decode(xorMask, lengthSeed, offset, shift, stateSeed, out)
        val text = (out[0] as String).intern() + rawTimeout + ")"
        val step = callCounter + 55
        callParity = step % 128
        return text
    }

    /**
     * Whether some other object "is equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check comes first so comparing an instance with itself skips the field
        // comparison.
        if (this === other) {
            val step = callCounter + 13
            callParity = step % 128
            return true
        }
        if (other !is CaptureTimeout) {
            val step = callCounter + 7
            callParity = step % 128
            return false
        }

        // Kotlin's != compares the boxed Longs by value, so two instances with null timeouts are
        // equal.
        if (rawTimeout != other.rawTimeout) {
            val step = callParity + 85
            callCounter = step % 128
            return false
        }

        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        val result: Int
        // A null timeout hashes to 0, otherwise Long's own hash. This agrees with equals because
        // both depend only on rawTimeout.
        if (rawTimeout != null) {
            result = rawTimeout.hashCode()
        } else {
            result = 0
            val step = callParity + 77
            callCounter = step % 128
        }
        val step = callCounter + 47
        callParity = step % 128

        return result
    }

    /**
     * These fields live in the companion, so every instance and every call reads and writes the
     * same counters and keys.
     */
    companion object {
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * stateKey, lengthKey and offsetKey are passed to the reflective helpers as they are.
         * lengthKey and offsetKey are also XORed with the 64-bit constant and truncated to Int
         * before they enter arithmetic.
         */
        private var stateKey = -1445753879
        private var callParity = 1
        private var callCounter = 0
        private var lengthKey = -1127824916
        private var offsetKey = -846521589
        /**
         * Read only in the branches taken when cipherBytes is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Each element is XORed with the 64-bit constant and narrowed back to a byte before it
         * becomes part of a character.
         */
        private var cipherBytes: ByteArray? = byteArrayOf(42, 79, 66, -67, 71, -83, 35, -86, 111, 98, -99, 103, -115, 44, -38, 106, -101, 70, -74, -98, 78)

        /**
         * Decodes an obfuscated string from the cipher tables, using reflectively loaded helpers,
         * and stores it at index 0 of [out].
         */
        private fun decode(xorMask: Byte, lengthSeed: Int, offset: Int, shift: Short, stateSeed: Int, out: Array<Any?>) {
            // state carries index, count, current and previous across the helper call and the
            // character loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            // Asks the reflective helper t(lengthSeed, lengthKey) for the length. The Method is
            // looked up once and cached under id 1135783288, and the offset lookup further down
            // reuses the same id and signature.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                val cache = ReflectionCache.methodCache
                var method: Any? = cache.get(1135783288)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        Color.argb(0, 0, 0, 0) + 94,
                        View.MeasureSpec.getSize(0) + 245,
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ) as Class<*>
                    method = type.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(1135783288, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the helper's own exception rather than the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // fromTable becomes 1 only when t returned -1. Any other value is used directly as the
            // length.
            val marker = if (length == -1) 65 else 92
            val fromTable: Int
            if (marker != 65) {
                fromTable = 0
            } else {
                fromTable = 1
            }
            if (fromTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var pos = 0
                    // Runs while pos is below the table size.
                    while ((if (pos < size) 12 else 80) != 80) {
                        val step = decodeParity + 79
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            val raw = bytes[pos]
                            val value = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                val cache = ReflectionCache.methodCache
                                var method: Any? = cache.get(503966910)
                                if (method == null) {
                                    val base = 83 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    method = (ReflectionCache.loadClass(
                                        base,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 498,
                                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                    ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                    cache.put(503966910, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[pos] = value
                            pos = pos ushr 0
                            continue
                        }
                        // Maps each table byte through the reflective helper y and stores the
                        // result at the same position in a fresh array.
                        val raw = bytes[pos]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache.get(503966910)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    TextUtils.getOffsetAfter("", 0) + 83,
                                    498 - Color.red(0),
                                    TextUtils.getOffsetBefore("", 0).toChar()
                                ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                cache.put(503966910, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = value
                        pos++
                    }
                    // bytes now points to the mapped copy, and cipherBytes itself is left
                    // unchanged.
                    bytes = decoded
                }
                if (bytes != null) {
                    val step = decodeCounter + 47
                    decodeParity = step % 128
                    // The index is computed by t(offset, offsetKey), but the byte is read from
                    // cipherBytes rather than the mapped copy.
                    val table = cipherBytes
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache.get(1135783288)
                        if (method == null) {
                            val base = TextUtils.getTrimmedLength("") + 94
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                base,
                                246 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            method = type.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(1135783288, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked byte and the masked lengthKey are added, and the sum is narrowed
                    // to a byte, so the length lies in -128..127.
                    length = ((table!![index].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte() +
                            (lengthKey.toLong() xor 0x4c533256bcc6c18aL).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x4c533256bcc6c18aL).toInt()].toLong()
                            xor 0x4c533256bcc6c18aL).toInt().toShort() +
                            (lengthKey.toLong() xor 0x4c533256bcc6c18aL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, so out[0] receives an empty string.
            if (length > 0) {
                // Characters are read backward from this start position. It moves with both offset
                // and length.
                val start = offset + length - 2 + (offsetKey.toLong() xor 0x4c533256bcc6c18aL).toInt()
                val adjust: Int
                // The extra 1 is added only on the path where the length came from the table and
                // the counter step is odd.
                if ((if (fromTable != 0) 0 else 1) == 0) {
                    val step = decodeCounter + 75
                    decodeParity = step % 128
                    if ((if (step % 2 == 0) 11 else 69) == 69) {
                        adjust = 1
                    } else {
                        adjust = 0
                    }
                } else {
                    adjust = 0
                }
                state.index = start + adjust
                val key = stateKey
                // Calls the helper x(state, stateSeed, stateKey, builder) through the cache id
                // -1760886458. The first character appended is state.current as it stands after
                // that call.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = stateSeed
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache.get(-1760886458)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            83 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ImageFormat.getBitsPerPixel(0) + 499,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "x",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-1760886458, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var decodedBytes = cipherBytes
                if (decodedBytes != null) {
                    val size = decodedBytes.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        copy[i] = (decodedBytes[i].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                    }
                    decodedBytes = copy
                }
                // hasBytes is 1 whenever cipherBytes is non-null. It selects the byte-table branch
                // for the rest of the loop.
                val hasBytes = if (decodedBytes != null) 1 else 0
                state.count = 1
                // Appends length - 1 more characters. Each one is the previous character's code
                // plus ((masked table entry + shift) XOR xorMask), and the index moves down by one
                // each time. For example, a previous character of code 65 and a combined term of 2
                // give code 67.
                while (state.count < length) {
                    val step = decodeCounter + 51
                    var parity = step % 128
                    decodeParity = parity
                    if (hasBytes != 0) {
                        parity += 95
                        decodeCounter = parity % 128
                        val value = (cipherBytes!![state.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the result from index 0, so out must have at least one slot.
            out[0] = builder.toString()
        }

    }

}
