/*
 * A screen where the user chooses RG or CNH as their identity document. Each button first stores
 * that document's display name as the DOCUMENT_TYPE of the step-two entity in the activity-scoped
 * OnboardingViewModel. It then opens the picture screen for the document's front side with fade
 * animations, clearing the onboarding stack. The action bar is shown again on resume and whenever
 * the fragment becomes visible. A back press always leads to the selfie screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbWhichRequirementsBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie.TakeSelfieFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepTwoFields
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class WhichDocumentFragment : BaseFragment<BaseViewModel>() {
    private val activityViewModel: OnboardingViewModel by activityViewModel()

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must be used from one
     * thread.
     */
    override val binding: FragOnbWhichRequirementsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbWhichRequirementsBinding.inflate(layoutInflater)
    }

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.ONBOARDING_P2_DOCUMENT

    /**
     * It only shows the action bar when the fragment becomes visible; becoming hidden changes
     * nothing here.
     */
    override fun isFragmentVisible(isVisible: Boolean) {
        if(isVisible) {
            setActionBarVisible(value = true)
        }
    }

    override fun initView() {
        setupActionBar(
            showBack = true,
            containerColor = R.color.light
        )

        binding.btRG.onClick {
            onRGButtonClicked()
        }

        binding.btCNH.onClick {
            onCNHButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        setActionBarVisible(true)
    }

    open fun onRGButtonClicked() {
        // The document type is stored before navigating, so it is already in the shared view model
        // when the picture screen starts.
        activityViewModel.setValueInStepTwoEntity(
            StepTwoFields.DOCUMENT_TYPE,
            getString(R.string.rg_document_name)
        )

        navigateToPictureTakingFragment(CameraMode.RG_FRONT)
    }

    open fun onCNHButtonClicked() {
        activityViewModel.setValueInStepTwoEntity(
            StepTwoFields.DOCUMENT_TYPE,
            getString(R.string.cnh_document_name)
        )

        navigateToPictureTakingFragment(CameraMode.CNH_FRONT)
    }

    private fun navigateToPictureTakingFragment(whichMode: CameraMode) {
        // The stack name matches the default backstack of TakeDocumentPictureFragment.
        navigateTo(
            fragment = TakeDocumentPictureFragment.newInstance(whichMode),
            backStack = "onboarding_back_stack",
            enterAnimation = R.anim.fade_in,
            exitAnimation = R.anim.fade_out,
            clearStack = true
        )
    }

    override fun onActivityBackPressed(): Boolean {
        // Returning true marks the back press as handled, so the activity's own back handling does
        // not run as well.
        navigateTo(
            fragment = TakeSelfieFragment.newInstance(),
            backStack = "onboarding_back_stack",
            clearStack = true
        )
        return true
    }

    companion object {
        fun newInstance() = WhichDocumentFragment()
    }
}
