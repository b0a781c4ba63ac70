/*
 * Reads the status bar and navigation bar heights in pixels from framework dimension resources,
 * looked up by name through the shared app context on every access.
 */
package ela.cea.app.common.util

import android.annotation.SuppressLint
import ela.cea.sdk.components.util.GlobalContext

@SuppressWarnings("MagicNumber")
class OSAttr {
  companion object {

    val statusBarHeight: Int
      get() {
        @SuppressLint("InternalInsetResource")
        val resourceId = GlobalContext.context().resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for a name it cannot find, so a missing resource yields a height
        // of 0.
        return if (resourceId > 0) GlobalContext.context().resources.getDimensionPixelSize(resourceId) else 0
      }

    val navbarHeight: Int
      get() {
        @SuppressLint("InternalInsetResource")
        val resourceId = GlobalContext.context().resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) GlobalContext.context().resources.getDimensionPixelSize(resourceId) else 0
      }
  }
}
