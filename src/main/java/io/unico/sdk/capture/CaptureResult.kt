/*
 * Holds one capture result that Gson fills through the SerializedName keys, with equality and
 * hashing over all five properties. toString builds its text by alternating decoded labels with
 * property values. Each label comes from decodeInto, which turns an encrypted int array into a
 * string through a 16-round loop per pair of ints. That loop calls three static methods that are
 * looked up by reflection through RuntimeClasses and kept in its methodCache. Each label is
 * written into one shared slot, so it must be appended before the next decodeInto call overwrites
 * it.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Declared as a data class, yet equals, hashCode and toString are written out by hand; all five
 * constructor properties take part in each of them.
 */
data class CaptureResult(
    @SerializedName("body")     val body: CaptureBody,
    @SerializedName("endPointValidate") private val endPointValidate: String?,
    @SerializedName("dateTime") private val dateTime: String,
    @SerializedName("success")  private val success: Boolean,
    @SerializedName("extraBody")  private val extraBody: String?
) {
    companion object {
        /**
         * Eighteen entries: indices 0 to 15 feed the sixteen rounds and indices 16 and 17 are
         * xored in after the rounds.
         */
        private val KEYS = intArrayOf(1344032400, 2077298581, -2129883785, -1201874831, 746191895, -858131855, 2108840120, 1684322155, -1460106434, 1960744857, 917297471, 417790663, 1619555025, 369203649, 998200208, 1937987004, -197712493, -656979965)

        // Decrypts [data] block by block (16 rounds each) and stores the first [length] chars in out[0].
        private fun decodeInto(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each Int yields two 16-bit chars, so 16 ints give 32 chars; the length argument then
            // trims the tail, for example to 31.
            val chars = CharArray(data.size * 2)
            val transformedKeys = IntArray(KEYS.size) { callU(KEYS[it]) }
            val keys = IntArray(transformedKeys.size)
            // Every KEYS entry passes through callU before use, and the results are copied into
            // keys, which is the array handed to permuteKeys around each block.
            val roundKeys = IntArray(KEYS.size) { callU(KEYS[it]) }
            System.arraycopy(roundKeys, 0, keys, 0, transformedKeys.size)
            state.index = 0
            // Nothing in this loop body changes state.index except callW at the end of each block,
            // so the loop relies on that call to move on. Each pass reads data[index + 1], so data
            // needs an even size.
            while (state.index < data.size) {
                val index = state.index
                val first = data[index]
                // The split into 16-bit chars and the join back give left = data[index] and right
                // = data[index + 1]. For example, 0x00010002 gives chars 1 and 2, and (1 shl 16) +
                // 2 rebuilds it. toChar keeps only the low 16 bits, so negative words survive the
                // arithmetic shr.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKeys(keys)
                // Each round xors left with its key, mixes it and lets callV derive the new right
                // from the state, then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = callV(state, mixed, state, state)
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves swap places and are xored with the last two keys.
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.permuteKeys(keys)
                // The ints at positions index and index + 1 map to chars 2*index through 2*index +
                // 3.
                val offset = state.index * 2
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]
                callW(state, state)
            }
            // A length larger than chars.size makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }

        /**
         * On a cache miss, loads the owner class, resolves its public method u(int), caches it
         * under a fixed key and invokes it statically with a null receiver. Later calls skip the
         * lookup.
         */
        private fun callU(value: Int): Int {
            return try {
                val parameters = arrayOf<Any?>(value)
                val cache = RuntimeClasses.methodCache

                val res = ((cache.get(503847746)
                    ?: run {
                        val owner = RuntimeClasses.load(
                            83 - (ViewConfiguration.getTapTimeout() shr 16),
                            498 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val paramTypes = arrayOf<Class<*>>(Int::class.java)
                        owner.getMethod("u", *paramTypes).also { cache.set(503847746, it) }
                    }) as Method)
                    .invoke(null, *parameters) as Int

                res
            } catch (e: Throwable) {
                // Rethrows the cause, so an exception thrown inside the invoked method surfaces
                // unwrapped, while a failure with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Same cache-then-reflect pattern as callU, for a method v taking (Object, int, Object,
         * Object) and returning an int.
         */
        private fun callV(arg0: Any?, arg1: Int, arg2: Any?, arg3: Any?): Int {
            return try {
                val args = arrayOf<Any?>(arg0, arg1, arg2, arg3)
                val cache = RuntimeClasses.methodCache

                val res = ((cache.get(-1434682580)
                    ?: run {
                        val owner = RuntimeClasses.load(
                            52 - (android.os.Process.myPid() shr 22),
                            1053 - 0,
                            (27369 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>

                        val paramTypes = arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        owner.getMethod("v", *paramTypes).also { cache.set(-1434682580, it) }
                    }) as Method)
                    .invoke(null, *args) as Int

                res
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same pattern for method w(Object, Object), which returns nothing and runs once after
         * each decoded block.
         */
        private fun callW(arg0: Any?, arg1: Any?) {
            try {
                val args = arrayOf<Any?>(arg0, arg1)
                val cache = RuntimeClasses.methodCache
                ((cache.get(1033412261)
                    ?: run {
                        val owner = RuntimeClasses.load(
                            52 + TextUtils.getOffsetBefore("", 0),
                            1156 - ExpandableListView.getPackedPositionType(0L),
                            (0 + 11713).toChar()
                        ) as Class<*>
                        val paramTypes = arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        owner.getMethod("w", *paramTypes).also { cache.set(1033412261, it) }
                    }) as Method)
                    .invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Appends five label and value pairs in this order: dateTime, endPointValidate, success, body,
     * extraBody, then a closing parenthesis. A null endPointValidate or extraBody is appended as
     * the text null.
     */
    override fun toString(): String = buildString {
        // A single slot reused by every decodeInto call below.
        val decoded: Array<Any?> = arrayOfNulls(1)
        decodeInto(
            intArrayOf(
                -1603185088,
                201061487,
                200958060,
                435103244,
                1492562813,
                574160564,
                -779472658,
                1212152511,
                -279239620,
                -1917199556,
                291480009,
                -1958590499,
                487824462,
                1037435499,
                446823272,
                993989536
            ), 31 - TextUtils.getTrimmedLength(""), decoded
        )
        append((decoded[0] as String).intern()).append(this@CaptureResult.dateTime)
        decodeInto(
            intArrayOf(
                -902344560,
                1315172585,
                -41739662,
                1396473344,
                2079971726,
                1586004276,
                -2014984144,
                -2081296083,
                924722435,
                -693597840
            ), 19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), decoded
        )
        append((decoded[0] as String).intern()).append(this@CaptureResult.endPointValidate)
        decodeInto(intArrayOf(-1592978866, 728079942, -901193984, 198341323, -505497924, -2022273899), TextUtils.getCapsMode("", 0, 0) + 10, decoded)
        append((decoded[0] as String).intern()).append(this@CaptureResult.success)
        decodeInto(intArrayOf(435006450, -626297811, -1356750412, 945727044), 7 - (ViewConfiguration.getLongPressTimeout() shr 16), decoded)
        append((decoded[0] as String).intern()).append(this@CaptureResult.body)
        decodeInto(
            intArrayOf(
                294478525,
                -1721778770,
                1844657670,
                31023120,
                -1899549864,
                721550025
            ), 11 - TextUtils.lastIndexOf("", '0'), decoded
        )
        append((decoded[0] as String).intern()).append(this@CaptureResult.extraBody)
        append(')')
    }

    /**
     * Compares every property. The nullable ones use Kotlin's null-aware !=, so two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureResult) return false
        if (dateTime != other.dateTime) return false
        if (endPointValidate != other.endPointValidate) return false
        if (success != other.success) return false
        if (body != other.body) return false
        if (extraBody != other.extraBody) return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the same properties that equals compares. A null counts as
     * 0 and success counts as 1 or 0, so objects that are equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + (endPointValidate?.hashCode() ?: 0)
        result = 31 * result + (if (success) 1 else 0)
        result = 31 * result + body.hashCode()
        result = 31 * result + (extraBody?.hashCode() ?: 0)
        return result
    }
}
