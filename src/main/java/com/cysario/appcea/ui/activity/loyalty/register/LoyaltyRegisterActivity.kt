/*
 * Shows a loyalty opt-in form whose join button and email checkbox are enabled only while the
 * agreement checkbox is ticked. Tapping join copies the checkbox states into the UserViewModel
 * passed in the intent and starts two presenter requests. A pending-reply counter and a failure
 * flag, shared by registerSuccess and registerFailure, hide the loading indicator once both
 * replies are in. The form is swapped for the waiting panel only when neither reply failed. When
 * opened from the cart, back navigation restarts the main screen in a fresh task.
 */
package com.cysario.appcea.ui.activity.loyalty.register

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityLoyaltyRegisterBinding
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.setDebounceClick

class LoyaltyRegisterActivity : CAActivity(), LoyaltyRegisterContract.View {

    companion object {
        const val KEY_FROM_CART = "key_from_cart"
    }

    private var fromCart: Boolean = false
    private val binding by lazy(LazyThreadSafetyMode.NONE){
        ActivityLoyaltyRegisterBinding.inflate(layoutInflater)
    }

    private val mPresenter: LoyaltyRegisterContract.Presenter = LoyaltyRegisterPresenter(this, this)
    private var userViewModel: UserViewModel? = null
    /**
     * Number of join replies still outstanding: set to 2 before the requests start, then
     * decremented by each callback.
     */
    private var pendingJoinRequests = 0
    /**
     * Set by any failed reply so that a later success does not reveal the waiting panel.
     */
    private var joinRequestFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.loyalty_register_title)
        // A missing extras bundle or a missing key both give false.
        fromCart = intent.extras?.getBoolean(KEY_FROM_CART, false) == true
        // Stays null when the extra is absent.
        userViewModel = intent.extras?.get("userViewModel") as UserViewModel?
        setupView()
    }

    override fun registerFailure(msg: String?) {
        joinRequestFailed = true
        // Loading hides only after the last reply: a first failure takes the count from 2 to 1 and
        // keeps it shown, and the next reply brings it to 0. The error message is shown on every
        // failure.
        if (--pendingJoinRequests <= 0) {
            hideLoading()
        }
        showErrorMessage(window.decorView, msg)
    }

    /**
     * Once both requests have succeeded, swaps the form for the waiting panel and stamps the
     * current update time.
     */
    override fun registerSuccess() {
        // The first success takes the count from 2 to 1 and returns; only the final reply
        // continues.
        if (--pendingJoinRequests > 0) {
            return
        }
        hideLoading()
        // The waiting panel stays hidden if either reply failed.
        if (joinRequestFailed) {
            return
        }
        binding.llLoyaltyWait.visibility = View.VISIBLE
        binding.svRegister.visibility = View.GONE
        binding.tvLastUpdateRegister.text = GeneralUtils.getLastUpdateString()
    }

    private fun setupView() {
        binding.run {
            // Disabled until the agreement checkbox is ticked.
            btnJoinLoyalty.isEnabled = false
            btnJoinLoyalty.setDebounceClick { onClickBtnJoinLoyalty() }
            cbLoyaltyRegisterAgreesToRegisterLoyalty.setOnCheckedChangeListener { _, isChecked ->
                onAgreeRegisterLoyalty(isChecked)
            }
        }
    }

    private fun onAgreeRegisterLoyalty(isChecked: Boolean) {
        binding.run {
            btnJoinLoyalty.isEnabled = isChecked
            // Unticking the agreement disables the email checkbox but leaves its checked state as
            // it was.
            cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty.isEnabled = isChecked
            if (isChecked){
                cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty.isChecked = true
            }
        }
    }

    private fun onClickBtnJoinLoyalty() {
        showLoading()
        userViewModel?.run {
            isOptInFidelidade = binding.cbLoyaltyRegisterAgreesToRegisterLoyalty.isChecked
            isOptInFidelidadeEmail = binding.cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty.isChecked
            // SMS opt-in copies the email checkbox; no separate control sets it.
            isOptInFidelidadeSms = binding.cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty.isChecked
            // Both are reset before the calls so that callbacks from this round start from a fresh
            // count.
            pendingJoinRequests = 2
            joinRequestFailed = false
            // Inside run, this is the UserViewModel, and both requests receive the same object.
            mPresenter.register(this)
            mPresenter.registerFidelity(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When opened from the cart, this starts the main screen in a cleared task and finishes;
        // super.onBackPressed still runs afterward.
        if (fromCart) {
            val intent = Intent(applicationContext, MainActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
        super.onBackPressed()
    }

}
