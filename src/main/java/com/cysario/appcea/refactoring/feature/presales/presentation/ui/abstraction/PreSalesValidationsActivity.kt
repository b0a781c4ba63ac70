/*
 * Base activity for pre-sale validation screens: it asks PreSalesViewModel for the pre-sale result
 * using the login state and the session email, and offers dialogs that send the user to login,
 * profile editing or the program opt-in. Each of those screens is started for a result under one
 * of three request codes. Any other choice ends the flow through cancelSubscription or
 * closePreSale. The shared bannerMapper field decides whether closing returns to the main screen's
 * landing page or simply finishes.
 */
package com.cysario.appcea.refactoring.feature.presales.presentation.ui.abstraction

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.CEAVC_PRE_SALE_CODE
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.CEAVC_PRE_SALE_OPTIN_CODE
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.CEAVC_PRE_SALE_PRODUCT_CODE
import com.cysario.appcea.refactoring.feature.presales.presentation.vm.abstraction.PreSalesViewModel
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses implement the three abstract hooks; nothing in this base class calls them, so each
 * subclass must invoke them itself.
 */
abstract class PreSalesValidationsActivity : AppCompatActivity() {

    abstract fun setupView()
    abstract fun setObservers()
    abstract fun handleWithSuccess()

    /**
     * When this is set, closePreSale opens the main screen with the banner's origin landing page
     * and title; when it is null, closing only finishes this activity.
     */
    var bannerMapper: BannerMapper? = null
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException; none of the
     * methods here assign or read it.
     */
    lateinit var linkType: String
    val session: SessionManager by inject()

    val viewModel by viewModel<PreSalesViewModel>()

    /**
     * The email is null when the session has no user, so the view model can receive a logged-out
     * flag together with a null email.
     */
    fun getPreSaleResult() {
        viewModel.getPreSalesResult(
            isLogged(),
            session.user?.email
        )
    }

    private fun showEditProfileActivity() {
        // Uses CEAVC_PRE_SALE_CODE, the same code as the showcase login flow, so results from both
        // arrive under one code.
        startActivityForResult(
            Intent(this, EditProfileActivity::class.java)
                .putExtra("userViewModel", SessionManager.getInstance(this).user)
                .putExtra("isEditableCPF", true),
            CEAVC_PRE_SALE_CODE
        )
    }


    fun isLogged(): Boolean = session.isLoggedIn

    /**
     * If the helper returns no intent, nothing is started, and the dialog that called this is
     * still dismissed, leaving the user on this screen.
     */
    private fun showLoginActivity() {
        CrossModuleNavigationHelper.navigateToLoginIntent(this)?.let { intent ->
            intent.putExtra("fromPreSaleProduct", true)
            // Uses CEAVC_PRE_SALE_PRODUCT_CODE, the same code as the non-landing-page opt-in.
            startActivityForResult(intent, CEAVC_PRE_SALE_PRODUCT_CODE)
        }
    }


    /**
     * Unlike the product overload, this one flags fromPreSale and bundles the link type and banner
     * under pre_sale_action, so both values travel with the login intent.
     */
    private fun showLoginActivity(linkType: String, bannerMapper: BannerMapper?) {
        CrossModuleNavigationHelper.navigateToLoginIntent(this)?.let { intent ->
            intent.putExtra("fromPreSale", true)
            intent.putExtra("pre_sale_action", bundleOf("link_type_key" to linkType, "mapper" to bannerMapper))
            startActivityForResult(intent, CEAVC_PRE_SALE_CODE)
        }
    }


    /**
     * Example: fromLandingPage true sets IS_FROM_LP true, PRE_SALE false and request code
     * CEAVC_PRE_SALE_OPTIN_CODE; false gives the reverse with CEAVC_PRE_SALE_PRODUCT_CODE. A null
     * link type or mapper is left out of the intent rather than put as null.
     */
    private fun startOptinActivity(
        fromLandingPage: Boolean,
        linkType: String?,
        bannerMapper: BannerMapper?
    ) {
        val intent = Intent(this, CeaevcOptinActivity::class.java)
        intent.putExtra("IS_FROM_LP", fromLandingPage)
        intent.putExtra("PRE_SALE", !fromLandingPage)
        linkType?.let { intent.putExtra("link_type_key", it) }
        bannerMapper?.let { intent.putExtra("mapper", it) }
        startActivityForResult(
            intent,
            if (fromLandingPage) CEAVC_PRE_SALE_OPTIN_CODE else CEAVC_PRE_SALE_PRODUCT_CODE
        )
    }


