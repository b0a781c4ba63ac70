package br.com.pelnenia.blackjack.ceapay.common.sms.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.text.InputType
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.sms.SmsBroadcastReceiver
import br.com.pelnenia.blackjack.ceapay.core.providers.timer.TimerProvider
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentSmsValidationBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE_SECOND_IN_MILLIS
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlin.LazyThreadSafetyMode

/**
 * Base fragment to handle creation of SMS OTP (One Time Password) flow.
 *
 * @param VM Type of the associated view model
 */
abstract class BaseCEASMSFragment<VM : BaseSMSValidationViewModel> : BaseFragment<VM>() {

    companion object {
        /**
         * Exactly six consecutive digits. find() takes the first match, so "Code 123456" gives
         * "123456" and a run like "12345678" gives "123456".
         */
        const val SMS_REGEX = "\\d{6}"
    }

    /**
     * Interaction block visual controller, read from the fragment arguments.
     */
    private val loaderStyle: Pair<Int, String> by lazy {
        (arguments?.get("arg_key_loader_style") as? Pair<Int, String>) ?: (CEAGenericLoading.CIRCULAR to String.EMPTY)
    }

    /**
     * Descriptible text of sms screen.
     * If empty, the title view is hidden.
     */
    abstract val titleText: CharSequence?

    /**
     * Contextual text for sms validation.
     */
    abstract val subtitleText: CharSequence?

    /**
     * Button that holds the loading interaction when clicked for code validation.
     */
    abstract val advanceButton: CEAButton

    /**
     * Flag to enable or disable autofill feature.
     */
    open val autoFillSms: Boolean = true

