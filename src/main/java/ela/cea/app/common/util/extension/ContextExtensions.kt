/*
 * Looks up a color resource through ContextCompat, reading it from GlobalContext's context rather
 * than the receiver.
 */
package ela.cea.app.common.util.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ela.cea.sdk.components.util.GlobalContext

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(GlobalContext.context(), id)
}
