/*
 * Provides shared style presets built from ElaConfigTheme values. ElaTheme.UI holds status color
 * sets as ElaDataThemeUI, and ElaTheme.Button holds one DataButton per button style, each with
 * separate default, pressed and disable ElaDataThemeButton appearances. Both nested objects are
 * singletons whose properties are built once, on first access, so every caller reads the same
 * instances. Button presets also load a background drawable through
 * GlobalContext.context().resources, which ties their creation to whatever context that call
 * returns at that moment.
 */
package ela.cea.sdk.components.theme

import ela.cea.sdk.components.R
import ela.cea.sdk.components.util.GlobalContext

/**
 * Has no state of its own and only groups the UI and Button objects, which are reached as
 * ElaTheme.UI and ElaTheme.Button without creating an instance.
 */
class ElaTheme {
    /**
     * Status styles. Each one leaves typography and text size at the ElaDataThemeUI defaults, so
     * changing those defaults changes every entry here. The values are fixed once the object is
     * first touched.
     */
    object UI {
        /**
         * info, warning, positive and danger each take a matching fill, border and text trio from
         * ElaConfigTheme.Colors.UI. A new status should follow the same three-color pattern.
         */
        val info = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.UI.info,
            borderColor = ElaConfigTheme.Colors.UI.infoBorder,
            textColor = ElaConfigTheme.Colors.UI.infoText,
        )

