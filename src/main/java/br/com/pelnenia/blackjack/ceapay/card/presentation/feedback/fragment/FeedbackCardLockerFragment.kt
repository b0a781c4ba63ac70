/*
 * Shows a result screen for a card-locker outcome, chosen by the FeedbackLockerEnum that
 * newInstance stores in the arguments, and fills its texts and buttons from that enum's string
 * resources. The same enum decides what the exit button does: open the phones help screen, call
 * takeSelfieIfNeeded from the base fragment, ask the view model for user data, or close the
 * activity. proceed takes a token and opens the card password recovery screen with it. User data
 * comes back through a LiveData observed in setupObservables, and the result either redirects the
 * user or falls back to home.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.viewModel.FeedbackCardLockerViewModel
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentFeedbackLockerBinding
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setTextAppearanceCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class FeedbackCardLockerFragment : BaseUnicoCheckFragment<FeedbackCardLockerViewModel>() {

    companion object {

        /**
         * Key under which newInstance stores the enum and from which the feedback property reads
         * it back.
         */
        const val FEEDBACK_LOCKER_ARG = "FEEDBACK_LOCKER_ARG"

        /**
         * Creating the fragment without this factory leaves no argument, so the first read of
         * feedback throws.
         */
        fun newInstance(feedback: FeedbackLockerEnum): FeedbackCardLockerFragment =
            FeedbackCardLockerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FEEDBACK_LOCKER_ARG, feedback)
                }
            }
    }

    /**
     * Inflated once, on first access. NONE skips synchronization, so this must only be read from
     * one thread.
     */
    private val bindingDelegate by lazy(LazyThreadSafetyMode.NONE) { FragmentFeedbackLockerBinding.inflate(layoutInflater) }

    // The feedback type is mandatory; a missing or mistyped argument fails fast
    private val feedback by lazy {
        // When arguments is null this yields null, which also fails the is-check, so both cases
        // throw.
        val value = arguments?.get(FEEDBACK_LOCKER_ARG)
        if (value !is FeedbackLockerEnum) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$FEEDBACK_LOCKER_ARG\" from type ${FeedbackLockerEnum::class.java}"
            )
        }
        value
    }

    /**
     * Fixed for every feedback type; the enum does not change it.
     */
    override val editFlow: EditFlow get() = EditFlow.RESET_PASSWORD_BY_BLOCK

    override fun initView() {
        super.initView()
        setupActionBar(showBack = false)
        // initViews reads feedback, so a missing argument surfaces here.
        initViews()
    }

    /**
     * For ONBOARDING_EXPRESS_SUCCESS it returns true without doing anything, reporting the press
     * as handled. Every other type defers to the base behaviour.
     */
    override fun onActivityBackPressed(): Boolean =
        if (feedback == FeedbackLockerEnum.ONBOARDING_EXPRESS_SUCCESS) {
            true
        } else {
            super.onActivityBackPressed()
        }

    /**
     * Passes the token under "extra_token" and finishes the calling activity.
     */
    override fun proceed(token: String) {
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.RecoverCardPasswordActivity",
            args = {putString("extra_token", token)},
            shouldFinishCallingActivity = true)
    }

    private fun initViews() {
        binding.apply {
            // Debounced so quick repeated taps do not start a second navigation or fetch.
            btnExit.onClick(withDebounce = true) {
                when (feedback) {
                    FeedbackLockerEnum.ERROR -> startActivityByName(
                        className = "br.com.pelnenia.blackjack.ceapay.help.presentation.PhonesActivity")
                    FeedbackLockerEnum.TOO_MANY_TRIES,
                    FeedbackLockerEnum.TOO_MANY_TRIES_IN_CHANGE_ADDRESS -> {
                        takeSelfieIfNeeded()
                    }
                    FeedbackLockerEnum.ONBOARDING_EXPRESS_SUCCESS -> {
                        // The loading state lasts until onFetchUserData calls activate after the
                        // view model posts a result.
                        btnExit.setStatus(CEAButton.LOADING)
                        viewModel.fetchUserData()
                    }
                    else -> activity?.finish()
                }
            }
            // Unlike btnExit, this listener is not debounced.
            btnGoToHome.onClick { navigateToHome() }
        }

        // setupScreen decides whether btnGoToHome is visible at all, so its listener only matters
        // when homeBt is set.
        setupScreen(feedback)
        setupObservables()
    }

    private fun navigateToHome() {
        // Clears the stack and finishes this activity, so home becomes the only screen left.
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", shouldFinishCallingActivity = true, shouldClearStack = true)
    }

    /**
     * A null result means the fetch failed and leads home. A non-null entity goes to
     * redirectUserBy. btnExit is re-activated first so it leaves the loading state in both cases.
     */
    private fun onFetchUserData(result: LoginAuxiliaryEntity?){
        binding.btnExit.activate()
        if (result == null){
            navigateToHome()
        } else {
            redirectUserBy(result)
        }
    }

    private fun setupObservables() {
        viewModel.onFetchUserData.observe(this) { onFetchUserData(it) }
    }

    private fun setupScreen(feedbackLockerEnum: FeedbackLockerEnum) {

        binding.apply {

            tvTitle.text = getString(feedbackLockerEnum.title)
            tvSubtitle.text = getString(feedbackLockerEnum.subtitle)
            tvContent.text = getString(feedbackLockerEnum.content)
            btnExit.buttonText(getString(feedbackLockerEnum.exitBt))

            // homeBt is optional. For a type whose homeBt is null, only btnExit is shown.
            feedbackLockerEnum.homeBt?.let { homeBtText ->
                btnGoToHome.buttonText(getString(homeBtText))
                btnGoToHome.show()
            } ?: btnGoToHome.hide()

            // Only the two too-many-tries types restyle tvContent with SharpSansBook and the dark
            // colour. Other types keep the layout defaults.
            when (feedbackLockerEnum) {
                FeedbackLockerEnum.TOO_MANY_TRIES,
                FeedbackLockerEnum.TOO_MANY_TRIES_IN_CHANGE_ADDRESS -> {
                    tvContent.apply {
                        setTextAppearanceCompat(R.style.SharpSansBook)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.dark
                            )
                        )
                    }
                }
                else -> Unit
            }
        }

    }

    /**
     * Backed by the lazy delegate, so every read returns the same inflated binding.
     */
    override val binding: FragmentFeedbackLockerBinding get() = bindingDelegate

    override val backStack: String get() = "card_back_stack"
}
