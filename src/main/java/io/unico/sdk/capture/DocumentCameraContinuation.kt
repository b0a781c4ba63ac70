/*
 * Suspends on the held DocumentSource's loadDocument and returns its possibly null DocumentResult
 * unchanged.
 */
package io.unico.sdk.capture

class DocumentCameraContinuation(private val source: DocumentSource) {

    suspend fun fetchResult(): DocumentResult? {
        return source.loadDocument()
    }
}
