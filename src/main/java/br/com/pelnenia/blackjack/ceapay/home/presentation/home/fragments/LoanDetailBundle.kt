/*
 * Looks up the loan whose id equals the fragment's currentSelectedLoan and puts it into an
 * argument Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity

internal class LoanDetailBundle(
    private val loansList: List<LoanDataEntity>,
    private val fragment: HomeFragment
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putParcelable(
            "loan_detail_extra",
            loansList.firstOrNull { it.id == fragment.currentSelectedLoan }
        )
    }
}
