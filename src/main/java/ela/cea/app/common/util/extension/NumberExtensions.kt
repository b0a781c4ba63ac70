/*
 * Null-safe integer comparisons, dp/pixel conversions and currency formatting for numbers.
 */
package ela.cea.app.common.util.extension

import android.content.res.Resources
import android.util.DisplayMetrics
import ela.cea.sdk.components.util.GlobalContext
import java.text.NumberFormat
import java.util.Locale

/**
 * False when either side is null, so a null never counts as greater or smaller.
 */
inline fun Int?.isGreaterThan(other: Int?): Boolean = this != null && other != null && this > other

inline fun Int?.isLessThan(other: Int?): Boolean = this != null && other != null && this < other

/**
 * Reads the system resources' density, while convertDpToPixel reads the app context instead.
 */
fun Number.dpToPx(): Float =
    toFloat() * Resources.getSystem().displayMetrics.density

/**
 * Scales by densityDpi / DENSITY_DEFAULT (160), so 10 dp at 480 dpi gives 30 px. The result is
 * truncated, not rounded.
 */
fun Int.convertDpToPixel(): Int =
    (this * (GlobalContext.context().resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()

fun Number.pxToDp(): Float =
    toFloat() / Resources.getSystem().displayMetrics.density

fun Float.convertPixelsToDp(): Float =
    this / (GlobalContext.context().resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

inline fun Double.toDollarFormat(): String =
    NumberFormat.getCurrencyInstance(Locale("en", "US")).format(this)

inline fun Double.toMoneyFormat(): String =
    NumberFormat.getCurrencyInstance(ela.cea.app.common.util.Locale.BRAZIL).format(this)
