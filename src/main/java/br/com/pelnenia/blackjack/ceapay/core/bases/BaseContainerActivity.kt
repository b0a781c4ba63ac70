/*
 * Hosts app fragments in the flContainer view and keeps the header action bar in step with
 * whichever fragment is on top. onCreate registers two back-stack listeners. One hides every app
 * fragment but the last and shows that one. The other passes the container's fragment to
 * onFragmentChanged, which rebinds the action bar to that fragment's settings LiveData. Back
 * presses and the second and third menu buttons go to the last app fragment first; a back press it
 * does not consume pops the stack or, on the last entry, finishes the activity.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.extensions.addFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearBackStack
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearTop
import br.com.pelnenia.blackjack.ceapay.core.extensions.commitSafe
import br.com.pelnenia.blackjack.ceapay.core.extensions.appFragments
import br.com.pelnenia.blackjack.ceapay.core.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.replaceFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.core.model.ActionBarSettings
import br.com.pelnenia.blackjack.ceapay.databinding.ActBaseContainerBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import kotlin.LazyThreadSafetyMode

/**
 * BaseActivity que oferece um container para exibir Fragments e um ActionBar que respeita
 * o ActionBarSettings fornecido pelo BaseFragment atual
 */
abstract class BaseContainerActivity<V : BaseViewModel> : BaseActivity<V>(), KoinLibComponent {

    /**
     * True only with exactly one back-stack entry, where popping would leave the container empty;
     * with zero entries it is false, so onBackPressed falls through to the default handling.
     */
    open val isLastFragment: Boolean
        get() = supportFragmentManager.backStackEntryCount == 1

