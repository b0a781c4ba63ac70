/*
 * Builds and launches Android intents and in-app navigation calls for the app's screens: web
 * views, checkout, cart, the main screen, landing pages, loyalty, store listings, system settings
 * and the dialer. Everything sits in a companion object, and @JvmStatic lets Java callers use it
 * without an instance. Most methods create an Intent, attach extras under string keys that the
 * target screens read, add task flags if needed, and start it from the given context. Several
 * methods go through startActivityMain to add a fade transition. Landing-page routes either
 * navigate MainActivityNew's NavController directly or restart MainActivityNew with a bundle.
 * Shared state comes from SessionManager, Koin-injected use cases and the application singleton.
 */
package com.cysario.appcea.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import br.com.pelnenia.core.session.firebase.FeatureToggle
import ela.cea.sdk.components.util.GlobalContext
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.feature.paymentInfos.presentation.PaymentMethodsInfoActivity
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayNavigationUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.navigation.CeaPayNavigation
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage.LandingPageEnum
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.PreSalesValidationsActivityImpl
import com.cysario.appcea.refactoring.platform.extension.isPreSaleChannel3
import com.cysario.appcea.refactoring.platform.extension.showCompleteRegistrationDialog
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentActivity
import com.cysario.appcea.ui.activity.discount.DiscountActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.cysario.appcea.util.extensions.applyBundle
import com.cysario.appcea.util.extensions.putEnum
import ela.cea.app.common.util.extension.EMPTY
import ela.cea.app.common.util.extension.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * Has no instance members; all behaviour is in the companion object.
 */
class IntentUtils {

