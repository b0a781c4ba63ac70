/*
 * Runs the settings screen. It shows or hides account rows based on the session's login state.
 * Taps on each text row go through one view-id dispatcher, which opens another screen or runs a
 * session action. A switch turns fingerprint login on or off after a confirmation dialog. The
 * activity subscribes to EventBus remote-feature updates between onStart and onDestroy, and
 * onCreate applies one mapping directly so the Black conditions entry has the right visibility
 * from the start.
 */
package com.cysario.appcea.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivitySettingsBinding
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.account.delete.DeleteAccountActivity
import com.cysario.appcea.ui.fragment.AboutFragment
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.applyBundle
import com.cysario.appcea.util.remoteConfig.RemoteFeature

import ela.cea.app.common.util.extension.toVisibility

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Acts as its own click listener, so each row registered in setClicks reaches onClick.
 */
class Settings : CAActivity(), View.OnClickListener {

    /**
     * Built on first access, which is setContentView in onCreate; it is only used on the main
     * thread, so NONE skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsBinding.inflate(layoutInflater) }

    private val sessionManager: SessionManager by inject()

    private var dialogFingerPrint: AlertDialog.Builder? = null

    /**
     * The switch uses a checked-change listener, so it fires on any change of state, including
     * changes set from code.
     */
    private fun setClicks(binding: ActivitySettingsBinding) = binding.apply {
        txtNotifications.setOnClickListener(this@Settings)
        rlLogout.setOnClickListener(this@Settings)
        rlDeleteAccount.setOnClickListener(this@Settings)
        txtSupport.setOnClickListener(this@Settings)
        txtTerms.setOnClickListener(this@Settings)
        txtBlack.setOnClickListener(this@Settings)
        txtPrivacyPolicy.setOnClickListener(this@Settings)
        txtChangePwd.setOnClickListener(this@Settings)
        settingsSwitchFinger.setOnCheckedChangeListener { _, _ ->
            onClickToEnableFingerPrint()
        }
    }

    fun goToNotificationsConfigurations() {
        startActivity(Intent(this, NotificationsSettingsActivity::class.java))
    }

    /**
     * The extras mark the NewPassword launch as a password update for the session's email, not
     * account creation; finish removes Settings from the back stack.
     */
    fun onChangePwd() {
        startActivity(Intent(applicationContext, NewPassword::class.java).applyBundle {
            putString("userEmail", sessionManager.getEmailOrEmpty().toString())
            putBoolean("createAccountAttempt", false)
            putBoolean("updatePassword", true)
        })
        finish()
    }

