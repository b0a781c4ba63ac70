/*
 * Shows the CEA EVC rules held in SessionFirebaseManager.ceaevcRule inside a WebView. onCreate
 * inflates the view binding, then sets up the toolbar, then reads the stored rule string as JSON
 * and renders its "html" field as an HTML page. The toolbar's navigation icon routes to the
 * standard back handling.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.databinding.ActivityRuleCeaevcBinding
import com.cysario.appcea.util.SessionFirebaseManager
import org.json.JSONObject

private const val SCALE_DEFAULT_VALUE = 100
private const val MIME_TYPE = "text/html"
private const val ENCODING = "UTF-8"
private const val JSON_PARAM_HTML = "html"

class RuleCeaEvcActivity : AppCompatActivity() {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding is inflated on first
     * access, which here is setContentView in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRuleCeaevcBinding.inflate(layoutInflater) }
    private val firebaseManager by lazy { SessionFirebaseManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupWebView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
            show()
        }
        window?.apply {
            // These layout flags let the content extend under the system bars, with a translucent
            // navigation bar.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            // The WebView reads this value as a percentage, so pages start at 100% before the
            // overview-mode and wide-viewport settings take effect.
            setInitialScale(SCALE_DEFAULT_VALUE)
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
            }
            // The JSONObject constructor throws JSONException if the stored string is not valid
            // JSON, including when it is empty. get also throws when the "html" key is missing.
            val ceaEvcRules = JSONObject(firebaseManager.ceaevcRule)
            val rules = ceaEvcRules.get(JSON_PARAM_HTML).toString()
            // A null base URL makes the WebView load the page as about:blank, so relative links in
            // the HTML have no origin to resolve against.
            loadDataWithBaseURL(null, rules, MIME_TYPE, ENCODING, null)
        }
    }
}
