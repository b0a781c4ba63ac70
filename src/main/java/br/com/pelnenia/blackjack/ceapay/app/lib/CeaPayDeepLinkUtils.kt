/*
 * Launches deep links into the login or onboarding screens by activity class name. Each public
 * Context extension picks a CeaPayDeepLinks value. Login targets go through
 * startLoginDeepLinkActivity, which adds the redirect flag and the CPF. Every path ends in
 * startDeepLinkActivity, which writes the deep-link value under DEEPLINK_EXTRA. The email variant
 * also stores the address in the injected DeepLinkDataProvider before launching.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib

import android.content.Context
import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.KoinLibComponent
import br.com.pelnenia.blackjack.ceapay.security.providers.DeepLinkDataProvider
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.startActivityByName

import org.koin.core.component.inject

object CeaPayDeepLinkUtils : KoinLibComponent {

    const val DEEPLINK_EXTRA = "DEEPLINK_EXTRA"
    const val DEEPLINK_EXTRA_EMAIL = "DEEPLINK_EXTRA_EMAIL"
    /**
     * Injected lazily, so it is only resolved the first time openEmailDeepLink runs.
     */
    private val deepLinkDataProvider: DeepLinkDataProvider by inject()

    enum class CeaPayDeepLinks {
        EMAIL,
        LOANS,
        INSURANCES,
        ONBOARDING,
        INVOICE,
    }

    fun Context.openEmailDeepLink(
        cpf: String = String.EMPTY,
        email: String = String.EMPTY
    ) {
        // The email is kept in the provider as well as in the extras, and the empty default still
        // overwrites any address stored earlier.
        deepLinkDataProvider.userEmail = email
        startLoginDeepLinkActivity(CeaPayDeepLinks.EMAIL, cpf) {
            it.putSerializable(DEEPLINK_EXTRA_EMAIL, email)
        }
    }

    fun Context.openInsurancesDeepLink(
        cpf: String = String.EMPTY
    ) = startLoginDeepLinkActivity(CeaPayDeepLinks.INSURANCES, cpf)

    fun Context.openInvoiceDeepLink(
        cpf: String = String.EMPTY
    ) = startLoginDeepLinkActivity(CeaPayDeepLinks.INVOICE, cpf)

    fun Context.openLoansDeepLink(
        cpf: String = String.EMPTY
    ) = startLoginDeepLinkActivity(CeaPayDeepLinks.LOANS, cpf)

    fun Context.openOnboardingDeepLink() = startDeepLinkActivity(
        activityName = "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity",
        deepLinkName = CeaPayDeepLinks.ONBOARDING
    )

    private fun Context.startLoginDeepLinkActivity(
        deepLinkName: CeaPayDeepLinks,
        cpf: String,
        args: (Bundle) -> Unit = {}
    ) {
        // Login deep links all open the same LoginActivity and differ only by the DEEPLINK_EXTRA
        // value, for example LOANS or INVOICE.
        startDeepLinkActivity(
            activityName = "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity",
            deepLinkName = deepLinkName
        ) { bundle ->
            bundle.putBoolean("LOGIN_REDIRECT", true)
            // LOGIN_CPF is always written, as an empty string when the caller passes no CPF.
            bundle.putString("LOGIN_CPF", cpf)
            args(bundle)
        }
    }

    private fun Context.startDeepLinkActivity(
        activityName: String,
        deepLinkName: CeaPayDeepLinks,
        args: (Bundle) -> Unit = {}
    ) = startActivityByName(activityName, true, true) {
        // Caller extras are applied first, so the DEEPLINK_EXTRA value written next wins if a
        // caller uses the same key.
        args(this)
        putSerializable(DEEPLINK_EXTRA, deepLinkName)
    }
}
