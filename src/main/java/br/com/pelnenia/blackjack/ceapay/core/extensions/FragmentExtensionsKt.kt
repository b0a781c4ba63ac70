/*
 * Extension helpers for fragment transactions, back stack control, LiveData observation, dialogs,
 * bottom sheets, snackbars, toasts and launching activities. Add, replace and remove transactions
 * all end in commitSafe or commitAllowingStateLoss, which pick a commit mode from the manager's
 * saved-state flags. Most dialog helpers build their dialog through showDialog, which shows it via
 * showSafeDialog. The bottom sheet helpers and showDialog skip showing while the activity is
 * finishing but still return the instance. The back stack helpers call runPendingTransactions
 * after each pop, so the manager's fragment list and entry count are current when read next.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABiometricBottomSheet
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEADialog
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAInformativeBottomSheet
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPaymentMethodBottomSheet
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioListSelectorBottomSheet
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASnackbar
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseDialog
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.forceUrl
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.intentByClassName
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLibExperience
import java.util.Locale

/**
 * Lazy and unsynchronized, so the cast runs on first read and reads should stay on one thread; it
 * throws if the fragment has no activity or the activity is not a BaseContainerActivity.
 */
inline fun <reified V : BaseViewModel> Fragment.actViewModel() =
    lazy(LazyThreadSafetyMode.NONE) {
        (activity as BaseContainerActivity<V>).viewModel
    }

/**
 * The reified cast is checked, so this returns null when detached and throws ClassCastException
 * when the activity is of another type.
 */
inline fun <reified A : FragmentActivity> Fragment.activityOf(): A? = activity as A?

fun FragmentActivity.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = Resources.ID_NULL,
    exitAnimation: Int = Resources.ID_NULL,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName
) {
    // Adding a fragment that is already added would throw IllegalStateException, so that case is a
    // no-op.
    if (!fragment.isAdded) {
        val transaction = supportFragmentManager.beginTransaction()
        // The same pair is reused for pop enter and pop exit; the default Resources.ID_NULL means
        // no animation.
        transaction.setCustomAnimations(
            enterAnimation,
            exitAnimation,
            enterAnimation,
            exitAnimation
        )
        transaction.add(containerViewId, fragment, tag)
        // Without a back stack name the add is not recorded, so Back will not undo it.
        backStack?.let { transaction.addToBackStack(it) }
        transaction.commitSafe(supportFragmentManager)
    }
}

/**
 * Each emission first checks that every element is a View, throwing IllegalStateException
 * otherwise, then runs result with the whole array as receiver; observation follows this owner's
 * lifecycle.
 */
fun <A, T> LifecycleOwner.bindMultipleViewsAndALiveDataTogether(
    liveData: LiveData<A>,
    views: Array<T>,
    result: Array<T>.(value: A) -> Unit
) {
    liveData.observe(this, {
        for (i in views) {
            check(i is View)
        }
        views?.result(it)
    })
}

/**
 * Each emission checks that view is a View, throwing IllegalStateException if not, then runs
 * result with view as receiver.
 */
fun <A, T> LifecycleOwner.bindViewAndLiveDataTogether(
    view: T,
    liveData: LiveData<A>,
    result: T.(value: A) -> Unit
) {
    liveData.observe(this, {
        check(view is View)
        view?.result(it)
    })
}

/**
 * With a null name and POP_BACK_STACK_INCLUSIVE every entry is popped; with a name, entries down
 * to and including that one are popped.
 */