    /**
     * Inflated on first access without locking, so it must be read from the main thread.
     */
    override val binding: ActBaseContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActBaseContainerBinding.inflate(layoutInflater)
    }
    var isActionBarVisible: Boolean = true
        private set
    /**
     * Starts false inside the CeaPay app environment and true otherwise; afterwards it changes
     * only through setMenuVisible.
     */
    var isMenuVisible: Boolean = !CeaPayInitializer.isCeaPayAppEnvironment()
        private set

    /**
     * Remembers the LiveData currently observed for action bar settings so its observers can be
     * detached when the top fragment changes.
     */
    private var actionBarSettingsSource: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragmentChangedListener()
        hideFragmentsOnBackStack()
        setActionBarListener()
    }

    private fun getLastAppFragmentAsBaseFragment(): BaseFragment<*>? {
        // Treats the last app fragment as the top of the stack; yields null when that fragment is
        // not a BaseFragment.
        return supportFragmentManager.appFragments.last() as? BaseFragment<*>
    }

    /**
     * Observa mudanças no BackStack para esconder os Fragments que não pertencem
     * ao topo da pilha de Fragments
     */
    private fun hideFragmentsOnBackStack() {
        with(supportFragmentManager) {
            addOnBackStackChangedListener {
                // The keyboard is dismissed on every stack change so it does not stay open over a
                // fragment that is about to be hidden.
                hideKeyboard()

                val transaction = beginTransaction()
                val appFragments = appFragments
                // With three app fragments, indexes 0 and 1 are hidden and index 2 is shown; after
                // a pop, the fragment below becomes visible again.
                appFragments.forEachIndexed { index, fragment ->
                    if (index < appFragments.size - 1) {
                        transaction.hide(fragment)
                    } else {
                        transaction.show(fragment)
                    }
                }

                transaction.commitSafe(this)
            }
        }
    }

    /**
     * Observa mudanças no BackStack para notificar a troca do Fragment exibido no container
     */
    private fun initFragmentChangedListener() {
        with(supportFragmentManager) {
            addOnBackStackChangedListener {
                // Fires only when flContainer holds a fragment; an emptied container leaves the
                // action bar as it was.
                findFragmentById(R.id.flContainer)?.let {
                    onFragmentChanged(it)
                }
            }
        }
    }

    open fun onFragmentChanged(fragment: Fragment) {
        // Detaches this activity from the previous source first, so an old fragment's settings can
        // no longer overwrite the bar.
        actionBarSettingsSource?.removeObservers(this)
        actionBarSettingsSource = null
        (fragment as? BaseFragment<*>)?.onActionBarSettingsChanged()?.also { actionBarSettingsSource = it }?.observe(this) { actionBarSettings ->
            setActionBarSettings(actionBarSettings)
        }
    }

    /**
     * Se o último fragment for um BaseFragment, então ele consegue consumir
     * o clique do botão de voltar, caso contrário o clique é consumido
     * aqui normalmente
     */
    override fun onBackPressed() {
        // A fragment that handles back itself stops all further handling here.
        if (wasBackPressConsumedByFragment()) { return }
        // On the single remaining entry, onLastFragmentBackPressed decides what happens instead of
        // a pop that would blank the container.
        if (isLastFragment)
            onLastFragmentBackPressed()
        else super.onBackPressed()
    }

    /**
     * Verifica se o último BaseFragment consumiu o clique do botão de voltar
     */
    fun wasBackPressConsumedByFragment(): Boolean {
        // Gives false when there is no top BaseFragment, so the activity handles the press.
        return getLastAppFragmentAsBaseFragment()?.onActivityBackPressed() ?: false
    }

    /**
     * Chamado ao voltar do último Fragment da pilha; finaliza a Activity
     */
    open fun onLastFragmentBackPressed() {
        finish()
    }

    /**
     * With the defaults the loader is hidden; passing isLoading true shows it after the type and
     * text are applied through setupLayout.
     */
    open fun loadGeneric(isLoading: Boolean = false, type: Int = CEAGenericLoading.CIRCULAR, text: String = String.EMPTY) {
        with(binding.genericFullLoading) {
            loaderType = type
            loadingText = text
            setupLayout()
            if (isLoading) show() else hide()
        }
    }

    fun navigateTo(
        fragment: Fragment,
        backStack: String?,
        replace: Boolean = false,
        enterAnimation: Int = R.anim.slide_in_right,
        exitAnimation: Int = R.anim.slide_out_right,
        clearStack: Boolean = true,
        clearTop: Boolean = false
    ) {
        // clearStack defaults to true, so clearTop only takes effect when the caller also passes
        // clearStack = false; navigateTo(f, "tag", clearTop = true) still clears the stack.
        if (clearStack) {
            clearBackStack(backStack)
        } else if (clearTop) {
            this.clearTop(fragment)
        }

        // Only the add path receives the backStack name.
        if (replace) {
            replaceFragment(R.id.flContainer, fragment, enterAnimation, exitAnimation)
        } else {
            addFragment(R.id.flContainer, fragment, enterAnimation, exitAnimation, backStack)
        }
    }

    private fun setActionBarListener() {
        binding.abHeaderActionBar.apply {
            // The header back button goes through onBackPressed, so it follows the same
            // fragment-first rules as the system back button.
            onBackListener = {
                onBackPressed()
            }

            onMenuListener = {
                onMenuClick()
            }

            onSecondMenuListener = {
                onSecondMenuClick()
            }

            onThirdMenuListener = {
                onThirdMenuClick()
            }
        }
    }

    open fun onMenuClick() {
        // Unlike the second and third buttons, the first menu button requests app closure instead
        // of delegating to the top fragment.
        appClosureRequested()
    }

    open fun onSecondMenuClick() {
        getLastAppFragmentAsBaseFragment()?.onSecondMenuClick()
    }

    open fun onThirdMenuClick() {
        getLastAppFragmentAsBaseFragment()?.onThirdMenuClick()
    }

    /**
     * Aplica o estilo do CEAPayActionBar
     */
    private fun setActionBarSettings(actionBarSettings: ActionBarSettings) {
        with(binding.abHeaderActionBar) {
            isBackVisible = actionBarSettings.showBack
            title = actionBarSettings.title
            ceaImageTint = actionBarSettings.ceaImageTint
            hasCEAImage = actionBarSettings.usesCeaImage
            // Each icon is set to null when its resource is null, so no icon from a previous
            // fragment remains.
            actionBarSettings.menu?.let {
                menu = getDrawableCompat(it)
            } ?: run {
                menu = null
            }
            actionBarSettings.secondMenu?.let {
                secondMenu = getDrawableCompat(it)
            } ?: run {
                secondMenu = null
            }
            actionBarSettings.thirdMenu?.let {
                thirdMenu = getDrawableCompat(it)
            } ?: run {
                thirdMenu = null
            }
        }

        with(binding.llContainer) {
            // Any container colour other than light switches the menu icons to the light colour;
            // a light container gives them back the bar's default dark colour.
            if (actionBarSettings.containerColor != R.color.light) {
                binding.abHeaderActionBar.setMenuColors(R.color.light)
            } else {
                binding.abHeaderActionBar.setMenuColors(R.color.neutral_darker)
            }
            // The colour resource is resolved to a colour int before it is used as the container
            // background.
            setBackgroundColor(getColorCompat(actionBarSettings.containerColor))
        }
    }

    /**
     * Rola o ScrollView para o topo
     */
    fun scrollUp(): Boolean {
        return binding.container.fullScroll(View.FOCUS_UP)
    }

    fun showActionBar() {
        setActionBarVisible(true)
    }

    fun hideActionBar() {
        setActionBarVisible(false)
    }

    fun setActionBarVisible(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar frees its layout space.
        binding.abHeaderActionBar.visibility = if (value) View.VISIBLE else View.GONE
        isActionBarVisible = value
    }

    fun setMenuVisible(value: Boolean) {
        // Keeps the public flag in step with what the bar shows.
        binding.abHeaderActionBar.isMenuVisible = value
        isMenuVisible = value
    }
}
