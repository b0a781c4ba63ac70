/*
 * Fetches capture hints from a remote service and turns the response into a HintResult, falling
 * back to empty strings and false flags when any Exception is thrown. The request path and a
 * companion constant come from a private decode routine. That routine processes characters two at
 * a time through 16 rounds, using four key characters and helper methods that are looked up by
 * reflection and cached. The companion's init block calls initKeys before its first decode, so the
 * keys are set before decode reads them. The counters in the companion are mutable state shared by
 * every instance and rewritten on each decode call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Implements HintSource on top of a RequestBuilder and a ConfigProvider, and rebuilds the request
 * from the current base URL on every call.
 */
class HintFetcher (
    private val service: RequestBuilder,
    private val input: ConfigProvider
) : HintSource {
    override suspend fun fetchHints(
        map: Map<String, String>
    ): HintResult {
        // The try wraps URL building, path decoding, the network call and the mapping, so a
        // failure at any of these steps returns the same default result as an empty response.
        return try {
            val hintService = service.withBaseUrl(input.baseUrl())
            // The decoded path is interned, then the map is attached as parameters before execute
            // parses the body into HintResponse.Data.
            val result = hintService.withPath(decode("", ExpandableListView.getPackedPositionChild(0L) + 13).intern()).withParameters(map).execute(HintResponse.Data::class.java)
            val title = result.title() ?: ""
            val subtitle = result.subtitle() ?: ""
            // options() is null-checked separately for each flag, so a missing options object
            // turns all three flags false.
            val showLograr = result.options()?.showLograr() ?: false
            val showFlash = result.options()?.showFlash() ?: false
            val showHelp = result.options()?.showHelp() ?: false
            HintResult(title, subtitle, showLograr, showFlash, showHelp)
        } catch (e: Exception) {
            HintResult("", "", false, false, false)
        }
    }

    companion object {
        // 0x9d40d7ec0d7df5e5 as a signed long
        private const val KEY_MASK = -0x62bf2813f2820a1bL

        /**
         * flowState and flowSeed are reassigned inside decode, always as values modulo 128, while
         * initSeed and initState are touched only by the init block.
         */
        private var flowState = 0
        private var flowSeed = 1
        private var initSeed = 1
        private var initState = 0
        /**
         * The keys hold zero characters until initKeys runs.
         */
        private var keyA = '\u0000'
        private var keyB = '\u0000'
        private var keyC = '\u0000'
        private var keyD = '\u0000'
        private val decodedConstant: String

        init {
            initKeys()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // compareTo(0L) yields -1, 0 or 1, so a positive timeout gives a length of 13 - 1 =
            // 12.
            decodedConstant = decode("", 13 - zoomControlsTimeout.compareTo(0L)).intern()
            // With initSeed at 1, initState becomes (1 + 39) % 128 = 40.
            val next = initSeed + 39
            initState = next % 128
        }

        @JvmStatic
        fun initKeys() {
            keyA = '\uf9a2'
            keyB = '\u42c8'
            keyC = '\u14f3'
            keyD = '\u8f35'
        }

        // Decodes an obfuscated string pair by pair in 16 rounds; the round and step
        // functions are resolved reflectively and cached in ReflectionHelper.methodCache.
        private fun decode(encoded: String, length: Int): String {
            // decode throws NullPointerException whenever flowSeed + 41 is odd, that is, whenever
            // flowSeed is even; with the initial flowSeed of 1 the sum is 42, so the first call
            // passes.
            val entry = flowSeed + 41
            flowState = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val source = encoded.toCharArray()
            val afterCopy = flowSeed + 63
            flowState = afterCopy % 128
            val state = DecodeState()
            val output = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            // Each pass reads source[start + 1], so the input length must be even. Nothing else in
            // this loop body assigns state.index, so the reflective call on state at the end of
            // each pass is what this loop relies on to move forward.
            while (state.index < source.size) {
                val start = state.index
                pair[0] = source[start]
                pair[1] = source[start + 1]
                // sum starts at 58224 and drops by 40503 after every round, giving 17721 after the
                // first round.
                var sum = 58224
                for (round in 0 until 16) {
                    val roundStep = flowState + 107
                    flowSeed = roundStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (keyB.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val methodCache = ReflectionHelper.methodCache
                        // Both half-rounds use cache key 1130972362, so the method resolved by
                        // whichever half runs first is reused by the other.
                        var method = methodCache[1130972362]
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 72,
                                Process.getGidForName("") + 103,
                                (26277 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[1130972362] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                    } catch (e: Throwable) {
                        // This rethrows the cause of the reflective failure when one exists, so
                        // the helper's own exception reaches the caller instead of the reflection
                        // wrapper.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and the new value then feeds the left-half
                    // update, so swapping these two steps would change the output.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (keyC.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val methodCache = ReflectionHelper.methodCache
                        var method = methodCache[1130972362]
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                71 - MotionEvent.axisFromString(""),
                                TextUtils.lastIndexOf("", '0') + 103,
                                (26278 - TextUtils.getOffsetBefore("", 0)).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[1130972362] = method
                        }
                        (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, keyA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The decoded pair is written at the same offset it was read from.
                val outIndex = state.index
                output[outIndex] = pair[0]
                output[outIndex + 1] = pair[1]
                try {
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[-724415641]
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            TextUtils.lastIndexOf("", '0') + 95,
                            View.resolveSize(0, 0) + 245,
                            Color.green(0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-724415641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned; a length larger than the output array
            // makes the String constructor throw.
            return String(output, 0, length)
        }
    }
}
