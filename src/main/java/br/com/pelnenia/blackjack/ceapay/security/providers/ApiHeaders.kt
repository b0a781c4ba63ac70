/*
 * Contract for producing the header set to attach to an OkHttp request.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import okhttp3.Headers
import okhttp3.Request

interface ApiHeaders {

    fun getHeaders(request: Request): Headers?
}
