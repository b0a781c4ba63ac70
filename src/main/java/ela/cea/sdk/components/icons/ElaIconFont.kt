/*
 * Loads the icon typeface once from the app's bundled font asset.
 */
package ela.cea.sdk.components.icons

import android.graphics.Typeface

import ela.cea.sdk.components.util.GlobalContext

object ElaIconFont {
  val icon = Typeface.createFromAsset(GlobalContext.context().assets,"fonts/icons/ela-icons.ttf")
}
