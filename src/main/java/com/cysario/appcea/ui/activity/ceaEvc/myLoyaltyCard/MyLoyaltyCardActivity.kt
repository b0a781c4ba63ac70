/*
 * Shows the user's loyalty card screen. onCreate inflates the binding, sets up the toolbar and
 * starts two NewLoyaltyController requests: one for the user's emojis and one for the card header.
 * The emoji result is passed as a raw string to an EmojisHorizontalFragment. The header JSON is
 * parsed with Gson into InfoLoyalty and mapped to a UserLevel, which both paints the card and
 * fills an AdvantagesFragment. Both requests drive the same loading indicator through
 * showLoadingColors and hideLoadingColors.
 */
package com.cysario.appcea.ui.activity.ceaEvc.myLoyaltyCard

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityMyLoyaltyCardBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.RuleCeaEvcActivity
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.activity.ceaEvc.util.ToolbarUtil
import com.cysario.appcea.ui.fragment.AdvantagesFragment
import com.cysario.appcea.ui.fragment.CAFragment
import com.cysario.appcea.ui.fragment.ceaEvc.emojisHorizontalFragment.EmojisHorizontalFragment
import com.cysario.appcea.ui.fragment.ceaEvc.littlewallet.domain.UserLevel
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TimeUtil

import kotlin.LazyThreadSafetyMode

class MyLoyaltyCardActivity : CAActivity(), View.OnClickListener {

    /**
     * The binding is built on first access. NONE means the lazy value has no locking, so it must
     * not be first read from two threads at once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMyLoyaltyCardBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds the explicit Intent callers use to open this screen. It carries no extras.
         */
        fun newInstance(context: Context): Intent =
            Intent(context, MyLoyaltyCardActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // The toolbar is part of the inflated layout, so this call must come after setContentView.
        setActionBar()
        getHeader()
    }

    private fun getHeader() {
        val controller = NewLoyaltyController()
        // On failure the loader is hidden and nothing else happens, so the card keeps its layout
        // defaults.
        controller.getHeaderInfo(this, object : NewLoyaltyController.LoyaltyResultInterface {
            override fun showLoading() {
                this@MyLoyaltyCardActivity.showLoadingColors()
            }

            override fun hideLoading() {
                this@MyLoyaltyCardActivity.hideLoadingColors()
            }

            override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                onHeaderResult(result)
            }

            override fun onFailed(error: String?) {
                this@MyLoyaltyCardActivity.hideLoadingColors()
            }
        })
    }

    private fun initView() {
        val controller = NewLoyaltyController()
        controller.getMyEmojis(this, object : NewLoyaltyController.LoyaltyResultInterface {
            override fun showLoading() {
                this@MyLoyaltyCardActivity.showLoadingColors()
            }

            override fun hideLoading() {
                this@MyLoyaltyCardActivity.hideLoadingColors()
            }

            override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                val fragment = EmojisHorizontalFragment().apply {
                    setData(result)
                    // Passing null leaves the fragment with no reference to this activity.
                    setActivity(null)
                }
                this@MyLoyaltyCardActivity.replaceFragment(fragment, R.id.fragment_little_wallet_list_emojis)
            }

            override fun onFailed(error: String?) {
                this@MyLoyaltyCardActivity.hideLoadingColors()
            }
        })
        // onClick checks the view id, so this registration is the only way the terms screen opens.
        binding.littleWalletTermsText.setOnClickListener(this)
    }

    private fun onHeaderResult(result: String) {
        // Gson returns null for an empty body and may leave programData null. In either case
        // neither the card nor the advantages list is filled.
        Gson().fromJson(result, InfoLoyalty::class.java)?.takeIf { it.programData != null }?.also { loyaltyActiveModel ->
            UserLevel.getByCategory(loyaltyActiveModel.programData.category).also {
                // The same level drives both the card and the advantages list, so the two always
                // show the same category.
                updateView(loyaltyActiveModel, it)
                replaceFragment(AdvantagesFragment.newInstance(it), R.id.fragment_little_wallet_list_vantagens)
            }
        }
    }
    /**
     * replace removes any fragment already in the container. commitAllowingStateLoss lets a result
     * that arrives after the state is saved still swap the fragment, but that swap is lost if the
     * state is later restored.
     */
    fun replaceFragment(caFragment: CAFragment, idContainer: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(idContainer, caFragment)
            .commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed to onBackPressed, which also finishes the activity. The call still falls
        // through to super instead of returning true.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.little_wallet_terms_text) {
            onRegulationTermsClicked()
        }
    }

    private fun onRegulationTermsClicked() {
        startActivity(Intent(this, RuleCeaEvcActivity::class.java))
    }

    private fun setActionBar() {
        setSupportActionBar(binding.lToolbar.tbGamification)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun updateView(
        loyaltyModel: InfoLoyalty?,
        userLevel: UserLevel
    ) {

        // If there is no program data the category is empty, so the level text and benefits title
        // are formatted with an empty string.
        val levelDescription = loyaltyModel?.programData?.category ?: ""

        // The name and document come from the session's stored user data, not from the header
        // response.
        binding.fragmentCarteirinhaImg.littleWalletFullName.text = "${SessionManager.getInstance(this).getUserData().firstName} ${SessionManager.getInstance(this).getUserData().lastName}"
        binding.fragmentCarteirinhaImg.littleWalletCpf.text = SessionManager.getInstance(this).getUserData().document
        binding.fragmentCarteirinhaImg.littleWalletExpirationDate.text =
                TimeUtil.formatHour(loyaltyModel?.programData?.categoryValidadeDate)
        // The fixed labels next to the CPF and the expiry date are shown only once the card has
        // been filled.
        binding.fragmentCarteirinhaImg.littleWalletCpfFixedText.visibility = View.VISIBLE
        binding.fragmentCarteirinhaImg.littleWalletExpirationDateFixedText.visibility = View.VISIBLE
        binding.fragmentCarteirinhaImg.littleWalletCardTop.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    userLevel.uiModel.primaryColor
                )
            )
        binding.fragmentCarteirinhaImg.littleWalletUserLevelIcon.setImageDrawable(
                resources.getDrawable(
                    userLevel.uiModel.icon
                )
            )

        (binding.fragmentCarteirinhaImg.shapeContainer.background as? GradientDrawable)?.run {
            // The 1-pixel border is recoloured only when the container background is a
            // GradientDrawable. Otherwise it keeps its layout colour.
            this@run.setStroke(
                    1, ContextCompat.getColor(
                        this@MyLoyaltyCardActivity,
                        userLevel.uiModel.primaryColor
                    )
                )
        }
        binding.fragmentCarteirinhaImg.littleWalletNivelText.text =
                String.format(getString(R.string.user_level), levelDescription)
        // The last-update text comes from GeneralUtils, not from the loyalty response.
        binding.lastUpdate.text = GeneralUtils.getLastUpdateString()
        binding.beneficiosTitle.text = String.format(getString(R.string.beneficios_title_text), levelDescription)
        binding.fragmentCarteirinhaImg.itemLevelLikes.text = getString(userLevel.uiModel.description)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again each time the window regains focus, for example after a
        // dialog closes or on return from another screen.
        ToolbarUtil.removeNavigationBar(window)
    }
}
