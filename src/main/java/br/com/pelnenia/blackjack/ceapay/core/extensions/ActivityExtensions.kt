/*
 * Extension helpers that let activities and contexts start dialer, WhatsApp, email and store
 * intents, read intent extras lazily, and reach clipboard, fragments and view bindings. Loading,
 * scrolling and app-closure helpers act only when the receiver is one of the known base or home
 * activity types. Those helpers do nothing otherwise, except that the loading helper logs an
 * error.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.intentByClassName
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold

/**
 * Used as the data URI of ACTION_SENDTO so that only email apps match the intent.
 */
const val MAIL_TO = "mailto:"

fun Activity.callPhone(phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:${phone.getUnmasked()}")
    startActivity(intent)
}

fun Context.copyTextToClipboard(label: String, text: String) {
    val clipBoardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(label, text)
    // Replaces whatever clip was on the clipboard before.
    clipBoardManager.setPrimaryClip(clipData)
}

/**
 * The extra is read on first access of the property, not at declaration; a missing key or a value
 * of another type throws then. If T is nullable, a missing key yields null instead.
 */
inline fun <reified T> Activity.extra(key: String) = lazy {
    val value = intent.extras?.get(key)
    if (value !is T) {
        throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${T::class.java.canonicalName}")
    } else {
        value
    }
}

inline fun <reified T : Fragment> FragmentManager.findFragmentByTagOrNull(tag: String): T? {
    return try {
        // A missing tag casts null to the non-null T, and a fragment of another type fails the
        // cast; both throw and become null.
        findFragmentByTag(tag) as T
    } catch (exception: Exception) {
        null
    }
}

fun FragmentActivity.handleEmailString(email: String?): SpannableString {
    val emailText = getString(R.string.email_value_label, email)
    // With a null email nothing is made bold and the formatted text is returned as plain spannable
    // text.
    val spannableEmail = email?.let { emailText.setSpecificSentenceTextAsBold(it) }

    return spannableEmail ?: SpannableString(emailText)
}

fun Activity.onAppClosureRequested() = (this as? BaseActivity<*>)?.appClosureRequested()

fun Context.openCeaOrGoToPlay() {
    try {
        // A null launch intent means the package is not installed, so the elvis falls back to the
        // store page; startActivity returns Unit, so the fallback never runs after a launch.
        packageManager?.getLaunchIntentForPackage("br.com.pelnenia.appb2c")?.let {
            startActivity(it)
        } ?: startCeaIntent()
    } catch (exception: PackageManager.NameNotFoundException) {
        startCeaIntent()
    }
}

fun Activity.openWhatsappNumber(phone: String) {
    val url = "https://wa.me/${phone}"
    openWhatsappUrl(url)
}

fun Activity.openWhatsappUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}

fun FragmentActivity.scrollUp() = (this as? BaseContainerActivity<*>)?.scrollUp()

fun Activity.sendEmailTo(emailAddress: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(MAIL_TO)
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    }
    // If no app can handle the intent, nothing happens and no error is shown.
    if (emailIntent.resolveActivity(packageManager) != null) {
        startActivity(emailIntent)
    }
}

fun FragmentActivity.startActivityByName(
    className: String,
    shouldFinishCallingActivity: Boolean = false,
    shouldClearTop: Boolean = false,
    argsBuilder: Bundle.() -> Unit = {}
) {
    intentByClassName(className).apply {
        // A new Bundle is filled by argsBuilder, so with the default empty builder no extras are
        // added.
        putExtras(Bundle().also(argsBuilder))
        if (shouldClearTop) clearTop()
        startActivity(this)
        // Qualified this is needed because inside apply this is the Intent; the caller is finished
        // only after the new activity was started.
        if (shouldFinishCallingActivity) this@startActivityByName.finish()
    }
}

fun Context.startCeaIntent() = ContextCompat.startActivity(
    this,
    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=br.com.pelnenia.appb2c") },
    null
)

fun Context.startCeaPayIntent() = ContextCompat.startActivity(
    this,
    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=br.com.pelnenia.mobile.ceapay") },
    null
)

fun FragmentActivity.toggleActivityLoading(
    isLoading: Boolean = false,
    type: Int = CEAGenericLoading.CIRCULAR,
    text: String = String.EMPTY
) = when {
    // Each branch is chosen by the receiver's runtime type; any other activity only logs.
    this is BaseContainerActivity<*> -> loadGeneric(isLoading, type, text)
    this is HomeActivity -> toggleHomeActivityLoading(isLoading, type, text)
    else -> Log.e("FragmentActivity", "Cannot toggleActivityLoading()")
}

fun <T : ViewBinding> AppCompatActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }

inline fun <T : Intent> T.withExtras(argsBuilder: Bundle.() -> Unit) = apply {
    putExtras(Bundle().also(argsBuilder))
}

inline fun <reified T> Activity.extra(key: String, crossinline default: () -> T) = lazy {
    // A missing key or a value of another type falls back to default(), which is evaluated only in
    // that case.
    intent.extras?.get(key) as? T ?: default()
}
