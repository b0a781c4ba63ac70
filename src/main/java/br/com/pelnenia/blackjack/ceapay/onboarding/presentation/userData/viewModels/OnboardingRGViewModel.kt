/*
 * Holds the RG form's validation rules with no state of its own, so each check depends only on the
 * strings passed in.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isGreaterThanCurrentDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidRG
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toDate

class OnboardingRGViewModel : BaseViewModel() {

    private fun isValidDate(date: String): Boolean {
        val convertedDate = date.toDate()
        return convertedDate != null && !convertedDate.isGreaterThanCurrentDate()
    }

    /**
     * A blank date reports no error, so "" gives false, while a date that fails to parse or falls
     * after today gives true.
     */
    fun checkIssueDateError(date: String) = date.isNotBlank() && !isValidDate(date)

    fun checkRGError(number: String) = number.isNotBlank() && !number.isValidRG()

    fun isValidInputs(documentNumber: String, emitter: String, date: String) =
        documentNumber.isNotBlank() && emitter.isNotBlank() && !checkIssueDateError(date)

}
