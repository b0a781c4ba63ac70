/*
 * Callback that resumes a waiting coroutine with a suspend lambda returning the received map,
 * skipping it once cancelled and ignoring cancellation during resume.
 */
package app.host

import kotlinx.coroutines.CancellableContinuation

class ResumeWithMap(
    private val continuation: CancellableContinuation<suspend () -> Map<*, *>>,
) : (Map<*, *>) -> Unit {
    override fun invoke(finalResult: Map<*, *>) {
        if (continuation.isCancelled.not()) {
            continuation.resume(suspend { finalResult }, EmptyErrorHandler)
        }
    }
}
