/*
 * Holds a host configuration, sign data and optional liveness data under Gson serialized names,
 * and gives value equality, a hash and a text form over those three fields. Each accessor and the
 * equals, hashCode and toString methods also write new values into the companion's counters,
 * always as a sum modulo 128. toString builds its labels at run time by passing int arrays to the
 * companion's decode, which resolves key words and runs block rounds through static methods looked
 * up by reflection and cached. The counters and the key table belong to the companion, so every
 * instance reads and writes the same state without synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The serialized names fix the JSON keys Gson maps to these fields, and only the liveness data may
 * be null.
 */
class CapturePayload(
    @SerializedName("currentCfg")
    private var cfgValue: HostConfig,
    @SerializedName("signData")
    private var signDataValue: SignData,
    @SerializedName("livenessData")
    private var livenessValue: LivenessData?
) {
    val currentCfg: HostConfig get() {
        var c = lastCounter
        val first = c + 79
        startCounter = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val value = cfgValue
        // c still holds lastCounter here, so the second write is lastCounter + 121 and does not
        // build on the first write: from lastCounter 0, startCounter becomes 79 and then 121.
        c += 121
        startCounter = c % 128
        if (c % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Writes (startCounter + 121) % 128 into lastCounter, so startCounter 1 gives lastCounter 122.
     */
    val signData: SignData get() {
        val c = startCounter + 121
        lastCounter = c % 128
        val value = signDataValue
        if (c % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Returns null when the payload was built without liveness data, and leaves startCounter at
     * (lastCounter + 41) % 128, replacing the value written first.
     */
    val livenessData: LivenessData? get() {
        var c = lastCounter
        val first = c + 53
        startCounter = first % 128
        val value = livenessValue
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        c += 41
        startCounter = c % 128
        return value
    }

    /**
     * Checks identity first, then the type, then compares the three fields with their own equals;
     * the liveness fields are compared with ==, so two null values count as equal, and a null or
     * foreign other yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val c = lastCounter + 61
            startCounter = c % 128
            return true
        }
        if (other is CapturePayload) {
            if (cfgValue != other.cfgValue) {
                val c = lastCounter + 115
                startCounter = c % 128
                return false
            }
            if (signDataValue != other.signDataValue) {
                return false
            }
            if (livenessValue == other.livenessValue) {
                return true
            }
            val c = startCounter + 79
            lastCounter = c % 128
        }
        return false
    }

    /**
     * Combines the same three fields that equals compares, so equal payloads hash alike: ((cfg *
     * 31) + sign) * 31 + liveness, with null liveness adding 0. For example, cfg hash 1, sign hash
     * 2 and no liveness give (31 + 2) * 31 = 1023, and large hashes wrap in Int arithmetic.
     */
    override fun hashCode(): Int {
        val c = startCounter + 39
        lastCounter = c % 128
        val cfgHash = cfgValue.hashCode() * 31
        val partial = (signDataValue.hashCode() + cfgHash) * 31
        val liveness = livenessValue
        var livenessHash = 0
        if (liveness != null) {
            livenessHash = liveness.hashCode()
        } else {
            val c2 = lastCounter + 35
            startCounter = c2 % 128
        }
        return partial + livenessHash
    }

    /**
     * The result joins a decoded prefix, the config, a decoded label, the sign data, a third
     * decoded label, the liveness data and a closing parenthesis; null liveness data is appended
     * as the text null.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        // decode yields two chars per int, so these 20 ints give 40 chars, and the length argument
        // keeps all 40 because Color.alpha(0) is 0.
        decode(intArrayOf(-512638869, 1677034600, -1538561871, 1828462595, -1747406533, -482963175, 1022425981, 1229857417, 1614494046, -141799554, -299844016, 850452277, 1578151582, -2119801912, 1594578453, 212928095, -1336483571, 1773406318, 1650579069, -5692339), 40 - Color.alpha(0), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val cfgText = "$cfgValue"
        val signOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(-857303790, -1472646853, 427801759, -1663235403, -1048073252, 334627093), 11 - (ViewConfiguration.getWindowTouchSlop() shr 8), signOut)
        val signLabel = (signOut[0] as String).intern()
        val signText = "$signDataValue"
        val livenessOut = arrayOfNulls<Any>(1)
        // These 8 ints give 16 chars, and because TextUtils.getTrimmedLength("") is 0, the length
        // argument keeps the first 15.
        decode(intArrayOf(-358500751, -856170295, 2045927556, 418647085, -1352120015, -2097805769, -1048073252, 334627093), 15 - TextUtils.getTrimmedLength(""), livenessOut)
        val result = prefix + cfgText + signLabel + signText + (livenessOut[0] as String).intern() + livenessValue + ")"
        val c = startCounter + 73
        lastCounter = c % 128
        return result
    }

    companion object {
        // Opaque counters that steer the control flow
        private var startCounter: Int = 1
        private var lastCounter: Int = 0
        private var tempCounter: Int = 0
        private var counterState: Int = 1

        // Key words of the string cipher
        private var keyTable: IntArray? = IntArray(18)

        /** Decodes an obfuscated string from [encoded] and stores it in out[0]. */
        private fun decode(encoded: IntArray, length: Int, out: Array<Any?>) {
            // state carries the left and right halves and the block index between the steps of the
            // loop below.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two chars, so length must not exceed encoded.size * 2.
            val chars = CharArray(encoded.size * 2)
            // The first pass passes every key word through a reflected static int method;
            // afterwards only the size of the resolved array is used.
            var keyCopy = keyTable
            if (keyCopy != null) {
                val resolved = IntArray(keyCopy.size)
                var i = 0
                while (i < keyCopy.size) {
                    val word = keyCopy[i]
                    val resolvedWord = try {
                        // The Method is looked up once and kept in the shared cache under this
                        // key, so later calls skip the class load.
                        var method = ReflectionLoader.methodCache[503847746]
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                83 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                498 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache[503847746] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception, while lookup failures with no cause are rethrown as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    resolved[i] = resolvedWord
                    i++
                }
                keyCopy = resolved
            }
            // keyTable must be non-null here, or the !! throws.
            val keySize = keyCopy!!.size
            val roundKey = IntArray(keySize)
            // The second pass resolves the key words again into a fresh array, and those words are
            // copied into roundKey, so keyTable itself is never passed to expandKey.
            var source = keyTable
            if (source != null) {
                val resolved = IntArray(source.size)
                for (i in source.indices) {
                    val word = source[i]
                    val resolvedWord = try {
                        var method = ReflectionLoader.methodCache[503847746]
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                83 - Drawable.resolveOpacity(0, 0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 498,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache[503847746] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    resolved[i] = resolvedWord
                }
                val step = tempCounter + 5
                counterState = step % 128
                source = resolved
            }
            System.arraycopy(source, 0, roundKey, 0, keySize)
            state.index = 0
            // state.index is set to 0 above and is not changed again in this method; the loop only
            // ends once it reaches encoded.size, and state is passed to the reflected call at the
            // end of the body.
            while (state.index < encoded.size) {
                val step = counterState + 107
                tempCounter = step % 128
                var position = state.index
                val first = encoded[position]
                // Each int is split into its high and low 16 bits: for 0x00410042, shr 16 gives
                // 0x0041 and toChar keeps 0x0042, so the left and right values rebuilt below equal
                // encoded[index] and encoded[index + 1] bit for bit.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                position++
                block[3] = encoded[position].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.expandKey(roundKey)
                var round = 0
                // counterState starts at 1 and is only ever set to an even tempCounter plus 5, so
                // it stays odd and roundStep stays even; for example, counterState 1 gives
                // roundStep 96, which selects the 16-round XOR branch.
                while (round < 16) {
                    val roundStep = counterState + 95
                    tempCounter = roundStep % 128
                    if (roundStep % 2 == 0) {
                        // Each round XORs the left half with that round's key word and mixes the
                        // result; the reflected call receives state and the mixed word and returns
                        // the new right half, while the old right half becomes the new left.
                        state.left = state.left xor roundKey[round]
                        val mixed = CipherState.mixWord(state.left)
                        val swapped = try {
                            var method = ReflectionLoader.methodCache[-1434682580]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionLoader.loadClass(
                                    52 - View.MeasureSpec.getMode(0),
                                    1053 - Color.argb(0, 0, 0, 0),
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 27368).toChar()
                                ) as Class<*>).getMethod("v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache[-1434682580] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = swapped
                        round++
                    } else {
                        state.left = state.left and roundKey[round]
                        val mixed = CipherState.mixWord(state.left)
                        val swapped = try {
                            var method = ReflectionLoader.methodCache[-1434682580]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (ReflectionLoader.loadClass(
                                    52 - TextUtils.indexOf("", "", 0),
                                    1053 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (27370 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>).getMethod("v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache[-1434682580] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = swapped
                        round += 59
                    }
                }
                // After the last round, the halves are crossed over and combined with key words 16
                // and 17: the new right is the old left XOR roundKey[16], and the new left is the
                // old right XOR roundKey[17].
                val left = state.left
                val right = state.right
                val outRight = left xor roundKey[16]
                state.right = outRight
                val outLeft = right xor roundKey[17]
                state.left = outLeft
                // ushr splits each half back into two 16-bit chars in the same high-then-low order
                // used to read them.
                block[0] = (outLeft ushr 16).toChar()
                block[1] = outLeft.toChar()
                block[2] = (outRight ushr 16).toChar()
                block[3] = outRight.toChar()
                CipherState.expandKey(roundKey)
                val index = state.index
                // Block index i writes chars[2i] through chars[2i + 3], the slots that belong to
                // ints i and i + 1.
                chars[index * 2] = block[0]
                chars[index * 2 + 1] = block[1]
                chars[index * 2 + 2] = block[2]
                chars[index * 2 + 3] = block[3]
                try {
                    var method = ReflectionLoader.methodCache[1033412261]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionLoader.loadClass(
                            52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            1157 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (11713 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>).getMethod("w", Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[1033412261] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are kept, which trims padding from the last block; a
            // length above chars.size makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }
    }
}
