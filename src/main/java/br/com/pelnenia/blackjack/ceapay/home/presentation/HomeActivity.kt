/*
 * Hosts five bottom-navigation tabs in one container and shows one at a time. In onCreate the Koin
 * modules are registered first, and then setupNavigation adds or reuses the tab fragments, hides
 * them all and shows the start tab. The HomeFragments enum ties each tab's index in navFragments
 * to its menu item id. changeNavigationFragment then hides currentFragment and shows the target,
 * and currentFragment is the shared state every switch depends on.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.KoinLibComponent
import br.com.pelnenia.blackjack.ceapay.core.extensions.commitSafe
import br.com.pelnenia.blackjack.ceapay.databinding.ActHomeBinding
import br.com.pelnenia.blackjack.ceapay.help.di.HelpInitializer
import br.com.pelnenia.blackjack.ceapay.help.presentation.PhonesFragment
import br.com.pelnenia.blackjack.ceapay.home.di.HomeInitializer
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.HomeFragment
import br.com.pelnenia.blackjack.ceapay.profile.di.ProfileModule
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ProfileFragment
import br.com.pelnenia.blackjack.ceapay.services.di.ServicesModule
import br.com.pelnenia.blackjack.ceapay.services.presentation.services.fragments.ServicesFragment
import br.com.pelnenia.blackjack.ceapay.statements.di.StatementsInitializer
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.StatementsFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import org.koin.core.Koin

class HomeActivity : BaseActivity<BaseViewModel>(), KoinLibComponent {

    /**
     * This is assigned in setupNavigation before the first changeNavigationFragment call, so
     * calling that method before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var currentFragment: Fragment

    /**
     * NONE skips synchronization, so this is only sound while binding is first read from a single
     * thread.
     */
    override val binding: ActHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActHomeBinding.inflate(layoutInflater)
    }

    // Optional extra: absent means no deep link, a value of another type is an error
    private val deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks? by lazy {
        // The value is read lazily, so the type check first runs when setupNavigation compares it.
        // Because the check is against a nullable type, a missing bundle or missing key yields
        // null rather than an exception.
        val value = intent.extras?.get("DEEPLINK_EXTRA")
        if (value !is CeaPayDeepLinkUtils.CeaPayDeepLinks?) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"DEEPLINK_EXTRA\" from type " +
                    CeaPayDeepLinkUtils.CeaPayDeepLinks::class.java
            )
        }
        value
    }

    /**
     * The order must match HomeFragments positions 0 to 4, because setupNavigation and
     * changeNavigationFragment look tabs up by index. Entries may later be replaced by fragments
     * the manager restored.
     */
    private val navFragments = arrayListOf<Fragment>(
        HomeFragment.newInstance(),
        StatementsFragment.newInstance(),
        ServicesFragment.newInstance(),
        PhonesFragment.newInstance(),
        ProfileFragment.newInstance()
    )

    private fun initKoinModules() {
        HomeInitializer.init()
        StatementsInitializer.init()
        HelpInitializer.init()
        ProfileModule.init()
        ServicesModule.init()
        CommonInitializer.init()
    }

    private fun setupNavigation() {
        // All five are added once and hidden; after recreation the restored ones are reused.
        // Switching tabs then only toggles visibility, so each fragment keeps its state.
        navFragments.forEachIndexed { index, fragment ->
            val tag = HomeFragments.values()[index].name
            val restored = supportFragmentManager.findFragmentByTag(tag)
            // Swapping in the restored instance keeps changeNavigationFragment pointing at the
            // fragment that is actually attached, not at the unused fresh one.
            if (restored != null) navFragments[index] = restored
            supportFragmentManager.beginTransaction()
                .apply { if (restored == null) add(R.id.flHomeNavigation, fragment, tag) }
                .hide(navFragments[index])
                .commitSafe(supportFragmentManager)
        }
        // Starting from the last tab, which is already hidden, gives the forced change below a
        // fragment to hide. forceChange makes the switch run even when the target equals
        // currentFragment.
        currentFragment = navFragments.last()
        changeNavigationFragment(
            if (deepLink == CeaPayDeepLinkUtils.CeaPayDeepLinks.INVOICE) {
                HomeFragments.INVOICE
            } else {
                HomeFragments.HOME
            },
            forceChange = true
        )
        // The listener is attached only after the start tab's selectedItemId is set, so that first
        // selection cannot call back into it.
        setupNavigationBar()
    }

    private fun setupNavigationBar() {
        // The listener returns true even for ids that map to no tab, so the bar still marks the
        // tapped item as selected.
        binding.nvHome.setOnNavigationItemSelectedListener { item ->
            val toNav = HomeFragments.getFromNavId(item.itemId)
            toNav?.let { changeNavigationFragment(toNav) }
            true
        }
    }

    /**
     * Calling this with no arguments hides the loader and resets it to a circular type with empty
     * text. setupLayout runs after the type and text are set so that it picks them up.
     */
    fun toggleHomeActivityLoading(
        isLoading: Boolean = false,
        type: Int = CEAGenericLoading.CIRCULAR,
        text: String = String.EMPTY
    ) {
        binding.homeLoading.apply {
            loaderType = type
            loadingText = text
            setupLayout()
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    fun changeNavigationFragment(itemToNav: HomeFragments, forceChange: Boolean = false) {
        val newFragment = navFragments[itemToNav.position]
        // Re-selecting the current tab does nothing unless it is forced.
        if (newFragment != currentFragment || forceChange) {
            supportFragmentManager
                .beginTransaction()
                .hide(currentFragment)
                .show(newFragment)
                .commitSafe(supportFragmentManager)
            // currentFragment is updated before selectedItemId is set. If setting the selection
            // calls the listener, the equality check then finds this tab already current and does
            // nothing.
            currentFragment = newFragment
            binding.nvHome.selectedItemId = itemToNav.navId
        }
    }

    /**
     * This delegates explicitly to KoinLibComponent's getKoin, so lookups use that component's
     * Koin instance.
     */
    override fun getKoin(): Koin {
        return super<KoinLibComponent>.getKoin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initKoinModules()
        setupNavigation()
    }

    /**
     * position must equal the fragment's index in navFragments. name is used as the fragment tag,
     * so renaming a constant stops restored fragments from being found.
     */
    enum class HomeFragments(val position: Int, val navId: Int) {
        HOME(0, R.id.nav_home),
        INVOICE(1, R.id.nav_invoice),
        SERVICES(2, R.id.nav_services),
        HELP(3, R.id.nav_help),
        PROFILE(4, R.id.nav_profile);

        companion object {
            /**
             * This returns null for a menu id that belongs to no tab.
             */
            fun getFromNavId(navId: Int) =
                HomeFragments.values().firstOrNull { it.navId == navId }
        }
    }
}
