/*
 * Base class for suspend use cases that return a Result. Subclasses supply buildUseCase, and
 * callers invoke execute with two callbacks, exactly one of which runs per call.
 */
package ela.cea.app.common.util

abstract class ResultUseCase<Params, out T>() {

    abstract suspend fun buildUseCase(params: Params? = null): Result<T>

    suspend fun execute(
            params: Params? = null,
            onSuccess: (Result<T>) -> Unit,
            onError: (Result<T>) -> Unit
    ) {
        // onSuccess gets the use case's own Result; onError only runs when buildUseCase throws
        val result: Result<Result<T>> = try {
            Result.success(buildUseCase(params))
        } catch (t: Throwable) {
            Result.failure(t)
        }

        result.onSuccess { onSuccess(it) }

        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null)
            onError(Result.failure(exceptionOrNull))
    }
}
