/*
 * Null-to-zero and dp-to-pixel helpers.
 */
package ela.cea.app.common.util.extension

import android.content.res.Resources
import android.util.TypedValue

fun Int?.orZero() = this ?: 0

/**
 * Treats the value as dp and returns pixels, e.g. 8 at density 2.0 gives 16f.
 */
fun Int.toDp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

fun Float.toDp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
