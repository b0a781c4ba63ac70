/*
 * Builds and sends HTTP requests, and decodes messages stored as integer arrays. Fluent setters
 * store the URL, headers, id and timeout, while the tag goes straight to the transport. get, post
 * and fetch record the HTTP method and then suspend until the transport's callback resumes them.
 * The top-level helpers find an SdkComponent through a service locator and decode the message used
 * when none is registered. The decoding runs a block cipher whose round steps are methods looked
 * up by reflection and cached under integer keys.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.LinkedHashMap
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Stored settings are read only when a request executes, so each call sees the values set before
 * it.
 */
class HttpRequestBuilder(
    private val transport: RequestTransport,
    private val converter: RequestConverter,
) : RequestBuilder {

    /**
     * Stays null unless timeout() is called, and is passed through to the request as null.
     */
    private var timeout: String? = null
    private val component: Lazy<SdkComponent> = lazy { resolveComponent() }
    /**
     * Set by get, post or fetch just before the request is built.
     */
    private var requestType = ""
    private var baseUrl = ""
    /**
     * headers() replaces this map rather than merging into it.
     */
    private var headers: Map<String, String> = LinkedHashMap()
    private var id: Any = Any()

    /**
     * Unlike the other setters, this stores nothing locally and forwards to the transport at once.
     */
    override fun tag(tag: String): RequestBuilder {
        transport.tag(tag)
        return this
    }

    override fun headers(headers: Map<String, String>): RequestBuilder = this.also { this.headers = headers }

    override fun id(id: Any): RequestBuilder = this.also { this.id = id }

    override fun timeout(timeout: String): RequestBuilder {
        this.timeout = timeout
        return this
    }

    override fun baseUrl(baseUrl: String): RequestBuilder = this.also { this.baseUrl = baseUrl }

    override suspend fun get(responseType: Type): Any? {
        requestType = RequestMethod.GET.value
        return execute(responseType)
    }

    override suspend fun post(responseType: Type): Any? {
        requestType = RequestMethod.POST.value
        return execute(responseType)
    }

    override suspend fun <T : Any> fetch(responseClass: Class<T>): T {
        requestType = RequestMethod.GET.value
        return executeTyped(responseClass)
    }

    /**
     * The request is built with ApiResponse as its body type, and responseClass only goes to the
     * handler that produces the typed result. If transport.execute throws synchronously, the
     * continuation resumes with that exception.
     */
    private suspend fun <T : Any> executeTyped(responseClass: Class<T>): T = suspendCoroutine { continuation ->
        try {
            transport.execute(
                RequestConverter.buildRequest(
                    requestType, baseUrl, headers, id, timeout, null, ApiResponse::class.java
                ),
                converter.typedResponseHandler(continuation, responseClass)
            )
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * The converter's handler resumes the continuation, so the coroutine stays suspended until the
     * transport calls it back.
     */
    private suspend fun execute(responseType: Type): Any? = suspendCoroutine<Any?> { continuation ->
        try {
            transport.execute(
                RequestConverter.buildRequest(
                    requestType, baseUrl, headers, id, timeout, null, responseType
                ),
                RequestConverter.responseHandler(continuation)
            )
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}

// Key for [decrypt].
private val STRING_KEY = IntArray(18)

/**
 * Returns the registered instance. If there is none, it throws NotImplementedError, with the
 * class's simple name followed by a decoded suffix as the message.
 */
private fun resolveComponent(): SdkComponent {
    val instance = ServiceLocator.resolve(SdkComponent::class)
    if (instance != null) {
        return instance as SdkComponent
    }
    val message = StringBuilder()
    message.append(SdkComponent::class.java.simpleName)
    message.append(
        decrypt(
            intArrayOf(
                -276215248, -1753417658, 1975145957, -429158123, -437839825, 1291088156, -1553855391, 547131120,
                111502525, 1054636673, -1693658084, -1561402461, 1730986551, 1372759831
            ),
            28 - View.getDefaultSize(0, 0)
        )
    )
    throw NotImplementedError(message.toString())
}

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <R> unwrapInvocation(block: () -> R): R =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * On a miss, the lookup result is stored under cacheKey, and later calls with the same key skip
 * reflection.
 */
private inline fun cachedMethod(cacheKey: Int, lookup: () -> Method): Method {
    val cache = ReflectionCache.methodCache
    val cached = cache[cacheKey]
    if (cached != null) {
        return cached as Method
    }
    val method = lookup()
    cache[cacheKey] = method
    return method
}

/**
 * Maps each key element through the reflective "u" method, giving a new array of the same size.
 */
private fun decodeKey(key: IntArray): IntArray = IntArray(key.size) { i ->
    unwrapInvocation {
        cachedMethod(503847746) {
            (ReflectionCache.loadClass(
                82 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getTouchSlop() shr 8) + 498,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
        }.invoke(null, key[i])
    } as Int
}

// Decodes a message stored as pairs of 32-bit words with a 16-round block cipher.
private fun decrypt(data: IntArray, length: Int): String {
    // Each pair of input ints yields four 16-bit chars, so output holds twice as many chars as
    // data has ints.
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // decodeKey runs twice, once for the size and once for the contents. roundKeys needs at least
    // 18 entries, because the final step reads indices 16 and 17.
    val keyLength = decodeKey(STRING_KEY).size
    val roundKeys = IntArray(keyLength)
    System.arraycopy(decodeKey(STRING_KEY), 0, roundKeys, 0, keyLength)
    state.index = 0
    // This function never changes state.index itself, so the loop relies on the calls that receive
    // state to advance it.
    while (state.index < data.size) {
        val index = state.index
        block[0] = (data[index] shr 16).toChar()
        block[1] = data[index].toChar()
        block[2] = (data[index + 1] shr 16).toChar()
        block[3] = data[index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permute(roundKeys)
        // Each round XORs left with its round key, then the reflective "v" call gives the new
        // right half, and the old right becomes left.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = CipherState.scramble(state.left)
            val result = unwrapInvocation {
                cachedMethod(-1434682580) {
                    (ReflectionCache.loadClass(
                        52 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        1053 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (27370 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
                    ) as Class<*>).getMethod(
                        "v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                }.invoke(null, state, mixed, state, state)
            } as Int
            state.left = state.right
            state.right = result
        }
        val left = state.left
        val right = state.right
        // Indices 16 and 17 whiten the halves after the last round and also swap them back.
        val finalRight = left xor roundKeys[16]
        state.right = finalRight
        val finalLeft = right xor roundKeys[17]
        state.left = finalLeft
        block[0] = (finalLeft ushr 16).toChar()
        block[1] = finalLeft.toChar()
        block[2] = (finalRight ushr 16).toChar()
        block[3] = finalRight.toChar()
        // roundKeys goes through permute again after the block, as it did before the rounds.
        CipherState.permute(roundKeys)
        val outputIndex = state.index
        output[outputIndex * 2] = block[0]
        output[outputIndex * 2 + 1] = block[1]
        output[outputIndex * 2 + 2] = block[2]
        output[outputIndex * 2 + 3] = block[3]
        unwrapInvocation {
            cachedMethod(1033412261) {
                (ReflectionCache.loadClass(
                    52 - View.resolveSizeAndState(0, 0, 0),
                    1157 - SystemClock.elapsedRealtime().compareTo(0L),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 11713).toChar()
                ) as Class<*>).getMethod("w", Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
    }
    // Returns only the first length chars, so padding in the last block can be dropped.
    return String(output, 0, length)
}