    companion object {

        const val FB_NEW_PAYMENT = "newPayment"
        const val RESULT_OPEN_CEAEVC = 132
        /**
         * Bundle key under which startLandingPageNavigation stores shouldFinishOnBackPressed for
         * the landing destination.
         */
        const val SHOULD_FINISH = "shouldFinishOnBackPressed"
        /**
         * The landing destination must read these same three constants, because
         * startLandingPageNavigation writes the name, title and screen name under them.
         */
        const val LANDING_PAGE_TITLE = "landingPageTitleTop"
        const val LANDING_PAGE_NAME = "landingPageName"
        const val LANDING_PAGE_SCREEN_NAME = "landingScreenName"


        /**
         * Koin resolves this lazily on first access, so Koin must be started before
         * startCeaPayIntent reads it. Invoking it decides whether CeaPay runs inside the app.
         */
        val ceaPayIntegrationUseCase: CeaPayNavigationUseCase by inject(
            CeaPayNavigationUseCase::class.java
        )

        /**
         * Also lazily injected. startCeaPayIntent uses it to read the current user, while the
         * other methods call SessionManager.getInstance(context) directly.
         */
        val sessionManager: SessionManager by inject(SessionManager::class.java)

        /**
         * Outcome of getLoyaltyStepResult. checkLoyaltyAndStart maps each of the four cases to one
         * navigation step.
         */
        sealed class LoyaltyStepResult {
            object Enabled : LoyaltyStepResult()
            object MissingRegistration : LoyaltyStepResult()
            // Carries resetToMain through from the caller. checkLoyaltyAndStart matches this case
            // by type and does not read the flag.
            data class CeaVcLandingPage(val resetToMain: Boolean) : LoyaltyStepResult()
            // Wraps the throwable that UserDataManager passes to its error callback.
            class Error(val throwable: Throwable) : LoyaltyStepResult()
        }

        // Logged-in users are checked for a complete registration; others go to the landing page.
        fun getLoyaltyStepResult(
            context: Context,
            resetToMain: Boolean = false,
            callback: (LoyaltyStepResult) -> Unit
        ) {
            // For logged-out users the callback runs synchronously, before this method returns.
            // For logged-in users it fires from UserDataManager's success or error callback
            // instead.
            if (SessionManager.getInstance(context).isLoggedIn) {
                UserDataManager().getUpdatedUserData(
                    context,
                    object : UserDataManager.OnUserDataResult {
                        override fun success(isAccountComplete: Boolean, userData: UserData) {
                            // For example, isAccountComplete = true gives Enabled, and false gives
                            // MissingRegistration, which checkLoyaltyAndStart turns into the
                            // complete-registration dialog.
                            if (isAccountComplete) {
                                callback(LoyaltyStepResult.Enabled)
                            } else {
                                callback(LoyaltyStepResult.MissingRegistration)
                            }
                        }

                        override fun error(throwable: Throwable) {
                            callback(LoyaltyStepResult.Error(throwable))
                        }
                    })
            } else {
                callback(LoyaltyStepResult.CeaVcLandingPage(resetToMain))
            }
        }

        /**
         * Resolves the loyalty step and then acts on it. Enabled starts NewLoyaltyActivity,
         * MissingRegistration shows the registration dialog, the landing case goes through
         * navigateToCeaVcLandingPage, and Error only runs actionOnError. resetToMain is passed
         * into the check. closeActivity is not forwarded to startLoyalty; it only finishes this
         * activity at the end.
         */
        @JvmStatic
        fun checkLoyaltyAndStart(
            activity: Activity,
            resetToMain: Boolean = false,
            closeActivity: Boolean = false,
            preSaleStack: Boolean = false,
            isPDP: Boolean = false,
            action: (() -> Unit)? = null,
            actionOnError: (() -> Unit)? = null
        ) {
            getLoyaltyStepResult(activity, resetToMain) { result ->
                when (result) {
                    LoyaltyStepResult.Enabled -> startLoyalty(activity, preSaleStack, isPDP = isPDP)
                    LoyaltyStepResult.MissingRegistration -> activity.showCompleteRegistrationDialog()
                    is LoyaltyStepResult.CeaVcLandingPage -> navigateToCeaVcLandingPage(activity, isPDP)
                    is LoyaltyStepResult.Error -> actionOnError?.invoke()
                }
                // action runs after every outcome, Error included, and only after the navigation
                // call has returned. finish comes after it, so the next screen is already
                // requested before this activity closes.
                action?.invoke()
                if (closeActivity) {
                    activity.finish()
                }
            }
        }

        /**
         * The result comes back to this activity's onActivityResult with request code 9.
         */
        fun goToBarcode(activity: Activity) {
            val intentBarcode = Intent(activity, BarcodeScannerActivity::class.java)
            activity.startActivityForResult(intentBarcode, 9)
        }

        /**
         * Opens the privacy policy in WebViewActivity with a localized title and the navigation
         * hidden. It uses the same extra keys as startWebView but adds no new-task flag, so the
         * context should be an Activity.
         */
        @JvmStatic
        fun startPrivacyPolicy(context: Context) {
            val intentPrivacy = Intent(context, WebViewActivity::class.java)
            intentPrivacy.putExtra(
                "extra_title",
                context.getString(R.string.politica_privacidade)
            )
            // The webview=true query is part of the URL itself. allow_webview_query is not set
            // here, unlike in startWebView.
            intentPrivacy.putExtra(
                "extra_url",
                "https://www.store.example/politica-de-privacidade?webview=true"
            )
            intentPrivacy.putExtra(
                "arg_hide_navigation",
                true
            )
            context.startActivity(intentPrivacy)
        }

        /**
         * Same flow as startPrivacyPolicy, but with the app-rules title and page, and likewise
         * without a new-task flag.
         */
        @JvmStatic
        fun startConditions(context: Context) {
            val intentPrivacy = Intent(context, WebViewActivity::class.java)
            intentPrivacy.putExtra(
                "extra_title",
                context.getString(R.string.condicoes_regras_app)
            )
            intentPrivacy.putExtra(
                "extra_url",
                "https://www.store.example/aplicativo/regras-black-friday?webview=true"
            )
            intentPrivacy.putExtra(
                "arg_hide_navigation",
                true
            )
            context.startActivity(intentPrivacy)
        }

        /**
         * Each pair becomes a String extra, and a repeated key keeps its last value. When
         * navigateToLoginIntent returns null, nothing starts and the extras are dropped.
         */
        @JvmStatic
        fun openLoginWithExtras(context: Context, vararg extras: Pair<String, String>) {
            CrossModuleNavigationHelper.navigateToLoginIntent(context)?.apply {
                extras.forEach { pair ->
                    this.putExtra(pair.first, pair.second)
                }
                context.startActivity(this)
            }
        }

        /**
         * Boolean version of openLoginWithExtras, with the same null handling for the login
         * intent.
         */
        @JvmStatic
        fun openLoginWithBooleansExtras(context: Context, vararg extras: Pair<String, Boolean>) {
            CrossModuleNavigationHelper.navigateToLoginIntent(context)?.apply {
                extras.forEach { pair ->
                    this.putExtra(pair.first, pair.second)
                }
                context.startActivity(this)
            }
        }

        /**
         * Adds GO_CARD = true to the login intent. Like the other login helpers, it starts nothing
         * when no login intent is returned.
         */
        @JvmStatic
        fun openLoginBeforeCard(context: Context) {
            CrossModuleNavigationHelper.navigateToLoginIntent(context)?.apply {
                putExtra("GO_CARD", true)
                context.startActivity(this)
            }
        }

        /**
         * Only builds the intent for CheckoutDeliveryActivity and returns it; the caller has to
         * start it.
         */
        @JvmStatic
        fun startSummaryDelivery(context: Context): Intent {
            return Intent(context, CheckoutDeliveryActivity::class.java)
        }

        /**
         * Forwards with flagNewTask = false and backToHome = false, so this entry point never adds
         * the new-task flag that the longer overload adds by default.
         */
        @JvmStatic
        fun startWebView(
            context: Context, url: String, title: String? = null, hideNavigation: Boolean? = true
        ) {
            startWebView(context, url, title, hideNavigation, false, false)
        }

        /**
         * Always sets the title, hide-navigation, URL and allow_webview_query extras. backToHome
         * is written only when it is true. The nullable flags are compared with == true, so null
         * behaves like false for backToHome and flagNewTask.
         */
        @JvmStatic
        fun startWebView(
            context: Context, url: String, title: String? = null, hideNavigation: Boolean? = true,
            flagNewTask: Boolean? = true, backToHome: Boolean? = false, allowWebViewQuery: Boolean = true
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            if (backToHome == true) {
                intent.putExtra("backToHome", true)
            }
            intent.putExtra("extra_title", title)
            intent.putExtra("arg_hide_navigation", hideNavigation)
            intent.putExtra("extra_url", url)
            intent.putExtra("allow_webview_query", allowWebViewQuery)
            if (flagNewTask == true) {
                // The new-task flag lets non-Activity contexts such as the application start the
                // web view.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWebViewLive(
            context: Context, url: String, title: String? = null, hideNavigation: Boolean? = true
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("arg_hide_navigation", hideNavigation)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_bag_enabled", false)
            // The cart cache is disabled even when the context is not an AppCompatActivity and
            // nothing gets started.
            SessionManager.getInstance(context).setCartCacheDisabled()
            // Only started when the context is an AppCompatActivity, since a result is expected.
            (context as? AppCompatActivity)?.startActivityForResult(
                intent,
                5555
            )
        }

        /**
         * Sets postalCodeHide in the session before launching. checkout_option is attached only
         * when deliveryOptions is non-null.
         */
        @JvmStatic
        fun startPayment(context: Context, deliveryOptions: String? = null) {
            SessionManager.getInstance(context).postalCodeHide = true
            val intent = Intent(context, CheckoutPaymentActivity::class.java)
            if (deliveryOptions != null) {
                intent.putExtra("checkout_option", deliveryOptions)
            }
            context.startActivity(intent)
        }

        /**
         * Passes the user model under the userViewModel key and starts the activity with the fade
         * transition from startActivityMain.
         */
        @JvmStatic
        fun startMain(context: Context, userViewModel: UserViewModel) {
            val intent = Intent(context, MainActivityNew::class.java)
            intent.putExtra("userViewModel", userViewModel)
            startActivityMain(context, intent)
        }

        @JvmStatic
        fun startMain(context: Context) {
            startActivityMain(context, Intent(context, MainActivityNew::class.java))
        }

        /**
         * clearTop adds CLEAR_TOP together with NEW_TASK, so activities above an existing
         * MainActivityNew in the task are removed. The extras are copied onto the intent in every
         * case.
         */
        @JvmStatic
        fun startMain(context: Context, clearTop: Boolean = false, extras: Bundle) {
            val intent = Intent(context, MainActivityNew::class.java)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtras(extras)
            startActivityMain(context, intent)
        }

        /**
         * Inside MainActivityNew it navigates the nav host straight to the lpceaevc landing page.
         * From any other activity it starts MainActivityNew with the LAUNCH_LP_CEAEVC,
         * CLOSE_MAIN_AFTER and isPDP flags in its extras, for MainActivityNew to act on.
         */
        fun navigateToCeaVcLandingPage(activity: Activity, isPDP: Boolean = false) {
            if (activity is MainActivityNew) {
                startLandingPageNavigation(
                    "lpceaevc",
                    activity.getString(R.string.cea_e_vc_name),
                    navController = activity.findNavController(R.id.nav_host_fragment),
                    isPDP = isPDP,
                )
            } else {
                startActivityMain(
                    activity,
                    Intent(activity, MainActivityNew::class.java).applyBundle {
                        putBoolean("LAUNCH_LP_CEAEVC", true)
                        putBoolean("CLOSE_MAIN_AFTER", true)
                        putBoolean("isPDP", isPDP)
                    })
            }
        }

        /**
         * Uses the same split as navigateToCeaVcLandingPage, but takes the page name and title
         * resource from the enum. Outside MainActivityNew only the enum travels in the bundle, so
         * shouldFinishOnBackPressed and isPDP are not passed on.
         */
        fun navigateToLandingPage(
            activity: Activity,
            landingPage: LandingPageEnum,
            clearTop: Boolean = false,
            shouldFinishOnBackPressed: Boolean = false,
            isPDP: Boolean = false
        ) {
            if (activity is MainActivityNew) {
                startLandingPageNavigation(
                    landingPage.landingPageName,
                    activity.getString(landingPage.titleResId),
                    navController = activity.findNavController(R.id.nav_host_fragment),
                    shouldFinishOnBackPressed = shouldFinishOnBackPressed,
                    isPDP = isPDP
                )
            } else {
                // putEnum stores the enum under KEY_LANDING_PAGE_ENUM, and the receiving screen
                // must read it back with the matching key.
                val args = Bundle().apply {
                    putEnum("KEY_LANDING_PAGE_ENUM", landingPage)
                }
                startMain(activity, clearTop, args)
            }
        }

        /**
         * Always writes fromCart, which defaults to false.
         */
        @JvmStatic
        fun openCart(context: Context, fromCart: Boolean = false) {
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra("fromCart", fromCart)
            context.startActivity(intent)
        }

        /**
         * launchIntentForPackage is false, so openMarket skips launching the installed app and
         * goes straight to the store listing.
         */
        @JvmStatic
        fun startCeaIntent(context: Context) {
            openMarket(context, "br.com.pelnenia.appb2c", false)
        }

        /**
         * Uses openMarket's default, so an installed app is launched and the store listing is only
         * a fallback.
         */
        @JvmStatic
        fun startBradescoCardIntent(context: Context) {
            openMarket(context, "br.com.bradesco.cartoes")
        }

        /**
         * Does nothing unless the navigation use case returns InternalApp. Otherwise it reads the
         * CeaPay user status on a coroutine, decides which document to pass, and routes by the
         * marker that the deeplink contains.
         */
        @JvmStatic
        fun startCeaPayIntent(
            context: Context,
            deeplink: String? = null
        ) {
            if (ceaPayIntegrationUseCase() == CeaPayNavigation.InternalApp) {
                val user = sessionManager.getUser()
                // Injected through Koin's lazy delegate on each call. It is first resolved inside
                // the coroutine, when invoke is called.
                val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase by inject(
                    GetCeaPayUserStatusUseCase::class.java
                )
                // A new scope is built on each call and not stored, so the work is tied to no
                // lifecycle. The deep-link calls below run on a Dispatchers.Default thread.
                CoroutineScope(Dispatchers.Default).launch {
                    // The user's document is sent only for the ActivationDidUseCard or
                    // ActivationNeverUsedCard status. Any other status, a null user, or an
                    // exception from the status call gives an empty document, and routing still
                    // goes on.
                    val document = try {
                        val status = ceaPayUserStatusUseCase.invoke(false)
                        if (status is ActivationDidUseCard || status is ActivationNeverUsedCard) {
                            user?.document.orEmpty()
                        } else {
                            String.EMPTY
                        }
                    } catch (e: Exception) {
                        String.EMPTY
                    }

                    when {
                        // The checks run in order and the first contains() match wins, so a
                        // deeplink that holds two markers goes to the earlier branch. A null
                        // deeplink makes every test false through orFalse and ends at the intro
                        // screen.
                        deeplink?.contains(DeepLinkUtil.DEEPLINK_CEAPAY_INVOICE).orFalse() -> {
                            with(CeaPayDeepLinkUtils) { context.openInvoiceDeepLink(document) }
                        }
                        // Onboarding is the only branch that passes no document.
                        deeplink?.contains(DeepLinkUtil.DEEPLINK_CEAPAY_REGISTER).orFalse() -> {
                            with(CeaPayDeepLinkUtils) { context.openOnboardingDeepLink() }
                        }
                        deeplink?.contains(DeepLinkUtil.DEEPLINK_CEAPAY_INSURANCES).orFalse() -> {
                            with(CeaPayDeepLinkUtils) { context.openInsurancesDeepLink(document) }
                        }
                        deeplink?.contains(DeepLinkUtil.DEEPLINK_CEAPAY_LOANS).orFalse() -> {
                            with(CeaPayDeepLinkUtils) { context.openLoansDeepLink(document) }
                        }
                        // The email comes from the session user and is empty when the user or the
                        // email is null.
                        deeplink?.contains(DeepLinkUtil.DEEPLINK_CEAPAY_ACCOUNT_EMAIL).orFalse() -> {
                            with(CeaPayDeepLinkUtils) {
                                context.openEmailDeepLink(
                                    document,
                                    user?.email.orEmpty()
                                )
                            }
                        }
                        else -> {
                            CeaPayLibUtils.startIntroActivity(context)
                        }
                    }
                }
            }
        }

        /**
         * A null url does nothing. Otherwise the parsed URI goes to whichever app handles
         * ACTION_VIEW for it.
         */
        @JvmStatic
        fun startActionView(context: Context, url: String?) {
            if (url != null) {
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(viewIntent)
            }
        }

        /**
         * Tries up to three targets in order: the app's own launch intent, the market: URI, and
         * the store's web page if starting fails. For example, with launchIntentForPackage =
         * false, or for a package with no launch intent, the market URI is tried first.
         */
        @JvmStatic
        fun openMarket(context: Context, appPackageName: String, launchIntentForPackage: Boolean = true) {
            var intent = if (launchIntentForPackage) context.packageManager.getLaunchIntentForPackage(
                appPackageName
            ) else null
            val marketLink = Uri.parse(
                "market://details?id=$appPackageName"
            )
            if (intent != null) {
                // The read-URI grant is added only to the launch intent of an installed app, not
                // to the market intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent = Intent(Intent.ACTION_VIEW, marketLink)
            }
            // The new-task flag is added on every path, so any Context, including the application,
            // can start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val webAddress = "https://play.google.com/store/apps/details?id=$appPackageName"
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse(webAddress)
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                TrackingError.send(e)
                ContextCompat.startActivity(context, webIntent, null)
            }
        }

        /**
         * Returns true when getPackageInfo resolves the package, and false when it throws
         * NameNotFoundException.
         */
        fun isInstalled(context: Context, packageName: String): Boolean {
            var isInstallApp = false

            try {
                context.packageManager.getPackageInfo(packageName, 0)
                isInstallApp = true
            } catch (e: PackageManager.NameNotFoundException) {
                return isInstallApp
            }

            return isInstallApp
        }

        /**
         * Only builds the intent for MainActivityNew; it does not start it and adds no flags.
         */
        @JvmStatic
        fun getIntentMain(context: Context): Intent {
            return Intent(context, MainActivityNew::class.java)
        }

        /**
         * Opens the system notification settings for this app. The legacy app_package/app_uid
         * extras and the platform's APP_PACKAGE extra are all set, so both older and newer Android
         * versions find the package.
         */
        @JvmStatic
        fun enableNotificationInSettings(context: Context) {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

            context.startActivity(intent)
        }

        /**
         * clearTop adds CLEAR_TOP and NEW_TASK, the same pair the startMain overloads use.
         */
        fun startDiscount(context: Context, clearTop: Boolean) {
            val intent = Intent(context, DiscountActivity::class.java)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Hands the deeplink, which may be null, to MainActivityNew under the deeplink key, with
         * clear-top and new-task flags set through startMain.
         */
        fun startDeeplink(context: Context, deeplink: String?) {
            val bundle = bundleOf()
            bundle.putString("deeplink", deeplink)
            startMain(context, true, bundle)
        }

        /**
         * Unlike openCart(context, fromCart), this overload puts no fromCart extra at all.
         */
        @JvmStatic
        fun openCart(context: Context) {
            val intent = Intent(context, CartActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Marks the cart as opened from a web live session through KeyIsWebLive.
         */
        @JvmStatic
        fun openCartFromLive(context: Context) {
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra("KeyIsWebLive", true)
            context.startActivity(intent)
        }

        /**
         * overridePendingTransition runs right after startActivity so the fade applies to that
         * transition. Non-Activity contexts get the default animation.
         */
        @JvmStatic
        fun startActivityMain(context: Context, intent: Intent) {
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
        }

        /**
         * Passes the summary under CheckoutAddress's extra key to CheckoutDeliveryActivity.
         */
        @JvmStatic
        fun goCheckoutDelivery(context: Context, summary: CheckoutItemViewModel) {
            val intentDelivery = Intent(context, CheckoutDeliveryActivity::class.java)
            intentDelivery.putExtra(CheckoutAddress.EXTRA_ITEM_SUMMARY, summary)
            context.startActivity(intentDelivery)
        }

        /**
         * Same flags as the bundle overload of startMain, but with no extras.
         */
        @JvmStatic
        fun startMain(context: Context, clearTop: Boolean) {
            val intent = Intent(context, MainActivityNew::class.java)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivityMain(context, intent)
        }

        /**
         * The model is put even when it is null, so the screen has to cope with a missing
         * payment_info.
         */
        fun startPaymentMethodInfo(
            context: Context,
            paymentMethodsUiModel: PaymentMethodsUiModel? = null
        ) {
            val intent = Intent(context, PaymentMethodsInfoActivity::class.java)
            intent.putExtra("payment_info", paymentMethodsUiModel)
            context.startActivity(intent)
        }

        /**
         * Without preSaleStack, the flags are replaced with NEW_TASK and the activity starts
         * normally. With preSaleStack, no flag is set and startActivityForResult uses code 14005,
         * so the result returns to this activity. homeOnClose carries closeActivity.
         */
        @JvmStatic
        fun startLoyalty(
            activity: Activity,
            preSaleStack: Boolean = false,
            closeActivity: Boolean = false,
            isPDP: Boolean = false,
        ) {
            val intent = Intent(activity, NewLoyaltyActivity::class.java)
            if (!preSaleStack) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("homeOnClose", closeActivity)
            intent.putExtra("isPDP", isPDP)
            if (preSaleStack) {
                activity.startActivityForResult(intent, 14005)
            } else {
                activity.startActivity(intent)
            }
        }

        /**
         * BannerMapper goes into the intent as an extra, so it must be a type that putExtra
         * accepts. The link type travels under link_type_key.
         */
        fun showPreSalesValidations(
            context: Context,
            linkType: String,
            bannerMapper: BannerMapper
        ) {
            val intent = Intent(context, PreSalesValidationsActivityImpl::class.java).apply {
                putExtra("link_type_key", linkType)
                putExtra("mapper", bannerMapper)
            }
            context.startActivity(intent)
        }

        /**
         * Packs the landing-page arguments into a bundle and navigates the given controller to
         * dest_landing. A null screen name is stored as a null string. For example,
         * navigateToCeaVcLandingPage sends name lpceaevc, its title, no screen name and
         * shouldFinish false.
         */
        @JvmStatic
        fun startLandingPageNavigation(
            landingPageName: String,
            landingPageTitleTop: String,
            landingScreenName: String? = null,
            navController: NavController,
            shouldFinishOnBackPressed: Boolean = false,
            isPDP: Boolean = false
        ) {
            val bundle = Bundle().apply {
                putString(
                    com.cysario.appcea.util.IntentUtils.LANDING_PAGE_NAME,
                    landingPageName
                )
                putString(
                    com.cysario.appcea.util.IntentUtils.LANDING_PAGE_TITLE,
                    landingPageTitleTop
                )
                putString(
                    com.cysario.appcea.util.IntentUtils.LANDING_PAGE_SCREEN_NAME,
                    landingScreenName
                )
                putBoolean(SHOULD_FINISH, shouldFinishOnBackPressed)
                putBoolean("isPDP", isPDP)
            }

            // NavController.navigate throws IllegalArgumentException if dest_landing cannot be
            // reached from the controller's current graph.
            navController.navigate(R.id.dest_landing, bundle)
        }

        /**
         * The native card flow opens only when the card feature toggle is on and the session is
         * logged in. Any other combination opens the card page in a web view.
         */
        @JvmStatic
        fun openCard(context: Context, navController: NavController) {
            val isFeatureToggleCard = isFeatureToggleCardEnabled(context)
            val isLoggedIn = SessionManager.getInstance(context).isLoggedIn

            if (isFeatureToggleCard && isLoggedIn) {
                navController.navigate(R.id.card_navigation)
            } else {
                openCEACardWebView(context)
            }
        }

        /**
         * When url is null a default card page is used. The long startWebView overload then runs
         * with the navigation shown, the new-task flag set and backToHome off.
         */
        fun openCEACardWebView(context: Context, url: String? = null) {
            val webViewUrl = url ?: "https://www.store.example/servicos/cartao?webview=true;"
            startWebView(context, webViewUrl, null, false, true, false)
        }

        /**
         * Builds a new FeatureToggle on each call and reads the enable value of the card feature.
         */
        fun isFeatureToggleCardEnabled(context: Context): Boolean {
            return FeatureToggle(context).newInstance().getFeature("card").enable
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
         * so no call permission is involved.
         */
        fun openTelephoneApp(context: Context, phoneNumber: String) {
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phoneNumber")
            )
            context.startActivity(callIntent)
        }

        /**
         * Takes no Context. It reads the session through GlobalContext and builds and starts the
         * intent from the application instance, which is why NEW_TASK is set. A missing department
         * falls back to defaultDepartment, and a missing category is built from the link through
         * fromQuery.
         */
        fun openShowcase(
            bannerName: String? = null,
            link: String?,
            department: DepartmentViewModel? = null,
            category: CategoryViewModel? = null,
            fromWhere: String
        ) {

            val sessionManager = SessionManager.getInstance(GlobalContext.context())
            val departmentViewModel = department ?: DepartmentViewModel.defaultDepartment()
            val categoryViewModel = category ?: CategoryViewModel.fromQuery(link)
            // isPreVenda is overwritten from the link on every call, so a pre-sale flag from an
            // earlier call never carries over.
            sessionManager.isPreVenda = link.isPreSaleChannel3()
            val intent = ShowcaseActivity.createIntent(
                context = CeAApplication.instance,
                categoryViewModel = categoryViewModel,
                departmentViewModel = departmentViewModel,
                fromWhere = fromWhere,
                bannerName = bannerName
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            CeAApplication.instance.startActivity(intent)
        }
    }
}
