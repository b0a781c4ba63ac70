/*
 * Shows a web page: launch options are read lazily from the intent extras that newIntent writes,
 * then passed as arguments to a WebViewFragment placed in main_frame. The toolbar gets an up arrow
 * and, when one was given, the title. Back presses go to the fragment first; if it does not
 * consume them, the activity either opens the main screen (for cart or backToHome launches) or
 * closes normally. Each resume shows the bag button with the session's product count, or hides it,
 * depending on an extra and the session state.
 */
package com.cysario.appcea.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityWebViewBinding
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.platform.util.applyAnimationAndShow
import com.cysario.appcea.ui.fragment.WebViewFragment
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.applyBundle
import ela.cea.app.common.util.extension.orFalse
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WebViewActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is absent; it is passed to the fragment unchanged.
     */
    private val url by lazy {
        intent.extras?.getString(EXTRA_URL, null)
    }

    /**
     * The safe cast yields null instead of throwing when the extra is missing or holds another
     * type.
     */
    private val userViewModel: UserViewModel? by lazy {
        intent.extras?.getSerializable("userViewModel") as? UserViewModel
    }

    private var fragment: WebViewFragment? = null

    /**
     * Defaults to true both when the key is missing and when the intent has no extras at all.
     */
    private val hideNavigation by lazy {
        intent.extras?.getBoolean(EXTRA_HIDE_NAVIGATION, true) ?: true
    }

    private val allowWebViewQuery by lazy {
        intent.extras?.getBoolean(EXTRA_ALLOW_WEBVIEW_QUERY, true) ?: true
    }

    private val screenTitle by lazy {
        intent.extras?.getString(EXTRA_TITLE, null)
    }

    /**
     * newIntent never writes this key, so it is true only when a caller adds it separately.
     */
    private val fromCart: Boolean by lazy {
        intent.extras?.getBoolean(EXTRA_FROM_CART, false).orFalse()
    }

    private val backToHome: Boolean by lazy {
        intent.extras?.getBoolean(BACK_TO_HOME, false).orFalse()
    }

    private val sessionManager: SessionManager by inject()

    private fun setupToolbar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            screenTitle?.let {
                title = it
            }
        }
    }

    private fun startWebviewFragment() {
        // Kept in a field so onBackPressed can ask the fragment first. ARG_HAS_TITLE is false for
        // both null and "" titles.
        fragment = WebViewFragment().apply {
            arguments = bundleOf(
                WebViewFragment.ARG_URL to url,
                WebViewFragment.ARG_HAS_TITLE to !screenTitle.isNullOrEmpty(),
                WebViewFragment.ARG_HIDE_NAVIGATION to hideNavigation,
                WebViewFragment.ALLOW_WEBVIEW_QUERY to this@WebViewActivity.allowWebViewQuery,
                "userViewModel" to userViewModel
            )
        }
        // replace removes whatever fragment already sits in main_frame before adding this one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, fragment!!, "webview")
            .commit()
    }

    override fun onBackPressed() {
        fragment?.let {
            // The fragment's onBackPressed returns true when it handled the press itself, so the
            // activity acts only on false.
            if (!it.onBackPressed()) {
                if (fromCart || backToHome) {
                    IntentUtils.startMain(this, true)
                    finish()
                } else super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        startWebviewFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Unlike the back button, the up arrow ignores fromCart and opens the main screen only
            // for backToHome.
            if (backToHome) {
                IntentUtils.startMain(this, true)
                finish()
            } else finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // getBoolean defaults to false, so the bag stays hidden unless the extra was set;
        // newIntent always writes it as true or false.
        if (intent.extras!!.getBoolean(EXTRA_CAN_SHOW_BAG) && sessionManager.isBagVisible) {
            // The animation runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed; the count is set right away without waiting for it.
            lifecycleScope.launch { binding.fabBag.applyAnimationAndShow() }
            binding.fabBag.setCount(sessionManager.bagProducts.toInt())
        } else {
            binding.fabBag.hide()
            binding.fabBag.clearAnimation()
        }
    }

    companion object {

        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_SCREEN_NAME = "extra_screen_name"
        const val EXTRA_HIDE_NAVIGATION = "arg_hide_navigation"
        const val WEBVIEW_REQUEST_CODE = 5555
        const val EXTRA_FROM_CART = "extra_from_cart"
        const val BACK_TO_HOME = "backToHome"
        const val EXTRA_CAN_SHOW_BAG = "extra_bag_enabled"
        const val EXTRA_ALLOW_WEBVIEW_QUERY = "allow_webview_query"

        /**
         * Writes every extra the activity reads except EXTRA_FROM_CART and userViewModel; these
         * must be added to the returned intent separately.
         */
        fun newIntent(
            context: Context,
            url: String,
            title: String? = null,
            hideNavigation: Boolean = true,
            canShowBag: Boolean = true,
            backToHome: Boolean = false,
            allowWebViewQuery: Boolean = true
        ): Intent {
            return Intent(context, WebViewActivity::class.java).applyBundle {
                putString(EXTRA_URL, url)
                // The title is stored only when it is non-null, so screenTitle stays null and the
                // toolbar keeps its default title.
                title?.let { putString(EXTRA_TITLE, it) }
                putBoolean(EXTRA_HIDE_NAVIGATION, hideNavigation)
                putBoolean(EXTRA_CAN_SHOW_BAG, canShowBag)
                putBoolean(BACK_TO_HOME, backToHome)
                putBoolean(EXTRA_ALLOW_WEBVIEW_QUERY, allowWebViewQuery)
            }
        }

    }

}
