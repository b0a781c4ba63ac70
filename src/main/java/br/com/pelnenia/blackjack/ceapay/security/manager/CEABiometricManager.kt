package br.com.pelnenia.blackjack.ceapay.security.manager

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import java.util.concurrent.Executor

/**
 * Registers itself as the prompt's callback. When callback is null, every outcome is silently
 * dropped.
 */
class CEABiometricManager(
    val context: Context,
    fragment: Fragment,
    private val callback: BiometricCallback?,
    private val pref: PreferencesRepository
) : BiometricPrompt.AuthenticationCallback() {

    private val biometric: BiometricManager = BiometricManager.from(context)
    private val executor: Executor = ContextCompat.getMainExecutor(context)
    private val biometricPrompt = BiometricPrompt(fragment, executor, this)

    fun init() {
        // Null when no KeyguardManager is available. It is passed unchanged to bioSuccess.
        val keyguardSecure = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isKeyguardSecure

        // Only strong biometrics count. Missing or unavailable hardware goes to noHW, and every
        // other listed error asks the user to create credentials.
        when (biometric.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                callback?.bioSuccess(keyguardSecure)
                // Aqui cadastra que o usuário já possui uma HW habilitado e pronto pra ser ativado e passou por toda a validação
                pref.putBoolean(IS_BIO_HW_ON, true)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                callback?.noHW()
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                callback?.promptUserCreateCredentials()
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                callback?.promptUserCreateCredentials()
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                callback?.promptUserCreateCredentials()
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                callback?.promptUserCreateCredentials()
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                callback?.noHW()
            }
        }
    }

    fun authenticate(isFromHome: Boolean) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.title_prompt_bio))
            .setDescription(context.getString(R.string.description_prompt_bio))
            .setNegativeButtonText(context.getString(R.string.negative_btn_prompt_bio))
            .build()
        // When isFromHome is true, no prompt is shown and no callback fires.
        if (!isFromHome) biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Only success is forwarded. Errors and failed attempts reach no callback.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)

        callback?.authenticated()
    }

    /**
     * Validação para aparelhos que possuem a tecnologia.
     * @return false caso o equipamento não possua a suporte necessário.
     * */
    fun hasBioHw() = pref.getBoolean(HAS_BIO, true)

    /**
     * Validação se está habilitada ou não a biometria.
     * @return true caso a biometria esteja ativada.
     * */
    fun isActivated() = pref.getBoolean(IS_BIO_ACTIVATED)

    /**
     * Validação se o usuário está passando pela primeira vez pela primeira tela.
     * Utilizada para liberar fluxo de biometria opcional para o usuário. */
    fun isFirstLogin() = pref.getBoolean(IS_FIRST_LOGIN)

    /**
     * Register First Login
     */
    fun setUpFirstLogin() {
        pref.putBoolean(IS_FIRST_LOGIN, true)
    }

    /**
     * Realiza o save do status biometria.
     * [isActive] true or false
     * Exemplo:
     * var isBio = true
     *
     * manager.handleActivation(isBio) - Ajusta estado da biometria
     * */
    fun handleActivation(isActive: Boolean) {
        pref.putBoolean(IS_BIO_ACTIVATED, isActive)
    }

    /**
     * False until init has seen BIOMETRIC_SUCCESS.
     */
    fun isBioHwOn() = pref.getBoolean(IS_BIO_HW_ON)

    /**
     * These are stored preference keys. Renaming one makes previously saved values unreadable.
     */
    companion object {
        const val HAS_BIO = "HAS_BIO"

        const val IS_BIO_HW_ON = "IS_BIO_HW_ON"

        const val IS_BIO_ACTIVATED = "IS_BIO_ACTIVATED"

        const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
    }
}
