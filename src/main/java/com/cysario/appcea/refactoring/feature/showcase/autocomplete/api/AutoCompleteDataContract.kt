/*
 * Declares the suspend call that returns the suggestion strings for a query, wrapped in
 * DataResult.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete.api

import br.com.pelnenia.appb2c.data.repository.model.DataResult

interface AutoCompleteDataContract {
    suspend fun getQuerySuggestions(
        query: String
    ): DataResult<List<String>>
}
