/*
 * A Throwable handler that ignores what it receives, for places needing a no-op callback.
 */
package app.host

internal object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }
}
