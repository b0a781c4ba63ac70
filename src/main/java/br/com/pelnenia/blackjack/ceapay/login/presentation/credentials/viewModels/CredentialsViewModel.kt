/*
 * Backs the credentials login screen, keeping login and biometric flags in the inherited pref
 * store and passing token and session clearing to the inherited loginUseCase. Biometric login
 * needs a password saved under the secured preference plus the hardware and activation flags
 * (initBio). authenticated then logs in with that password and the stored CPF. Device checks and
 * biometric success reach the UI through deviceSupported and the bioSuccess event. The block
 * message and new-app warning apply only in the CeaPay app environment.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.common.login.BaseLoginViewModel
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.providers.firebase.Firebase
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.BlockWarningMessage
import br.com.pelnenia.blackjack.ceapay.security.manager.BiometricCallback
import br.com.pelnenia.blackjack.ceapay.security.permission.PermissionHelper
import br.com.pelnenia.blackjack.ceapay.security.providers.SecurityProvider
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

import java.util.Calendar

import kotlinx.coroutines.launch

class CredentialsViewModel(private val securityProvider: SecurityProvider) :
    BaseLoginViewModel(), BiometricCallback {
    private val _bioSuccess = SingleLiveEvent<Unit>()
    val bioSuccess: SingleLiveEvent<Unit>
        get() = _bioSuccess

    private val _deviceSupported = MutableLiveData<Boolean>()
    val deviceSupported: LiveData<Boolean>
        get() = _deviceSupported

    /**
     * If no password is stored under the secured preference, nothing happens and no login starts.
     */
    override fun authenticated() {
        pref.getString("user_passwd_secured_preference")?.let { login(getUserCPF(), it) }
    }

    /**
     * keyguardSecure is ignored; setting IS_BIO_HW_ON here is one of the three conditions initBio
     * needs.
     */
    override fun bioSuccess(keyguardSecure: Boolean?) {
        bioSuccess.call()
        pref.putBoolean("IS_BIO_HW_ON", true)
    }

    fun clearToken() {
        loginUseCase.clearToken()
    }

    fun clearUserSession() {
        loginUseCase.clearSession()
    }

    fun enableGeofence(permissionHelper: PermissionHelper) {
        CeaPayInitializer.marketingCloudProvider?.enableGeofenceMessaging(permissionHelper)
    }

    /**
     * The latest login result is treated as a Pair whose first item holds the block warning; no
     * result yet also gives null.
     */
    fun getBlockMessage(): BlockWarningMessage? =
        if (CeaPayInitializer.isCeaPayAppEnvironment())
            (onLoginResult.value as Pair<LoginAuxiliaryEntity?, String>?)?.first?.blockWarningMessage
        else null

    fun getShowLocationPermissionDialog(): Boolean =
        pref.getBoolean("show_location_dialog_preference", true)

    fun getUserCPF(): String = loginUseCase.userCPF.orEmpty()

    fun getUserEmail(): String = loginUseCase.userEmail.orEmpty()

    /**
     * All three must hold; promptUserCreateCredentials clears IS_BIO_HW_ON, so this turns false
     * again.
     */
    fun initBio(): Boolean = with(pref) {
        !getString("user_passwd_secured_preference").isNullOrEmpty()
                && getBoolean("IS_BIO_HW_ON")
                && getBoolean("IS_BIO_ACTIVATED")
    }

    fun isDeviceSupported() {
        // Either outcome is posted, so observers always get true on success or false on error.
        launch {
            securityProvider.checkDeviceValidity()
                .onError {
                    _deviceSupported.postValue(false)
                }
                .onSuccess { _deviceSupported.postValue(true) }
        }
    }

    fun isNewAppWarningFlow(): Boolean = if (CeaPayInitializer.isCeaPayAppEnvironment()) {
        with(pref) {
            // Example: seen 1000 ms ago with interval "5000" gives false; an unparsable or missing
            // interval becomes 0, so the warning shows.
            Calendar.getInstance().timeInMillis - getLong("new_app_warning_last_time_seen_preferences") >=
                    Firebase.remoteConfig.getString("fusionAppWarningInterval").toLongOrNull()
                .orZero()
        }
    } else false

    override fun noHW() {
        // Writes HAS_BIO, which initBio does not read.
        pref.putBoolean("HAS_BIO", false)
    }

    override fun promptUserCreateCredentials() {
        pref.putBoolean("IS_BIO_HW_ON", false)
    }

    fun setShowLocationPermissionDialog(show: Boolean) {
        // The getter defaults to true, so the dialog shows until false is stored here.
        pref.putBoolean("show_location_dialog_preference", show)
    }

    // Returns 11 when the password and CPF are valid, 12 otherwise
    fun validateInputs(password: String?, cpf: String? = getUserCPF()): Int =
        if (
            !password.isNullOrEmpty() && password.orEmpty().length >= Int.SIX
            && !cpf.isNullOrEmpty() && cpf.isValidCpf()
        ) 11 else 12

}