    /**
     * A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.txt_notifications -> goToNotificationsConfigurations()
            R.id.rl_logout -> onLogout()
            R.id.rl_delete_account -> onDeleteAccount()
            R.id.txt_support -> setAboutTheApp()
            R.id.txt_terms -> onTerms()
            R.id.txt_black -> onClickLiquidaBlack()
            R.id.txt_privacy_policy -> onClickPrivacyPolicy()
            R.id.txt_change_pwd -> onChangePwd()
        }
    }

    fun onClickLiquidaBlack() {
        IntentUtils.startConditions(this)
    }

    fun onClickPrivacyPolicy() {
        IntentUtils.startPrivacyPolicy(this)
    }

    /**
     * Turning the switch off clears the stored fingerprint data. Turning it on asks first. Enable
     * copies the session's current email and password into the fingerprint slots and sets the
     * login flag. Cancel unchecks the switch, which calls this method again through the listener
     * and takes the removal branch.
     */
    fun onClickToEnableFingerPrint() {
        showLoading()
        // The body runs only when isLoading() is false after showLoading(); hideLoading runs in
        // either case.
        if (!isLoading()) {
            if (!binding.settingsSwitchFinger.isChecked) sessionManager.removeFingerprint()
            else {
                val builder = AlertDialog.Builder(this)
                builder.run {
                    setIcon(R.drawable.ic_fingerprint)
                    setTitle(getString(R.string.finger_enable_title_dialog))
                    setMessage(getString(R.string.finger_msg_ask))
                    setPositiveButton(getString(R.string.enable)) { _, _ ->
                        sessionManager.setIsFingerPrintLogin(true)
                        sessionManager.setFingerprintEmail(sessionManager.getEmailOrEmpty())
                        sessionManager.setFingerprintPassword(sessionManager.getPasswordOrEmpty())
                    }
                    setNegativeButton(getString(R.string.cancel)) { _, _ ->
                        binding.settingsSwitchFinger.isChecked = false
                    }
                }.show()
                dialogFingerPrint = builder
            }
        }
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.apply {
            setClicks(this)
            // Delete account stays hidden in both branches; only My account and Logout depend on
            // login.
            if (sessionManager.isLoggedIn()) {
                rlMyAccount.visibility = View.VISIBLE
                rlLogout.visibility = View.VISIBLE
                rlDeleteAccount.visibility = View.GONE
            } else {
                rlMyAccount.visibility = View.GONE
                rlLogout.visibility = View.GONE
                rlDeleteAccount.visibility = View.GONE
            }

            intent.extras?.let {
                // When the caller passed NEW_PASSWORD_KEY as true, a success message is shown,
                // anchored on the My account row.
                if (it.getBoolean(NEW_PASSWORD_KEY, false)) {
                    showSuccessMessage(rlMyAccount, getString(R.string.password_changed_successfully))
                }
            }

            // Applies the current remote mapping at once rather than waiting for a posted event.
            onFeatureUpdate(RemoteFeature(this@Settings).mapping(null))

            // Without fingerprint hardware, the switch and its label keep their layout visibility
            // and are never restored as checked.
            if(sessionManager.getHasFingerPrintInDevice()){
                if(sessionManager.isFingerPrintLogin) settingsSwitchFinger.isChecked = true
                settingsSwitchFinger.visibility = View.VISIBLE
                txtFinger.visibility = View.VISIBLE
                divisionLineFingerprint.visibility = View.VISIBLE
            }
        }
        setLoading(false)
    }

    fun onDeleteAccount() {
        startActivity(Intent(this, DeleteAccountActivity::class.java))
    }

    /**
     * Unsubscribes before the superclass tears the activity down.
     */
    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because it changes view visibility; the same flag is also
     * stored in SessionFirebaseManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeatureUpdate(feature: RemoteFeature) {
        val isFeatureConditionsBlackEnabled = feature.liquidaBlackConditions
        binding.txtBlack.visibility = isFeatureConditionsBlackEnabled.toVisibility()
        binding.ivBlackArrow.visibility = isFeatureConditionsBlackEnabled.toVisibility()
        SessionFirebaseManager.getInstance(this).setFeatureBlackConditionsEnabled(isFeatureConditionsBlackEnabled)
    }

    /**
     * Ends the session, tells UserController about the logout, then clears the card statement
     * permission.
     */
    fun onLogout() {
        sessionManager.logoutUser(this)
        UserController().userLogout(this, null)
        sessionManager.isCardStatementAllowed = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    /**
     * Passes a title, a URL and a flag to hide navigation through the extras WebViewActivity
     * reads.
     */
    fun onTerms() {
        startActivity(Intent(this, WebViewActivity::class.java).applyBundle {
            putString("extra_title", resources.getString(R.string.use_terms))
            putString("extra_url", "https://www.shop.example/policies?webview=true")
            putBoolean("arg_hide_navigation", true)
        })
    }

    /**
     * Replaces the settings container with AboutFragment without adding it to the back stack, so
     * Back leaves the activity.
     */
    fun setAboutTheApp() {
        val fmTrans = supportFragmentManager.beginTransaction()
        val aboutFragment = AboutFragment()
        fmTrans.replace(R.id.settings_layout, aboutFragment)
        fmTrans.commit()
    }

    companion object {
        /**
         * Extra key checked in onCreate to show the password-changed message.
         */
        const val NEW_PASSWORD_KEY = "newPasswordOk"
    }
}
