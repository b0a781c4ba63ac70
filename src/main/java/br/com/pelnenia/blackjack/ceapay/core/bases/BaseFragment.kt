package br.com.pelnenia.blackjack.ceapay.core.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.model.ActionBarSettings
import br.com.pelnenia.blackjack.ceapay.core.providers.events.EventTrackerProvider
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/**
 * Base for fragments.
 */
@Suppress("TooManyFunctions")
public abstract class BaseFragment<V : BaseViewModel> : Fragment(), KoinLibComponent {

    /**
     * Guards against sending the screen view event more than once while the screen stays shown;
     * cleared on pause and when hidden so the next showing tags again.
     */
    private val tagged = AtomicBoolean(false)

    private var actionBarVisible = true

    /**
     * Starts shown only outside the CeaPay app environment, matching the default of isMenuVisible
     * in setupActionBar.
     */
    private var newMenuVisible = !CeaPayInitializer.isCeaPayAppEnvironment()

    private val toolbarTitle = MutableLiveData<String>()

    private val actionBarSettings = MutableLiveData<ActionBarSettings>()

    public val eventTrackerProvider: EventTrackerProvider by inject()

    /**
     * Resolved through Koin on first access, using the class from the fragment's generic type
     * argument.
     */
    public val viewModel: V by lazy {
        viewModelForClass(viewModelClass()).value
    }

    /**
     * This attribute must be set to a Android ViewBinding object, that object must be declared from the
     * Fragment or Activity layout.
     * It always will be used in the inflate of the views of the fragments and will be the same
     * root be returned as fragment root.
     */
    public abstract val binding: ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The fragment's view is always the subclass binding's root; the container is not used
        // here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Abstract function executed in the onViewCreated of the fragment life cycle.
     * It always will be executed after the fragment init the view.
     * Commonly this method will be used to setupView, viewController and the viewModel together.
     * This is a shortcut for inflate view, binding and configure the fragment.
     */
    public abstract fun initView()

    /**
     * Applies the settings to the Action Bar.
     *
     * @param showBack Indicates if the back button will be show
     * @param containerColor Indicates the [ColorRes] for the container and status bar
     */
    @Suppress("LongParameterList")
    public fun setupActionBar(
        showBack: Boolean = true,
        @ColorRes containerColor: Int = R.color.light,
        usesCeaImage: Boolean = true,
        title: String = String.EMPTY,
        @DrawableRes menu: Int? = if (CeaPayInitializer.isCeaPayAppEnvironment()) null else R.drawable.ic_denied,
        isMenuVisible: Boolean = !CeaPayInitializer.isCeaPayAppEnvironment(),
        @DrawableRes secondMenu: Int? = null,
        @DrawableRes thirdMenu: Int? = null,
        @ColorRes ceaImageTint: Int = R.color.primary_100
    ) {
        // Visibility is applied at once, but the settings go out through postValue, so observers
        // get them later on the main thread.
        setActionBarVisible(true)
        setNewMenuVisible(isMenuVisible)
        actionBarSettings.postValue(
            ActionBarSettings(
                showBack,
                containerColor,
                usesCeaImage,
                ceaImageTint,
                title,
                menu,
                secondMenu,
                thirdMenu
            )
        )
    }

    /**
     * Hides the CEA Action Bar
     */
    public fun hideActionBar() {
        setActionBarVisible(false)
    }

    /**
     * Observes the settings for the CEA Action Bar
     */
    public fun onActionBarSettingsChanged(): LiveData<ActionBarSettings> {
        return actionBarSettings
    }

    /**
     * Retrieves the string from res.
     */
    public fun Int.string(): String = getString(this)

    /**
     * Retrieves the object to be tagged when the screen is displayed.
     *
     * @return ScreenViewEventEnum
     */
    public open fun getTagToScreenView(): ScreenViewEventEnum {
        return ScreenViewEventEnum.NONE
    }

