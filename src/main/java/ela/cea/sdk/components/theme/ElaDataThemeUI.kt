/*
 * Holds one visual style: fill, border and text colors, plus optional fonts and a text size that
 * default to ElaConfigTheme values.
 */
package ela.cea.sdk.components.theme

import android.graphics.Typeface

data class ElaDataThemeUI(
    val fillColor: Int,
    val borderColor: Int,
    val textColor: Int,
    val typographyTitle: Typeface? = ElaConfigTheme.Fonts.GreycliffCF.bold,
    val typographyBody: Typeface? = ElaConfigTheme.Fonts.Roboto.regular,
    val textSize: Float? = ElaConfigTheme.Scale.Font.F5,
)
