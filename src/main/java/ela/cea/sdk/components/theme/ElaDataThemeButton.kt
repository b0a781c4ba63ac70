package ela.cea.sdk.components.theme

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * object to configuration more types theme
 */
data class ElaDataThemeButton(
     val fillDrawable: Drawable,
     var fillColor: Int,
     val borderColor: Int,
     var textColor: Int,
     val typographyTitles: Typeface? = ElaConfigTheme.Fonts.GreycliffCF.bold,
     var size: Pair<Int, Int> = ElaConfigTheme.Scale.Button.medium
)
