/*
 * Collects a handwritten signature during onboarding and submits it as either the first or the
 * third onboarding step, chosen by the enum passed through newInstance. Pressing advance saves the
 * pad's bitmap to cache. A successful save triggers an upload, and the upload id is sent through
 * the shared OnboardingViewModel. The step result then either opens PoolingFragment or shows an
 * error dialog. Clearing the pad deletes the cached bitmap and disables the advance button.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragSignatureBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.base.PoolingFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.model.SignatureStepEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.viewmodel.SignatureViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASignatureView
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignatureFragment : BaseFragment<SignatureViewModel>() {

    private val activityViewModel by activityViewModel<OnboardingViewModel>()

    /**
     * Resolved on first access and then reused. If the fragment was not built through newInstance,
     * the key is missing or holds another type, and the first reader (the screen tag or initView)
     * throws IllegalArgumentException.
     */
    private val whichSignatureStep by lazy {
        val key = SignatureStepEnum::class.java.name
        val value = arguments?.get(key)

        if (value is SignatureStepEnum) {
            value
        } else {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${SignatureStepEnum::class.java}")
        }
    }

    override fun getTagToScreenView(): ScreenViewEventEnum {
            return when (whichSignatureStep) {
                SignatureStepEnum.STEP_ONE -> ScreenViewEventEnum.ONBOARDING_P1_SIGNATURE
                SignatureStepEnum.STEP_TWO -> ScreenViewEventEnum.ONBOARDING_P3_SIGNATURE
            }
        }

    /**
     * Uses no synchronization, so the binding must only be touched from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragSignatureBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Stores the step under the enum's class name, which is the same key whichSignatureStep
         * looks up.
         */
        fun newInstance(whichStepEnum: SignatureStepEnum): SignatureFragment {
            return SignatureFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SignatureStepEnum::class.java.name, whichStepEnum)
                }
            }
        }
    }

    override fun initView() {
        setupActionBar(true, R.color.light)

        binding.tvTermsSubtitle.text = when (whichSignatureStep) {
            SignatureStepEnum.STEP_ONE -> resources.getText(R.string.signature_subtitle_step1)
            SignatureStepEnum.STEP_TWO -> resources.getText(R.string.signature_subtitle_step2)
        }

        binding.signaturePad.setOnSignedListener(listener)

        binding.btAdvance.onClick(showLoading = true) {
            // When the pad yields no bitmap, no save starts, so savedCache never fires and the
            // flow stops here.
            binding.signaturePad.signatureBitmap?.let {
                viewModel.saveBitmap(it)
            }
        }

        binding.btClear.onClick {
            binding.signaturePad.clear()
        }

        initObservers()
    }

    private fun initObservers() {
        viewModel.savedCache.observe(this, ::savedCache)
        viewModel.deletedCache.observe(this, ::disableAdvanceButton)
        viewModel.error.observe(this, ::errorSignatureState)
        viewModel.loading.observe(this, { isLoading -> loading(isLoading) })
        viewModel.uploadedResult.observe(this, { response -> contentForNextScreen(response) })
        // Only the result stream matching this step is observed. A result for the other step never
        // drives navigation from this screen.
        when (whichSignatureStep) {
            SignatureStepEnum.STEP_ONE -> activityViewModel.sendStepOneResult.observe(this, { data -> data?.let(::onStepSendingResult) })
            SignatureStepEnum.STEP_TWO -> activityViewModel.thirdStepResult.observe(this) { it?.let(::onStepThirdResult) }
        }
    }

    private val listener = object : CEASignatureView.OnSignedListener {
        override fun onStartSigning() {

        }

        // Enables advance as soon as something is drawn. The button stays disabled until then or
        // after a clear.
        override fun onSigned() {
            binding.btAdvance.activate()
        }

        // Deleting the cache makes deletedCache emit, and disableAdvanceButton then turns advance
        // off again.
        override fun onClear() {
            viewModel.deleteCachedBitmap()
        }
    }

    /**
     * Re-enables advance whether or not the save worked, so the user can retry. Only a true result
     * moves on to the upload; false shows the disk-space dialog.
     */
    private fun savedCache(isSaved: Boolean) {
        binding.btAdvance.activate()
        if (isSaved) viewModel.uploadBitmap()
        else activity?.showDialog(
            title = getString(R.string.title_signature_error),
            body = getString(R.string.body_signature_error_disk_space),
            primaryButtonText = resources.getString(R.string.btn_understood),
            isCancelable = true
        )
    }

    /**
     * Forwards only the upload id, not the image, and returns the Job the activity view model
     * starts for the chosen step.
     */
    private fun contentForNextScreen(uploadResponse: UploadResponse): Job {
        return when (whichSignatureStep) {
            SignatureStepEnum.STEP_ONE -> activityViewModel.sendStepOne(uploadResponse.id)
            SignatureStepEnum.STEP_TWO -> activityViewModel.sendStepThird(uploadResponse.id)
        }
    }

    /**
     * A null or blank message falls back to the generic signature error text.
     */
    private fun errorSignatureState(ceaError: String?) {
        activity?.let {
            it.showDialog(
                title = getString(R.string.title_signature_error),
                body = if (ceaError.isNullOrBlank()) getString(R.string.signature_generic_error) else ceaError,
                primaryButtonText = resources.getString(R.string.btn_understood),
                isCancelable = true
            )
        }
    }

    private fun loading(isLoading: Boolean) = activity?.apply { toggleActivityLoading(isLoading) }

    /**
     * The emitted value is ignored; every emission disables the button.
     */
    private fun disableAdvanceButton(it: Boolean?) {
        binding.btAdvance.isEnabled = false
    }

    /**
     * The first element is the success flag and the third the error text; the second is not used
     * here. A null flag does nothing. For example, (false, data, "msg") shows an error dialog with
     * body "msg".
     */
    private fun onStepSendingResult(result: Triple<Boolean?, StepResponseEntity.StepResponseData?, String?>) {
        result.first?.let {
            if (it) navigateTo(PoolingFragment.newInstance())
            else activity?.let { activity ->
                activity.showErrorDialog(body = result.third)
            }
        }
    }

    /**
     * This triple differs from step one: the first element toggles loading and the second is the
     * success flag. For example, (false, true, null) hides loading and then navigates to
     * PoolingFragment.
     */
    private fun onStepThirdResult(result: Triple<Boolean?, Boolean?, String?>) {
        result.first?.let { loading(it) }

        result.second?.let {
            if (it) navigateTo(PoolingFragment.newInstance())
            else activity?.let { activity ->
                activity.showErrorDialog(body = result.third)
            }
        }
    }

    /**
     * Every navigation from this screen uses the shared onboarding back stack name with clearStack
     * set.
     */
    fun navigateTo(fragment: Fragment) {
        navigateTo(
            fragment = fragment,
            backStack = "onboarding_back_stack",
            clearStack = true
        )
    }
}
