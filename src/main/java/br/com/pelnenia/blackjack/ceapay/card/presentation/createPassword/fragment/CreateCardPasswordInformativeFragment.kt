/*
 * Shows one of two informative screens in the card-password creation flow, chosen by the
 * InformativeStatus value passed as a serialized fragment argument through newInstance. That enum
 * value supplies the title, body, button text and back-button visibility, which initView applies
 * to the binding. On the INTRO screen the button calls takeSelfieIfNeeded from the base class, and
 * proceed pushes CreateCardPasswordFragment under the same back-stack name. On the SUCCESS screen
 * the button opens the home activity by its class name. The status is read lazily from the
 * arguments, so the arguments must be set before any of these members run.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment

import android.os.Bundle
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel.CreateCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCreateCardPasswordInformativeBinding

class CreateCardPasswordInformativeFragment : BaseUnicoCheckFragment<CreateCardPasswordViewModel>() {
    /**
     * Built on first access with no synchronization, so it must only be read from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentCreateCardPasswordInformativeBinding.inflate(layoutInflater) }

    override fun getTagToScreenView(): ScreenViewEventEnum =
        when (informativeType) {
            InformativeStatus.INTRO -> ScreenViewEventEnum.NONE
            // Every call of this for SUCCESS also sends the USER_ACTIVATION event, so
            // each read tracks it again.
            InformativeStatus.SUCCESS -> {
                TagEventEnum.USER_ACTIVATION.simpleTrack(eventTrackerProvider)
                ScreenViewEventEnum.FIRST_ACCESS_PASSWORD_CREATED
            }
        }

    override val editFlow: EditFlow
        get() = EditFlow.REGISTER_PASSWORD

    override val backStack: String
        get() = "card_password_back_stack"

    /**
     * Throws IllegalArgumentException when the argument is missing or is not an InformativeStatus,
     * so the fragment must be created through newInstance and not the bare constructor.
     */
    private val informativeType by lazy { arguments?.get(INFORMATIVE_STATUS_ARG) as? InformativeStatus ?: throw IllegalArgumentException("Couldn't find extra with key \"$INFORMATIVE_STATUS_ARG\" from type ${InformativeStatus::class.java}") }

    override fun initView() {
        super.initView()
        binding.apply {
            setupActionBar(informativeType.showBack)
            tvTitle.text = getText(informativeType.title)
            tvInstructionsHeader.text = getText(informativeType.message)
            btProceed.buttonText(getString(informativeType.buttonTitle))
            // The when covers both enum values, so a new status needs a branch here and in
            // getTagToScreenView.
            btProceed.onClick(showLoading = true) {
                when (informativeType) {
                    InformativeStatus.INTRO -> takeSelfieIfNeeded()
                    InformativeStatus.SUCCESS -> startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
                }
            }
        }
    }

    /**
     * The token is not used; this method only navigates to the password entry screen.
     */
    override fun proceed(token: String) {
        navigateTo(CreateCardPasswordFragment.newInstance(), "card_password_back_stack")
    }

    enum class InformativeStatus(@StringRes val title: Int, @StringRes val message: Int, @StringRes val buttonTitle: Int, val showBack: Boolean) {
        INTRO(
            title = R.string.create_password_title_informative,
            message = R.string.create_password_body_informative,
            buttonTitle = R.string.create_password_button_informative,
            showBack = false
        ),
        SUCCESS(
            title = R.string.create_password_title_success,
            message = R.string.create_password_body_success,
            buttonTitle = R.string.create_password_button_success,
            showBack = true
        )
    }

    companion object {
        const val INFORMATIVE_STATUS_ARG = "informative_status_arg"
        fun newInstance(status: InformativeStatus): CreateCardPasswordInformativeFragment {
            return CreateCardPasswordInformativeFragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored as a Serializable, which is what the safe cast in
                    // informativeType reads back.
                    putSerializable(INFORMATIVE_STATUS_ARG, status)
                }
            }
        }
    }
}
