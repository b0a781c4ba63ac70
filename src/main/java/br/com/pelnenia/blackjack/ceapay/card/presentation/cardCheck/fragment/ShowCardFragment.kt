/*
 * Shows the card details carried in a PasswordResponse argument and lets the user reveal or mask
 * them, copy the number, block or unblock the card and generate a dynamic CVV. Setup waits until
 * the view model reports its configuration is fetched, and only then binds the action bar, the
 * views and the observers. A block goes straight to the view model from a dialog. An unblock goes
 * through takeSelfieIfNeeded and proceed(token). Both results arrive through blockOrUnblockCard
 * and lead to a feedback screen that replaces this one. Dynamic CVV requests show their result in
 * dcDynamicCvv, with a countdown kept in timer.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.viewModel.ShowCardViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment.FeedbackCardLockerFragment
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.copyTextToClipboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.core.providers.timer.TimerProvider
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentShowCardDataBinding
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.CardStatus
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEADynamicCvv
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPersonalData
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CARD_DUE_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideCardDigits
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.spaceCardNumbers

class ShowCardFragment : BaseUnicoCheckFragment<ShowCardViewModel>() {
    companion object {
        private const val ARG_PASSWORD_RESPONSE = "ARG_PASSWORD_RESPONSE"

        /**
         * Passing null is accepted here, but then cardData throws on its first access, because a
         * missing argument is not a PasswordResponse.
         */
        fun newInstance(passwordResponse: PasswordResponse?): ShowCardFragment {
            val showCardFragment = ShowCardFragment()
            val arguments = Bundle()

            arguments.putParcelable(ARG_PASSWORD_RESPONSE, passwordResponse)
            showCardFragment.arguments = arguments

            return showCardFragment
        }
    }

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentShowCardDataBinding.inflate(layoutInflater) }
    private var timer: TimerProvider? = null

    /**
     * Resolved once and then cached. A missing argument, or one of another type, throws
     * IllegalArgumentException; the fragment does not fall back to empty data.
     */
    private val cardData by lazy {
        val extra = arguments?.get(ARG_PASSWORD_RESPONSE)
        if (extra !is PasswordResponse) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_PASSWORD_RESPONSE\" from type ${PasswordResponse::class.java}"
            )
        }
        extra
    }
    override val editFlow = EditFlow.UNLOCK_CARD_TEMPORARY
    /**
     * The same literal is passed to navigateTo in onBlockOrUnblockResult.
     */
    override val backStack = "check_card_data_back_stack"


    override fun initView() {
        super.initView()

        // The observer is attached before the fetch starts. Every emission of isConfigFetched runs
        // configurationFetched, which rebinds views and adds observers.
        viewModel.isConfigFetched.observe(this, ::configurationFetched).also {
            viewModel.fetchConfig()
        }
    }

    private fun configurationFetched(unit: Unit) {
        setupActionBar()
        initViews()
        initObservers()
    }

    private fun initViews() = with(binding) {
        ivEye.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showUserData() else hideUserData()
        }
        // Setting false does not fire the listener when the box is already unchecked, which is why
        // hideUserData is also called explicitly below.
        ivEye.isChecked = false
        when (CardStatus.fromInt(cardData.idStatusCartao)) {
            CardStatus.UNBLOCKED -> {
                btnCardLocker.isVisible = true
                btnCardLocker.buttonDrawableStart(R.drawable.ic_lock)
                btnCardLocker.onClick { showLockDialog() }
                btnCardLocker.buttonText(getString(R.string.btn_block_card))

                setupDynamicCvv()
            }
            else -> {
                btnCardLocker.buttonDrawableStart(R.drawable.ic_unlock)
                btnCardLocker.onClick { showUnlockDialog() }
                btnCardLocker.buttonText(getString(R.string.btn_unblock_card))

                setupDynamicCvv(true)

                btnCardLocker.isVisible = !viewModel.shouldShowDynamicCVV
            }
        }

        hideUserData()
        showUserName()
    }

    private fun showLockDialog() {
        activity?.showDialog(
            getString(R.string.block_cea_pay),
            getString(R.string.block_card_body),
            getString(R.string.card_no),
            getString(R.string.dialog_card_block),
            secondaryButtonListener = {
                binding.btnCardLocker.setStatus(CEAButton.LOADING)
                viewModel.blockCard()
            }
        )
    }

    fun showUnlockDialog() {
        activity?.showDialog(
            getString(R.string.unblock_cea_pay),
            getString(R.string.unblock_card_body),
            getString(R.string.card_no),
            getString(R.string.dialog_card_unblock),
            secondaryButtonListener = { takeSelfieIfNeeded() }
        )
    }

    override fun proceed(token: String) {
        // Puts the CVV component in its unblocking state even when the request came from the
        // locker button.
        binding.dcDynamicCvv.setStatus(CEADynamicCvv.UNBLOCKING)
        viewModel.unblockCard(token)
    }

    private fun initObservers() {
        // The CVV result is only observed when dynamic CVV is enabled, so generateNewCvv has no
        // visible outcome otherwise.
        if (viewModel.shouldShowDynamicCVV) {
            viewModel.dynamicCvv.observe(this, ::onCvvResult)
        }
        viewModel.blockOrUnblockCard.observe(this, ::onBlockOrUnblockResult)
    }

    /**
     * The triple holds a success flag, an unused string and the status the card had before the
     * action. For example, (false, _, UNBLOCKED) maps to LOCKED because the first branch ignores
     * the flag, while (false, _, BLOCKED) maps to ERROR.
     */
    private fun onBlockOrUnblockResult(info: Triple<Boolean, String, CardStatus>) {
        // The buttons leave the loading or unblocking state before navigating away.
        reactivateButtons()

        val feedbackLockerEnum = when (info.third) {
            CardStatus.UNBLOCKED -> FeedbackLockerEnum.LOCKED
            else -> if (info.first) FeedbackLockerEnum.UNLOCKED else FeedbackLockerEnum.ERROR
        }

        navigateTo(
            FeedbackCardLockerFragment.newInstance(feedbackLockerEnum),
            "check_card_data_back_stack",
            replace = true
        )
    }

    private fun reactivateButtons() {
        binding.btnCardLocker.activate()
        binding.dcDynamicCvv.activateUnblockButton()
    }

    private fun setupDynamicCvv(isCardBlock: Boolean = false) {
        binding.dcDynamicCvv.apply {
            isVisible = viewModel.shouldShowDynamicCVV
            setStatus(if (isCardBlock) CEADynamicCvv.BLOCKED else CEADynamicCvv.INITIAL)

            onGenerateCodeClick {
                if (isCardBlock) {
                    showUnlockDialog()
                } else {
                    generateNewCvv()
                }
            }
            onCvvExplanationClick {
                activity?.showDialog(
                    getString(R.string.dynamic_cvv_title),
                    getString(R.string.dynamic_cvv_explanation_dialog_body),
                    getString(R.string.btn_understood),
                    isCancelable = true,
                )
            }
            onErrorButtonClick { generateNewCvv() }
        }
    }

    /**
     * Each CVV result creates a new TimerProvider and overwrites the field. The countdown text is
     * refreshed on every tick, and on finish the component returns to INITIAL so a new code can be
     * requested.
     */
    private fun setupTimer(expireTimeInMilliseconds: Long) {
        timer = TimerProvider(expireTimeInMilliseconds).apply {
            initTimer(
                onTick = { millisecondsUntilFinished ->
                    binding.dcDynamicCvv.cvvExpireTime = getFormattedTime(millisecondsUntilFinished)
                },
                onFinish = {
                    binding.dcDynamicCvv.setStatus(CEADynamicCvv.INITIAL)
                }
            )
        }
    }

    fun generateNewCvv() {
        binding.dcDynamicCvv.setStatus(CEADynamicCvv.LOADING)
        // Sends the biometric token held by the view model rather than one passed into this
        // method.
        viewModel.generateCvv(viewModel.biometricToken)
    }

    /**
     * A non-null response means success. Its expirationTime, with null treated as zero, sets the
     * countdown length. A null response shows the error state, and the error button calls
     * generateNewCvv again.
     */
    private fun onCvvResult(cvvResult: Pair<CvvEntityResponse?, String?>) {
        binding.dcDynamicCvv.apply {
            cvvResult.first?.let {
                this.setStatus(CEADynamicCvv.ACTIVE)
                this.cvv = it.cvv
                setupTimer(it.expirationTime.orZero())

                // This reveals the locker button, which was hidden when a blocked card showed the
                // dynamic CVV component.
                binding.btnCardLocker.show()
            } ?: run {
                this.setStatus(CEADynamicCvv.ERROR)
            }
        }
    }

    /**
     * Only the contents change here; visibility relies on the titles that hideUserData has already
     * set, so a field with no title stays hidden. The returned view is not used by the callers in
     * this class.
     */
    private fun showUserData(): CEAPersonalData {
        binding.tvCopy.apply {
            setOnClickListener {
                copyCardNumber(cardData.cardString)
            }
            isVisible = true
        }

        binding.tvMaskedCard.apply {
            tvContent = cardData.cardString?.spaceCardNumbers()

            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        binding.tvCardDueDate.apply {
            tvContent =
                cardData.dueDateString?.formatDate(
                    from = String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                    to = String.CARD_DUE_DATE_FORMAT
                )

            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        binding.tvCardCVV.apply {
            tvContent = cardData.codeString

            // The static CVV is hidden whenever the dynamic CVV replaces it.
            isVisible = tvTitle.orEmpty().isNotBlank() && !viewModel.shouldShowDynamicCVV
        }

        binding.tvCardStatus.apply {
            tvContent = cardData.statusCartao

            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        return binding.tvCardStatus
    }

    private fun copyCardNumber(cardNumber: String?) {
        // A null card number is copied as an empty string, and the snackbar is shown whether or
        // not a context is available.
        context?.copyTextToClipboard(
            label = getString(R.string.card_clip),
            text = cardNumber.orEmpty()
        )

        showSnackBar(
            title = getString(R.string.card_text_copied),
            message = getString(R.string.card_text_copied_message)
        )
    }

    private fun showUserName(): CEAPersonalData {
        binding.tvUserCardName.apply {
            tvTitle = getString(R.string.user_name_card_label)
            // The name row is shown only when nullIfEmpty yields a value. The content is left
            // untouched when it does not.
            isVisible = viewModel.userName.nullIfEmpty()?.let {
                tvContent = it
                true
            } ?: false
        }

        return binding.tvUserCardName
    }

    /**
     * Sets the titles and masked placeholders that showUserData later fills in. It also runs
     * during setup, so titles exist before the user can reveal anything.
     */
    private fun hideUserData(): CEAPersonalData {
        binding.tvCopy.isVisible = false

        binding.tvMaskedCard.apply {
            tvTitle = getString(R.string.card_clip)
            // The card number is shown through hideCardDigits, and a null number becomes an empty
            // string first.
            tvContent = getString(R.string.card_masked_card, cardData.cardString.orEmpty().hideCardDigits())
            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        binding.tvCardDueDate.apply {
            tvTitle = getString(R.string.card_due_date)
            tvContent = getString(R.string.card_due_date_masked)
            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        binding.tvCardStatus.apply {
            tvTitle = getString(R.string.card_status)
            // The status field reuses the CVV mask string as its placeholder.
            tvContent = getString(R.string.card_masked_card_cvv)
            isVisible = tvTitle.orEmpty().isNotBlank()
        }

        binding.tvCardCVV.apply {
            tvTitle = getString(R.string.card_cvv)
            tvContent = getString(R.string.card_masked_card_cvv)
            isVisible = tvTitle.orEmpty().isNotBlank() && !viewModel.shouldShowDynamicCVV
        }

        return binding.tvCardCVV
    }
}
