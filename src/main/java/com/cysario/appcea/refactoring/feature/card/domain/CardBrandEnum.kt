/*
 * Maps a card brand name to its logo and inverted logo drawables. Each constant loads both
 * drawables through getLogoDrawable when the enum class is first initialized. The companion
 * lookups upper-case the name in the root locale and fall back to UNKNOWN's transparent shape for
 * any name that matches no constant.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable

import com.cysario.appcea.R
import java.util.Locale

enum class CardBrandEnum(val logo: Drawable, val negativeLogo: Drawable) {
    VISA(
        logo = R.drawable.card_brand_visa.getLogoDrawable(),
        negativeLogo = R.drawable.ic_card_brand_visa_negative.getLogoDrawable()
    ),
    MASTERCARD(
        logo = R.drawable.card_brand_master.getLogoDrawable(),
        negativeLogo = R.drawable.ic_card_brand_master_negative.getLogoDrawable()
    ),
    ELO(
        logo = R.drawable.card_brand_elo.getLogoDrawable(),
        negativeLogo = R.drawable.ic_card_brand_elo_negative.getLogoDrawable()
    ),
    UNKNOWN(
        logo = R.drawable.shape_transparent.getLogoDrawable(),
        negativeLogo = R.drawable.shape_transparent.getLogoDrawable()
    );

    companion object {
        fun getLogo(type: String): Drawable =
            try {
                // "visa" becomes VISA, but "amex" makes valueOf throw IllegalArgumentException,
                // which is caught below.
                valueOf(type.uppercase(Locale.ROOT)).logo
            } catch (ex: IllegalArgumentException) {
                UNKNOWN.logo
            }
        fun getNegativeLogo(type: String): Drawable =
            try {
                valueOf(type.uppercase(Locale.ROOT)).negativeLogo
            } catch (ex: IllegalArgumentException) {
                UNKNOWN.negativeLogo
            }
    }
}
