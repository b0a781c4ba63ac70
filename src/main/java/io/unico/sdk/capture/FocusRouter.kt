/*
 * Sends a request payload through a client bound to a stored URL, then routes the response to a
 * success or failure callback by status code. The URL set by withUrl stays on the instance for
 * every later execute call, and until it is set, null is passed to the client.
 */
package io.unico.sdk.capture

internal class FocusRouter(
    private val client: RequestClient
) : RequestExecutor {
    private var url: String? = null

    constructor() : this(RequestClient())

    /**
     * Returns the same instance so calls can be chained.
     */
    override fun withUrl(url: String): RequestExecutor {
        this.url = url
        return this
    }

    override fun execute(
        result: RequestPayload,
        callback: ResponseCallback
    ) {
        val focus = resolveFocus(result, url)
        val statusCode = focus.statusCode()
        val body = focus.body()
        val data = focus.data()
        // Status codes 100..399 are reported as success, everything else as failure
        if (statusCode in 100..399) {
            callback.onSuccess(body, statusCode, data)
        } else {
            callback.onFailure(body, statusCode, data)
        }
    }

    private fun resolveFocus(
        result: RequestPayload,
        id: String?
    ): RequestResponse = client
        .forUrl(id)
        .send(result)
}