        /**
         * Unlike the status styles, the border matches the fill, so no separate outline color
         * appears, and white text sits over the Primary light shade.
         */
        val infoLight = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.Primary.light,
            borderColor = ElaConfigTheme.Colors.Primary.light,
            textColor = ElaConfigTheme.Colors.Primary.white,
        )

        /**
         * Same pattern as infoLight, one step lighter: Primary lighter for both fill and border,
         * with white text.
         */
        val infoLighter = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.Primary.lighter,
            borderColor = ElaConfigTheme.Colors.Primary.lighter,
            textColor = ElaConfigTheme.Colors.Primary.white,
        )

        val warning = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.UI.warning,
            borderColor = ElaConfigTheme.Colors.UI.warningBorder,
            textColor = ElaConfigTheme.Colors.UI.warningText,
        )

        val positive = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.UI.positive,
            borderColor = ElaConfigTheme.Colors.UI.positiveBorder,
            textColor = ElaConfigTheme.Colors.UI.positiveText,
        )

        /**
         * Last status preset, built from the danger trio in the same way as info and warning.
         */
        val danger = ElaDataThemeUI(
            fillColor = ElaConfigTheme.Colors.UI.danger,
            borderColor = ElaConfigTheme.Colors.UI.dangerBorder,
            textColor = ElaConfigTheme.Colors.UI.dangerText,
        )
    }

    /**
     * Groups three appearances of one button style by interaction state. All three are constructor
     * parameters without defaults, so a new style must define default, pressed and disable.
     */
    data class DataButton(
        val default: ElaDataThemeButton,
        val pressed: ElaDataThemeButton,
        val disable: ElaDataThemeButton,
    )

    /**
     * Kotlin initializes this object on first access to any of its members. That builds all five
     * presets together and makes fifteen getDrawable calls, three per preset. An exception from
     * GlobalContext.context() or a missing drawable resource aborts that initialization.
     */
    object Button {
        /**
         * Solid emerald style. Default and pressed differ only in border and fill, emerald versus
         * emeraldLighter, while the text stays white. Disable switches to the grey trio that the
         * secondary and ghost styles share.
         */
        val buttonPrimary = DataButton(
            default = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_primary),
                borderColor = ElaConfigTheme.Colors.Primary.emerald,
                fillColor = ElaConfigTheme.Colors.Primary.emerald,
                textColor = ElaConfigTheme.Colors.Primary.white,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            pressed = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_primary),
                borderColor = ElaConfigTheme.Colors.Primary.emeraldLighter,
                fillColor = ElaConfigTheme.Colors.Primary.emeraldLighter,
                textColor = ElaConfigTheme.Colors.Primary.white,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            disable = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_primary),
                borderColor = ElaConfigTheme.Colors.Grey.smokeLighter,
                fillColor = ElaConfigTheme.Colors.Grey.smokeLight,
                textColor = ElaConfigTheme.Colors.Grey.blackLighter,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            )
        )

        /**
         * Each state reloads the ela_button_secondary drawable. Pressed passes the same arguments
         * as default, so the colors change only when the button moves to disable.
         */
        val buttonSecondary = DataButton(
            default = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_secondary),
                borderColor = ElaConfigTheme.Colors.Primary.light,
                fillColor = ElaConfigTheme.Colors.Primary.light,
                textColor = ElaConfigTheme.Colors.Primary.white,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            pressed = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_secondary),
                borderColor = ElaConfigTheme.Colors.Primary.light,
                fillColor = ElaConfigTheme.Colors.Primary.light,
                textColor = ElaConfigTheme.Colors.Primary.white,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            disable = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_secondary),
                borderColor = ElaConfigTheme.Colors.Grey.smokeLighter,
                fillColor = ElaConfigTheme.Colors.Grey.smokeLight,
                textColor = ElaConfigTheme.Colors.Grey.blackLighter,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            )
        )

        /**
         * Ghost style starts as a smoke fill with a white border and light text. On pressed it
         * inverts to a light fill with white text, the same colors as the secondary default.
         */
        val buttonGhost = DataButton(
            default = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_ghost),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Grey.smoke,
                textColor = ElaConfigTheme.Colors.Primary.light,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            pressed = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_ghost),
                borderColor = ElaConfigTheme.Colors.Primary.light,
                fillColor = ElaConfigTheme.Colors.Primary.light,
                textColor = ElaConfigTheme.Colors.Primary.white,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            disable = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_ghost),
                borderColor = ElaConfigTheme.Colors.Grey.smokeLighter,
                fillColor = ElaConfigTheme.Colors.Grey.smokeLight,
                textColor = ElaConfigTheme.Colors.Grey.blackLighter,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            )
        )

        /**
         * Link-button style keeps a white surface when enabled, and pressed only swaps border and
         * fill to smokeLighter. Disable returns to white and greys the text to blackLighter,
         * instead of using the grey fill of the other styles.
         */
        val buttonLinkButton = DataButton(
            default = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_button),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Primary.white,
                textColor = ElaConfigTheme.Colors.Primary.light,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            pressed = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_button),
                borderColor = ElaConfigTheme.Colors.Grey.smokeLighter,
                fillColor = ElaConfigTheme.Colors.Grey.smokeLighter,
                textColor = ElaConfigTheme.Colors.Primary.light,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            disable = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_button),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Primary.white,
                textColor = ElaConfigTheme.Colors.Grey.blackLighter,
                typographyTitles = ElaConfigTheme.Fonts.GreycliffCF.bold,
                size = ElaConfigTheme.Scale.Button.medium,
            )
        )

        /**
         * The only preset set in Roboto regular rather than GreycliffCF bold. Border and fill stay
         * white in every state, so state shows only through text color: lighter, then default,
         * then blackLighter.
         */
        val buttonLinkText = DataButton(
            default = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_text),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Primary.white,
                textColor = ElaConfigTheme.Colors.Primary.lighter,
                typographyTitles = ElaConfigTheme.Fonts.Roboto.regular,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            pressed = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_text),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Primary.white,
                textColor = ElaConfigTheme.Colors.Primary.default,
                typographyTitles = ElaConfigTheme.Fonts.Roboto.regular,
                size = ElaConfigTheme.Scale.Button.medium,
            ),
            disable = ElaDataThemeButton(
                fillDrawable = GlobalContext.context().resources.getDrawable(R.drawable.ela_button_link_text),
                borderColor = ElaConfigTheme.Colors.Primary.white,
                fillColor = ElaConfigTheme.Colors.Primary.white,
                textColor = ElaConfigTheme.Colors.Grey.blackLighter,
                typographyTitles = ElaConfigTheme.Fonts.Roboto.regular,
                size = ElaConfigTheme.Scale.Button.medium,
            )
        )
    }
}
