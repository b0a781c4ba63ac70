/*
 * Collects the user's cell phone number as one step of the first-access flow, between the CPF step
 * and password creation. It fills in the base class's hooks: the form setup, a validity check
 * paired with an error message, the write into data.phone, and the next screen. The same data
 * object travels on to the password step.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseFirstAccessLabelValueFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCellPhone

class FirstAccessSocialPhoneFragment :
    BaseFirstAccessLabelValueFragment<FirstAccessViewModel>() {

    override val nextScreen by lazy {
        FirstAccessPasswordCreationFragment.newInstance(data)
    }

    /**
     * Because this is a getter, every read builds a new ScreenSetup with freshly resolved strings.
     */
    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.title_first_access),
            label = getString(R.string.header_phone),
            hint = getString(R.string.hint_phone),
            inputType = CEATextField.PHONE_NUMBER_INPUT_TYPE
        )

    /**
     * The error message is resolved even when the number is valid, so read it only when the first
     * value is false.
     */
    override fun validate(formInfo: String) = formInfo.isValidCellPhone() to
        getString(R.string.error_invalid_social_phone)

    override fun updateDataWith(formInfo: String) {
        data.phone = formInfo
    }

    companion object {
        fun newInstance(firstAccessData: FirstAccessData) =
            FirstAccessSocialPhoneFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same "FirstAccessData" key from which
                    // FirstAccessPasswordCreationFragment reads its flow data.
                    putParcelable("FirstAccessData", firstAccessData)
                }
            }
    }
}
