/*
 * Reveals card data once a token has been checked. The continue button calls takeSelfieIfNeeded
 * from BaseUnicoCheckFragment. proceed(token) then sends the token to vm.doCheckTokenForCardData,
 * and the view model answers through two observables: checkPassword goes to onCheckResult and
 * cardData goes to showCard. showCard clears the password field and opens ShowCardFragment.
 * initObserver runs inside initView, so both observers are registered before the button can be
 * pressed.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment

import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity.CheckCardDataByPasswordActivity.Companion.CHECK_CARD_DATA_BACK_STACK
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel.ChangeCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.actViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCheckCardWithPasswordBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class CheckCardDataWithPasswordFragment : BaseUnicoCheckFragment<ChangeCardPasswordViewModel>() {

    override val binding: FragmentCheckCardWithPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCheckCardWithPasswordBinding.inflate(layoutInflater)
    }

    private val vm: ChangeCardPasswordViewModel by actViewModel()

    /**
     * Uses the activity's back-stack name, so ShowCardFragment is added to the same named stack.
     */
    override val backStack: String
        get() = CHECK_CARD_DATA_BACK_STACK

    override val editFlow: EditFlow
        get() = EditFlow.CARD_DATA

    override fun initView() {
        super.initView()
        setupActionBar()
        setupViews()
        initObserver()
    }

    private fun setupViews() {
        binding.btContinue.onClick(false, true) {
            takeSelfieIfNeeded()
        }
    }

    private fun initObserver() = with(vm) {
        checkPassword.observe(this@CheckCardDataWithPasswordFragment, ::onCheckResult)
        cardData.observe(this@CheckCardDataWithPasswordFragment, ::showCard)
    }

    /**
     * The third flag is checked first. For example, (false, "msg", true) opens
     * ChangeCardPasswordActivity with TOO_MANY_TRIES and shows no dialog, (false, "msg", false)
     * shows "msg" in an error dialog, and (true, _, false) only reactivates the button and waits
     * for cardData.
     */
    private fun onCheckResult(result: Triple<Boolean, String?, Boolean>) {
        binding.btContinue.activate()
        if (result.third) {
            // The activity is started by its fully qualified name in a string, so renaming or
            // moving that class must be mirrored here by hand.
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity",
                true
            ) {
                // Passes TOO_MANY_TRIES as a serializable extra under this key.
                putSerializable(
                    "shared_key_feedback_locker_type",
                    FeedbackLockerEnum.TOO_MANY_TRIES
                )
            }
        } else if (!result.first) {
            activity?.showErrorDialog(body = result.second)
        }
    }

    override fun proceed(token: String) {
        // LOADING is held while the token is checked. Both onCheckResult and showCard put the
        // button back with activate().
        binding.btContinue.setStatus(CEAButton.LOADING)
        vm.doCheckTokenForCardData(token)
    }

    private fun showCard(passwordResponse: PasswordResponse) {
        binding.run {
            // Clears the entered password before navigating away, so it is not still in the field
            // if the user comes back to this screen.
            etPassword.text = String.EMPTY
            btContinue.activate()
        }
        navigateTo(
            ShowCardFragment.newInstance(passwordResponse),
            CHECK_CARD_DATA_BACK_STACK
        )
    }

    companion object {
        fun newInstance() =
            CheckCardDataWithPasswordFragment()
    }
}
