/*
 * Hosts a WebView that loads an app from a bootstrap URL for one machine instance, configured by
 * JSON passed in the fragment arguments. onCreate parses that JSON into EitriAppLoaderInput and
 * registers the fragment as the loader of the machine context found by its instance id.
 * onViewCreated then binds the input, which themes the WebView, sets up the loading spinner and
 * calls loadPage. loadPage exposes the machine's service bridge to page scripts, stores cookies
 * and starts loading. hideSpinner swaps the spinner for the WebView, showErrorScreen replaces the
 * layout with an error view whose button closes the app, and onDestroy releases the WebView.
 */
package app.host

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.bridge.MachineContext
import app.bridge.MachineContextRegistry
import app.bridge2.JsBridge
import app.deeplink.ColorUtils
import app.deeplink.CookieParser
import com.dynatrace.android.callback.Callback
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.pritafen.eitri.android.service.model.CloseEitriAppOptions
import tech.pritafen.eitri.eitri_android.R

class EitriAppLoaderFragment : Fragment() {

    /**
     * Key into MachineContextRegistry for every lookup in this class; it is set only in onCreate,
     * so with no arguments it stays uninitialized and later reads throw.
     */
    private lateinit var machineId: String

    private var webView: WebView? = null
    /**
     * Parent given to onCreateView, kept so the fallback inflation in bindInput uses the same
     * parent for layout parameters.
     */
    private var container: ViewGroup? = null
    private lateinit var rootView: View

    private lateinit var input: EitriAppLoaderInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument must hold the JSON of an EitriAppLoaderInput; with LONG_OR_DOUBLE,
            // numbers Gson puts into untyped values come out as Long when integral and Double
            // otherwise.
            val inputJson = it.getString("paramJsonEitriAppLoaderInput")
            input = GsonBuilder().serializeNulls()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()
                .fromJson(inputJson, EitriAppLoaderInput::class.java)
            this.machineId = input.EITRI_MACHINE_INSTANCE_ID

            // Registra este fragment no contexto da máquina
            val ctx = MachineContextRegistry.getOrCreateContext(machineId)
            ctx.loaderFragment = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_eitri_app_loader, container, false)
        rootView = view
        this.container = container
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView and clearing the bridge's reference keeps the machine's shared
        // state from holding this fragment's dead view.
        webView?.destroy()
        webView = null
        MachineContextRegistry.getOrCreateContext(machineId).state.serviceBridge.webView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInput(input)
    }


    fun bindInput(input: EitriAppLoaderInput) {
        var wv = rootView.findViewById<WebView>(R.id.wv_eitri)
        // If the layout lacks wv_eitri, a second copy is inflated and becomes rootView; when
        // neither has it, the block below is skipped and no page loads.
        if (wv == null) {
            // Fallback: inflate the layout again if the WebView is not found
            val inflated = layoutInflater.inflate(R.layout.fragment_eitri_app_loader, container, false)
            rootView = inflated
            wv = inflated.findViewById(R.id.wv_eitri)
        }
        wv?.let { webView ->
            this.webView = webView

            // Apply theme background color if provided
            input.theme?.let { themes ->
                val isDark = ColorUtils.isDarkMode(requireContext())
                // The dark or light theme is chosen from the current UI mode; a missing config or
                // backgroundColor leaves the WebView's default background.
                val themeConfig = if (isDark) themes.dark else themes.light
                themeConfig?.backgroundColor?.let { bg ->
                    val color = ColorUtils.parseHexColor(bg)
                    webView.setBackgroundColor(color)
                }
            }

            // The animated spinner drawable is set only on API 25 and above; older devices keep
            // the ProgressBar's default indeterminate drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val progressBar = rootView.findViewById<ProgressBar>(R.id.loading_spinner)!!
                val spinner = AnimatedVectorDrawableCompat.create(
                    requireContext(), R.drawable.spinner
                )
                progressBar.indeterminateDrawable = spinner
                // The callback registered here is removed in hideSpinner before the drawable is
                // dropped.
                spinner?.registerAnimationCallback(AnimatedDrawableCallback(spinner))

            }
            loadPage(input.bootstrapUrl, input.albCookie ?: "")
        }
    }

    private fun onCloseClick(v: View) {
        Callback.onClick_enter(v)
        // The finally block pairs every onClick_enter with onClick_exit, even if closeEitriApp
        // throws.
        try {
            closeEitriApp(v)
        } finally {
            Callback.onClick_exit()

        }
    }

    fun showErrorScreen() {
        try {
            hideSpinner()
            val layoutRoot = rootView.findViewById<RelativeLayout>(R.id.root_layout)!!
            layoutRoot.removeAllViews()

            // The error layout is inflated straight into root_layout, and its cancel_button is
            // then found through rootView and wired to onCloseClick.
            layoutInflater.inflate(R.layout.activity_eitri_app_loader_error, layoutRoot )

            rootView.findViewById<Button>(R.id.cancel_button)!!.setOnClickListener { v -> onCloseClick(v) }
        } catch (err: Exception) {
            println("EitriAppLoaderFragment.showErrorScreen.error = (${err.message})")
        }
    }

    fun closeEitriApp(v: View) {
        // The coroutine starts on the IO pool but switches straight to Main, so close runs on the
        // main thread after this method has already returned.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                MachineContextRegistry.getOrCreateContext(machineId).state.superAppService.close(
                    CloseEitriAppOptions(true)
                )
            }
        }
    }

    fun hideSpinner() {
        val spinner = rootView.findViewById<ProgressBar>(R.id.loading_spinner)!!
        if (spinner != null) {
            val drawable = spinner.indeterminateDrawable
            if (drawable is AnimatedVectorDrawableCompat) {
                drawable.clearAnimationCallbacks()
            }
            spinner.indeterminateDrawable = null
            spinner.visibility = View.GONE

            val wv = rootView.findViewById<WebView>(R.id.wv_eitri)!!
            // The spinner and WebView swap visibility, so the page becomes visible once this is
            // called.
            wv.visibility = View.VISIBLE
        }
    }


    // Configura a WebView e carrega a URL de bootstrap
    fun loadPage(bootstrapUrl: String, albCookie: String) {
        val wv = this.webView
        val ctx: MachineContext = MachineContextRegistry.getOrCreateContext(machineId)
        println("EitriMachineContext.fillWebContext (${ctx.getInstanceId()})")
        val state = ctx.state
        val webBridge = state.serviceBridge
        val superAppContext = MachineContextRegistry.getOrCreateContext(machineId).state.superAppContext
        // Web contents debugging is a process-wide switch, so once enabled it covers every WebView
        // in the app; nothing here turns it back off.
        if (superAppContext?.debugMode == true) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        requireActivity()
        if (wv != null) {
            // Page scripts reach the machine's service bridge through the global
            // EitriAndroidBridge object; it is added before loadUrl so the bootstrap page already
            // sees it.
            wv.addJavascriptInterface(JsBridge(wv, webBridge), "EitriAndroidBridge")

            wv.settings.apply {
                setJavaScriptEnabled(true)
                setSupportZoom(false)
            }

            wv.setWebViewClient(WebClient(this, webBridge))

            // Cookies parsed from bootstrapUrl and albCookie are stored before loading, so the
            // first request to bootstrapUrl carries them.
            val cookies = CookieParser.parseCookies(bootstrapUrl, albCookie)
            for (c in cookies) {
                CookieManager.getInstance().setCookie(c.domain, c.toCookieString())
            }

            wv.loadUrl(bootstrapUrl)
        }
    }

}
