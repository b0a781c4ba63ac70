/*
 * Takes the mother's name in the express onboarding flow, reusing the generic screen. On next it
 * stores the text in the activity-scoped OnboardingExpressViewModel and opens the express email
 * step on the shared express back stack.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingMothersNameFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressMothersNameFragment : OnboardingMothersNameFragment() {

    //region Companion Object

    companion object {
        fun newInstance() = ExpressMothersNameFragment()
    }

    //endregion

    //region Fragment Lifecycle Methods

    override fun onNextButtonClick() {
        activityViewModel.apply {
            // The name is stored before navigating, so the value is already in the shared view
            // model when the email screen opens.
            mothersName = getSimpleText()
            navigateTo(ExpressEmailFragment.newInstance(), "onboarding_express_back_stack")
        }
    }

    //endregion

    //region ViewModel

    val activityViewModel: OnboardingExpressViewModel by activityViewModel()

    //endregion
}
