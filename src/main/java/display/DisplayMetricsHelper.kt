package display

import android.util.DisplayMetrics
import ela.cea.sdk.components.util.GlobalContext

/**
 * The display metrics of the application's resources, read at call time.
 */
object DisplayMetricsHelper {
    fun displayMetrics(): DisplayMetrics = GlobalContext.context().resources.displayMetrics
}
