/*
 * Sends one authenticated remote request that carries two string fields and maps the outcome into
 * an ApiResult. The request path and the two header names and values come from companion
 * constants, which are built once when the class loads. Class loading runs initDecoder, then four
 * decode calls, each writing a string into a one-element array that the init block reads back.
 * decode works in two passes over a DecoderState and calls helper methods that are resolved by
 * reflection and cached in RuntimeLinker.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * All collaborators are injected through the constructor, so the class keeps no per-call state of
 * its own; only the companion holds shared values.
 */
class RemoteRequestUseCaseImpl(
    private val requestBuilder: ApiRequestBuilder,
    private val getAccessToken: GetAccessTokenUseCase,
    private val getBaseUrl: GetBaseUrlUseCase
) : RemoteRequestUseCase {

    /**
     * Fetches the token, builds the URL from the base URL, then adds the path, headers and body
     * before executing. A RequestException becomes a Failure; any other exception thrown along the
     * way reaches the caller unchanged.
     */
    override suspend operator fun invoke(firstField: String, secondField: String): ApiResult<ResponseData> {
        return try {
            // The token is fetched before any request is built, so a RequestException from this
            // call produces a Failure without any request being built.
            val token = getAccessToken().value()
            val url = requestBuilder(getBaseUrl())
            // The map holds one fixed header pair plus the token header; if both names were equal,
            // the token entry would replace the fixed one.
            val headers = mutableMapOf(
                HEADER_NAME to HEADER_VALUE,
                TOKEN_HEADER_NAME to token
            )

            val result = url
                .path(
                    PATH
                )
                .headers(
                    headers
                )
                .body(
                    RequestPayload(firstField, secondField)
                )

            // When execute returns null, the result is a Failure with a default ApiError instead
            // of a Success.
            result
                .execute(
                    ResponseData::class.java
                )
                ?.let {
                    ApiResult.Success(it)
                } ?: ApiResult.Failure(
                ApiError()
            )
        } catch (e: RequestException) {
            // A null exception message is replaced with an empty string, so the error field is
            // never null.
            ApiResult.Failure(
                ApiError(
                    error = e.message ?: ""
                )
            )
        }
    }

    /**
     * Shared decoding state plus the four request constants; the constants are assigned only in
     * the init block below.
     */
    companion object {
        /**
         * roundState and roundSeed are each reduced modulo 128, so they stay within 0 to 127.
         */
        private var roundState = 0
        private var roundSeed = 1
        private var decoderKey = 0L
        private var initSeed = 1
        private lateinit var encodedChars: CharArray
        private var initState = 0
        private val PATH: String
        private val TOKEN_HEADER_NAME: String
        private val HEADER_VALUE: String
        private val HEADER_NAME: String

        /**
         * initDecoder must run first, because decode reads encodedChars and decoderKey; each
         * result is cast to String and interned before the next decode call.
         */
        init {
            initDecoder()
            val uptimeMillis = SystemClock.uptimeMillis()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val pathOut = arrayOfNulls<Any>(1)
            decode(
                1 - uptimeMillis.compareTo(0L),
                (19921 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                16 - scrollFriction.compareTo(0.0f),
                pathOut
            )
            PATH = (pathOut[0] as String).intern()
            val tokenHeaderOut = arrayOfNulls<Any>(1)
            decode(
                AudioTrack.getMinVolume().compareTo(0.0f) + 43,
                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                5 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                tokenHeaderOut
            )
            TOKEN_HEADER_NAME = (tokenHeaderOut[0] as String).intern()
            val headerValueOut = arrayOfNulls<Any>(1)
            decode(
                TextUtils.indexOf("", "") + 27,
                (Color.argb(0, 0, 0, 0) + 54354).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 16,
                headerValueOut
            )
            HEADER_VALUE = (headerValueOut[0] as String).intern()
            val headerNameOut = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 51561).toChar(),
                AudioTrack.getMinVolume().compareTo(0.0f) + 12,
                headerNameOut
            )
            HEADER_NAME = (headerNameOut[0] as String).intern()
            // With initSeed at 1, next is 110, so initState becomes 110; 110 is even, so no
            // exception is thrown.
            val next = initSeed + 109
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initDecoder() {
            encodedChars = charArrayOf()
            decoderKey = 642285789533162549L
        }

        // Decodes a string from encodedChars through reflectively resolved helper methods.
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The first pass fills values with one long per position; the second pass turns those
            // longs into chars.
            val state = DecoderState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                roundState = (roundSeed + 43) % 128
                val index = state.index
                // Each read uses offset + index, so offset + length must not exceed the size of
                // encodedChars.
                val encoded = encodedChars[offset + index]
                val cache = RuntimeLinker.methodCache
                val value = try {
                    // Each reflected method is resolved once under a fixed cache key and reused
                    // afterwards, so class resolution and getMethod run only when the cache entry
                    // is missing.
                    var method = cache[2127506431]
                    if (method == null) {
                        method = (RuntimeLinker.resolveClass(
                            94 - (Process.myPid() shr 22),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 245,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>).getMethod("", Integer.TYPE)
                        cache[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method; rethrowing the
                    // cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                // The stored long depends on the first helper's result, the position, decoderKey
                // and key.code.
                values[index] = try {
                    var method = cache[1486162423]
                    if (method == null) {
                        method = (RuntimeLinker.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52,
                            1053 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (27368 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod(
                            "",
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            Integer.TYPE
                        )
                        cache[1486162423] = method
                    }
                    (method as Method).invoke(null, value, index.toLong(), decoderKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances state.index
                try {
                    var method = cache[-1815114641]
                    if (method == null) {
                        method = (RuntimeLinker.resolveClass(
                            KeyEvent.keyCodeFromString("") + 52,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1156,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps only the low 16 bits: for example 0x10041 becomes 65601 and
            // then the char 0x41, 'A'.
            val chars = CharArray(length)
            state.index = 0
            // roundSeed is derived from the roundState left by the first pass, so it also stays
            // within 0 to 127.
            roundSeed = (roundState + 123) % 128
            while (state.index < length) {
                val index = state.index
                chars[index] = values[index].toInt().toChar()
                try {
                    val cache = RuntimeLinker.methodCache
                    // This key is the same one the first pass uses for its advance step, so
                    // whichever call resolves the method first stores it for both loops.
                    var method = cache[-1815114641]
                    if (method == null) {
                        method = (RuntimeLinker.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 52,
                            Drawable.resolveOpacity(0, 0) + 1156,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 11712).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1815114641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result from out[0].
            out[0] = String(chars)
        }
    }
}