    /**
     * Binding instance of sms layouts
     */
    override val binding: FragmentSmsValidationBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binding is only touched on the main thread, so lazy initialization skips
        // synchronization.
        FragmentSmsValidationBinding.inflate(layoutInflater)
    }

    /**
     * Broadcast receiver to handle incoming messages and its content.
     * Registered in [onStart] and unregistered in [onStop] when [autoFillSms] is enabled.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    /**
     * Method to handle activity result with sms content.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null && result.resultCode == Activity.RESULT_OK) {
                // A missing message extra becomes an empty string, which never matches, so nothing
                // is filled in.
                getOtpFromMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: "")
            }
        }

    /**
     * Casted activity to a BaseContainerActivity instance to handle loading
     */
    val currentActivity: BaseContainerActivity<*>?
        get() = activity as? BaseContainerActivity<*>

    /**
     * Method of auto handling input from intent return.
     * @param message SMS content returned by the user consent flow.
     * The first six digit sequence found in the message is used as the code.
     *
     * @see autoFillSms
     * @see SmsBroadcastReceiver
     */
    private fun getOtpFromMessage(message: String) {
        // Setting the text first lets the text-change handler bind the click to this code before
        // performClick runs validation.
        SMS_REGEX.toRegex().find(message)?.let {
            binding.etCode.text = it.value
            advanceButton.activate()
            advanceButton.performClick()
        }
    }

    /**
     * Method that initializes sms broadcast receiver
     *
     * @see autoFillSms
     * @see SmsBroadcastReceiver
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().also { smsBroadcastReceiver ->
            smsBroadcastReceiver.smsBroadcastReceiverListener = object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                    override fun onSuccess(intent: Intent?) {
                        // Opens the user consent screen; its result comes back through
                        // startForResult.
                        startForResult.launch(intent)
                    }

                    override fun onFailure() {
                    }
                }
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Method that will be used to handle any desired error message from a backend call.
     *
     * @param error Error or operation message content
     */
    open fun dealWithAPIError(error: Pair<String?, () -> Unit>) {
    }

    /**
     * Method that sets up required views.
     */
    private fun setupBaseViews() {
        binding.tvTitle.apply {
            text = titleText
            // The title is hidden when titleText is null or empty.
            isVisible = !text.isNullOrEmpty()
        }
        binding.tvSubtitle.text = subtitleText
        binding.etCode.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Each change rebinds the click to the latest code. The button is enabled only at
            // exactly six characters.
            onTextChanged { typedCode ->
                advanceButton.apply {
                    isEnabled = typedCode.length == Int.SIX
                    onClick(true) {
                        onAdvanceButtonClicked(typedCode)
                    }
                }
            }
        }
        binding.btSendNewCode.setOnClickListener {
            // Shows the counter and hides the resend button until the timer for the new request
            // finishes.
            switchButtons()
            viewModel.requestNewSMSCode()
        }
    }

    /**
     * Method that contains specific view setup related to inheritor fragment
     */
    abstract fun setupChildFragmentView()

    /**
     * Method that contains specific view models setup related to inheritor fragment
     */
    abstract fun setupChildCallViewModel()

    /**
     * Method that sets up expected view model observers.
     */
    private fun setupBaseObservers() {
        viewModel.apply {
            // timer observer
            secondsForNextRequest.observe(this@BaseCEASMSFragment, ::updateSecondsCounter)
            // loading interaction observer
            onLoading.observe(this@BaseCEASMSFragment) { it?.let(::onLoadingToggled) }
            onError.observe(this@BaseCEASMSFragment) { it?.let(::dealWithAPIError) }
        }
    }

    /**
     * Method that initializes all view related definitions.
     */
    override fun initView() {
        // Base views and observers come before the inheritor's setup, which may rely on them.
        setupBaseViews()
        setupBaseObservers()
        setupChildFragmentView()
        setupChildCallViewModel()
        // Shows the loader, which stays until onLoading reports false.
        toggleActivityLoading()
    }

    /**
     * Method that will handle main interaction press by user.
     * This method uses [viewModel] to process user desired operation.
     *
     * @param typedCode typed code into edit text
     */
    open fun onAdvanceButtonClicked(typedCode: String) {
        viewModel.validateCode(typedCode)
    }

    /**
     * Method that will toggle a loading view
     *
     * @param isLoading activity content visibility
     */
    open fun onLoadingToggled(isLoading: Boolean) = toggleActivityLoading(isLoading)

    /**
     * Method scheduled to update timer (seconds) when seconds can be updated;
     */
    private fun updateSecondsCounter(timeout: Long) {
        // A negative timeout keeps the counter shown and starts no timer. Zero still runs the
        // timer.
        if (timeout < Int.ZERO) {
            switchButtons(true)
            return
        }

        TimerProvider(timeout).apply {
            switchButtons()
            initTimer(
                {
                    // Callbacks can fire after the fragment detaches, and getString needs a
                    // context.
                    if (context != null) {
                        binding.tvCounter.text = getString(
                            R.string.sms_validation_send_code_again_timer,
                            (it / Long.ONE_SECOND_IN_MILLIS).toString()
                        )
                    }
                },
                {
                    // When the countdown ends, the resend button comes back and the counter is
                    // hidden.
                    if (context != null) {
                        switchButtons(false)
                    }
                }
            )
        }
    }

    /**
     * Method scheduled to update group of buttons enabled state and visibility.
     */
    private fun switchButtons(shouldShowCountdownLabel: Boolean = true) = binding.tvCounter.apply {
        // Exactly one of the resend button and the counter is visible. The counter's enabled state
        // follows its visibility.
        binding.btSendNewCode.isVisible = shouldShowCountdownLabel.not()
        isVisible = shouldShowCountdownLabel
        isEnabled = isVisible
    }

    /**
     * Method scheduled to start sms automatic intercept service
     */
    override fun onStart() {
        super.onStart()
        if (autoFillSms) {
            registerBroadcastReceiver()
            // A null sender lets the consent prompt accept a code from any sender.
            context?.let { SmsRetriever.getClient(it).startSmsUserConsent(null) }
        }
    }

    /**
     * Method scheduled to stop sms automatic intercept service
     */
    override fun onStop() {
        super.onStop()
        if (autoFillSms) {
            // Gated by the same flag as onStart so it only unregisters what was registered.
            context?.unregisterReceiver(smsBroadcastReceiver)
        }
    }

    /**
     * Method that will toggle a loading view
     *
     * @param isLoading activity content visibility
     */
    fun toggleActivityLoading(isLoading: Boolean = true) =
        activity?.toggleActivityLoading(isLoading, loaderStyle.first, loaderStyle.second)
}
