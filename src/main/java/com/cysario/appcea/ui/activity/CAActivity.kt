/*
 * Common base for the app's activities, adding shared behaviour to AppCompatActivity's lifecycle.
 * onCreate sends logged-out users of screens that require a login to the login screen, and the
 * answer returns to the authentication hooks. onResume marks the screen as foreground, records a
 * screen view and checks the app version. onPause and onStop hide the loading overlay. Screens
 * started with a ResultHandler return through onActivityResult, matched by a request-code counter
 * kept per instance. All messages pass through one snackbar routine that skips empty text, colours
 * by kind and reports whether it showed anything.
 */
package com.cysario.appcea.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.restruct.util.CacheViewModel
import com.cysario.appcea.databinding.DialogProductAddedBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.ui.activity.forceupdate.ForceUpdateActivity
import com.cysario.appcea.ui.activity.forceupdate.PushUpdateDialog
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.ui.fragment.ProgressDialogFragment
import com.cysario.appcea.util.CAContract
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the app's screens: loading overlays, snackbar messages, the toolbar and its bag button, the login gate,
 * automatic screen tracking, result callbacks, EventBus registration and the app-version check.
 */
open class CAActivity : AppCompatActivity(), CAContract.View {

    /**
     * Result handed to startActivityForResult(Intent, ResultHandler): the result code and data of that screen.
     */
    interface ResultHandler {
        /**
         * Called once per start, from onActivityResult, after the authentication hooks have run.
         */
        fun onResult(resultCode: Int, data: Intent?)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    val session by inject<SessionManager>()
    val cacheViewModel: CacheViewModel by viewModel()
    private val analytics: Analytics by inject()
    private var featureToggle: FeatureToggle? = null

    /**
     * The login flow is started with this code; only its results reach the authentication callbacks.
     */
    val authenticationRequestCode = 900

    /**
     * True between onResume and onPause.
     */
    var isInForeground = false

