/*
 * Turns a mannequin type string into its enum value and the drawable resources for that figure.
 * The enum pairs each of the six figures with the string that identifies it. toMannequinRes
 * compares a nullable string against those strings and returns a MannequinResources holding the
 * whole-figure drawable plus its top, face, middle, body, bottom and feet drawables.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import com.cysario.appcea.R

/**
 * The description string is the only thing toMannequinRes matches on, so changing one changes
 * which input strings select that figure.
 */
enum class Mannequin(val description: String) {
    MAN("homem"),
    WOMAN("mulher"),
    BOY("menino"),
    GIRL("menina"),
    PLUS_SIZE_MAN("plusSizeMasculino"),
    PLUS_SIZE_WOMAN("plusSizeFeminino")
}

/**
 * Works on a nullable receiver, so it can be called directly on a possibly null string. Any value
 * with no branch of its own, including null, an empty string and WOMAN's own "mulher", falls
 * through to the WOMAN resources.
 */
fun String?.toMannequinRes(): MannequinResources {
    return when (this) {
        // Matching is exact and case-sensitive: "homem" selects MAN, but "Homem" or " homem" falls
        // through to WOMAN.
        Mannequin.MAN.description -> MannequinResources(
            name = Mannequin.MAN,
            mannequin = R.drawable.ic_mannequin_man,
            top = R.drawable.ic_man_top,
            face = R.drawable.ic_man_head,
            middle = R.drawable.ic_man_middle,
            body = R.drawable.ic_man_body,
            bottom = R.drawable.ic_man_bottom,
            feet = R.drawable.ic_man_feet,
        )

        // Every branch fills the same seven drawable slots, so adding a figure means supplying all
        // seven images.
        Mannequin.BOY.description -> MannequinResources(
            name = Mannequin.BOY,
            mannequin = R.drawable.ic_mannequin_boy,
            top = R.drawable.ic_boy_top,
            face = R.drawable.ic_boy_head,
            middle = R.drawable.ic_boy_middle,
            body = R.drawable.ic_boy_body,
            bottom = R.drawable.ic_boy_bottom,
            feet = R.drawable.ic_boy_feet,
        )

        Mannequin.GIRL.description -> MannequinResources(
            name = Mannequin.GIRL,
            mannequin = R.drawable.ic_mannequin_girl,
            top = R.drawable.ic_girl_top,
            face = R.drawable.ic_girl_head,
            middle = R.drawable.ic_girl_middle,
            body = R.drawable.ic_girl_body,
            bottom = R.drawable.ic_girl_bottom,
            feet = R.drawable.ic_girl_feet,
        )

        Mannequin.PLUS_SIZE_MAN.description -> MannequinResources(
            name = Mannequin.PLUS_SIZE_MAN,
            mannequin = R.drawable.ic_mannequin_plus_man,
            top = R.drawable.ic_plus_man_top,
            face = R.drawable.ic_plus_man_head,
            middle = R.drawable.ic_plus_man_middle,
            body = R.drawable.ic_plus_man_body,
            bottom = R.drawable.ic_plus_man_bottom,
            feet = R.drawable.ic_plus_man_feet,
        )

        // WOMAN has no branch of its own; its resources come only from the default case below.
        Mannequin.PLUS_SIZE_WOMAN.description -> MannequinResources(
            name = Mannequin.PLUS_SIZE_WOMAN,
            mannequin = R.drawable.ic_mannequin_plus_woman,
            top = R.drawable.ic_plus_woman_top,
            face = R.drawable.ic_plus_woman_head,
            middle = R.drawable.ic_plus_woman_middle,
            body = R.drawable.ic_plus_woman_body,
            bottom = R.drawable.ic_plus_woman_bottom,
            feet = R.drawable.ic_plus_woman_feet,
        )

        else -> MannequinResources(
            name = Mannequin.WOMAN,
            mannequin = R.drawable.ic_mannequin_woman,
            top = R.drawable.ic_woman_top,
            face = R.drawable.ic_woman_head,
            middle = R.drawable.ic_woman_middle,
            body = R.drawable.ic_woman_body,
            bottom = R.drawable.ic_woman_bottom,
            feet = R.drawable.ic_woman_feet,
        )
    }
}
