/*
 * Runs the sign-up and password-reset flow in one activity by swapping fragments for email check,
 * user form, token validation, new password and congratulations. Each RegistrationContract
 * navigation method records a tag in currentFragment and then opens its fragment, and
 * onBackPressed reads that tag together with tempUserData to pick where back goes. Launch options
 * arrive as intent extras written by the companion's newInstance helpers and are copied into
 * public fields in onCreate. A view model built by Koin with this activity as its parameter styles
 * the window and turns access-key dialog results back into calls on the navigation methods.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityRegistrationBinding
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.CEAVC_PRE_SALE_PRODUCT_CODE
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.presentation.dialog.AccessKeyBottomSheet
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations.CongratulationsFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword.NewPasswordFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.resetpassword.ResetPasswordFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken.ValidateTokenFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail.VerifyEmailFragment
import com.cysario.appcea.refactoring.platform.base.BaseActivityRegistration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationActivity : BaseActivityRegistration(), RegistrationContract.IView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRegistrationBinding.inflate(layoutInflater) }
    /**
     * Koin builds the view model with this activity as its parameter, so the view model can call
     * the navigation methods below and use the activity as a Context for colors.
     */
    private val viewModel: RegistrationViewModel by viewModel { parametersOf(this) }
    /**
     * Data kept across fragments; tempUserData also decides isSignupFlow and where back navigation
     * goes, and onCreate clears both the user and email values.
     */
    var tempUserData: RegistrationUserData? = null
    var tempEmailData: String? = null
    var tempNewPasswordData: NewPasswordData? = null
    /**
     * Launch flags filled from intent extras in onCreate; an absent extra becomes false, so after
     * onCreate these hold non-null values.
     */
    var fromCart: Boolean? = null
    var fromCeaevc: Boolean? = null
    var goToCard: Boolean? = null
    var goDiscount: Boolean? = null
    /**
     * Tag of the fragment last opened through one of the go methods, taken from the private
     * companion constants; onBackPressed branches on it.
     */
    var currentFragment: String? = null
    /**
     * Passed to the user form and token validation fragments; onCreate stores 0 when the launcher
     * sent no store id.
     */
    var storeId: Int? = null
    var fromPreSale: Boolean = false
    var isPDP = false
    var fromPreSaleProduct: Boolean = false
    var preSaleBundle: Bundle? = null

    /**
     * Derived from tempUserData on every read, so clearing that field also ends the sign-up state.
     */
    val isSignupFlow: Boolean
        get() = tempUserData != null

    override fun showAccessKeyDialogForNewUser(email: String) {
        // The request code lets the view model's onActivityResult choose which token screen to
        // open when the dialog returns; the forgot-password variant below uses code 2.
        AccessKeyBottomSheet.newInstance(this, email, ACCESS_KEY_FOR_NEW_USER)
    }

    override fun showAccessKeyDialogForForgotPassword(email: String) {
        AccessKeyBottomSheet.newInstance(this, email, ACCESS_KEY_FOR_FORGOT_PASS)
    }

    override fun goValidateTokenForForgotPass() {
        // The tag is recorded before opening so onBackPressed sees the screen now shown; the reset
        // and new-user variants differ only in tag and congratulations text.
        currentFragment = VALIDATE_TOKEN_RESET
        ValidateTokenFragment.newInstance(getString(R.string.text_congratulations_password), storeId).openFragment()
    }

    override fun goValidateTokenForNewUser() {
        currentFragment = VALIDATE_TOKEN
        ValidateTokenFragment.newInstance(getString(R.string.text_congratulations_user), storeId).openFragment()
    }

    override fun goVerifyEmailFragment() {
        currentFragment = VERIFY_EMAIL
        VerifyEmailFragment.newInstance().openFragment()
    }

    override fun goUserFormFragment(email: String) {
        currentFragment = USER_FORM_FRAGMENT
        UserFormFragment.newInstance(email, storeId).openFragment()
    }

    override fun goResetPasswordFragment() {
        currentFragment = RESET_PASSWORD
        ResetPasswordFragment.newInstance().openFragment()
    }

    override fun goNewPasswordFragment(email: String) {
        currentFragment = NEW_PASSWORD
        NewPasswordFragment.newInstance(email).openFragment()
    }

    override fun goCongratulationsFragment(content: String, isSignupFlow: Boolean) {
        currentFragment = CONGRATULATIONS
        CongratulationsFragment.newInstance(content, isSignupFlow).openFragment()
    }

    override fun goFullScreen() {
        viewModel.setupFullScreen(window)
    }

    /**
     * Shows or hides the loading overlay; the request helpers pass their loading state here.
     */
    fun syncLoading(isVisible: Boolean) {
        if (isVisible) showLoading() else hideLoading()
    }

    override fun showRegistrationUserError() {
        showErrorMessage(binding.parentViewFrags, getString(R.string.error_validate_token_error_registration))
    }

    override fun onBackPressed() {
        when {
            // Back from the user form returns to email verification instead of leaving, and from
            // congratulations it runs the default back. While sign-up data is held, any other
            // screen returns to the user form with the stored email, or an empty one if none is
            // stored.
            currentFragment == USER_FORM_FRAGMENT -> goVerifyEmailFragment()
            currentFragment == CONGRATULATIONS -> super.onBackPressed()
            tempUserData != null -> goUserFormFragment(tempEmailData ?: "")
            else -> super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base handling so the view model can route access-key dialog results.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.setupToolbar(window)
        goVerifyEmailFragment()
        // Clearing here makes every fresh creation start outside sign-up, so isSignupFlow is false
        // and back does not return to the user form until tempUserData is set again.
        tempUserData = null
        tempEmailData = null
        fromCart = intent.getBooleanExtra("fromCart", false)
        fromCeaevc = intent.getBooleanExtra("fromCeaevc", false)
        goToCard = intent.getBooleanExtra(GO_CARD, false)
        goDiscount = intent.getBooleanExtra(GO_DISCOUNT, false)
        storeId = intent.getIntExtra(STOREID, 0)
        fromPreSale = intent.getBooleanExtra("fromPreSale", false)
        isPDP = intent.getBooleanExtra("isPDP", false)
        fromPreSaleProduct = intent.getBooleanExtra("fromPreSaleProduct", false)
        // May be null, both when the launcher sent no bundle and when it passed a null one with
        // the pre-sale flag.
        preSaleBundle = intent.getBundleExtra("pre_sale_action")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.ceaevc_menu, menu)
        return true
    }

    companion object {
        private const val RESET_PASSWORD = "RESET_PASSWORD"
        private const val VALIDATE_TOKEN = "VALIDATE_TOKEN"
        private const val CONGRATULATIONS = "CONGRATULATIONS"
        private const val VALIDATE_TOKEN_RESET = "VALIDATE_TOKEN_RESET"
        private const val USER_FORM_FRAGMENT = "USER_FORM"
        private const val VERIFY_EMAIL = "VERIFY_EMAIL"
        /**
         * Public extra keys shared with launchers; the other flag keys are string literals in both
         * newInstance and onCreate, so each pair must stay identical.
         */
        const val STOREID = "storeId"
        private const val NEW_PASSWORD = "NEW_PASSWORD"
        const val GO_DISCOUNT = "GO_DISCOUNT"
        const val GO_CARD = "GO_CARD"
        /**
         * Request codes passed to AccessKeyBottomSheet and matched in
         * RegistrationViewModel.onActivityResult.
         */
        const val ACCESS_KEY_FOR_NEW_USER = 1
        const val ACCESS_KEY_FOR_FORGOT_PASS = 2

        fun newInstance(
            activity: AppCompatActivity,
            _fromCart: Boolean?,
            _goToDiscount: Boolean?,
            _goToCard: Boolean?,
            storeId: Int? = null
        ) {
            // Each flag is written only when non-null; an omitted flag reads back as false in
            // onCreate and an omitted storeId as 0. This variant never waits for a result.
            val intent = Intent(activity, RegistrationActivity::class.java)
            _goToCard?.let { intent.putExtra(GO_CARD, it) }
            _goToDiscount?.let { intent.putExtra(GO_DISCOUNT, it) }
            _fromCart?.let { intent.putExtra("fromCart", it) }
            _fromCart?.let { intent.putExtra("fromCart", it) }
            storeId?.let { intent.putExtra(STOREID, it) }
            activity.startActivity(intent)
        }

        fun newInstance(
            activity: AppCompatActivity,
            _fromCart: Boolean?,
            _fromCeaevc: Boolean?,
            _goToDiscount: Boolean?,
            _goToCard: Boolean?,
            _fromPreSale: Boolean?,
            _fromPreSaleProduct: Boolean?,
            _isPDP: Boolean?,
            _preSaleBundle: Bundle? = null
        ) {
            val intent = Intent(activity, RegistrationActivity::class.java)
            _goToCard?.let { intent.putExtra(GO_CARD, it) }
            _goToDiscount?.let { intent.putExtra(GO_DISCOUNT, it) }
            _fromCart?.let { intent.putExtra("fromCart", it) }
            _fromCeaevc?.let { intent.putExtra("fromCeaevc", it) }
            _fromCart?.let { intent.putExtra("fromCart", it) }
            _isPDP?.let { intent.putExtra("isPDP", it) }
            // The bundle is attached only with a non-null pre-sale flag, so a bundle passed with a
            // null flag is dropped.
            if (_fromPreSale != null) {
                intent.putExtra("fromPreSale", _fromPreSale)
                intent.putExtra("pre_sale_action", _preSaleBundle)
            }
            // A non-null pre-sale product flag makes the caller receive a result under
            // CEAVC_PRE_SALE_PRODUCT_CODE. Otherwise the screen is started without a result.
            if (_fromPreSaleProduct != null) {
                intent.putExtra("fromPreSaleProduct", _fromPreSaleProduct)
                activity.startActivityForResult(intent, CEAVC_PRE_SALE_PRODUCT_CODE)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
