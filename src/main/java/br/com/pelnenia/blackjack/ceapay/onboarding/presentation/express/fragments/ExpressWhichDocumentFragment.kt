/*
 * Lets the user pick RG or CNH in the express onboarding. Each button stores a readable document
 * name in the activity-scoped OnboardingExpressViewModel, then opens
 * ExpressTakeDocumentPictureFragment for that document's front side. The camera screen only opens
 * after the activity's permission request calls back. Pressing back asks the user to confirm
 * cancelling the registration instead of returning to the previous screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.extensions.showCancelRegisterDialog
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.WhichDocumentFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.OnboardingExpressActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressWhichDocumentFragment : WhichDocumentFragment() {

    companion object {
        fun newInstance() = ExpressWhichDocumentFragment()
    }

    private val activityViewModel: OnboardingExpressViewModel by activityViewModel()

    override fun onRGButtonClicked() {
        // documentType holds the localized string resource, not a code, so its value follows the
        // device language.
        activityViewModel.documentType = getString(R.string.rg_document_name)
        navigateToPictureTakingFragment(CameraMode.RG_FRONT)
    }

    override fun onCNHButtonClicked() {
        activityViewModel.documentType = getString(R.string.cnh_document_name)
        navigateToPictureTakingFragment(CameraMode.CNH_FRONT)
    }

    private fun navigateToPictureTakingFragment(whichMode: CameraMode) {
        (activity as OnboardingExpressActivity).requestCameraPermissions {
            val fragment = ExpressTakeDocumentPictureFragment.newInstance(whichMode)
            // Fades between screens and passes replace = true with the shared express back stack
            // name.
            navigateTo(fragment, "onboarding_express_back_stack", enterAnimation = R.anim.fade_in, exitAnimation = R.anim.fade_out, replace = true)
        }
    }

    override fun onActivityBackPressed(): Boolean {
        activity?.run {
            // The activity is finished only from the dialog's callback, so dismissing the dialog
            // keeps the user on this screen.
            showCancelRegisterDialog { this@ExpressWhichDocumentFragment.activity?.finish() }
        }
        // Always reports the back press as handled, even when the fragment is detached and no
        // dialog is shown.
        return true
    }
}
