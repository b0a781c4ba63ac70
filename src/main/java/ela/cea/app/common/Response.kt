/*
 * Groups mutable callbacks for values, start, termination, errors and an optional
 * code-and-error-body handler.
 */
package ela.cea.app.common

data class Response<T>(
    var subscribe : (value : T) -> Unit,
    var onSubscribe : () -> Unit,
    var onTerminate : () -> Unit,
    var error : (throwable: Throwable) -> Unit,
    var getCode : ((code : Int, errorBody : String?) -> Unit)? = null
)
