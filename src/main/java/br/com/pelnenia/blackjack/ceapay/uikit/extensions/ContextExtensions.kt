/*
 * Gathers Context helpers for pixel sizes, themed resources, the soft keyboard, touch locking,
 * sharing, showing a PDF and starting activities by class name. The keyboard and lock helpers need
 * the receiver to be an Activity or AppCompatActivity. On other contexts the keyboard helpers
 * catch the failure and the lock helpers do nothing. lockScreen and unlockScreen set and clear the
 * same window flag, so each lock needs a matching unlock.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearStack
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearTop
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

const val NOT_TOUCHABLE = 16

/**
 * Rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 and returns 5, while Int.dp
 * truncates the same value to 4.
 */
fun <T : Number> Context.dpToPX(dp: T): Int =
    (dp.toFloat() * resources.displayMetrics.density).roundToInt()

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getColorStateListCompat(color: Int) = ContextCompat.getColorStateList(this, color)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.getStyledAttributes(
    attributeSet: AttributeSet?,
    styleArray: IntArray,
    block: TypedArray.(TypedArray) -> Unit
) {
    val array = obtainStyledAttributes(attributeSet, styleArray, 0, 0)
    // No default style attribute or resource is passed, so values come only from the attribute set
    // and the theme; the array is recycled as soon as block returns, so block must not keep it.
    array.block(array)
    array.recycle()
}

fun Context.hideKeyboard() {
    try {
        // A non-Activity receiver fails this cast, which is caught and only printed; with no
        // focused view nothing happens.
        val currentFocusedView = (this as Activity).currentFocus
        if (currentFocusedView != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.intentByClassName(className: String): Intent {
    // setClassName with a Context takes this context's package name, so className must be a fully
    // qualified class in this app's package.
    return Intent().setClassName(this, className)
}

/**
 * Only an AppCompatActivity window gets the flag, and unlockScreen is the only place that clears
 * it again.
 */
fun Context.lockScreen() {
    (this as? AppCompatActivity)?.window?.setFlags(NOT_TOUCHABLE, NOT_TOUCHABLE)
}

fun Context.shareText(text: String, title: String = String.EMPTY) =
    startActivity(
        Intent().apply {
            this.action = Intent.ACTION_SEND
            this.putExtra(Intent.EXTRA_TEXT, text)
            this.type = "text/plain"
        }.let {
            Intent.createChooser(it, title)
        }
    )

fun Context.showKeyboard(view: View) {
    try {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.showPdf(
    stringPdf: String,
    fileName: String,
    callback: ((Boolean) -> Unit)? = null
) {

    // Any failure lands in the catch and reports false, such as invalid Base64, a missing external
    // cache or an authority with no matching FileProvider.
    try {
        val pdf = Base64.decode(stringPdf, Int.ZERO)

        val file = File(externalCacheDir, fileName)
        val os = FileOutputStream(file)

        os.use {
            os.write(pdf)
            os.flush()
        }

        // The authority must match a FileProvider declared with paths covering the external cache,
        // or getUriForFile throws.
        val provider = CeaPayInitializer.appFileProvider ?: "${applicationContext.packageName}.provider"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(FileProvider.getUriForFile(this@showPdf, provider, file), "application/pdf")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.view_content_title)))

        // true only means the chooser was started, not that a viewer opened the file.
        callback?.invoke(true)
    } catch (e: Exception) {
        callback?.invoke(false)
    }
}

fun Context.startActivityByName(
    className: String,
    shouldClearStack: Boolean = false,
    shouldClearTop: Boolean = false,
    args: (Bundle.() -> Unit) = {}
) {
    intentByClassName(className).apply {
        if (shouldClearStack) clearStack()
        if (shouldClearTop) clearTop()
        // A new Bundle is always filled by args and attached, even when args adds nothing.
        val bundle = Bundle()
        args(bundle)
        this.putExtras(bundle)
        startActivity(this)
    }
}

fun Context.unlockScreen() {
    (this as? AppCompatActivity)?.window?.clearFlags(NOT_TOUCHABLE)
}
