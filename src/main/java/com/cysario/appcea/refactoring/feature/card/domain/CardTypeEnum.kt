/*
 * Maps card type names to a background drawable and a reflection drawable, with CEA as the
 * fallback for any name that matches no constant. Each drawable is loaded through getDrawable when
 * the enum is first initialized, so the application instance must be ready by then. Several
 * constants use the same resource ids: GOLD and MAIS share the gold pair, and INTERNACIONAL,
 * PLATINUM and PRIVATE share the grey pair.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable

import com.cysario.appcea.R

import java.util.Locale

enum class CardTypeEnum(val bg: Drawable, val reflectionBg: Drawable) {

    CEA(getDrawable(R.drawable.card_bg_shape_round_blue_light),
        getDrawable(R.drawable.card_reflection_blue_light)),

    GOLD(getDrawable(R.drawable.card_bg_shape_round_gold),
        getDrawable(R.drawable.card_reflection_gold)),

    GRAFITE(getDrawable(R.drawable.card_bg_shape_round_grafite),
        getDrawable(R.drawable.card_reflection_grafite)),

    INTERNACIONAL(getDrawable(R.drawable.card_bg_shape_round_grey),
        getDrawable(R.drawable.card_reflection_grey)),

    MAIS(getDrawable(R.drawable.card_bg_shape_round_gold),
    getDrawable(R.drawable.card_reflection_gold)),

    PLATINUM(getDrawable(R.drawable.card_bg_shape_round_grey),
        getDrawable(R.drawable.card_reflection_grey)),

    PRIVATE(getDrawable(R.drawable.card_bg_shape_round_grey),
        getDrawable(R.drawable.card_reflection_grey));

    companion object {
        fun getBg(type: String): Drawable {
            return try {
                // Matching ignores case, so "gold" selects GOLD; valueOf throws for an unknown or
                // empty string, which lands in the catch and returns CEA's drawable.
                valueOf(type.uppercase(Locale.ROOT)).bg
            } catch (e: IllegalArgumentException) {
                CEA.bg
            }
        }

        fun getReflectionBg(type: String): Drawable {
            return try {
                valueOf(type.uppercase(Locale.ROOT)).reflectionBg
            } catch (e: IllegalArgumentException) {
                CEA.reflectionBg
            }
        }
    }

}
