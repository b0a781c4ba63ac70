/*
 * Runs the login screen: the user types a CPF and password, or a CPF preset by the caller is shown
 * masked and locked. A login tap first asks the view model whether the device is supported. That
 * answer, the login result, the loading state and biometric readiness all come back through
 * LiveData observers. On success it tags analytics, lets redirectUserBy pick the next step, may
 * offer biometric activation, and in the app environment asks about location before opening card
 * import, the warning screen or home. Arguments from newInstance are read lazily and type-checked,
 * and didOpenSettings carries a trip to system settings over into onResume.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePermissionsFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.foldWithSecondNull
import br.com.pelnenia.blackjack.ceapay.core.extensions.showBiometricDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInvalidDeviceDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragCredentialsBinding
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment.LoginCPFInputFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.viewModels.CredentialsViewModel
import br.com.pelnenia.blackjack.ceapay.security.manager.CEABiometricManager
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideCPFDigits
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.visibleWhen
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CredentialsFragment : BasePermissionsFragment<CredentialsViewModel>() {

    companion object {
        /**
         * Bundle keys shared by newInstance and the lazy argument readers below, so a rename must
         * change both sides.
         */
        private const val IS_FROM_HOME =  "IS_FROM_HOME"
        private const val LOGIN_CPF =  "LOGIN_CPF"
        private const val DEEPLINK_EXTRA = "DEEPLINK_EXTRA"

        /**
         * Passed to handleActivation when the user accepts the biometric offer after login.
         */
        private const val IS_FIRST_AUTHENTICATION = true

        private const val TITLE: Int = R.string.btn_understood

        private const val KEY_BACK_STACK = "login_back_stack"

        /**
         * Status codes handed to btLogin.setStatus while biometric loading runs and once it ends.
         */
        private const val BUTTON_STATUS_LOADING = 13
        private const val BUTTON_STATUS_ACTIVE = 11

        /**
         * Null CPF and deep link are stored as null entries, so the readers get null back. The
         * deep link goes in as Serializable and is type-checked when read.
         */
        fun newInstance(
            isFromHome: Boolean,
            userCpf: String? = null,
            deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks? = null
        ): CredentialsFragment {
            val fragment = CredentialsFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_FROM_HOME, isFromHome)
            bundle.putString(LOGIN_CPF, userCpf)
            bundle.putSerializable(DEEPLINK_EXTRA, deepLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set just before opening system settings for location, and consumed in onResume.
     */
    private var didOpenSettings = false

    /**
     * Inflated once, on first access, with no locking; later accesses reuse the same view tree.
     */
    override val binding: FragCredentialsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragCredentialsBinding.inflate(layoutInflater)
    }

    // Required argument: fails when missing or of another type
    private val fromHome: Boolean by lazy {
        val value = arguments?.get(IS_FROM_HOME)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$IS_FROM_HOME\" from type ${Boolean::class.javaObjectType}"
            )
        }
        value
    }
    /**
     * A preset CPF wins over the field, because the field then holds only the masked text from
     * hideCPFDigits. Unmasking that text would not give back the real digits. An empty one is no
     * preset (the host's links pass "" when it has no CPF), so the typed CPF is used.
     */
    private val screenUserCpf: String
        get() = userCpf?.takeIf { it.isNotEmpty() } ?: binding.etCpf.text.orEmpty()
    /**
     * Optional: absent or null gives null, any non-String value throws. Null and "" mean different
     * things: startHomeActivity and onActivityBackPressed treat "" as a preset, but initView does
     * not.
     */
    private val userCpf: String? by lazy {
        val value = arguments?.get(LOGIN_CPF)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$LOGIN_CPF\" from type ${String::class.java}"
            )
        }
        value as String?
    }
    /**
     * Optional like userCpf; any value that is not a CeaPayDeepLinks throws instead of being
     * dropped.
     */
    private val deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks? by lazy {
        val value = arguments?.get(DEEPLINK_EXTRA)
        if (value != null && value !is CeaPayDeepLinkUtils.CeaPayDeepLinks) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$DEEPLINK_EXTRA\" from type ${CeaPayDeepLinkUtils.CeaPayDeepLinks::class.java}"
            )
        }
        value as CeaPayDeepLinkUtils.CeaPayDeepLinks?
    }

    /**
     * Koin builds the manager with this fragment and its view model, which the biometric calls in
     * initAuthentication and loginSuccess rely on.
     */
    private val ceaBiometricManager: CEABiometricManager by inject(parameters = { parametersOf(this, viewModel) })

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.LOGIN

    override fun initView() {
        // The back arrow shows only when there is no non-empty preset CPF.
        setupActionBar(showBack = userCpf.isNullOrEmpty())
        initObservers()
        initListeners()
        initFieldValidator()
        ceaBiometricManager.init()
        // A preset CPF is shown masked and locked, which is why screenUserCpf reads the preset
        // instead of the field.
        if (!userCpf.isNullOrEmpty()) {
            binding.etCpf.text = userCpf?.hideCPFDigits()
            binding.etCpf.isEnabled = false
        }
        // Clears any stored token each time the view is set up, before a new login can start.
        viewModel.clearToken()
    }

    /**
     * Field errors appear only on focus loss for non-empty text, while button state is recomputed
     * on every keystroke. The with block returns tvVersion only because it is the last expression.
     */
    private fun initFieldValidator(): TextView = with(binding) {
        etPassword.onFocusChanged { _, hasFocus ->
            if (hasFocus.not() && etPassword.text.isNullOrEmpty().not() ) {
                // Example: "12345" gets the invalid-password error when focus leaves; an empty
                // field gets no error.
                if ((etPassword.text ?: "").length < Int.SIX) {
                    etPassword.setError(getString(R.string.invalid_password))
                }
            }
        }
        etPassword.onTextChanged { validateTextFields() }

        etCpf.onFocusChanged { _, hasFocus ->
            if (hasFocus.not() && etCpf.text.isNullOrEmpty().not() ) {
                if (etCpf.text.orEmpty().isValidCpf().not()) {
                    etCpf.setError(getString(R.string.error_invalid_cpf))
                }
            }
        }
        etCpf.onTextChanged { validateTextFields() }
        // The version label is hidden when versionName is null or empty.
        val versionName = CeaPayInitializer.versionName.orEmpty()
        tvVersion.text = getString(R.string.text_version, versionName)
        tvVersion.visibleWhen(versionName.isNotEmpty())
        tvVersion
    }

    private fun initListeners() = with(binding) {
        // Login does not start here: the support check answers through deviceSupported, and
        // onDeviceSupported then calls login.
        btLogin.onClick(true) {
            viewModel.isDeviceSupported()
        }
        tvForgotPassword.setOnClickListener {
            openForgotPassword()
        }
        btFirstAccess.onClick {
            navigateTo(LoginCPFInputFragment.newInstance(), KEY_BACK_STACK)
        }
    }

    /**
     * All four streams are bound to this fragment as lifecycle owner, so handlers run only while
     * it is active.
     */
    private fun initObservers() = with(viewModel) {
        onLoginResult.observe(this@CredentialsFragment, ::onLogin)
        deviceSupported.observe(this@CredentialsFragment, ::onDeviceSupported)
        onLoading.observe(this@CredentialsFragment, ::onLoadingBio)
        bioSuccess.observe(this@CredentialsFragment, ::initAuthentication)
    }

    private fun initAuthentication(singleLiveEvent: Unit? = Unit) {
        if (viewModel.initBio()) {
            // The biometric prompt runs only if initBio succeeds and either no CPF was preset or
            // the preset matches the CPF the view model has stored.
            if (userCpf.isNullOrEmpty() || userCpf == viewModel.getUserCPF()) {
                ceaBiometricManager.authenticate(fromHome)
            }
        }
    }

    private fun onDeviceSupported(isDeviceSupported: Boolean) {
        if (isDeviceSupported) {
            // The CPF is unmasked before login. With a preset, the preset digits are sent, not the
            // masked field text.
            viewModel.login(
                userCpf = screenUserCpf.getUnmasked(),
                userPassword = binding.etPassword.text.toString()
            )
        } else notifyDeviceNotSupported()
    }

    private fun notifyDeviceNotSupported() {
        // Logs the device manufacturer to Firebase, shows the invalid-device dialog, and
        // re-enables the button so the user can try again.
        val parameters: HashMap<String, String> = hashMapOf("manufacturer" to Build.MANUFACTURER)
        eventTrackerProvider.trackEvent(TagEventEnum.DEVICE_NOT_SUPPORTED
            .eventName,parameters, ProvidersType.FIREBASE)
        requireActivity().showInvalidDeviceDialog()
        binding.btLogin.activate()
    }

    private fun onLoadingBio(isLoading: Boolean) {
        if (isLoading) {
            binding.btLogin.setStatus(BUTTON_STATUS_LOADING)
        } else {
            binding.btLogin.setStatus(BUTTON_STATUS_ACTIVE)
        }
    }

    private fun onLogin(result: Pair<LoginAuxiliaryEntity?, String?>) {
        // foldWithSecondNull hands the entity to loginSuccess or the message to the error branch.
        // That branch re-enables the button and shows the message under the
        // R.string.btn_understood title.
        result.foldWithSecondNull(::loginSuccess) { errorMessage ->
            binding.btLogin.activate()
            activity?.showErrorDialog(body = errorMessage, title = TITLE)
        }
    }

    /**
     * A null response does nothing and returns null. Otherwise the button is re-enabled, the login
     * is tagged, and redirectUserBy gets the trailing block as its continuation.
     */
    private fun loginSuccess(response: LoginAuxiliaryEntity?): Unit? =
        response?.let { userLoginResponse ->
            binding.btLogin.activate()
            tagLoginSuccess(
                userId = userLoginResponse.userId,
                accountId = userLoginResponse.accountId
            )
            with(ceaBiometricManager) {
                redirectUserBy(
                    entity = userLoginResponse,
                    userCpf = userCpf,
                    isWarningFlow = viewModel.isNewAppWarningFlow(),
                    blockWarningMessage = viewModel.getBlockMessage(),
                    deepLink = deepLink
                ) {
                    // When isFirstLogin() is false and biometric hardware is on, setUpFirstLogin
                    // runs and the biometric offer is shown. Its callback continues with the
                    // location check; any other case goes to that check at once.
                    if (isFirstLogin().not() && isBioHwOn()) {
                        setUpFirstLogin()
                        activity?.showBiometricDialog(
                            acceptListener = { handleActivation(IS_FIRST_AUTHENTICATION) },
                            callback = { checkIfShouldRequestLocationPermission() }
                        )
                    } else {
                        checkIfShouldRequestLocationPermission()
                    }
                }
            }
        }

    override fun onActivityBackPressed(): Boolean {
        // With userCpf null the intro screen is opened on a cleared stack. With a preset, even "",
        // the whole task is finished, and intro opens only if no activity is attached.
        val hasActivity = if (userCpf == null) null else activity
        hasActivity?.finishAffinity() ?: startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity",
            shouldClearStack = true,
            shouldFinishCallingActivity = true
        )
        return super.onActivityBackPressed()
    }

    fun checkIfShouldRequestLocationPermission() {
        // Outside the app environment login goes straight on; inside it, the location dialog is
        // shown only while the view model's flag allows it.
        if (CeaPayInitializer.isCeaPayAppEnvironment()) {
            if (viewModel.getShowLocationPermissionDialog()) {
                showFeedbackLocationDialog()
            } else {
                viewModel.enableGeofence(permissionHelper)
                startHomeActivity()
            }
        } else startHomeActivity()
    }

    private fun showFeedbackLocationDialog() {
        activity?.showDialog(
            getString(R.string.location_permission_dialog_title),
            getString(R.string.location_permission_dialog_body),
            getString(R.string.yes),
            getString(R.string.no),
            CEAButton.BLUE,
            CEAButton.PINK,
            { requestLocationPermission() },
            { startHomeActivity() },
            isCancelable = false
        )

        // The flag is cleared as soon as the dialog is shown, so later logins enable geofencing
        // and go home without asking.
        viewModel.setShowLocationPermissionDialog(false)
    }

    private fun requestLocationPermission() {
        // If permission can only be granted in settings, the flag is set and onResume finishes the
        // flow. Otherwise home opens after the runtime prompt either way, and geofencing is
        // enabled only if the user accepted.
        if (permissionHelper.checkIfShouldRequestLocationPermissionFromSettings()) {
            didOpenSettings = true
            permissionHelper.goToSettings()
        } else {
            permissionHelper.requestLocationPermission { accepted ->
                if (accepted) viewModel.enableGeofence(permissionHelper)
                startHomeActivity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (didOpenSettings) {
            // Cleared before navigating, so a later resume does not start home a second time.
            didOpenSettings = false
            viewModel.enableGeofence(permissionHelper)
            startHomeActivity()
        }
    }

    private fun startHomeActivity() {
        val blockMessage = viewModel.getBlockMessage()

        // A CPF from the host, even an empty one (the host's card import passes "" for a user
        // without a document), leads to card import without clearing the task. Otherwise the back
        // stack is replaced by the warning screen or home.
        if (userCpf != null) {
            startActivityByName(
                className = "br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.activity.ImportCardInfoActivity"
            )
        } else {
            startActivityByName(
                className = if (viewModel.isNewAppWarningFlow() || blockMessage != null) {
                    "br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.NewAppWarningActivity"
                } else {
                    "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity"
                },
                shouldClearStack = true,
                shouldFinishCallingActivity = true
            ) {
                // blockMessage may be null; it is put under this key whichever target was chosen.
                putParcelable("new_app_warning_extras", blockMessage)
            }
        }
    }

    /**
     * Clears the user session first, then returns to the intro screen on a cleared stack.
     */
    private fun leave() {
        viewModel.clearUserSession()
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity",
            shouldClearStack = true,
            shouldFinishCallingActivity = true
        )
    }

    private fun validateTextFields() {
        // Called on every keystroke in either field. It uses screenUserCpf, so a preset CPF counts
        // as filled in even though its field is disabled.
        binding.btLogin.setStatus(viewModel.validateInputs(binding.etPassword.text, screenUserCpf))
    }

    private fun tagLoginSuccess(userId: String = String.EMPTY, accountId: Int) {
        // The account id is sent as text, for example 42 becomes "42". The Firebase user id is set
        // only when userId is non-empty.
        eventTrackerProvider.setFirebaseUserAccountId(accountInt = accountId.toString())
        eventTrackerProvider.trackEventWithoutData(TagEventEnum.AF_LOGIN.eventName,
            ProvidersType.ADJUST
        )
        eventTrackerProvider.trackEventWithoutData(TagEventEnum.LOGIN.eventName, ProvidersType.FIREBASE)
        if (userId.isNotEmpty()) eventTrackerProvider.setFirebaseUserId(userId)
    }

    private fun openForgotPassword() {
        // The forgot-password screen gets the email the view model currently holds as an extra.
        fun startActivityByNameForgotPassword() =
            startActivityByName(
                className = "br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity"
            ) {
                putString("user_email_extra", viewModel.getUserEmail())
            }

        startActivityByNameForgotPassword()
    }

}