fun FragmentActivity.clearBackStack(backStack: String? = null) {
    with(supportFragmentManager) {
        popBackStack(backStack, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // popBackStack is asynchronous; running pending transactions here makes the pops take
        // effect before this returns.
        this.runPendingTransactions()
    }
}

/**
 * Assigns rather than adds the flag, so any flags set earlier on the intent are dropped.
 */
fun Intent.clearStack(): Intent {
    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    return this
}

fun FragmentActivity.clearTop(fragment: Fragment) {
    with(supportFragmentManager) {
        // Matches by class name, so any instance of the same class counts, and the first such
        // fragment in the manager's list is the target.
        val targetFragment = fragments.firstOrNull { it.javaClass.name == fragment.javaClass.name }
        targetFragment?.let {
            // Pops one entry at a time and reads the top fragment before each pop, so the loop
            // ends right after the target itself has been popped. It also ends when no fragment
            // remains or a pop removes no back stack entry.
            do {
                val first = fragments.lastOrNull() ?: break
                val count = backStackEntryCount
                this.popBackStack()
                this.runPendingTransactions()
            } while (first != targetFragment && backStackEntryCount < count)
        }
    }
}

/**
 * Commits only when a manager is given; the manager is used only for that null check.
 */
fun FragmentTransaction?.commitAllowingStateLoss(fragmentManager: FragmentManager?) {
    fragmentManager?.let {
        this?.commitAllowingStateLoss()
    }
}

/**
 * commit() throws IllegalStateException once state is saved, so in that case and after destruction
 * the transaction is committed allowing state loss and may not survive a restore.
 */
fun FragmentTransaction?.commitSafe(fragmentManager: FragmentManager?) {
    fragmentManager?.let {
        if (it.isDestroyed || it.isStateSaved) {
            this?.commitAllowingStateLoss()
        } else {
            this?.commit()
        }
    }
}

/**
 * A fragment added without a tag is left out; addFragment's default tag is the canonical class
 * name, which is null for anonymous classes, so such fragments never appear here.
 */
val FragmentManager.appFragments: List<Fragment>
    get() = fragments.filter {
        it.tag != null && it is BaseFragment<*>
    }

/**
 * Returns null when the fragment is not attached to an activity.
 */
fun Fragment.handleEmailString(email: String?): SpannableString? =
    activity?.handleEmailString(email)

/**
 * result.first is the success flag and result.second the error message; (false, "Card declined")
 * shows that text as the body, while (false, " ") falls to the default error body because it is
 * blank.
 */
fun FragmentActivity.handlePairedResult(
    result: Pair<Boolean, String>,
    @StringRes customTitle: Int? = null,
    successAction: () -> Unit
) {
    when {
        result.first -> successAction()
        result.second.isNotBlank() -> {
            showErrorDialog(
                title = customTitle,
                body = result.second
            )
        }
        else -> showErrorDialog(customTitle)
    }
}

/**
 * Does nothing when detached; the URL goes through forceUrl before parsing, and the toolbar uses
 * the primary_100 colour.
 */
fun Fragment.openCustomTabWithUrl(url: String) {
    context?.run {
        CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(this.getColorCompat(R.color.primary_100))
                    .build()
            )
            .build()
            .launchUrl(this, Uri.parse(url.forceUrl()))
    }
}

/**
 * By default the removal allows state loss, so it does not throw after onSaveInstanceState but may
 * be lost on restore.
 */
fun FragmentActivity.removeFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = true
) {
    with(supportFragmentManager.beginTransaction()) {
        remove(fragment)
        if (allowStateLoss) {
            commitAllowingStateLoss(supportFragmentManager)
        } else {
            commitSafe(supportFragmentManager)
        }

    }
}

/**
 * Unlike addFragment, only enter and exit animations are set, so popping this entry runs none, and
 * there is no isAdded check before replacing.
 */
fun FragmentActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = Resources.ID_NULL,
    exitAnimation: Int = Resources.ID_NULL,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName,
    allowStateLoss: Boolean = true
) {
    with(supportFragmentManager.beginTransaction()) {
        setCustomAnimations(enterAnimation, exitAnimation)
        replace(containerViewId, fragment, tag)
        backStack?.let { addToBackStack(it) }
        if (allowStateLoss) {
            commitAllowingStateLoss(supportFragmentManager)
        } else {
            commitSafe(supportFragmentManager)
        }
    }
}

/**
 * Any exception is printed and dropped, so callers carry on with whatever state the manager
 * reached.
 */
