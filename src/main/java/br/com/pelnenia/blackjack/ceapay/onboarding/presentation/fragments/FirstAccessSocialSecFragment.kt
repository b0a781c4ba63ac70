/*
 * Collects the user's CPF as the first-access step that comes before the phone step. It fills in
 * the base class's hooks: the form setup with the CPF input type, a validity check paired with an
 * error message, the write into data.cpf, and the next screen. The same data object is passed on
 * to the phone step.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseFirstAccessLabelValueFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf

class FirstAccessSocialSecFragment :
    BaseFirstAccessLabelValueFragment<FirstAccessViewModel>() {

    /**
     * Lazy, so the phone fragment is built only when first read and receives the data object that
     * already holds the CPF.
     */
    override val nextScreen by lazy {
        FirstAccessSocialPhoneFragment.newInstance(data)
    }

    /**
     * The hint reuses the header text, so the label and placeholder show the same string.
     */
    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.title_first_access),
            label = getString(R.string.header_social_sec),
            hint = getString(R.string.header_social_sec),
            inputType = CEATextField.CPF_INPUT_TYPE
        )

    /**
     * Returns the validity of the CPF paired with the error message, which is resolved whether or
     * not the check passes.
     */
    override fun validate(formInfo: String) = formInfo.isValidCpf() to
        getString(R.string.error_invalid_social_sec)

    override fun updateDataWith(formInfo: String) {
        data.cpf = formInfo
    }

    companion object {
        fun newInstance(firstAccessData: FirstAccessData) =
            FirstAccessSocialSecFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("FirstAccessData", firstAccessData)
                }
            }
    }
}
