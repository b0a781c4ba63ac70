package com.cysario.appcea.ui.activity.gamification.mission.data.model

/**
 * description is each constant's string form; renaming a constant leaves its description
 * unchanged.
 */
enum class Mannequin(val description: String) {
    MAN("homem"),
    WOMAN("mulher"),
    BOY("menino"),
    GIRL("menina"),
    PLUS_SIZE_MAN("plusSizeMasculino"),
    PLUS_SIZE_WOMAN("plusSizeFeminino")
}
