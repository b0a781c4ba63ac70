/*
 * Holds three string fields (key, expiry date and app id) that Gson fills from JSON by the names
 * in the SerializedName annotations, and exposes them through read-only getters. Every getter, and
 * the equals, hashCode and toString overrides, also steps two shared companion counters,
 * StateCounter and StateB, and some of them branch on whether the new value is odd or even.
 * toString builds its text from three label strings, each produced by the private inject routine
 * and passed back through a one-element array, with one field appended after each label. inject
 * runs a per-character loop whose index arithmetic and character mixing are done by helper methods
 * that are looked up by reflection once and then cached.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class OriginType {

    /**
     * Backing field that Gson fills from the JSON member named key; the empty-string default stays
     * if that member is absent.
     */
    @SerializedName("key")
    private var `keyValue` = ""

    @SerializedName("expiryDate")
    private var `expiryDateValue` = ""

    @SerializedName("appId")
    private var `appIdValue` = ""

    val appId: String
        get() {
            // Both StateB writes start from the same StateCounter snapshot, so the second write
            // replaces the first; for example, StateCounter 50 gives StateB 19 and then 87, and
            // appIdValue is returned unchanged.
            val base = StateCounter
            StateB = (base + 97) % 128
            val value = appIdValue
            StateB = (base + 37) % 128
            return value
        }

    val expiryDate: String
        get() {
            val base = StateCounter
            StateB = (base + 121) % 128
            val value = `expiryDateValue`
            StateB = (base + 57) % 128
            return value
        }

    val key: String
        get() {
            // Unlike the other getters, this one also feeds StateB back into StateCounter; for
            // example, StateCounter 10 gives StateB 33, then next is 80 and StateCounter becomes
            // 80.
            val step = StateCounter + 23
            StateB = step % 128
            val value = `keyValue`
            val next = StateB + 47
            StateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }


    override fun toString(): String {
        // The result is a label, appIdValue, a label, expiryDateValue, a label, keyValue and a
        // closing parenthesis; each label comes from inject and is interned before it is appended.
        val builder = StringBuilder()

        val firstOffset = Drawable.resolveOpacity(0, 0)
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The sign of the packed position is folded to -1, 0 or 1, and that value becomes the mask
        // character.
        val firstMask = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar()
        val firstOut = arrayOfNulls<Any>(1)
        inject(firstOffset, "", "", firstMask, "", firstOut)
        val withAppId = builder.append((firstOut[0] as String).intern()).append(appIdValue)

        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume is folded the same way: a positive volume adds one to the
        // base, zero leaves it and a negative volume subtracts one.
        val secondOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1718208860
        // Shifting the maximum key code right by 16 keeps only its bits above the low 16, which
        // are zero for any code below 65536, so the mask then stays at 63189.
        val secondMask = (63189 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
        val secondOut = arrayOfNulls<Any>(1)
        inject(secondOffset, "", "", secondMask, "", secondOut)
        val withExpiryDate = withAppId.append((secondOut[0] as String).intern()).append(expiryDateValue)

        // TextUtils.lastIndexOf returns -1 when the character is not found, and an empty string
        // contains nothing, so this offset works out to 0.
        val thirdOffset = -1 - TextUtils.lastIndexOf("", '0')
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val thirdMask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8322).toChar()
        val thirdOut = arrayOfNulls<Any>(1)
        inject(thirdOffset, "", "", thirdMask, "", thirdOut)
        val result = withExpiryDate.append((thirdOut[0] as String).intern()).append(keyValue).append(')').toString()

        // Only StateB moves here, and the string already built is not affected.
        val step = StateCounter + 15
        StateB = step % 128
        return result
    }


    /**
     * Fields are compared in the order appId, expiryDate, key, and the method returns false at the
     * first mismatch; a null or non-OriginType argument reaches the type check and returns false.
     */
    override fun equals(other: Any?): Boolean {
        val step = StateCounter + 85
        StateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is OriginType) {
            return false
        }
        if (appIdValue != other.appIdValue) {
            val next = StateCounter + 117
            StateB = next % 128
            return false
        }
        // A matching expiryDate still requires a matching key before the method returns true.
        if (expiryDateValue == other.expiryDateValue) {
            if (keyValue != other.keyValue) {
                return false
            }
            val next = StateB + 115
            StateCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        val next = StateB + 113
        StateCounter = next % 128
        return false
    }

    override fun hashCode(): Int {
        val step = StateB + 105
        StateCounter = step % 128
        // The branch is chosen by the parity of step; with field hashes a, e and k, the even
        // branch gives (e + a*31)*31 + k.
        val result: Int = if (step % 2 != 0) {
            (appIdValue.hashCode() - 20) shr expiryDateValue.hashCode() shr 40
        } else {
            val partial = appIdValue.hashCode() * 31
            (expiryDateValue.hashCode() + partial) * 31
        }
        val hash = keyValue.hashCode() + result
        val next = StateCounter + 101
        StateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * These counters are shared by every instance; each write takes a non-negative sum modulo 128,
     * so the values stay in 0..127.
     */
    companion object {
        // Control-flow counters
        private var injectCounter = 0

        private var injectState = 1

        private var StateCounter = 0

        private var StateB = 1

        // Seeds mixed into every decoded character
        private val decodeKeyInt = -18560637

        private val decodeKeyChar = '\uc983'

        private val decodeKeyLong = -2138486162197298060L
    }

    // Decodes dataText with the given seeds and stores the resulting string in out[0]
    private fun `inject`(offset: Int, seedText: String?, dataText: String?, seedMask: Char, keyText: String?, out: Array<Any?>) {
        val keyChars: CharArray?
        if (keyText != null) {
            val step = injectState + 25
            injectCounter = step % 128
            keyChars = keyText.toCharArray()
        } else {
            keyChars = null
        }
        val dataChars = dataText?.toCharArray()
        val seedChars: CharArray?
        if (seedText == null) {
            seedChars = null
        } else {
            seedChars = seedText.toCharArray()
            val step = injectCounter + 77
            injectState = step % 128
        }
        // state.index drives the loop, and state.value is read after the reflected helpers run.
        val state = CipherState()
        // A null seedText, keyText or dataText fails at the !! conversions below.
        val seedLength = seedChars!!.size
        val seedCopy = CharArray(seedLength)
        val keyLength = keyChars!!.size
        val keyCopy = CharArray(keyLength)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        // The first seed character is xored with seedMask and the third key character is shifted
        // by offset, so the same texts give different output for different arguments; keyText
        // therefore needs at least three characters and seedText at least one.
        seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
        keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
        val dataLength = dataChars!!.size
        val result = CharArray(dataLength)
        state.index = 0
        while (state.index < dataLength) {
            val keyIndex = try {
                // Each helper is resolved once and stored in ReflectionCache.methodCache under a
                // fixed integer key, and later iterations and later calls reuse that cached
                // Method.
                var method: Any? = ReflectionCache.methodCache[-2039118321]
                if (method == null) {
                    val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 52
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionCache.loadClass(
                        first,
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1209,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19759).toChar()
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methodCache[-2039118321] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the helper in an
                // InvocationTargetException, so its cause is rethrown to surface the helper's own
                // error; a failure with no cause is rethrown as it is.
                throw e.cause ?: e
            }
            val seedIndex = try {
                var method: Any? = ReflectionCache.methodCache[-541489685]
                if (method == null) {
                    val first = TextUtils.indexOf("", '0', 0, 0) + 84
                    val second = 498 - Color.blue(0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ReflectionCache.loadClass(
                        first,
                        second,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methodCache[-541489685] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The seed character is chosen by the index modulo 4; for example, index 6 reads
            // seedCopy[2].
            val mixed = seedCopy[state.index % 4].code * 32718
            val keyChar = keyCopy[keyIndex]
            try {
                var method: Any? = ReflectionCache.methodCache[1486981090]
                if (method == null) {
                    val first = 72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val second = TextUtils.lastIndexOf("", '0', 0, 0) + 103
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val owner = ReflectionCache.loadClass(
                        first,
                        second,
                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 26277).toChar()
                    ) as Class<*>
                    // This helper takes the state and two ints, and its return value is not used
                    // here.
                    method = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[1486981090] = method
                }
                (method as Method).invoke(null, state, mixed, keyChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedSecond = seedCopy[seedIndex].code * 32718
            val keyCharSecond = keyCopy[keyIndex]
            val nextChar = try {
                var method: Any? = ReflectionCache.methodCache[433133893]
                if (method == null) {
                    val first = KeyEvent.getModifierMetaStateMask().toByte() + 53
                    val length = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        first,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1208,
                        (19759 - ExpandableListView.getPackedPositionType(0L)).toChar()
                    ) as Class<*>
                    // This helper maps two ints to a character, which becomes the new key
                    // character at seedIndex.
                    method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[433133893] = method
                }
                (method as Method).invoke(null, mixedSecond, keyCharSecond.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key and seed arrays are both updated at seedIndex, so later iterations mix in
            // the changed values.
            keyCopy[seedIndex] = nextChar
            seedCopy[seedIndex] = state.value
            val stateChar = seedCopy[seedIndex]
            val position = state.index
            // Each output character is the data character xored with the fresh seed character and
            // with the three seeds after each has been xored with the shared constant; the int and
            // char seeds are first cut to 32 and 16 bits, and the final toInt().toChar() keeps
            // only the low 16 bits.
            result[position] = ((stateChar.code xor dataChars[position].code).toLong()
                    xor (decodeKeyLong xor 0x74b190affee4c983L)
                    xor (decodeKeyInt.toLong() xor 0x74b190affee4c983L).toInt().toLong()
                    xor (decodeKeyChar.code.toLong() xor 0x74b190affee4c983L).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index = position + 1
        }
        // The result is handed back through out[0], and callers cast that element to String.
        out[0] = String(result)
    }

}
