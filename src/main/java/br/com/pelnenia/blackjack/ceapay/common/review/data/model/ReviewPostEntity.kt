package br.com.pelnenia.blackjack.ceapay.common.review.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

/**
 * Body of POST gravarAvaliacao. Dismissing the review dialog sends an answer with nothing chosen.
 */
data class ReviewPostEntity(
    val evaluatedProductSolution: String = String.EMPTY,
    val whatCantSolution: String = String.EMPTY,
    val feedbackDetails: String = String.EMPTY
) {
    companion object {
        val notEvaluatedForDismissingDialog get() = ReviewPostEntity()
        fun evaluatedToPlayStore() = ReviewPostEntity(whatCantSolution = EvaluatedEnum.YES.value)
    }
}
