/*
 * Response model with one nullable field, defaulting to null.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.marketingCloud.remote.model

data class SalesForceIDResponse(
    val cdCliSalesforce: String? = null
)
