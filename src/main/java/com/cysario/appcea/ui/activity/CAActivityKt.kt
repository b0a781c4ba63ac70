/*
 * Base activity for screens that share analytics, session sync, loading indicators and an
 * app-version check. onCreate obtains the FirebaseAnalytics instance, which onStart then uses to
 * tag the signed-in user; the same token is also copied into cacheViewModel. onResume runs the
 * version check on every return to the screen. Loading appears either as a ProgressDialogFragment
 * or as a shimmer shown in place of the content, chosen through the Boolean overloads or the sync
 * helpers. The class also offers a "product added" dialog and a clip-reveal options bundle.
 */
package com.cysario.appcea.ui.activity

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogProductAddedBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.restruct.util.CacheViewModel
import com.cysario.appcea.ui.activity.forceupdate.ForceUpdateActivity
import com.cysario.appcea.ui.activity.forceupdate.PushUpdateDialog
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.ui.fragment.ProgressDialogFragment
import com.cysario.appcea.util.CAContract
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CAActivityKt : AppCompatActivity(), CAContract.View {
    /**
     * Assigned in onCreate, which runs before onStart reads it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created on the first showLoading and reused on later calls.
     */
    var loadingDialog: ProgressDialogFragment? = null
    private var isLoading = false
    /**
     * Injected lazily through Koin and resolved on its first use in onStart.
     */
    val session by inject<SessionManager>()
    /**
     * Activity-scoped view model from Koin; it receives the user token on every onStart.
     */
    val cacheViewModel: CacheViewModel by viewModel()

    var featureToggle: FeatureToggle = FeatureToggle().newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs only when the session has a user. A null token is cached as an empty string but is
        // passed to analytics as null.
        session.user?.let {
            cacheViewModel.saveUseToken(it.userToken.orEmpty())
            cacheViewModel.saveToken(it.userToken.orEmpty())
            firebaseAnalytics.setUserId(it.userToken)
            firebaseAnalytics.setUserProperty("userId", it.userToken)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the check repeats on every resume, returning from the update screen evaluates
        // the version again.
        validateAppVersion()
    }

    override fun showLoading() {
        // Posted to the UI thread so that callers on other threads can use it. The dialog is shown
        // only when it does not already report itself as loading, so repeated calls do not show it
        // twice.
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialogFragment.newInstance()
            }
            loadingDialog?.let {
                if (!it.isLoading) {
                    it.show(this)
                }
            }
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            // Does nothing when the dialog was never created, is not loading, or the activity is
            // finishing.
            if (isLoading() && loadingDialog != null && !isFinishing) {
                loadingDialog?.dismiss()
            }
        }
    }

    fun isLoading(): Boolean {
        return loadingDialog != null && loadingDialog!!.isLoading
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * Calls have exactly once. It passes true only when the session's userData and user both have
     * non-empty emails and the token is non-empty; otherwise it passes false.
     */
    fun verifyUserData(have: (Boolean) -> Unit) {
        SessionManager.getInstance(this).let {
            if (it.userData != null && it.userData.email?.isNotEmpty() == true && it.user != null && it.user.email?.isNotEmpty() == true && !it.token.isNullOrEmpty()) {
                Intent(applicationContext, MainActivityNew::class.java)
                have.invoke(true)
                return
            }
        }
        have.invoke(false)
    }

    override fun startSmartShimmer(flowName: String?) {
        startShimmer(flowName)
    }

    override fun endSmartShimmer(flowName: String?) {
        stopShimmer(flowName)
    }

    /**
     * true takes the shimmer path and false takes the dialog path. hideLoading(Boolean) mirrors
     * this, so a show and its matching hide need the same flag.
     */
    override fun showLoading(isShimmer: Boolean) {
        if (isShimmer) {
            startShimmer()
        } else {
            showLoading()
        }
    }

    /**
     * Maps an observed state onto the shimmer show/hide pair; syncLoading does the same for the
     * dialog pair.
     */
    fun syncShimmer(state: Boolean) {
        if (state) {
            showLoading(true)
        } else {
            hideLoading(true)
        }
    }

    fun syncLoading(state: Boolean) {
        if (state) {
            showLoading(false)
        } else {
            hideLoading(false)
        }
    }

    override fun hideLoading(isShimmer: Boolean) {
        if (isShimmer) {
            stopShimmer()
        } else {
            hideLoading()
        }
    }

    fun isActivityValid(): Boolean {
        return !isDestroyed && !isFinishing
    }

    /**
     * A null type uses the generic v_shimmer over v_content and falls back to the dialog when the
     * layout lacks either view. COE_DISCOUNT_START drives v_shimmer and COE_DISCOUNT_SUCCESS
     * drives v_shimmer_stars. Any other non-null type changes nothing and returns.
     */
    fun startShimmer(type: String? = null) {
        val shimmerView = findViewById<ShimmerFrameLayout>(R.id.v_shimmer)
        val shimmerRate = findViewById<ShimmerFrameLayout>(R.id.v_shimmer_stars)
        val contentView = findViewById<View>(R.id.v_content)
        type?.let {
            when (type) {
                "COE_DISCOUNT_START" -> {
                    shimmerView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    shimmerView.startShimmer()
                }
                "COE_DISCOUNT_SUCCESS" -> {
                    shimmerRate.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    shimmerRate.startShimmer()
                }
            }
            return
        }
        if (shimmerView != null && contentView != null) {
            shimmerView.visibility = View.VISIBLE
            contentView.visibility = View.GONE
            shimmerView.startShimmer()
        } else {
            showLoading()
        }
    }

    /**
     * Mirrors startShimmer. With a null type and no shimmer views it hides the dialog instead,
     * matching the fallback in startShimmer.
     */
    fun stopShimmer(type: String? = null) {
        val shimmerView = findViewById<ShimmerFrameLayout>(R.id.v_shimmer)
        val shimmerRate = findViewById<ShimmerFrameLayout>(R.id.v_shimmer_stars)
        val contentView = findViewById<View>(R.id.v_content)
        type?.let {
            when (type) {
                "COE_DISCOUNT_START" -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
                "COE_DISCOUNT_SUCCESS" -> {
                    shimmerRate.stopShimmer()
                    shimmerRate.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
            }
            return
        }
        if (shimmerView != null && contentView != null) {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        } else {
            hideLoading()
        }
    }

    /**
     * Converts the cart item with toProductItem and delegates. A null item still shows the dialog,
     * just without an image.
     */
    fun showSuccessAddToCartDialog(item: CartItemModel?, name: String?) {
        showSuccessAddToCartDialog(item?.toProductItem(), name)
    }

    /**
     * The reveal grows from a zero-size clip at the view's top-left corner; the bundle is meant as
     * options for startActivity.
     */
    fun revealBundle(v: View): Bundle? {
        return ActivityOptions.makeClipRevealAnimation(v, 0, 0, 0, 0)?.toBundle()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that the fade replaces the default exit animation of the finishing
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Builds a new dialog on each call. The transparent window lets the layout's own background
     * show through, and getOrNull(0) hands Glide null when the item has no images.
     */
    fun showSuccessAddToCartDialog(selectedItem: Item?, name: String?) {
        try {
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.dialog_product_added, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()
            val binding = DialogProductAddedBinding.bind(view)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.tvDialogProductName.text = name
            Glide.with(this).load(selectedItem?.images?.getOrNull(0)?.imageUrl)
                .into(binding.ivDialogProduct)

            binding.btDialogBuyMore.setOnClickListener {
                alertDialog.dismiss()
            }

            // Dismisses first, so the dialog does not remain attached when the cart screen opens.
            binding.btDialogEndShopping.setOnClickListener {
                alertDialog.dismiss()
                IntentUtils.openCart(this)
            }

            alertDialog.show()
        } catch (e: Exception) {
            // failures while showing the dialog are ignored
        }
    }

    /**
     * No-op in this class.
     */
    override fun showErrorMessage(string: String?) {}

    /**
     * Asks UserDataManager for version data and acts in its callback. A version that is not the
     * latest opens ForceUpdateActivity with data.first as TITLE and data.second as TEXT.
     */
    private fun validateAppVersion() {
        val userDataManager = UserDataManager()
        userDataManager.getLastVersion(this, object : UserDataManager.OnVersionCallback {
            override fun isLastVersion(isLastVersion: Boolean, isOptionalVersion: Boolean, data: Pair<String, String>, optionalVersion: Int) {
                Log.i("FORCE", "showForceUpdateVersion: $isLastVersion")
                Log.i("FORCE", "showOptionalUpdateVersion: $isOptionalVersion")
                if (!isLastVersion) {
                    val intent = Intent(this@CAActivityKt.applicationContext, ForceUpdateActivity::class.java)
                    intent.putExtra("TEXT", data.second)
                    intent.putExtra("TITLE", data.first)
                    startActivity(intent)
                } else {
                    try {
                        // The optional prompt appears only when isOptionalVersion is false and the
                        // stored opt-in list lacks the key made of the environment name followed
                        // directly by optionalVersion; for example, optionalVersion 42 gives the
                        // environment name plus "42". isShowing is checked before show() to avoid
                        // calling show() on a dialog that is already visible.
                        if (!isOptionalVersion && !SessionManager.getInstance(this@CAActivityKt).lastOptinVersion.contains(GeneralUtils.getFirebaseDatabaseEnvironment() + optionalVersion)) {
                            PushUpdateDialog(this@CAActivityKt, data, optionalVersion, false).run {
                                if (!isShowing)
                                    show()
                            }
                        }
                    } catch (exception: Exception) {
                        // Any failure while reading the session or showing the prompt is reported
                        // instead of thrown, so onResume still completes.
                        TrackingError.send(exception)
                    }
                }
            }
        })
    }
}
