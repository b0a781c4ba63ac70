/*
 * Fetches suggestions through the service inside SafeRequest's apiRequest. It narrows a successful
 * body to its terms list and passes Loading and Error through.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete.api

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import br.com.pelnenia.appb2c.data.repository.utils.SafeRequest
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch

class AutoCompleteRepository(
    private val service: AutoCompleteService,
    featureSearch: FeatureSearch?
) :
    SafeRequest(),
    AutoCompleteDataContract {

    /**
     * With no feature or settings the key falls back to an empty string, which is still sent as
     * the header.
     */
    private val apiKey = featureSearch?.settings?.apiKey ?: ""

    override suspend fun getQuerySuggestions(query: String): DataResult<List<String>> {

        val response = apiRequest {
            service.getQuerySuggestions(query, apiKey)
        }

        return when (response) {
            is Loading -> Loading()
            is Success -> {
                // Null and empty terms both become a message-less Error, so the view model only
                // logs the result and keeps the cursor cleared.
                val list = response.data.terms?.takeIf { it.isNotEmpty() }
                list?.let { Success(it) } ?: Error()
            }
            is Error -> response
        }
    }
}
