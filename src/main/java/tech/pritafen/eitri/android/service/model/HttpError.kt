/*
 * Exception carrying an HTTP error response; request is a var, so it can be replaced after
 * construction, and it starts as HttpErrorRequest().
 */
package tech.pritafen.eitri.android.service.model

class HttpError(
    val response: HttpErrorResponse,
    var request: HttpErrorRequest = HttpErrorRequest()
): Exception()
