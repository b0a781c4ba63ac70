/*
 * Writes the given loan-detail entity into an argument Bundle as a Parcelable under a fixed key,
 * which the reading side must use as well.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity

internal class CeaLoanDetailsBundle(
    private val entity: CEALoanDetailEntity
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putParcelable("cea_loan_details_extra", entity)
    }
}
