/*
 * Bundles six collaborators handed to the constructor behind getters, with equals, hashCode and
 * toString covering all of them. The companion keeps mutable counters shared by every instance.
 * The getters and value methods advance these counters modulo 128, and four of the six getters
 * throw instead of returning when a computed sum has the wrong parity, so a call's outcome depends
 * on the calls made before it. toString builds its separators at call time through two decoders:
 * decryptOne mixes char pairs over rounds, and decryptTwo runs 32-bit blocks through keyed rounds.
 * Both hand inner steps to reflected methods kept in DynamicLoader.methodCache under fixed keys.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The constructor values are private and never reassigned; the getters return them as given, and
 * equals and hashCode treat all six together as the value of a setup.
 */
class CaptureSetup(
    private val context: Context,
    private val bioSdk: AcessoBio,
    private val projectId: ProjectId,
    private val theme: ThemeConfig,
    private val cameraListener: DocumentCameraListener,
    private val timeoutSession: TimeoutSession
) {
    /**
     * Everything in here is static, so a call on any CaptureSetup, from any thread, can change
     * which branch the next call on another instance takes.
     */
    companion object {
        /**
         * The xorKey chars feed decryptOne: A is paired with D in the first half-round and C with
         * B in the second.
         */
        private var xorKeyD: Char = '\u41e2'
        /**
         * The decoders step sequenceCounter and sequenceIndex, while the getters and value methods
         * step stateCounter and stateIndex; each update stores a non-negative sum modulo 128, so
         * all four stay in 0..127.
         */
        private var sequenceCounter: Int = 0
        private var sequenceIndex: Int = 1
        /**
         * intData is both the key array and the round-key source in decryptTwo; it must not be
         * null at the !! below and needs at least 18 entries, since the final step reads
         * roundKeys[16] and roundKeys[17].
         */
        private var intData: IntArray? = intArrayOf()
        private var stateCounter: Int = 1
        private var xorKeyC: Char = '\u45c7'
        private var xorKeyB: Char = '\uf596'
        private var stateIndex: Int = 0
        private var xorKeyA: Char = '\u0bb8'

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Decodes the input in blocks of two ints with the shared round keys and keeps the first n chars.
        @JvmStatic
        private fun decryptTwo(input: IntArray, n: Int, output: Array<Any?>) {
            // The result goes to output[0] rather than being returned: callers pass a one-element
            // array and read the String back from it.
            val state = CipherState()
            val block = CharArray(4)
            // Each input Int yields two chars, so outputChars holds input.size * 2, and n must not
            // exceed that or the final String constructor throws.
            val outputChars = CharArray(input.size * 2)
            var keys = intData
            if (keys != null) {
                // From the initial sequenceCounter of 0 this sum is 101, so sequenceIndex becomes
                // 101 and, 101 being odd, the transform starts at index 0; an even sum starts at 1
                // and leaves decoded[0] at 0.
                val counter = sequenceCounter + 101
                sequenceIndex = counter % 128
                val size = keys.size
                val decoded = IntArray(size)
                var i = if (counter % 2 == 0) 1 else 0
                while (i < size) {
                    val key = keys[i]
                    // Each key goes through a one-Int reflected method, looked up once and cached
                    // under a fixed key, and the result replaces the key in the new array.
                    decoded[i] = unwrapCause {
                        val cache = DynamicLoader.methodCache
                        var method = cache[503847746]
                        if (method == null) {
                            method = (DynamicLoader.loadClass(
                                Drawable.resolveOpacity(0, 0) + 83,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 499,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    }
                    i++
                }
                keys = decoded
            }
            // Only the length of the transformed key array is used from here on; roundKeys gets
            // that length and is filled from the scrambled source below.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var source = intData
            if (source != null) {
                val sourceSize = source.size
                val scrambled = IntArray(sourceSize)
                var index = 0
                // Every pass moves sequenceCounter; both branches send the current entry through
                // the same cached one-Int method and differ only in how its class is found on a
                // cache miss.
                while (index < sourceSize) {
                    val counter = sequenceIndex + 91
                    sequenceCounter = counter % 128
                    val key = source[index]
                    if (counter % 2 == 0) {
                        scrambled[index] = unwrapCause {
                            val cache = DynamicLoader.methodCache
                            var method = cache[503847746]
                            if (method == null) {
                                method = (DynamicLoader.loadClass(
                                    83 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    KeyEvent.keyCodeFromString("") + 498,
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[503847746] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        }
                        index++
                    } else {
                        scrambled[index] = unwrapCause {
                            val cache = DynamicLoader.methodCache
                            var method = cache[503847746]
                            if (method == null) {
                                val firstArgument = TextUtils.getTrimmedLength("") + 83
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (DynamicLoader.loadClass(
                                    firstArgument,
                                    499 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[503847746] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        }
                        index %= 1
                    }
                }
                source = scrambled
            }
            // Both arrays come from intData and so have the same size, which lets this copy fill
            // roundKeys completely.
            System.arraycopy(source, 0, roundKeys, 0, length)
            // The loop below exits only through its return, once state.index reaches input.size;
            // no line of this method assigns state.index after this reset, so progress rests on
            // the calls that receive state.
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= input.size) {
                    output[0] = String(outputChars, 0, n)
                    return
                }
                val counter = sequenceCounter + 67
                sequenceIndex = counter % 128
                val first = input[index]
                // Each 32-bit word is split into two 16-bit chars and then rebuilt; for example,
                // first = 0x00010002 gives chars 1 and 2, and left becomes (1 shl 16) + 2 = 65538.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (input[index + 1] shr 16).toChar()
                block[3] = input[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // prepareKeys runs on roundKeys before the rounds of each block and again after
                // the block's output is built, always in that order.
                CipherState.prepareKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    // Both branches xor the left word with roundKeys[round], pass it through
                    // roundFunction, take a new word from the reflected method given state and the
                    // mixed value, and then shift right into left and the new word into right.
                    val step = sequenceCounter + 121
                    sequenceIndex = step % 128
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val result = unwrapCause {
                            val cache = DynamicLoader.methodCache
                            var method = cache[-1434682580]
                            if (method == null) {
                                val firstArgument = Color.alpha(0) + 52
                                val secondArgument = 1053 - (KeyEvent.getMaxKeyCode() shr 16)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = (DynamicLoader.loadClass(
                                    firstArgument,
                                    secondArgument,
                                    (uptimeMillis.compareTo(0L) + 27368).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1434682580] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        }
                        state.left = state.right
                        state.right = result
                        round += 94
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = unwrapCause {
                        val cache = DynamicLoader.methodCache
                        var method = cache[-1434682580]
                        if (method == null) {
                            val firstArgument = ExpandableListView.getPackedPositionGroup(0L) + 52
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (DynamicLoader.loadClass(
                                firstArgument,
                                1053 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (27369 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1434682580] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves cross over and are whitened: the new right is the
                // old left xor roundKeys[16], and the new left is the old right xor roundKeys[17].
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // ushr takes the top 16 bits without sign extension, so a negative word still
                // splits into its two raw chars.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.prepareKeys(roundKeys)
                val position = state.index
                // The block read at input index p is written to chars 2p through 2p + 3 of the
                // output.
                outputChars[position * 2] = block[0]
                outputChars[position * 2 + 1] = block[1]
                outputChars[position * 2 + 2] = block[2]
                outputChars[position * 2 + 3] = block[3]
                unwrapCause {
                    val cache = DynamicLoader.methodCache
                    var method = cache[1033412261]
                    if (method == null) {
                        val firstArgument = 52 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val secondArgument = 1156 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (DynamicLoader.loadClass(
                            firstArgument,
                            secondArgument,
                            (11713 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1033412261] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
        }

        // Decodes the input char pairs in 16 rounds each and keeps the first n chars.
        @JvmStatic
        private fun decryptOne(input: String?, n: Int, output: Array<Any?>) {
            // The counter is stepped first, and an odd sum throws NullPointerException; from the
            // initial sequenceIndex of 1 the sum is 56, so the call proceeds.
            val counter = sequenceIndex + 55
            sequenceCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // A null input fails at the !! below with NullPointerException; the input also needs
            // an even char count, because each pass reads position + 1.
            val inputChars = input?.toCharArray()
            val state = PairState()
            val outputChars = CharArray(inputChars!!.size)
            state.position = 0
            val xorKeyValues = CharArray(2)
            while (state.position < inputChars.size) {
                val step = sequenceCounter + 99
                sequenceIndex = step % 128
                xorKeyValues[0] = inputChars[state.position]
                xorKeyValues[1] = inputChars[state.position + 1]
                // xorKey starts at 58224 and falls by 40503 each round, giving 58224, 17721 and
                // -22782 for rounds 0 to 2.
                var xorKey = 58224
                var round = 0
                while (round < 16) {
                    val second = xorKeyValues[1]
                    val first = xorKeyValues[0]
                    // Only the low 16 bits of xorKeyA xor the constant survive toChar(); that
                    // value plus first shl 4 is xored with first plus xorKey.
                    val xorKeyValue = (first.code + xorKey) xor
                        ((first.code shl 4) + (xorKeyA.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val keyD = xorKeyD
                    // The reflected method gets the old second char, the mix, first ushr 5 and
                    // xorKeyD; its Char becomes the new second char, which drives the next
                    // half-round.
                    val newSecond = unwrapCause {
                        val cache = DynamicLoader.methodCache
                        var method = cache[1130972362]
                        if (method == null) {
                            method = (DynamicLoader.loadClass(
                                71 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 102,
                                (26277 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, second.code, xorKeyValue, shifted, keyD.code) as Char
                    }
                    xorKeyValues[1] = newSecond
                    val firstAgain = xorKeyValues[0]
                    // Roles swap in the second half-round: the new second char is mixed with
                    // xorKeyC, and the call, given xorKeyB, replaces the first char.
                    val xorKeyValue2 = (newSecond.code + xorKey) xor
                        ((newSecond.code shl 4) + (xorKeyC.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val shifted2 = newSecond.code ushr 5
                    val keyB = xorKeyB
                    val newFirst = unwrapCause {
                        val cache = DynamicLoader.methodCache
                        // This shares the first half-round's cache key, so once that half has
                        // stored the method this lookup finds it.
                        var method = cache[1130972362]
                        if (method == null) {
                            val firstArgument = Color.blue(0) + 72
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (DynamicLoader.loadClass(
                                firstArgument,
                                packedPositionForChild.compareTo(0L) + 103,
                                (TextUtils.indexOf("", '0', 0) + 26279).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, firstAgain.code, xorKeyValue2, shifted2, keyB.code) as Char
                    }
                    xorKeyValues[0] = newFirst
                    xorKey -= 40503
                    round++
                }
                // Both chars return to the positions they came from, so the output stays aligned
                // with the input.
                val position = state.position
                outputChars[position] = xorKeyValues[0]
                outputChars[position + 1] = xorKeyValues[1]
                unwrapCause {
                    val cache = DynamicLoader.methodCache
                    var method = cache[-724415641]
                    if (method == null) {
                        val firstArgument = TextUtils.lastIndexOf("", '0', 0) + 95
                        val secondArgument = (ViewConfiguration.getScrollBarSize() shr 8) + 245
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (DynamicLoader.loadClass(
                            firstArgument,
                            secondArgument,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-724415641] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first n chars are kept; an n larger than the input length makes the String
            // constructor throw.
            output[0] = String(outputChars, 0, n)
        }
    }

    fun getBioSdk(): AcessoBio {
        // Starting from stateCounter 1, the sum is 76, which is even, so bioSdk is returned,
        // stateIndex becomes 76 and stateCounter becomes (76 + 101) % 128 = 49; an odd sum throws
        // ArithmeticException instead.
        val i = stateCounter + 75
        val index = i % 128
        stateIndex = index
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val result = bioSdk
        stateCounter = (index + 101) % 128
        return result
    }

    fun getTimeoutSession(): TimeoutSession {
        // An odd sum throws ArithmeticException; from stateCounter 1 the sum is 80, so the getter
        // returns and sets stateIndex to 80, leaving stateCounter unchanged.
        val i = stateCounter + 79
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return timeoutSession
    }

    fun getTheme(): ThemeConfig {
        // This follows the same parity rule but throws NullPointerException; from stateCounter 1
        // the sum is 114, which is even, so the theme is returned.
        val i = stateCounter + 113
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return theme
    }

    fun getContext(): Context {
        // This getter never throws; stateCounter is written twice, and only (stateIndex + 45) %
        // 128 remains.
        val i = stateIndex
        stateCounter = (i + 53) % 128
        val result = context
        stateCounter = (i + 45) % 128
        return result
    }

    fun getCameraListener(): DocumentCameraListener {
        // The parity test is inverted here, so an even sum throws; from stateIndex 0 the sum is
        // 125, which is odd, and the listener is returned.
        val i = stateIndex + 125
        stateCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return cameraListener
    }

    fun getProjectId(): ProjectId {
        // This getter never throws; stateIndex ends as (stateCounter + 101) % 128, because the
        // second write overwrites the first.
        val counter = stateCounter
        stateIndex = (counter + 9) % 128
        val result = projectId
        stateIndex = (counter + 101) % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identity returns true at once; otherwise the six fields are compared with equals in
        // declaration order, and the first mismatch returns false. Only the two true paths move
        // stateIndex.
        if (this === other) {
            val i = stateCounter + 11
            stateIndex = i % 128
            return true
        }
        if (other !is CaptureSetup) {
            return false
        }
        if (context != other.context) {
            return false
        }
        if (bioSdk != other.bioSdk) {
            return false
        }
        if (projectId != other.projectId) {
            return false
        }
        if (theme != other.theme) {
            return false
        }
        if (cameraListener != other.cameraListener) {
            return false
        }
        if (timeoutSession != other.timeoutSession) {
            return false
        }
        val i = stateCounter + 55
        stateIndex = i % 128
        return true
    }

    override fun hashCode(): Int {
        val i = stateIndex + 65
        stateCounter = i % 128
        // Folds the six hashes with multiplier 31 in equals order; if every hash is 1, the running
        // value goes 31, 992, 30783, 954304, 29583455 and ends at 29583456.
        var result = context.hashCode() * 31
        result = (bioSdk.hashCode() + result) * 31
        result = (projectId.hashCode() + result) * 31
        result = (theme.hashCode() + result) * 31
        result = (cameraListener.hashCode() + result) * 31
        val hash = timeoutSession.hashCode() + result
        // stateCounter was already set at entry; it is overwritten here from the unchanged
        // stateIndex, so this second value is the one kept.
        stateCounter = (stateIndex + 73) % 128
        return hash
    }

    override fun toString(): String {
        // The text alternates a decoded separator with a field's toString for all six fields in
        // declaration order; each separator comes back through a one-element output array and is
        // interned.
        val firstLength = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val firstOutput = arrayOfNulls<Any>(1)
        decryptOne("", firstLength, firstOutput)
        val contextLabel = (firstOutput[0] as String).intern()
        val contextText = context.toString()
        val secondLength = View.getDefaultSize(0, 0) + 15
        val secondOutput = arrayOfNulls<Any>(1)
        decryptTwo(intArrayOf(), secondLength, secondOutput)
        val bioSdkLabel = (secondOutput[0] as String).intern()
        val bioSdkText = bioSdk.toString()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val thirdLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 8
        val thirdOutput = arrayOfNulls<Any>(1)
        decryptTwo(intArrayOf(), thirdLength, thirdOutput)
        val projectIdLabel = (thirdOutput[0] as String).intern()
        val projectIdText = projectId.toString()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthLength = 15 - globalActionKeyTimeout.compareTo(0L)
        val fourthOutput = arrayOfNulls<Any>(1)
        decryptTwo(intArrayOf(), fourthLength, fourthOutput)
        val themeLabel = (fourthOutput[0] as String).intern()
        val themeText = theme.toString()
        val fifthLength = Color.green(0) + 9
        val fifthOutput = arrayOfNulls<Any>(1)
        decryptOne("", fifthLength, fifthOutput)
        val listenerLabel = (fifthOutput[0] as String).intern()
        val listenerText = cameraListener.toString()
        val sixthLength = 23 - (KeyEvent.getMaxKeyCode() shr 16)
        val sixthOutput = arrayOfNulls<Any>(1)
        decryptOne("", sixthLength, sixthOutput)
        val text = contextLabel + contextText + bioSdkLabel + bioSdkText + projectIdLabel + projectIdText +
            themeLabel + themeText + listenerLabel + listenerText + (sixthOutput[0] as String).intern() +
            timeoutSession.toString() + ""
        // stateIndex is stepped only after the text is complete, so an exception in any decoder
        // leaves it unchanged.
        val i = stateCounter + 49
        stateIndex = i % 128
        return text
    }
}
