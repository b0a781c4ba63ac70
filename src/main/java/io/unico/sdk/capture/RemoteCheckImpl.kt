/*
 * Runs a remote check by loading a fresh token and optional identifier into the shared request
 * context, then reducing the response to an Outcome.
 */
package io.unico.sdk.capture

internal class RemoteCheckImpl(private val activityStarter: RequestPerformer, private val intentSender: RequestContext, private val progressHandler: SuspendTokenProvider) : RemoteCheck {
    // Fetches a token, prepares the request context and maps the response or error to an Outcome.
    override suspend fun execute(cursor: RequestParams): Outcome<Boolean> = try {
        // The token is fetched first so the context carries it before perform; a RequestException
        // here skips the request.
        val token = progressHandler.fetchToken()
        intentSender.setToken(token.tokenValue())
        // When the identifier is null, setIdentifier is not called.
        cursor.identifier()?.let {
            intentSender.setIdentifier(it)
        }
        val response = activityStarter.perform(cursor.requestTarget(), intentSender, CheckResponse::class.java)
        // A RequestException can arrive as a returned value or as a thrown exception, and both
        // become Failure.
        when (response) {
            is RequestException -> Outcome.Failure(response)
            else -> Outcome.Success((response as CheckResponse).isSuccessful())
        }
    } catch (ex: RequestException) {
        // Only RequestException is caught, so other exceptions reach the caller.
        Outcome.Failure(ex)
    }
}
