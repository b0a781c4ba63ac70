/*
 * Base screen for changing a phone number or e-mail address, with subclasses supplying the input
 * rules, texts and view-model wiring. `initView` configures the views, then calls
 * `subscribeToLiveData`, then sets up the action bar. Text changes enable or disable the advance
 * button against `validationRegex`, and in e-mail mode a visible confirmation field must also
 * equal the first entry. A click calls `callViewModelValidation`; the outcome is expected back
 * through `onCheckResult`, whose success dialogs end in `finishFlow`.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base

import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSuccessDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.ProfileChangeContactDataBinding
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ChangeContactDataActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.PersonalInfoCardPasswordFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

abstract class BaseChangeContactDataFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    /**
     * `LazyThreadSafetyMode.NONE` inflates once on first access without synchronization, so the
     * binding must only be touched from one thread.
     */
    override val binding: ProfileChangeContactDataBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileChangeContactDataBinding.inflate(layoutInflater)
    }

    abstract val changedInfoType: ChangedInfoType
    abstract val inputType: Int
    abstract val inputMask: String
    abstract val validationRegex: String
    abstract val errorMessage: String
    abstract val buttonText: String
    abstract val hints: Pair<String, String>
    /**
     * When true, `finishFlow` pops back with `onBackPressed` instead of opening the profile data
     * screen.
     */
    open val closeWithAnyResult = false

    /**
     * Fixed on first use, so `changedInfoType` must already be final by then.
     */
    private val isEmail by lazy { changedInfoType == ChangedInfoType.EMAIL }

    /**
     * Resolved on first access; throws `IllegalArgumentException` if the arguments are null, lack
     * "extra_token", or hold a non-String there.
     */
    val token: String by lazy {
        val key = "extra_token"
        val value = arguments?.get(key)
        if (value !is String) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${String::class.java}")
        }
        value
    }

    abstract fun callViewModelValidation()
    abstract fun subscribeToLiveData()

    /**
     * `setupScreen` runs first so hints, input types and the disabled button are in place before
     * any observer registered by `subscribeToLiveData` can touch them.
     */
    override fun initView() = with(binding) {
        setupScreen()
        subscribeToLiveData()
        setupActionBar()
    }

    private fun setupScreen() = with(binding) {
        tvChangeContactDataTitle.text = getString(R.string.user_data_profile_title_contact_data_change)
        btAdvance.buttonText(buttonText)

        // Starts disabled; only the text-change handlers or `onCheckResult` turn it on.
        btAdvance.setStatus(CEAButton.DISABLED)
        btAdvance.onClick(true) {
            // The error checked here is only set by `onEmailFieldsChanged`, so a mismatched e-mail
            // confirmation blocks validation.
            if (!binding.etConfirmData.hasError) {
                callViewModelValidation()
            }
        }

        etNewData.apply {
            hint = hints.first
            this.inputType = this@BaseChangeContactDataFragment.inputType
            onTextChanged {
                if (!isEmail) {
                    // `matches` requires the whole text to fit; with a pattern like `\d{11}`,
                    // "1199" disables the button and eleven digits enable it.
                    if (it.isNotEmpty() && Regex(validationRegex).matches(it)) {
                        binding.btAdvance.setStatus(CEAButton.ACTIVE)
                    } else {
                        binding.btAdvance.setStatus(CEAButton.DISABLED)
                    }
                } else {
                    onEmailFieldsChanged()
                }
            }
        }

        etConfirmData.apply {
            hint = hints.second
            this.inputType = this@BaseChangeContactDataFragment.inputType
            // The confirmation field exists only for e-mail; its handler below ignores typing
            // otherwise.
            isVisible = isEmail

            onTextChanged {
                if (isEmail) {
                    onEmailFieldsChanged()
                }
            }
        }
    }

    /**
     * For e-mail the button and error are driven from both fields. While either field is empty
     * the button is disabled and any shown error is left as it is.
     */
    private fun onEmailFieldsChanged() = with(binding.etConfirmData) {
        val new = binding.etNewData.text
        val newNotEmpty = !new.isNullOrEmpty()
        val confirm = this.text
        val confirmNotEmpty = !confirm.isNullOrEmpty()
        // An error is set on the confirmation field only once both fields have text, so a
        // half-filled form is never flagged.
        if (newNotEmpty && confirmNotEmpty) {
            if (validateFields()) {
                enableButton()
                clearError()
            } else {
                disableButton()
                setError(errorMessage)
            }
        } else {
            disableButton()
        }
    }

    private fun showEmailUpdatedSuccess() = activity?.showDialog(
        title = getString(R.string.email_changed_dialog_title),
        body = getString(R.string.address_changed_dialog_body),
        primaryButtonText = getString(R.string.btn_understood),
        primaryButtonListener = { finishFlow() }
    )

    private fun showPhoneUpdatedSuccess() = activity?.showSuccessDialog(
        title = getString(R.string.phone_changed_dialog_title),
        bodyText = getString(R.string.phone_changed_dialog_body),
        listener = { finishFlow() }
    )

    private fun finishFlow() {
        if (closeWithAnyResult) {
            activity?.onBackPressed()
        } else {
            // Opens the profile data screen by class name; the flags are passed through to
            // `startActivityByName` unchanged.
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity",
                true,
                false,
                true
            )
        }
    }

    /**
     * `first` is success and `second` is the error body; `third` is not read here. The button is
     * re-activated whatever the outcome, and a success for a type other than `PHONE` or `EMAIL`
     * shows nothing.
     */
    fun onCheckResult(result: Triple<Boolean, String, Boolean>) {
        binding.btAdvance.activate()
        when {
            !result.first -> activity?.showErrorDialog(body = result.second)
            changedInfoType == ChangedInfoType.PHONE -> showPhoneUpdatedSuccess()
            changedInfoType == ChangedInfoType.EMAIL -> showEmailUpdatedSuccess()
        }
    }

    private fun disableButton() = binding.btAdvance.setStatus(CEAButton.DISABLED)
    private fun enableButton() = binding.btAdvance.activate()

    /**
     * Sends the typed value and its type to the password step, pushed onto the
     * "change_contact_back_stack" back stack.
     */
    fun proceedToPasswordValidation() {
        navigateTo(
            PersonalInfoCardPasswordFragment.newInstance(
                infoToUpdate = binding.etNewData.text.toString(),
                infoType = changedInfoType
            ),
            "change_contact_back_stack"
        )
    }

    fun requireChangeDataActivity(): ChangeContactDataActivity? {
        // A null activity yields null, but an activity of another type throws
        // `ClassCastException`.
        return activity as ChangeContactDataActivity?
    }

    private fun validateFields(): Boolean = with(binding) {
        // Null text is treated as empty, so an empty field fails any pattern that needs
        // characters.
        val new = etNewData.text ?: ""
        val confirm = etConfirmData.text ?: ""

        if (!isEmail) {
            val regex = Regex(validationRegex)
            return regex.matches(new)
        }

        // Both e-mail entries must be equal and each must match the validation pattern
        return if (new == confirm) {
            listOf(new, confirm)
                .map { Regex(validationRegex).matches(it) }
                .all { it }
        } else {
            false
        }
    }
}