    /**
     * Changes the visibility of the top navigation bar.
     *
     * @param value
     */
    public fun setActionBarVisible(value: Boolean) {
        (activity as? BaseContainerActivity<*>)?.setActionBarVisible(value)
        // The flag is kept even when the host is not a BaseContainerActivity, so
        // isActionBarVisible reports the last request.
        actionBarVisible = value
    }

    /**
     * Changes the visibility of the navigation menu.
     *
     * @param value
     */
    public fun setNewMenuVisible(value: Boolean) {
        (activity as? BaseContainerActivity<*>)?.setMenuVisible(value)
        newMenuVisible = value
    }

    /**
     * Returns the visibility of the top navigation bar.
     */
    public val isActionBarVisible: Boolean
        get() = actionBarVisible

    /**
     * Returns the visibility of the navigation menu.
     */
    public val isNewMenuVisible: Boolean
        get() = newMenuVisible

    /**
     * Changes the title of the screen.
     * Commonly this value will be showed in the top action bar of the application.
     */
    public fun setTitle(title: String) {
        toolbarTitle.postValue(title)
    }

    /**
     * Will get the value of the toolbar title.
     * Commonly this value will be showed in the top action bar of the application.
     */
    public fun onTitleChanged(): LiveData<String> {
        return toolbarTitle
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Being shown tags the screen with fromHidden set, so the root view's visibility check is
        // skipped; being hidden clears the flag so the next showing tags again.
        isFragmentVisible(!hidden)
        if (!hidden) {
            tagScreenView(true)
        } else {
            tagged.set(false)
        }
    }

    override fun onResume() {
        super.onResume()
        tagScreenView()
        // Visibility is taken from the root view, so a resumed fragment whose root is not visible
        // reports false.
        isFragmentVisible(binding.root.isVisible)
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag so the next resume sends the screen view event again.
        tagged.set(false)
    }

    /**
     * Method that will be called when the visibility of the screen changes.
     *
     * @param isVisible true if the screen is visible.
     */
    public open fun isFragmentVisible(isVisible: Boolean) {}

    private fun tagScreenView(fromHidden: Boolean = false) {
        val type = getTagToScreenView()
        // Tags only when a real event is defined, the root is visible or the screen was just
        // unhidden, and nothing was sent yet for this showing.
        if (type != ScreenViewEventEnum.NONE &&
            (binding.root.isVisible || fromHidden) &&
            !tagged.get()
        ) {
            // Extra tagging always runs before the main screen view event.
            callExtraTagging()
            eventTrackerProvider.trackEvent(type.tagName, type.params)
            tagged.set(true)
        }
    }

    public open fun callExtraTagging() {}

    public open fun onActivityBackPressed(): Boolean = false

    public open fun onSecondMenuClick() {}

    public open fun onThirdMenuClick() {}

    /**
     * Will get the generic class inside the generic superclass, to return a generic value that could be used with Koin.
     */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(genericClass: Type = javaClass.genericSuperclass as Type): KClass<V> {
        // Takes the first type argument of the direct superclass, or of the class one level up
        // when the direct one is not parameterized. For X : BaseFragment<XViewModel>() this gives
        // XViewModel; the argument must be a concrete class.
        return when (genericClass) {
            is ParameterizedType -> {
                (genericClass.actualTypeArguments[0] as Class<V>).kotlin
            }
            else -> {
                val genericSuperclass = (this.javaClass.genericSuperclass as Class<V>)
                viewModelClass(genericSuperclass.genericSuperclass as Type)
            }
        }
    }

    /**
     * Does nothing when the host activity is not a BaseContainerActivity.
     */
    public fun navigateTo(
        fragment: Fragment,
        backStack: String?,
        replace: Boolean = false,
        enterAnimation: Int = R.anim.slide_in_right,
        exitAnimation: Int = R.anim.slide_out_right,
        clearStack: Boolean = false,
        clearTop: Boolean = false
    ) {
        (activity as? BaseContainerActivity<*>)?.navigateTo(
            fragment = fragment,
            backStack = backStack,
            replace = replace,
            enterAnimation = enterAnimation,
            exitAnimation = exitAnimation,
            clearStack = clearStack,
            clearTop = clearTop
        )
    }
}