    /**
     * Created lazily by runShowLoading and reused afterwards.
     */
    private var loadingDialog: ProgressDialogFragment? = null
    /**
     * Built on the first showLoadingColors call and kept until onDestroy.
     */
    private var loadingColorsDialog: Dialog? = null
    private var isLoading = false
    /**
     * The counter and the handler map belong to this instance only and are not saved with the
     * instance state.
     */
    private var nextResultRequestCode = RESULT_HANDLER_FIRST_CODE
    private val resultHandlers = HashMap<Int, ResultHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Screens that need a user open the login first; its answer arrives in onActivityResult.
        if (requiresAuthentication() && !session.isLoggedIn()) {
            // When no login intent is returned, nothing is started and the screen stays open
            // without a user.
            CrossModuleNavigationHelper.navigateToLoginIntent(this)?.let {
                startActivityForResult(it, authenticationRequestCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        // The name comes from Selector for this activity and is recorded on every resume, so
        // returning to a screen counts as a new view.
        if (trackScreenAutomatically()) {
            analytics.trackEvent(ScreenView(Selector.getScreenName(this)))
        }
        // Runs on every resume, so the update screen or dialog can come back each time the screen
        // returns to the foreground.
        validateAppVersion()
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
        // Hiding here and again in onStop keeps the overlay from outliving the visible screen.
        hideLoading()
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    override fun onDestroy() {
        // onDestroy runs on the main thread, so runOnUiThread dismisses the dialog at once, before
        // the reference is cleared.
        hideLoadingColors()
        loadingColorsDialog = null
        super.onDestroy()
    }

    fun setFeatureToggle(featureToggle: FeatureToggle) {
        this.featureToggle = featureToggle
    }

    open fun requiresAuthentication(): Boolean = false

    open fun onAuthenticationSucceeded() {}

    open fun onAuthenticationCanceled() {}

    /**
     * Screens that report their screen name themselves return false.
     */
    open fun trackScreenAutomatically(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 900 triggers only the authentication hooks. A login result other than OK or
        // CANCELED triggers neither.
        if (requestCode == authenticationRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> onAuthenticationSucceeded()
                Activity.RESULT_CANCELED -> onAuthenticationCanceled()
            }
        }
        // remove makes each handler fire at most once. Codes with no handler, 900 included, get
        // null and do nothing.
        resultHandlers.remove(requestCode)?.onResult(resultCode, data)
    }

    /**
     * Starts the screen and hands its result to the handler instead of onActivityResult.
     */
    fun startActivityForResult(intent: Intent, handler: ResultHandler) {
        // Post-increment: the first call uses 20000, the next 20001, and so on.
        val requestCode = nextResultRequestCode++
        resultHandlers[requestCode] = handler
        startActivityForResult(intent, requestCode)
    }

    // Loading

    override fun showLoading() {
        // Posting to the decor view queues the work on the main thread, so this can be called from
        // any thread.
        window.decorView.post(CAActivityRunnable(this, 0))
    }

    override fun hideLoading() {
        // Queued on the same view, so a hide called right after a show runs after it, in order.
        window.decorView.post(CAActivityRunnable(this, 1))
    }

    override fun showLoading(isShimmer: Boolean) {
        if (isShimmer) startShimmer() else showLoading()
    }

    override fun hideLoading(isShimmer: Boolean) {
        if (isShimmer) stopShimmer() else hideLoading()
    }

    /**
     * Reflects the progress dialog fragment's own state. It is false until runShowLoading first
     * creates the fragment.
     */
    fun isLoading(): Boolean = loadingDialog?.isLoading == true

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * The UI kit's loading dialog (loading_layout) over a transparent window.
     */
    fun showLoadingColors() {
        runOnUiThread {
            // A finishing activity cannot show a dialog window, so the request is dropped.
            if (isFinishing) return@runOnUiThread
            // Built once and reused. It is not cancelable, so back does not close it and only
            // hideLoadingColors does.
            val dialog = loadingColorsDialog ?: Dialog(this).apply {
                setContentView(R.layout.loading_layout)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also { loadingColorsDialog = it }
            // Repeated calls while the dialog is visible do nothing.
            if (!dialog.isShowing) dialog.show()
        }
    }

    fun hideLoadingColors() {
        runOnUiThread {
            loadingColorsDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    private fun startShimmer() {
        val shimmerView = findViewById<ShimmerFrameLayout>(R.id.v_shimmer)
        val contentView = findViewById<View>(R.id.v_content)
        // Layouts without the shimmer pair fall back to the loading overlay.
        if (shimmerView != null && contentView != null) {
            // The placeholder and the real content are swapped, so the two are never visible
            // together.
            shimmerView.visibility = View.VISIBLE
            contentView.visibility = View.GONE
            shimmerView.startShimmer()
        } else {
            showLoading()
        }
    }

    private fun stopShimmer() {
        val shimmerView = findViewById<ShimmerFrameLayout>(R.id.v_shimmer)
        val contentView = findViewById<View>(R.id.v_content)
        // Mirrors startShimmer, so a layout that fell back to the overlay also hides the overlay
        // here.
        if (shimmerView != null && contentView != null) {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        } else {
            hideLoading()
        }
    }

    // Messages

    override fun showErrorMessage(string: String?) {
        showMessage(window.decorView, string, false)
    }

    fun showErrorMessage(view: View, string: String?) {
        showMessage(view, string, false)
    }

    open fun showErrorMessage(@StringRes message: Int) = showMessage(window.decorView, getString(message), false)

    fun showErrorMessage(view: View, @StringRes message: Int) = showMessage(view, getString(message), false)

    fun showErrorMessage(view: View?, appError: AppError) = showMessage(view, appError)

    open fun showErrorMessage(appError: AppError) = showMessage(window.decorView, appError)

    fun showErrorMessage(view: View, string: String?, callback: Snackbar.Callback?) { showSnackbar(view, string, R.color.snackbar_error, callback) }

    fun showSuccessMessage(view: View, @StringRes message: Int) {
        showMessage(view, getString(message), true)
    }

    fun showSuccessMessage(view: View, message: String?) {
        showMessage(view, message, true)
    }

    fun showSuccessMessage(@StringRes message: Int) {
        showMessage(window.decorView, getString(message), true)
    }

    fun showWarningMessage(view: View, message: String?) {
        showSnackbar(view, message, R.color.success_warning, null)
    }

    fun showToastMessage(message: String?, isLong: Boolean) {
        Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * success picks the success colour, otherwise the error colour. A null view means the window's root.
     */
    open fun showMessage(view: View?, message: String?, success: Boolean) {
        // Both kinds go through showSnackbar, so a null or empty message shows nothing.
        showSnackbar(view, message, if (success) R.color.tealish else R.color.snackbar_error, null)
    }

    /**
     * Shows the error's description and tracks the error.
     */
    @JvmOverloads
    open fun showMessage(
        view: View?,
        appError: AppError,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        // The error is tracked only if its snackbar was actually shown. An error with an empty
        // description is neither shown nor tracked.
        if (showSnackbar(view, appError.description, R.color.snackbar_error, callback)) {
            analytics.trackEvent(appError)
        }
    }

    private fun showSnackbar(
        view: View?,
        message: String?,
        @ColorRes color: Int,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>?
    ): Boolean {
        // Null or empty text returns false before any view is touched.
        if (message.isNullOrEmpty()) return false
        return try {
            // Every kind uses LENGTH_LONG; only the background colour differs.
            Snackbar.make(view ?: window.decorView, message, Snackbar.LENGTH_LONG).run {
                this.view.setBackgroundColor(getCompatColor(color))
                // The text view inside Material's snackbar layout gets white, centred, multi-line
                // text. If the layout has no such view, the text keeps its default look.
                this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.run {
                    setTextColor(Color.WHITE)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    gravity = Gravity.CENTER_HORIZONTAL
                    isSingleLine = false
                }
                callback?.let { addCallback(it) }
                show()
            }
            // Returning true tells the AppError overload that the message was displayed.
            true
        } catch (exception: Exception) {
            // A view that can't hold a snackbar drops the message.
            Log.e(TAG, "message not shown", exception)
            false
        }
    }

    // Toolbar, bag and keyboard

    open fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Only layouts that contain fab_bag get the bag click; the safe call skips the rest.
        findViewById<View>(R.id.fab_bag)?.setOnClickListener(CAActivityViewClickListener(this, 1))
    }

    /** The action bar's up arrow, which screens show with setDisplayHomeAsUpEnabled, goes back as the toolbar's does. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the framework gives the up arrow. Any other item gets the
        // default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setActionBarTitle(title: CharSequence?) {
        supportActionBar?.title = title
    }

    fun refreshBag() {
        // runOnUiThread runs at once when already on the main thread and posts otherwise.
        runOnUiThread(CAActivityRunnable(this, 2))
    }

    /** After a refused location request: says why the screen needs it. */
    fun showLocationPermissionAlert() = showErrorMessage(getString(R.string.str_request_location_body))

    fun closeKeyboard() {
        // Can be called from any thread; the work always runs on the main thread.
        runOnUiThread(CAActivityRunnable(this, 3))
    }

    fun getCompatColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

    // EventBus

    fun registerEventBus(subscriber: Any) {
        // Checking first avoids the exception EventBus throws when the same subscriber registers
        // twice, so this may be called repeatedly.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregisterEventBus(subscriber: Any) {
        // A subscriber that was never registered is skipped, so this can run in any teardown path.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    // Add-to-cart dialog

    fun showSuccessAddToCartDialog(item: CartItemModel?, name: String?) {
        // Converts the cart item to the detail model so both overloads share one dialog. A null
        // item leaves Glide with no image URL.
        showSuccessAddToCartDialog(item?.toProductItem(), name)
    }

    fun showSuccessAddToCartDialog(selectedItem: Item?, name: String?) {
        try {
            // Inflated without a parent, because the AlertDialog provides the container.
            val view = layoutInflater.inflate(R.layout.dialog_product_added, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()
            val binding = DialogProductAddedBinding.bind(view)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.tvDialogProductName.text = name
            // Only the first image is shown. A missing list or a missing image gives Glide a null
            // URL.
            Glide.with(this).load(selectedItem?.images?.getOrNull(0)?.imageUrl).into(binding.ivDialogProduct)
            binding.btDialogBuyMore.setOnClickListener { alertDialog.dismiss() }
            binding.btDialogEndShopping.setOnClickListener {
                alertDialog.dismiss()
                // The dialog is closed before the app leaves for the cart.
                IntentUtils.openCart(this)
            }
            alertDialog.show()
        } catch (exception: Exception) {
            // Any failure while building or showing the dialog is reported, and no dialog appears.
            TrackingError.send(exception)
        }
    }

    // App version

    private fun validateAppVersion() {
        // A new UserDataManager is created for each check. Its callback chooses between the forced
        // update screen and the optional update dialog.
        UserDataManager().getLastVersion(this, object : UserDataManager.OnVersionCallback {
            override fun isLastVersion(
                isLastVersion: Boolean,
                isOptionalVersion: Boolean,
                data: Pair<String, String>,
                optionalVersion: Int
            ) {
                // If this is not the latest version, the forced update screen opens on top of this
                // one.
                if (!isLastVersion) {
                    // The pair's first value is the title and its second the body text.
                    val intent = Intent(applicationContext, ForceUpdateActivity::class.java)
                    intent.putExtra("TEXT", data.second)
                    intent.putExtra("TITLE", data.first)
                    startActivity(intent)
                } else {
                    try {
                        // The opt-in key joins the database environment with the optional version
                        // number, so dismissals are kept apart per environment. If the stored
                        // lastOptinVersion already contains that key, the dialog stays hidden.
                        val optIn = GeneralUtils.getFirebaseDatabaseEnvironment() + optionalVersion
                        if (!isOptionalVersion && !session.lastOptinVersion.contains(optIn)) {
                            PushUpdateDialog(this@CAActivity, data, optionalVersion, false).run {
                                if (!isShowing) show()
                            }
                        }
                    } catch (exception: Exception) {
                        TrackingError.send(exception)
                    }
                }
            }
        })
    }

    companion object {
        private const val TAG = "CAActivity"
        /**
         * Sits well above authenticationRequestCode (900), so the two code ranges never collide.
         */
        private const val RESULT_HANDLER_FIRST_CODE = 20000

        @JvmStatic
        fun runShowLoading(activity: CAActivity) {
            // A finishing activity gets no overlay.
            if (activity.isFinishing) return
            // Created once per activity and stored, so later shows and hides act on the same
            // fragment.
            val dialog = activity.loadingDialog ?: ProgressDialogFragment.newInstance().also { activity.loadingDialog = it }
            // If the fragment already reports loading, no second dialog is stacked.
            if (!dialog.isLoading) dialog.show(activity)
        }

        @JvmStatic
        fun runHideLoading(activity: CAActivity) {
            // Dismisses only while the fragment reports loading and the activity is not finishing;
            // otherwise this does nothing.
            if (activity.isLoading() && !activity.isFinishing) activity.loadingDialog?.dismiss()
        }

        /**
         * The bag lives in the options menu of the screens that show one, so it is redrawn.
         */
        @JvmStatic
        fun runRefreshBag(activity: CAActivity) {
            // The framework rebuilds the menu through onPrepareOptionsMenu on its next pass.
            activity.invalidateOptionsMenu()
        }

        @JvmStatic
        fun runClearFocus(activity: CAActivity) {
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // happens.
            val focused = activity.currentFocus ?: return
            val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden first, and then focus is cleared so the field no longer holds
            // it.
            inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
            focused.clearFocus()
        }

        /**
         * A snackbar's action only closes it.
         */
        @JvmStatic
        fun onMessageActionClick(activity: CAActivity, view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun onBagClick(activity: CAActivity, view: View) {
            IntentUtils.openCart(activity)
        }

        @JvmStatic
        fun onDialogPositiveClick(activity: CAActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * The global message's action is a link, opened as MainActivityNew opens it.
         */
        @JvmStatic
        fun onSessionDialogClick(
            activity: CAActivity,
            sessionFirebaseManager: SessionFirebaseManager,
            dialog: DialogInterface,
            which: Int
        ) {
            // No intent is passed, only the action string held by SessionFirebaseManager, which
            // the deep-link helper then handles.
            DeepLinkUtil.getInstance(activity).dealWithIfDeeplink(null, sessionFirebaseManager.constantGmAction)
        }
    }
}