fun FragmentManager.runPendingTransactions() {
    try {
        this.executePendingTransactions()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Returns null when the activity is not a BaseContainerActivity or its binding has no header
 * action bar; otherwise the bar is configured by setupLibExperience.
 */
fun BaseFragment<*>.setupCloseToolbarCallback(
    shouldHaveCEAImage: Boolean = true,
    menuListener: (ImageView) -> Unit = {}
): CEAPayActionBar? {
    val mActivity = activity as? BaseContainerActivity<*>
    return mActivity?.binding?.abHeaderActionBar?.setupLibExperience(
        shouldHaveCEAImage,
        menuListener
    )
}

/**
 * The sheet is returned even when not shown because the activity is finishing; the fixed tag lets
 * it be found with findFragmentByTag.
 */
fun FragmentActivity.showBiometricDialog(
    acceptListener: (Unit) -> Unit = {},
    callback: (Unit) -> Unit = {}
): CEABiometricBottomSheet {
    val bottomSheet = CEABiometricBottomSheet.newInstance(
        acceptListener,
        callback
    )
    if (!isFinishing) {
        bottomSheet.show(supportFragmentManager, BIOMETRIC_BOTTOM_SHEET_TAG)
    }
    return bottomSheet
}

/**
 * The "negative" string labels the primary button, which keeps the default no-op listener, while
 * the "positive" string labels the secondary button that runs positiveBtCallback.
 */
fun FragmentActivity.showCancelRegisterDialog(positiveBtCallback: (DialogFragment) -> Unit) {
    showDialog(
        title = getString(R.string.cancel_register_state_title),
        body = getString(R.string.cancel_register_state_body),
        primaryButtonText = getString(R.string.cancel_register_state_negative),
        secondaryButtonText = getString(R.string.cancel_register_state_positive),
        secondaryButtonListener = positiveBtCallback,
        isCancelable = true
    )
}

/**
 * Defaults give a blue primary and pink secondary button, a non-cancelable dialog that dismisses
 * on any action, and no tag; cancelability is set before showing.
 */
fun FragmentActivity.showDialog(
    title: String,
    body: CharSequence,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    primaryButtonStyle: Int = CEAButton.BLUE,
    secondaryButtonStyle: Int = CEAButton.PINK,
    primaryButtonListener: (DialogFragment) -> Unit = {},
    secondaryButtonListener: (DialogFragment) -> Unit = {},
    usingHtmlBody: Boolean = false,
    isCancelable: Boolean = false,
    isErrorState: Boolean = false,
    shouldDismissOnAnyAction: Boolean = true,
    @DrawableRes dialogImage: Int? = null
): CEADialog {
    return CEADialog.newInstance(
        title,
        body,
        primaryButtonText,
        secondaryButtonText,
        primaryButtonStyle,
        secondaryButtonStyle,
        primaryButtonListener,
        secondaryButtonListener,
        usingHtmlBody,
        isErrorState = isErrorState,
        shouldDismissOnAnyAction = shouldDismissOnAnyAction,
        dialogImage = dialogImage
    ).also {
        it.isCancelable = isCancelable
        showSafeDialog(it)
    }
}

/**
 * A null title falls back to error_state_title and a null or empty body to error_state_body; only
 * a primary button is shown, in error state.
 */
fun FragmentActivity.showErrorDialog(
    @StringRes title: Int? = null,
    @StringRes buttonText: Int = R.string.try_again_button,
    body: CharSequence? = String.EMPTY,
    action: (DialogFragment) -> Unit = {}
) {
    showDialog(
        title = getString(title ?: R.string.error_state_title),
        body = if(body.isNullOrEmpty()) getString(R.string.error_state_body) else body!!,
        primaryButtonText = getString(buttonText),
        primaryButtonListener = action,
        isErrorState = true
    )
}

/**
 * Passes arguments by position and keeps every showDialog default, so there is one blue button and
 * the dialog cannot be cancelled.
 */
fun FragmentActivity.showInfoDialog(
    title: String,
    body: String,
    buttonText: String
) {
    showDialog(
        title,
        body,
        buttonText
    )
}

/**
 * With the defaults the secondary button text is empty and its start drawable is ZERO.
 */
fun FragmentActivity.showInformativeBottomSheetDialog(
    title: String,
    body: String,
    buttonText: String,
    secondaryButtonText: String = String.EMPTY,
    secondaryButtonDrawableStart: Int = Int.ZERO,
    onButtonPressed: () -> Unit = {},
    onSecondaryButtonPressed: () -> Unit = {}
): CEAInformativeBottomSheet {
    val bottomSheet = CEAInformativeBottomSheet.newInstance(
        title,
        body,
        buttonText,
        secondaryButtonText,
        secondaryButtonDrawableStart,
        onButtonPressed,
        onSecondaryButtonPressed
    )
    if (!isFinishing) {
        // showRadioListSelectorBottomSheet shows under this same tag.
        bottomSheet.show(supportFragmentManager, INFORMATIVE_BOTTOM_SHEET_TAG)
    }
    return bottomSheet
}

fun FragmentActivity.showInvalidDeviceDialog() {
    showDialog(
        title = getString(R.string.invalid_device_dialog_title),
        body = getString(R.string.invalid_device_dialog_body),
        primaryButtonText = getString(R.string.invalid_device_dialog_btn),
        isCancelable = true,
        isErrorState = true,
        shouldDismissOnAnyAction = true
    )
}

/**
 * firstButtonListener goes on the primary, negative-labelled button, and secondButtonListener on
 * the secondary, positive-labelled one.
 */
fun FragmentActivity.showLogOutDialog(
    firstButtonListener: (DialogFragment) -> Unit,
    secondButtonListener: (DialogFragment) -> Unit
) {
    showDialog(
        title = getString(R.string.logout_dialog_title),
        body = getString(R.string.logout_dialog_body),
        primaryButtonText = getString(R.string.logout_dialog_negative_btn),
        secondaryButtonText = getString(R.string.logout_dialog_positive_btn),
        primaryButtonStyle = CEAButton.BORDERLESS_WHITE,
        secondaryButtonStyle = CEAButton.BORDERLESS_PINK,
        primaryButtonListener = firstButtonListener,
        secondaryButtonListener = secondButtonListener
    )
}

fun FragmentActivity.showPaymentMethodsBottomSheetDialog(
    isParcelable: Boolean,
    isPix: Boolean,
    onItemClicked: (PaymentMethodItemEntity) -> Unit
): CEAPaymentMethodBottomSheet {
    val bottomSheet = CEAPaymentMethodBottomSheet.newInstance(
        isParcelable,
        isPix,
        onItemClicked
    )
    if (!isFinishing) {
        // Uses a literal tag string instead of one of the file's constants.
        bottomSheet.show(supportFragmentManager, "PAYMENT_METHOD_BOTTOM_SHEET_TAG")
    }
    return bottomSheet
}

fun FragmentActivity.showRadioListSelectorBottomSheet(
    title: String,
    items: List<RadioButtonEntity>,
    onSecondaryButtonPressed: (item: RadioButtonEntity) -> Unit = {}
): CEARadioListSelectorBottomSheet {
    val bottomSheet = CEARadioListSelectorBottomSheet.newInstance(
        title,
        items,
        onSecondaryButtonPressed
    )
    if (!isFinishing) {
        bottomSheet.show(supportFragmentManager, INFORMATIVE_BOTTOM_SHEET_TAG)
    }
    return bottomSheet
}

/**
 * Does nothing while the activity is finishing; a null tag means the dialog cannot be looked up by
 * tag.
 */
fun FragmentActivity.showSafeDialog(dialog: BaseDialog, tag: String? = null) {
    if (!isFinishing) {
        dialog.show(supportFragmentManager, tag)
    }
}

/**
 * Delegates to the private ViewBinding overload on the activity's binding.
 */
fun BaseActivity<*>.showSnackBar(
    title: String,
    message: String,
    actionLabel: String = String.EMPTY,
    duration: Int = 0,
    actionListener: (TextView) -> Unit = {}
): CEASnackbar? = binding.showSnackBar(title, message, actionLabel, duration, actionListener)

/**
 * invoke() returns Unit, never null, so the elvis branch runs only when listener is null: with no
 * listener the button finishes the activity.
 */
fun FragmentActivity.showSuccessDialog(
    title: String,
    bodyText: String,
    buttonText: String? = null,
    listener: (() -> Unit)? = null
) {
    showDialog(
        title = title,
        body = bodyText,
        primaryButtonText = buttonText ?: getString(R.string.btn_understood),
        primaryButtonListener = {
            listener?.invoke() ?: finish()
        }
    )
}

/**
 * Does nothing when the fragment is not attached.
 */
fun Fragment.showToast(s: String, length: Int = Toast.LENGTH_SHORT) {
    activity?.showToast(s, length)
}

/**
 * Labels are uppercased with Locale.ROOT so the result does not vary with the device locale; the
 * positive button is the blue primary and the negative the pink secondary.
 */
fun FragmentActivity.showYesOrNoDialog(
    title: String,
    body: String,
    positiveButtonString: String,
    negativeButtonString: String,
    positiveBtCallback: (DialogFragment) -> Unit,
    negativeBtCallback: (DialogFragment) -> Unit
) {
    showDialog(
        title = title,
        body = body,
        primaryButtonText = positiveButtonString.uppercase(Locale.ROOT),
        secondaryButtonText = negativeButtonString.uppercase(Locale.ROOT),
        secondaryButtonStyle = CEAButton.PINK,
        primaryButtonListener = positiveBtCallback,
        secondaryButtonListener = negativeBtCallback
    )
}

/**
 * Builds the intent from a class name; args fills a fresh Bundle that is always attached, even
 * when empty.
 */
fun Fragment.startActivityByName(
    className: String,
    shouldFinishCallingActivity: Boolean = false,
    shouldClearStack: Boolean = false,
    shouldClearTop: Boolean = false,
    args: Bundle.() -> Unit = {}
) {
    context?.run {
        val intent = intentByClassName(className)
        if (shouldClearStack)
            intent.clearStack()
        // Both flag helpers assign instead of adding, so when shouldClearStack and shouldClearTop
        // are both true only FLAG_ACTIVITY_CLEAR_TOP remains.
        if (shouldClearTop)
            intent.clearTop()
        val bundle = Bundle()
        args(bundle)
        intent.putExtras(bundle)
        this@startActivityByName.startActivity(intent)
    }
    // Runs after the launch attempt and even when context was null, though then the activity is
    // null too and nothing finishes.
    if (shouldFinishCallingActivity) {
        activity?.finish()
    }
}

/**
 * Observation follows this owner's lifecycle, so withAction stops receiving values once the owner
 * is destroyed.
 */
fun <T> LifecycleOwner.subscribeTo(aLiveData: LiveData<T>, withAction: (t: T) -> Unit) {
    aLiveData.observe(this, Observer { withAction(it) })
}

/**
 * Inflates on first read using the fragment's layoutInflater, which requires the fragment to be
 * attached; the binding is then kept for the life of this fragment instance.
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater(layoutInflater)
}

/**
 * CEASnackbar.make may return null, in which case nothing is shown and null is returned; the
 * snackbar is anchored to the binding's root view.
 */
private fun ViewBinding.showSnackBar(
    title: String,
    message: String,
    actionLabel: String = String.EMPTY,
    duration: Int = 0,
    actionListener: (TextView) -> Unit = {}
): CEASnackbar? {
    return CEASnackbar.make(
        this.root,
        title,
        message,
        actionLabel,
        duration,
        actionListener
    ).also {
        it?.show()
    }
}

/**
 * Uses the fragment's binding, so it works only while that binding can be read.
 */
fun BaseFragment<*>.showSnackBar(
    title: String,
    message: String,
    actionLabel: String = String.EMPTY,
    duration: Int = 0,
    actionListener: (TextView) -> Unit = {}
): CEASnackbar? = binding.showSnackBar(title, message, actionLabel, duration, actionListener)

fun FragmentActivity.showToast(s: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, s, length).show()
}

/**
 * Assigns the flag, discarding any flags set before, including one set by clearStack.
 */
fun Intent.clearTop(): Intent {
    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    return this
}

/**
 * Tag for the biometric sheet; the informative and radio list sheets share the tag below.
 */
private const val BIOMETRIC_BOTTOM_SHEET_TAG = "BIOMETRIC_BOTTOM_SHEET_TAG"
private const val INFORMATIVE_BOTTOM_SHEET_TAG = "INFORMATIVE_BOTTOM_SHEET_TAG"
