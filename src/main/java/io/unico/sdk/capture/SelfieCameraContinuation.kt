/*
 * Suspends on the held DocumentSource's loadSelfie and returns its possibly null String unchanged.
 */
package io.unico.sdk.capture

class SelfieCameraContinuation(private val source: DocumentSource) {

    suspend fun fetchSelfie(): String? {
        return source.loadSelfie()
    }
}
