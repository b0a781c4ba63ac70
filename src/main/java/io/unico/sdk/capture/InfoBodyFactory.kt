/*
 * Builds an InfoBody from the text values an InfoProvider reports, substituting a decoded fallback
 * when the provider's error text is null and adding one more decoded value as the first argument.
 * Each decoded string comes from the companion's decrypt, a per-character stream step whose state
 * is advanced by static methods found through reflection and kept in ReflectionCache.methods. The
 * companion's init calls initKeys before its first decrypt, because decrypt's output step reads
 * longKey, intKey and charKey. counterIndex and opCounterNext are shared companion counters that
 * each path rewrites modulo 128; nothing read from them changes the returned body.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class InfoBodyFactory(
    private val infoProvider: InfoProvider
) : BodyFactory {
    /**
     * getInfo is called once, and all six values are read from that single result before any
     * decoding starts.
     */
    override fun createBody(): InfoBody {
        counterIndex = (stateIndex + 51) % 128
        val info = infoProvider.getInfo()
        val sessionText = info.onSystemClosedCameraTimeoutSession()
        val startText = info.`start$default`()
        val listenerText = info.AcessoBioListener()
        val inferenceText = info.onSystemChangedTypeCameraTimeoutFaceInference()
        val closedText = info.onUserClosedCameraManually()
        var errorText = info.onErrorAcessoBio()
        // Only a null error text triggers the fallback; a non-null value, even an empty one, is
        // passed through unchanged.
        if (errorText == null) {
            val step = stateIndex + 27
            counterIndex = step % 128
            val out = arrayOfNulls<Any>(1)
            // The parity of step only chooses the offset argument. Color.alpha returns the top
            // byte of the int, so alpha(0) and alpha(1) are both 0 and the two branches pass the
            // same offset.
            if (step % 2 == 0) {
                decrypt(Color.alpha(0), "", "", TextUtils.indexOf("", "", 0, 0).toChar(), "", out)
            } else {
                decrypt(Color.alpha(1), "", "", TextUtils.indexOf("", "", 0, 0).toChar(), "", out)
            }
            // intern returns the pooled canonical instance, so repeated calls yield the same
            // String object.
            errorText = (out[0] as String).intern()
        }
        val alpha = Color.alpha(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // This maps the sign of the thread time to -1, 0 or 1 and subtracts 1. For any positive
        // time, such as 120, that gives 1 - 1 = 0, so the mask is char 0 and key[0] passes through
        // the xor in decrypt unchanged.
        val mask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decrypt(alpha, "", "", mask, "", out)
        val decoded = (out[0] as String).intern()
        // The decoded value goes in the first slot and the resolved error text in the second; the
        // sixth, ninth and tenth slots are null.
        return InfoBody(decoded, errorText, closedText, listenerText, sessionText, null, inferenceText, startText, null, null)
    }

    companion object {
        /**
         * In decrypt's output step this constant is xored with longKey in full, with intKey and
         * then cut to 32 bits, and with charKey and then cut to 16 bits.
         */
        private const val XOR_KEY = 0x74b190affee4c983L

        /**
         * opCounter is only read here, as the base of decrypt's parity checks. With it at 0, the
         * checks see 39 and 73, both odd, so neither throw branch runs.
         */
        private var opCounter: Int = 0
        private var opCounterNext: Int = 1
        private var intKey: Int = 0
        private var stateIndex: Int = 1
        private var longKey: Long = 0
        private var charKey: Char = 0.toChar()
        private val decodedName: String
        private var counterIndex: Int = 0

        /**
         * Order matters here: initKeys must set the keys before decrypt reads them to build
         * decodedName.
         */
        init {
            initKeys()
            val out = arrayOfNulls<Any>(1)
            decrypt(TextUtils.indexOf("", ""), "", "", Color.red(0).toChar(), "", out)
            decodedName = (out[0] as String).intern()
            counterIndex = (stateIndex + 79) % 128
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string into out[0].
        private fun decrypt(
            offset: Int,
            keyText: String?,
            data: String?,
            keyMask: Char,
            indexText: String?,
            out: Array<Any?>
        ) {
            val entry = opCounter + 39
            opCounterNext = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            var indexChars: CharArray? = null
            if (indexText != null) {
                indexChars = indexText.toCharArray()
                val step = opCounter + 111
                opCounterNext = step % 128
            }
            val dataChars = data?.toCharArray()
            var keyChars: CharArray? = null
            if (keyText != null) {
                val step = opCounter + 73
                opCounterNext = step % 128
                keyChars = keyText.toCharArray()
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            // Preconditions: keyText, indexText and data must be non-null, or the !! asserts
            // throw. indexText needs at least three chars because index 2 is modified. keyText
            // needs at least four chars because the loop reads key[index % 4].
            val state = CipherState()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val indexLength = indexChars!!.size
            val indexKey = CharArray(indexLength)
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(indexChars, 0, indexKey, 0, indexLength)
            // These two tweaks, xoring the first key char with keyMask and adding offset to the
            // third index char, are what make the output depend on decrypt's numeric arguments.
            key[0] = (key[0].code xor keyMask.code).toChar()
            indexKey[2] = (indexKey[2].code + offset).toChar()
            val length = dataChars!!.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Each Method is resolved only on a cache miss: loadClass returns the class,
                // getMethod finds it, and it is stored under a fixed int key so that later
                // characters and later decrypt calls reuse it.
                val cache = ReflectionCache.methods
                // keyIndex selects which indexKey char feeds this step, and nextIndex selects the
                // key and indexKey slots overwritten at the end of the iteration. Both are
                // computed from state.
                val keyIndex = unwrapped {
                    val method = cache[-2039118321] as Method? ?: run {
                        val target = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1208,
                            (19759 - Color.blue(0)).toChar()
                        ) as Class<*>
                        target.getMethod("", Any::class.java).also { cache[-2039118321] = it }
                    }
                    method.invoke(null, state) as Int
                }
                val nextIndex = unwrapped {
                    val method = cache[-541489685] as Method? ?: run {
                        val target = ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 83,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 498,
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        target.getMethod("", Any::class.java).also { cache[-541489685] = it }
                    }
                    method.invoke(null, state) as Int
                }
                // Scaling by 32718 widens the char into a larger Int; for example, a code of 2
                // becomes 65436.
                val mixedKey = key[state.index % 4].code * 32718
                val indexChar = indexKey[keyIndex]
                unwrapped {
                    val method = cache[1486981090] as Method? ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val target = ReflectionCache.loadClass(
                            72 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            102 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
                            (Color.alpha(0) + 26278).toChar()
                        ) as Class<*>
                        target.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .also { cache[1486981090] = it }
                    }
                    // The return value is discarded, so this call reaches the output only through
                    // what it does to state, which is read back as state.nextChar below.
                    method.invoke(null, state, mixedKey, indexChar.code)
                }
                val swapKey = key[nextIndex].code * 32718
                val swapChar = indexKey[keyIndex]
                val produced = unwrapped {
                    val method = cache[433133893] as Method? ?: run {
                        val classIndex = android.os.Process.getGidForName("") + 53
                        val classOffset = TextUtils.getCapsMode("", 0, 0) + 1208
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val target = ReflectionCache.loadClass(
                            classIndex,
                            classOffset,
                            ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 19760).toChar()
                        ) as Class<*>
                        target.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .also { cache[433133893] = it }
                    }
                    method.invoke(null, swapKey, swapChar.code) as Char
                }
                // Both tables are rewritten at nextIndex on every iteration, so each output char
                // depends on all earlier steps, not only on its own input char.
                indexKey[nextIndex] = produced
                val current = state.nextChar
                key[nextIndex] = current
                // The write position is read from state after the reflective calls, so those calls
                // decide which slot is written.
                val position = state.index
                // The output char is the new state char xored with the input char and the three
                // derived key masks, then cut to 16 bits by toInt().toChar().
                result[position] = ((current.code xor dataChars[position].code).toLong() xor
                        (longKey xor XOR_KEY) xor
                        (intKey.toLong() xor XOR_KEY).toInt().toLong() xor
                        (charKey.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // The result has exactly as many chars as data.
            out[0] = String(result)
        }

        @JvmStatic
        fun initKeys() {
            // These values feed only decrypt's output mask. Calling initKeys again resets them to
            // the same constants.
            longKey = 1808143097741333912L
            charKey = '\uc983'
            intKey = -18560637
        }
    }
}
