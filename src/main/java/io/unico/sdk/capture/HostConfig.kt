package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

/**
 * Host and credential settings, serialized with Gson.
 */
data class HostConfig(

    @SerializedName("hostInfo")
    val hostInfo: String,

    @SerializedName("hostKey")
    val hostKey: String,

    @SerializedName("authorization")
    val authorization: String,

    @SerializedName("userAgent")
    val userAgent: String,

) {

    /**
     * Labels are rebuilt on every call and each one is written just before its field, in the order
     * hostInfo, hostKey, authorization, userAgent, with a closing ')' at the end.
     */
    override fun toString(): String {

        // Each group of five values goes to constructKey as key5..key1. Swapping any two arguments
        // changes the label that comes out.
        val key5 = (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
        val key4 = 28 - (ViewConfiguration.getTapTimeout() shr 16)
        val key3 = 881548106 - TextUtils.getCapsMode("", 0, 0)
        val key2 = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
        val key1 = TextUtils.indexOf("", "", 0) + 1752849988

        val key10 = Drawable.resolveOpacity(0, 0).toByte()
        val key9 = 2 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val key8 = 881548141 - TextUtils.getOffsetAfter("", 0)
        val key7 = Color.argb(0, 0, 0, 0).toShort()
        val key6 = (KeyEvent.getMaxKeyCode() shr 16) + 1752849962

        val key15 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
        val key14 = 7 - TextUtils.indexOf("", '0')
        val key13 = (ViewConfiguration.getEdgeSlop() shr 16) + 881548150
        val key12 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
        val key11 = 1752849961 - TextUtils.indexOf("",'0',0)

        val key20 = (-1 - android.os.Process.getGidForName("")).toByte()
        val key19 = 4 - (ViewConfiguration.getEdgeSlop() shr 16)
        val key18 = 881548164 - TextUtils.indexOf("",'0',0)
        val key17 = KeyEvent.keyCodeFromString("").toShort()
        val key16 = android.os.Process.getGidForName("") + 1752849963

        // intern() returns the canonical instance, so repeated calls share one String per label.
        val hostInfoKey = constructKey(key5, key4, key3, key2, key1).intern()
        val hostKeyKey = constructKey(key10, key9, key8, key7, key6).intern()
        val authorizationKey = constructKey(key15, key14, key13, key12, key11).intern()
        val userAgentKey = constructKey(key20, key19, key18, key17, key16).intern()

        return buildString {
            append(hostInfoKey).append(hostInfo)
            append(hostKeyKey). append(hostKey)
            append(authorizationKey).append(authorization)
            append(userAgentKey).append(userAgent).append(')')
        }

    }

    /**
     * Decodes an obfuscated label, resolving the helper methods by reflection and caching them.
     */
    private fun constructKey(
        key5: Byte,
        key4: Int,
        key3: Int,
        key2: Short,
        key1: Int
    ): String {
        // state holds the table index, the count of characters produced and the previous and
        // current character for the whole decode.
        val state = DecodeState()
        val builder = StringBuilder()
        var length: Int = try {
            // Reflected methods are cached by an int key, so each helper class is loaded and
            // looked up only once.
            var method = RuntimeLoader.methodCache[1135783288]
            if (method == null) {
                val loaded = RuntimeLoader.loadClass(
                    94 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 245,
                    View.combineMeasuredStates(0, 0).toChar()
                ) as Class<*>
                method = loaded.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                RuntimeLoader.methodCache[1135783288] = method
            }
            (method as Method).invoke(null, key4, LENGTH_KEY) as Int
        } catch (e: Throwable) {
            // This unwraps InvocationTargetException so the helper's own exception reaches the
            // caller.
            throw e.cause ?: e
        }

        // A length of -1 means the real length is read from the tables
        val fromTable = length == -1
        if (fromTable) {
            var table: ByteArray? = encodedBytes
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = try {
                        var method = RuntimeLoader.methodCache[503966910]
                        if (method == null) {
                            method = (RuntimeLoader.loadClass(
                                83 - (ViewConfiguration.getScrollBarSize() shr 8),
                                498 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache[503966910] = method
                        }
                        (method as Method).invoke(null, table[index].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // Only the low 8 bits survive toByte(), so a length read from the table is always
            // between -128 and 127.
            length = if (table != null) {
                val index: Int = try {
                    var method = RuntimeLoader.methodCache[1135783288]
                    if (method == null) {
                        val loaded = RuntimeLoader.loadClass(
                            94 - View.getDefaultSize(0, 0),
                            Gravity.getAbsoluteGravity(0, 0) + 245,
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        method = loaded.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeLoader.methodCache[1135783288] = method
                    }
                    (method as Method).invoke(null, key3, OFFSET_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((encodedBytes[index].toLong() xor XOR_KEY).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                ((shortTable!![key3 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less gives an empty string.
        if (length > 0) {
            // Decoding walks encodedBytes backwards from this index, one entry per character.
            state.index = key3 + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
            val started: Any = try {
                var method = RuntimeLoader.methodCache[-1760886458]
                if (method == null) {
                    val loaded = RuntimeLoader.loadClass(
                        ExpandableListView.getPackedPositionType(0L) + 83,
                        498 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    method = loaded.getMethod(
                        "x",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    RuntimeLoader.methodCache[-1760886458] = method
                }
                (method as Method).invoke(null, state, key1, START, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (started as StringBuilder).append(state.current)
            state.previous = state.current

            var table: ByteArray? = encodedBytes
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                }
                table = decoded
            }
            val useBytes = table != null
            // Starts at 1 because the first character is already in the builder.
            state.count = 1
            while (state.count < length) {
                if (useBytes) {
                    // The post-decrement reads the entry first and then steps one place toward the
                    // start of the table.
                    val value = (encodedBytes[state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    // Each entry is a delta on the previous character code. For example, 'A' (65)
                    // with a delta of 3 gives 'D' (68). Changing one entry therefore shifts every
                    // character after it.
                    state.current = (state.previous.code + ((value + key2).toByte().toInt() xor key5.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous.code + ((value + key2).toShort().toInt() xor key5.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    companion object {

        /**
         * Where a result is cut to a byte, only the low 8 bits of this mask take effect.
         */
        private const val XOR_KEY = 0x4c533256bcc6c18aL
        private const val LENGTH_KEY = -1127825022
        private const val OFFSET_KEY = 2008180028
        private const val START = 725836680
        /**
         * Indexes computed into this table must stay in bounds, or the read throws
         * ArrayIndexOutOfBoundsException.
         */
        private val encodedBytes = byteArrayOf(68, -125, 114, -81, 95, -117, -114, -115, -54, 62, -117, -124, 122, -114, -122, -103, 110, -125, 112, 118, -111, 108, 117, -116, 124, -118, -124, -104, 122, 116, -101, 101, -120, -120, -111, 78, -98, -112, 93, -117, -114, -115, -62, 126, 69, 117, -116, 127, -103, 109, -101, 125, -119, -115, 126, 117, -98, -53, 126, 67, -116, -125, 116, -84, 69, -121, 120, 116, -33, 126, -118, -118, -118, -118)
        private val shortTable: ShortArray? = null

    }

}
