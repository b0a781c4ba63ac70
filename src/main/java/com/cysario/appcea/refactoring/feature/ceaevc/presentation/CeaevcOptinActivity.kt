/*
 * Runs the opt-in flow for the ceaevc program. On each start it checks the "coe" feature toggle
 * and then the session user's CPF, and either offers to complete registration or asks the view
 * model to open the opt-in fragment. Opt-in data passed to sendOptin goes to CeaevcViewModel,
 * which calls back into this activity to show the shimmer, the subscribed dialog or the
 * program-off alert. Launch extras set the pre-sale, landing-page and PDP flags. These flags
 * decide, on back and after the dialogs, whether the activity returns a result, opens the main
 * screen or opens gamification.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import br.com.pelnenia.core.session.firebase.FeatureToggle

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCeaevcBinding
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcContract
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.fragments.CeaevcOptInFragment
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.platform.base.CeaevcActivityBase
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.refactoring.platform.extension.showCompleteRegistrationDialog
import com.cysario.appcea.ui.activity.gamification.util.CPF
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CeaevcOptinActivity : CeaevcActivityBase(), CeaevcContract.IView {

    /**
     * The first access, in onCreate, inflates the layout. Mode NONE skips synchronization, so the
     * binding must be read only from the main thread.
     */
    private val binding: ActivityCeaevcBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityCeaevcBinding.inflate(layoutInflater)
    }

    /**
     * Koin passes this activity as a parameter, and the view model keeps it as the view it calls
     * back into.
     */
    private val ceaevcViewModel: CeaevcViewModel by viewModel { parametersOf(this) }

    private var bannerMapper: BannerMapper? = null
    private var linkType: String? = null
    private var isPreSaleLandingPage: Boolean = false
    private var isPreSaleProduct: Boolean = false
    private var isPDP: Boolean = false
    /**
     * This is only ever cleared, in goOptinProgramFragment. While it is true and notifications are
     * disabled, back shows the notification permission dialog instead of leaving.
     */
    private var requestNotification = false

    private fun executeCeaevcFlow() {
        // When the intent has no extras, every flag stays false and linkType and bannerMapper stay
        // null, so the launch behaves as a plain non-pre-sale, non-PDP one.
        intent.extras?.let {
            isPreSaleLandingPage = it.getBoolean(IS_FROM_LP, false)
            isPreSaleProduct = it.getBoolean(IS_PRE_SALE, false)
            isPDP = it.getBoolean("isPDP", false)
            linkType = it.getString("link_type_key")
            bannerMapper = it.getParcelable("mapper")
        }

        // An invalid CPF blocks the opt-in. Confirming the registration dialog opens the new main
        // screen and finishes this activity, while declining leaves it as it is.
        if (!CPF.isValid(SessionManager.getInstance(this).user.document)) {
            showCompleteRegistrationDialog {
                if (it) {
                    startActivity(MainActivityNew.newInstance(this))
                    finish()
                }
            }
        } else {
            // This goes through the view model, which calls goOptinProgramFragment back on this
            // activity.
            ceaevcViewModel.goOptinProgramFragment()
        }
    }

    private fun isPreSale(): Boolean {
        return isPreSaleProduct || isPreSaleLandingPage
    }

    /**
     * The "coe" feature is read again on every call, and onStart uses it to choose between the
     * opt-in flow and the program-off alert.
     */
    private fun isProgramEnable(): Boolean {
        return FeatureToggle()
            .newInstance()
            .getFeature("coe")
            .enable
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.show()

        window.setStatusBarColor(resources.getColor(R.color.ceaevc_gradiente_blue))
        // The toolbar text acts as a back button and runs the same onBackPressed rules, including
        // the notification check.
        binding.tvToolbar.setOnClickListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. An OK result for 14005 follows the link-type
        // routing, and an OK result for any other request code just finishes the activity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 14005) {
                dealWithLinkType()
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (requestNotification && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            requestNotificationPermissionDialog()
        } else {
            // The main screen is opened only when the launch is neither pre-sale nor PDP. In every
            // case the activity then finishes.
            if (!isPreSale() && !isPDP) IntentUtils.startMain(this)
            finish()
        }
    }

    override fun goOptinProgramFragment() {
        TrackingUtils.newInstance(this, firebaseAnalytics).ceaevcOptinView()
        requestNotification = false
        CeaevcOptInFragment.newInstance().openFragment()
    }

    override fun gotoGamification() {
        // The third argument is false only for a pre-sale product not opened from the landing
        // page. For example, isPreSaleProduct true with isPreSaleLandingPage false gives preSale
        // true and false, while a non-pre-sale launch gives false and true.
        val preSale = isPreSale()
        IntentUtils.checkLoyaltyAndStart(
            this,
            false,
            (isPreSaleLandingPage || !isPreSale()),
            preSale,
            isPDP
        )
    }

    override fun sendOptin(sendOptinData: SendOptinData) {
        ceaevcViewModel.sendOptin(sendOptinData)
    }

    override fun showSubscribedDialog() {
        ElaDialogV2(this)
            .setTitle(getString(R.string.you_r_ceaevc))
            .setBodyText(getString(R.string.congrats_you_r_ceaevc))
            .setButtonConfirmText(getString(R.string.see_advantages))
            .setButtonCancelText(getString(R.string.txt_nao_obrigado))
            .setButtonThemeColor(ContextCompat.getColor(this@CeaevcOptinActivity, R.color.green_text_indicator))
            .build { actionType, dialog ->
                // 1 is the confirm button
                if (actionType == 1) gotoGamification() else dealWithLinkType()
                dialog.dismiss()
            }
    }

    override fun dealWithLinkType() {
        if (isPreSaleProduct || isPDP) {
            // Pre-sale product and PDP callers get result code 60 and this activity finishes.
            // Other launches open the main screen, and this activity is not finished here.
            setResult(60)
            finish()
        } else {
            IntentUtils.startMain(this)
        }
    }

    /**
     * Swaps the content for the shimmer while a request runs.
     */
    fun syncShimmer(isVisible: Boolean) {
        // CeaevcViewModel passes this method to syncLoading, so the loading state during sendOptin
        // is driven through it.
        if (isVisible) showLoading(true) else hideLoading(true)
    }

    override fun systemErrorCeaevcOff() {
        showAlertCeaevcOff()
    }

    private fun showAlertCeaevcOff() {
        ElaDialogV2(this)
            .setTitle(getString(R.string.ceaevc_disable_dialog_title))
            .setBodyText(getString(R.string.ceaevc_disable_dialog_message))
            .setButtonConfirmText(getString(R.string.ceaevc_disable_dialog_got_it))
            .setButtonCancelText("")
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { actionType, dialog ->
                if (actionType == 1) {
                    // Only action 1, the confirm button, is handled: it dismisses the alert, opens
                    // the new main screen and finishes this activity.
                    dialog.dismiss()
                    startActivity(MainActivityNew.newInstance(this))
                    finish()
                }
            }
    }

    companion object {
        const val IS_PRE_SALE = "PRE_SALE"
        const val IS_FROM_LP = "IS_FROM_LP"
        const val IS_OPTIN = "IS_OPTIN"

        /**
         * This starts the activity directly instead of returning an intent. The pre-sale,
         * landing-page and PDP extras read in executeCeaevcFlow are not set here, so they fall
         * back to false.
         */
        fun newInstance(activity: AppCompatActivity, fromCamera: Boolean = false) {
            val intent = Intent(activity, CeaevcOptinActivity::class.java)
            intent.putExtra(IS_OPTIN, false)
            intent.putExtra("FROM_CAMERA", fromCamera)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible again, so the toggle check and the
        // CPF check repeat each time, not just on the first launch.
        if (isProgramEnable())
            executeCeaevcFlow()
        else showAlertCeaevcOff()
    }
}
