/*
 * Helpers for Retrofit-built OkHttp requests: they turn a failure into a local Response and find
 * which header annotation the calling service method carries. Retrofit tags each request it builds
 * with an Invocation, and the annotation lookup reads that Invocation's method.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

import br.com.pelnenia.blackjack.ceapay.security.data.CEASecurityConstants
import br.com.pelnenia.blackjack.ceapay.security.data.annotations.AuthHeaders
import br.com.pelnenia.blackjack.ceapay.security.data.annotations.RefreshHeaders
import br.com.pelnenia.blackjack.ceapay.security.domain.exception.UnauthorizedException
import br.com.pelnenia.blackjack.ceapay.security.providers.ApiHeadersProvider
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Invocation

fun Request.buildResponseError(e: Throwable): Response {
    // Builds a local response instead of throwing. The code is UNAUTHORIZED_ERROR_CODE for
    // UnauthorizedException and CEA_ERROR_CODE for anything else. The message holds the stack
    // trace and the body holds the throwable's text.
    return Response.Builder().request(this).protocol(Protocol.HTTP_1_1)
        .code( if (e is UnauthorizedException ) UnauthorizedException.UNAUTHORIZED_ERROR_CODE else CEASecurityConstants.CEA_ERROR_CODE)
        .message(e.stackTraceToString())
        .body(ResponseBody.create(null, e.toString()))
        .build()
}

/**
 * A request with no Invocation tag, such as one not built by Retrofit, always returns false here.
 */
fun Request.checkForAnnotation(annotationClass: Class<out Annotation?>): Boolean{
    return tag(Invocation::class.java)?.method()?.getAnnotation(annotationClass) != null
}

/**
 * AuthHeaders is checked first, so a method with both annotations gets new-authentication headers,
 * and one with neither gets regular headers.
 */
fun Request.getHeaderType(): ApiHeadersProvider.APIHeaderType {
    return when {
        checkForAnnotation(AuthHeaders::class.java) -> ApiHeadersProvider.APIHeaderType.HEADER_FOR_NEW_AUTHENTICATION
        checkForAnnotation(RefreshHeaders::class.java) -> ApiHeadersProvider.APIHeaderType.HEADER_FOR_REFRESHING_TOKEN
        else -> ApiHeadersProvider.APIHeaderType.HEADER_FOR_REGULAR_AUTH_REQUESTS
    }
}

fun Request.urlToString(): String{
    return this.url.toString()
}
