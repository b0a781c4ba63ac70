package com.cysario.appcea.ui.activity.presentation.start

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.DirectSaleModel
import com.adjust.sdk.Adjust
import com.google.android.gms.location.LocationServices
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityStartBinding
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.RedirectActivity
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository
import com.cysario.appcea.ui.activity.presentation.OnboardingActivity
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.Geolocation
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.show
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class StartActivity : CAActivity(), StartContract.View {

    companion object {
        fun newInstance(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, StartActivity::class.java))
        }
    }

    private val binding: ActivityStartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStartBinding.inflate(layoutInflater)
    }

    /**
     * Built in a field initializer, so the presenter exists before onCreate runs and can be used
     * from handleNavigation.
     */
    private val presenter: StartContract.Presenter = StartPresenter(this, this)
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()
    /**
     * Set only by the MinhaCea showcase branch of handleNavigation and read by finishAnimation
     * once the splash animation stops.
     */
    private var isMinhaCeaShowcase = false
    private val sessionManager: SessionManager by inject()
    private val pendingWishlistRepository: PendingWishlistRepository by inject()
    private val eitriService: EitriService by inject()


    /**
     * Filled asynchronously by the dynamic link listener, so finishAnimation passes whatever value
     * is stored at the moment it runs, 0 if the listener has not set one yet.
     */
    private var storeId: Int = 0

    /**
     * Parses the launch intent and either navigates at once (and finishes) or falls back to the
     * splash animation path through presenter.chooseViewAnimation.
     */
    private fun handleNavigation() {
        intent?.let {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                        val url: String = pendingDynamicLinkData.link.toString()
                        // For example "store=12" gives 12, a missing parameter gives 0, and
                        // "store=x" makes toInt throw, which the catch turns into 0.
                        storeId = try {
                            Uri.parse(url).getQueryParameter("store")?.toInt() ?: 0
                        } catch (exception: Exception) {
                            0
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    TrackingError.send(exception)
                }
        }

        val deeplink = intent?.dataString
        var url: String? = null
        // A URL in the "the_URL_of_detailed_product" extra wins over the data string, but it is
        // only used for the promoter and clickout values; routing below looks only at deeplink.
        intent?.extras?.let {
            url = it.getString("the_URL_of_detailed_product")

        }

        if (url == null) {
            url = deeplink
        }

        // The promoter code and clickout id are saved only when the intent has extras or a
        // non-empty data string.
        if (intent.extras != null || (deeplink?.isNotEmpty() == true)) {
            if (url != null) {
                // Salvar o código promotor para uso futuro
                setPromoter(url!!)
                saveClickoutId(url!!)
            }
        }
        when {
            // The first three branches all log "sem_url" and play the animation: no extras and no
            // link, no URL from either source, or extras present but no data string.
            intent.extras == null && (deeplink == null || deeplink?.isEmpty() == true) -> {
                presenter.logScreenOpenTypeEvent(null, "sem_url")
                presenter.chooseViewAnimation()
            }

            url == null -> {
                presenter.logScreenOpenTypeEvent(null, "sem_url")
                presenter.chooseViewAnimation()
            }

            deeplink == null -> {
                presenter.logScreenOpenTypeEvent(null, "sem_url")
                presenter.chooseViewAnimation()
            }

            // Custom-scheme links go to EitriService, and the splash animation still plays
            // afterwards.
            deeplink?.startsWith("appcea://") == true -> {
                eitriService.runEitriDeeplink(this, deeplink)
                presenter.logScreenOpenTypeEvent(deeplink, "nativo_deeplink")
                presenter.chooseViewAnimation()
            }

            else -> {
                // Any "sc=3" substring sets the PreVenda session flag before the link is
                // classified, whatever branch follows.
                if (deeplink!!.contains("sc=3")) {
                    session.setPreVenda(true)
                }
                // The checks run in order and the first matching DeepLinkUtil predicate decides. A
                // cart URL with the remote flag off falls through to the web view.
                if (DeepLinkUtil.isBuscaUrl(deeplink)) {
                    navigateToShowcase(deeplink!!)
                } else if (DeepLinkUtil.isSearchUrl(deeplink)) {
                    navigateToSearch(deeplink!!)
                } else if (DeepLinkUtil.isProductDetailUrl(deeplink)) {
                    navigateToProductDetail(deeplink!!)
                } else if (DeepLinkUtil.isHomeUrl(deeplink)) {
                    presenter.logScreenOpenTypeEvent(deeplink, "nativo")
                    presenter.chooseViewAnimation()
                } else if (DeepLinkUtil.isMinhaCeaShowcase(intent.dataString)) {
                    isMinhaCeaShowcase = true
                    presenter.logScreenOpenTypeEvent(deeplink, "nativo")
                    presenter.chooseViewAnimation()
                } else if (DeepLinkUtil.isCartUrl(deeplink) && isRedirectCartEnabled()) {
                    presenter.logScreenOpenTypeEvent(deeplink, "nativo")
                    val orderFormId = Uri.parse(deeplink).getQueryParameter("orderFormId")
                    val redirectCartIntent = RedirectActivity.newInstance(
                        context = this,
                        orderFormId = orderFormId,
                    )
                    val mainIntent = MainActivityNew.newInstance(context = this)

                    // MainActivityNew sits beneath RedirectActivity, so going back from the cart
                    // redirect lands on the main screen and not on the splash.
                    startActivities(
                        arrayOf(
                            mainIntent,
                            redirectCartIntent,
                        ),
                    )

                    finish()
                } else {
                    navigateToWebView(deeplink!!)
                }
            }
        }
    }


    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isRedirectCartEnabled(): Boolean {
        // Reads the "redirectCartVD" remote config JSON as a DirectSaleModel. A null parse result
        // or an enable value that is not true yields false.
        val directSale = object : TypeToken<DirectSaleModel>() {}.type
        val directSaleModel =
            Gson().fromJson<DirectSaleModel>(remoteConfig.getString("redirectCartVD"), directSale)

        return directSaleModel?.enable == true
    }

    private fun navigateToMinhaCeaShowcase() {
        // The showcase opens with an empty string as its second argument; only the DataOrigin
        // tells it which showcase to load.
        val intent = ShowcaseActivityNew.newInstance(
            this,
            "",
            DataOrigin.MINHACEA_SHOWCASE
        )

        this.startActivity(intent)
        finish()
    }

    private fun navigateToProductDetail(url: String) {
        presenter.logScreenOpenTypeEvent(url, "nativo")

        val intent = PdpActivity.newIntent(this, productId = null, url)

        val main = MainActivityNew.newInstance(context = this)

        startActivities(
            arrayOf(
                main,
                intent,
            ),
        )
        finish()
    }

    private fun navigateToSearch(url: String) {
        presenter.logScreenOpenTypeEvent(url, "nativo")

        // The last path segment is used both as the second and the fourth argument, e.g. a URL
        // ending in "/a/b" passes "b" twice. pathSegments.last() throws NoSuchElementException
        // when the URL has no path segments.
        val lastSegment = Uri.parse(url).pathSegments.last()
        val shIntent = ShowcaseActivityNew.newInstance(
            this,
            lastSegment,
            DataOrigin.SEARCH,
            lastSegment
        )

        val main = MainActivityNew.newInstance(context = this)

        startActivities(
            arrayOf(
                main,
                shIntent,
            ),
        )

        finish()
    }

    private fun navigateToShowcase(url: String) {
        presenter.logScreenOpenTypeEvent(url, "nativo")

        // The whole raw query string becomes querySearch, e.g. "?a=1&b=2" gives "a=1&b=2"; it is
        // null when the URL has no query.
        val filtro = Uri.parse(url).query
        val categoryViewModel = CategoryViewModel()
        categoryViewModel.querySearch = filtro
        val shIntent = ShowcaseActivity.createIntent(this, categoryViewModel, null)

        val main = MainActivityNew.newInstance(context = this)

        startActivities(
            arrayOf(main, shIntent),
        )

        finish()
    }

    /**
     * Unlike the other native targets, the web view is started alone with no MainActivityNew
     * beneath it, and the splash finishes before the start call.
     */
    private fun navigateToWebView(url: String) {
        presenter.logScreenOpenTypeEvent(url, "webview")
        val intent = Intent(this, WebViewActivity::class.java)

        // Envia os dados necessários
        intent.putExtra("extra_url", url)
        intent.putExtra("arg_hide_navigation", true)

        // Troca de tela
        finish()
        startActivity(intent)
    }

    /**
     * The lint suppression relies on the check at the next lines: the location is only requested
     * when fine or coarse permission is granted. A null last location is passed to Geolocation as
     * is.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val fine = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine || coarse) {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener(this) { location: Location? ->
                    Geolocation.setLocation(location)
                }
        }
    }

    /**
     * Salva o clickoutId da URL, quando presente
     */
    private fun saveClickoutId(url: String) {
        val clickoutId = Uri.parse(url).getQueryParameter("clickoutID")
        // Nothing is stored when the "clickoutID" parameter is absent, so any earlier value in
        // SessionManager stays.
        clickoutId?.let {
            sessionManager.setClickoutId(it)
        }
    }

    // Para salvar o código promotor no caso de deep link
    private fun setPromoter(url: String) {
        presenter.setPromoterCode(url)
    }

    /**
     * Reached from the animation's end and cancel callbacks, and through navigateTo when the
     * animation fails to load.
     */
    fun finishAnimation() {
        if (isMinhaCeaShowcase) {
            navigateToMinhaCeaShowcase()
        } else {
            // The presenter receives the store id from the dynamic link, or 0.
            presenter.navigateTo(storeId)
        }
    }

    override fun navigateTo() {
        finishAnimation()
    }

    override fun navigateToHomeLoggedIn(user: UserViewModel) {
        // The launch intent's extras and data are copied onto the main intent so MainActivityNew
        // sees the same link and parameters, with the user added under "userViewModel".
        val intent = MainActivityNew.newInstance(this)

        intent.putExtra("userViewModel", user)
        intent.putExtras(this.intent)
        intent.data = this.intent.data

        IntentUtils.startActivityMain(this, intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        finish()
    }

    override fun navigateToHomeLoggedOut() {
        // Same hand-off as the logged-in case, but without a user extra.
        val intent = MainActivityNew.newInstance(this)

        intent.putExtras(this.intent)
        intent.data = this.intent.data
        IntentUtils.startActivityMain(this, intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        finish()
    }

    override fun navigateToOnboarding() {
        // Onboarding is started without the launch intent's extras or data.
        startActivity(Intent(this, OnboardingActivity::class.java))
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the core splashscreen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        requestLocation()
        // handleNavigation may already have started another screen and called finish, but the
        // lines below still run for every launch.
        handleNavigation()
        SessionManager.getInstance(this).setCardStatementAllowed(false)
        pendingWishlistRepository.cleanProducts()
        // Adjust receives the launch intent's data, which may be null for a plain launch.
        Adjust.appWillOpenUrl(this.intent.data, applicationContext)
    }

    override fun showCustomAnimation(jsonString: String, colorString: String?) {
        // The layout is set only here, so the view is inflated only when an animation is shown.
        setContentView(binding.root)

        colorString?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
            // one lacking the leading "#".
            binding.lottieAnimationView.setBackgroundColor(Color.parseColor(colorString))
        }

        binding.lottieAnimationView.show()

        // The failure listener is set before the JSON is loaded so that load failures reach it. It
        // clears the animator listeners first so that the navigation it triggers is not followed
        // by another finishAnimation from onAnimationEnd or onAnimationCancel.
        binding.lottieAnimationView.setFailureListener {
            binding.lottieAnimationView.removeAllAnimatorListeners()
            navigateTo()
        }
        binding.lottieAnimationView.setAnimationFromJson(jsonString, null)
        // Clearing the listeners before adding the new one keeps a single finishAnimation call per
        // animation stop, even if showCustomAnimation runs more than once.
        binding.lottieAnimationView.removeAllAnimatorListeners()
        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                finishAnimation()
            }

            // A cancelled animation navigates just like a finished one, so the splash cannot stay
            // on screen.
            override fun onAnimationCancel(animation: Animator) {
                finishAnimation()
            }
        })

        binding.lottieAnimationView.playAnimation()
    }
}