    /**
     * The caller receives RESULT_CANCELED with no data intent.
     */
    fun cancelSubscription() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun closePreSale() {
        bannerMapper?.let { banner ->
            IntentUtils.startActivityMain(
                this,
                MainActivityNew.newInstance(this).apply {
                    putExtra("fromPreSale", true)
                    putExtra("LAUNCH_LP_PRESALE", banner.originLandingPage)
                    putExtra("TITLE_LP_PRESALE", banner.originLandingPageTitle)
                }
            )
        }
        // Runs whether or not a banner was present, so this activity always closes.
        finish()
    }

    fun dealWithIfDeeplink(link: String?) {
        // The link is wrapped in a fresh intent under the deeplink key, which is the form
        // DeepLinkUtil's handler receives here.
        DeepLinkUtil.getInstance(this).dealWithIfDeeplink(Intent().putExtra("deeplink", link), null)
    }

    fun dealWithShowCase(link: String?) {
        IntentUtils.openShowcase(
            link = link,
            fromWhere = "banner"
        )
    }

    /**
     * Button 1 (confirm) opens profile editing for a result; any other value closes the pre-sale.
     * The dialog is dismissed in both cases.
     */
    fun showCompleteRegistrationDialog() {
        ElaDialogV2(this)
            .setTitle(getString(R.string.cea_vc_pre_sale_profile_incomplete))
            .setBodyText(getString(R.string.cea_vc_pre_sale_update_profile_msg))
            .setButtonConfirmText(getString(R.string.enter))
            .setButtonCancelText(getString(R.string.cea_vc_pre_sale_not_now_msg))
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { buttonClicked, dialog ->
                if (buttonClicked == 1) {
                    showEditProfileActivity()
                } else {
                    closePreSale()
                }
                dialog.dismiss()
            }
    }

    fun showErrorPreSaleDialog() {
        ElaDialogV2(this)
            .setTitle(getString(R.string.ceaevc_disable_dialog_title))
            .setBodyText(getString(R.string.ceaevc_disable_dialog_message))
            .setButtonConfirmText(getString(R.string.ceaevc_disable_dialog_got_it))
            .setButtonCancelText("")
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { buttonClicked, dialog ->
                if (buttonClicked == 1) {
                    // Only the confirm button dismisses the dialog explicitly, but closePreSale
                    // runs for every button, so the activity finishes either way.
                    dialog.dismiss()
                }
                closePreSale()
            }
    }

    fun showNotLoggedDialogForProduct() {
        // The product variant builds its dialog inside a new MainScope coroutine on the main
        // dispatcher, while the showcase variant builds it directly.
        MainScope().launch {
            showNotLoggedDialog {
                showLoginActivity()
            }
        }
    }

    fun showNotLoggedDialogForShowcase(linkType: String, bannerMapper: BannerMapper?) {
        showNotLoggedDialog {
            showLoginActivity(linkType, bannerMapper)
        }
    }

    private fun showNotLoggedDialog(onEvent: () -> Unit) {
        ElaDialogV2(this)
            .setTitle("Entre ou cadastre-se")
            .setBodyText(getString(R.string.cea_vc_pre_sale_not_logged_msg))
            .setButtonConfirmText(getString(R.string.enter))
            .setButtonCancelText(getString(R.string.cea_vc_pre_sale_not_now_msg))
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { buttonClicked, dialog ->
                // 1 is the confirm button
                if (buttonClicked == 1) {
                    onEvent()
                } else {
                    // Declining here returns RESULT_CANCELED to the caller, whereas the other
                    // dialogs decline through closePreSale.
                    cancelSubscription()
                }
                dialog.dismiss()
            }
    }

    /**
     * The link type and mapper default to null, so landing-page callers can omit them; they are
     * only used if the user confirms and the opt-in screen starts.
     */
    fun showNotSubscribedCeaEvcDialog(
        fromLandingPage: Boolean,
        linkType: String? = null,
        bannerMapper: BannerMapper? = null
    ) {
        ElaDialogV2(this)
            .setTitle(getString(R.string.cea_vc_pre_join_program))
            .setBodyText(getString(R.string.cea_vc_pre_join_program_msg))
            .setButtonConfirmText(getString(R.string.cea_vc_pre_join_be_part_of))
            .setButtonCancelText(getString(R.string.cea_vc_pre_sale_not_now_msg))
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { buttonClicked, dialog ->
                if (buttonClicked == 1) {
                    startOptinActivity(fromLandingPage, linkType, bannerMapper)
                } else {
                    closePreSale()
                }
                dialog.dismiss()
            }
    }
}
