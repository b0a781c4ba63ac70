/*
 * Entry screen offering account creation, login or continuing without an account, with a banner
 * pager above the buttons. onCreate reads the store id and an optional error message from the
 * launching intent, wires the buttons, then asks AccessPresenter for banners. The presenter
 * answers through loadData or onError, and both build the pager and hide the loading indicator. A
 * successful login comes back through onAuthenticationSucceeded, which opens the main screen and
 * closes this one.
 */
package com.cysario.appcea.ui.activity.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import br.com.pelnenia.core.session.firebase.FeatureToggle

import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityAccessBinding
import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.Access.AccessViewPagerAdapter
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager

import kotlin.LazyThreadSafetyMode

class AccessActivity : CAActivity(), AccessContract.View {

    /**
     * Store id taken from the launching intent, 0 when absent; it is passed on to registration.
     */
    private var storeId = 0

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAccessBinding.inflate(layoutInflater) }

    /**
     * The presenter receives this activity both as its view and as its Context.
     */
    private val presenter: AccessContract.Presenter = AccessPresenter(this, this)

    companion object {
        const val STOREID = "storeId"

        var ERROR = "error"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        storeId = intent.getIntExtra(STOREID, 0)
        setFeatureToggle(FeatureToggle(applicationContext).newInstance())
        // Loading stays visible until a presenter callback or onFailure hides it.
        showLoading()
        // An error message passed in the intent is shown as a snackbar at once, before the banners
        // arrive.
        intent.getStringExtra(ERROR)?.let {
            onFailure(it)
        }
        setViews()
        setListeners()
        presenter.getBanners()
    }

    private fun setViews() {

    }

    private fun btnCreateAccountOnClick(v: View) {
        RegistrationActivity.newInstance(this, false, false, false, storeId)
        finish()
    }

    private fun btnLoginOnClick(v: View) {
        // Returns without doing anything when the helper gives no login intent.
        val intent = CrossModuleNavigationHelper.navigateToLoginIntent(this) ?: return
        // GO_DISCOUNT is added only when the pilot flag and the in-store discount setting are both
        // on, the same rule onAuthenticationSucceeded uses.
        if (SessionFirebaseManager.getInstance(this).isFeatureDiscountPilotoEnabled()
                && SessionManager.getInstance(this).showDiscountInsideStore()) {
            intent.putExtra("GO_DISCOUNT", true)
        }
        startActivityForResult(intent, authenticationRequestCode)
    }

    private fun btnLoginWithoutAccountOnClick(v: View) {
        IntentUtils.startMain(this, true)
        finish()
    }

    private fun onFailure(msg: String) {
        hideLoading()
        // Long red snackbar with white, multi-line text, anchored to the snackbarMessage view.
        val snack = Snackbar.make(findViewById<View>(R.id.snackbarMessage), msg, Snackbar.LENGTH_LONG)
        val view = snack.view
        view.setBackgroundColor(Color.RED)
        val snackBarTextView = view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        snackBarTextView.setTextColor(Color.WHITE)
        snackBarTextView.isSingleLine = false
        snack.show()
    }

    private fun setListeners() {
        binding.btCreateAcount.setOnClickListener { btnCreateAccountOnClick(it) }
        binding.btLogin.setOnClickListener { btnLoginOnClick(it) }
        binding.btLoginWithoutAccount.setOnClickListener { btnLoginWithoutAccountOnClick(it) }
    }

    private fun setViewPager(discountVoucher: DiscountBannersType?) {
        var layouts = intArrayOf(R.layout.access_fragment_0,
                R.layout.access_fragment_0)
        // Without a voucher banner the pager has one page and the dots are hidden. For example,
        // loadData with discountVoucher set gives two access_fragment_0 pages, while onError gives
        // one.
        if (discountVoucher?.discountVoucher == null) {
            layouts = intArrayOf(R.layout.access_fragment_0)
            binding.wrapAccessDots.visibility = View.GONE
        }
        val adapter = AccessViewPagerAdapter(layouts, this, discountVoucher)
        binding.accessViewPager.adapter = adapter
        binding.accessDots.setupWithViewPager(binding.accessViewPager, true)
    }

    override fun loadData(banners: DiscountBannersType) {
        setViewPager(banners)
        hideLoading()
    }

    override fun onAuthenticationSucceeded() {
        val intentMain = IntentUtils.getIntentMain(this@AccessActivity)
        if (SessionFirebaseManager.getInstance(this).isFeatureDiscountPilotoEnabled()
                && SessionManager.getInstance(this).showDiscountInsideStore()) {
            intentMain.putExtra("GO_DISCOUNT", true)
        }
        // Clears the activities above main and starts it in a new task, so pressing back does not
        // return here.
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentMain)
        finish()
    }

    override fun onError() {
        setViewPager(null)
        hideLoading()
    }
}
