/*
 * Maps string image ids to drawable resource ids for badge images. A lookup returns the matching
 * drawable, or a fallback drawable when no id matches.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.emojisHorizontalFragment

import com.cysario.appcea.R

/**
 * Each constant pairs an id string with a drawable resource. Ids are matched exactly and
 * case-sensitively, so every id must be unique for the lookup to be predictable.
 */
enum class EmojiImageEnum(
    val idImagem: String,
    val imageResource: Int

) {

    BADGE_TREVO(
        idImagem = "ic-trevo",
        imageResource = R.drawable.enabled,
    ),
    BADGE_DADOS(
        idImagem = "ic-dados",
        imageResource = R.drawable.dadinho,
    ),
    BADGE_SOBRETUDO(
        idImagem = "ic-sobretudo",
        imageResource = R.drawable.sobretudo,
    ),
    BADGE_JEANS(
        idImagem = "ic-bolso",
        imageResource = R.drawable.ic_jeans,
    ),
    BADGE_CABIDE(
        idImagem = "ic-cabides",
        imageResource = R.drawable.ic_cabide,
    ),
    BADGE_MAMADEIRA(
        idImagem = "ic-mamadeira",
        imageResource = R.drawable.ic_mamadeira,
    ),
    BADGE_CIDADE_DIFERENTES(
        idImagem = "ic-aviaodepapel",
        imageResource = R.drawable.ic_aviao_de_papel,
    ),
    BADGE_BENEFICIOS(
        idImagem = "ic-presente",
        imageResource = R.drawable.ic_emoji_extra,
    ),

    /**
     * The three mission constants give one mission one image for each state: enabled, completed
     * and disabled.
     */
    BADGE_MISSION_ENABLE(
        idImagem = "ic-mission-enable",
        imageResource = R.drawable.ic_missions_enabled,
    ),
    BADGE_MISSION_COMPLETED(
        idImagem = "ic-mission-completed",
        imageResource = R.drawable.ic_missions_completed,
    ),
    BADGE_MISSION_DISABLED(
        idImagem = "ic-mission-disabled",
        imageResource = R.drawable.ic_mission_disabled,
    ),

    BADGE_LIKES(
        idImagem = "ic-likes",
        imageResource = R.drawable.ic_likes
    ),

    BADGE_MASCARA(
        idImagem = "ic-mascara",
        imageResource = R.drawable.ic_mascara
    ),

    BADGE_PATA(
        idImagem = "ic-pata",
        imageResource = R.drawable.ic_pata
    ),

    BADGE_CELULAR(
        idImagem = "ic-celular",
        imageResource = R.drawable.stalker_smartphone_cracked
    ),


    BADGE_CARINHA(
        idImagem = "ic-carinha",
        imageResource = R.drawable.ic_carinha
    ),

    BADGE_MONTESEULOOK(
        idImagem = "ic-monteseulook",
        imageResource = R.drawable.ic_monteseulook
    );


    companion object {
        /**
         * Scans all constants in declaration order and keeps the first whose idImagem equals the
         * argument. Example: "ic-bolso" gives R.drawable.ic_jeans. Any unmatched id, such as
         * "IC-BOLSO" with different case, returns R.drawable.disabled, so callers never get null.
         */
        fun getImageById(idImagem: String): Int {
            return values()
                .filter { it.idImagem == idImagem }
                .getOrNull(0)
                ?.imageResource
                ?: R.drawable.disabled
        }
    }
}
