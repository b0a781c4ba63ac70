/*
 * Maps a mission's execution-status text to the icon and background color used to show it. Lookups
 * compare the raw string exactly, including case and accents, against each constant's
 * executionStatus.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.missionsHorizontalFragment

import com.cysario.appcea.R

enum class MissionStatusEnum(
    val executionStatus: String,
    val imageResource: Int,
    val textBackgroundColor: Int,
) {
    DISPONIVEL(
        executionStatus = "disponível",
        imageResource = R.drawable.ic_missions_enabled,
        textBackgroundColor = R.color.mission_available
    ),
    /**
     * Uses the same enabled icon as DISPONIVEL, so only the background color tells these two
     * statuses apart.
     */
    EM_ANDAMENTO(
        executionStatus = "em andamento",
        imageResource = R.drawable.ic_missions_enabled,
        textBackgroundColor = R.color.mission_in_progress
    ),
    CONCLUIDA(
        executionStatus = "concluído",
        imageResource = R.drawable.ic_missions_completed,
        textBackgroundColor = R.color.mission_completed
    ),
    VENCIDA(
        executionStatus = "vencida",
        imageResource = R.drawable.ic_mission_disabled,
        textBackgroundColor = R.color.mission_expired
    );

    companion object {
        /**
         * Scans the constants in declaration order and returns the first match's image. An unknown
         * status such as "pendente" falls back to R.drawable.disabled.
         */
        fun getImageById(executionStatus: String): Int {
            return values().firstOrNull { it.executionStatus == executionStatus }?.imageResource
                ?: R.drawable.disabled
        }
        /**
         * Uses the same exact-match lookup as getImageById, but an unmatched status falls back to
         * R.color.transparent.
         */
        fun getBackGroundColorById(executionStatus: String): Int {
            return values().firstOrNull { it.executionStatus == executionStatus }?.textBackgroundColor
                ?: R.color.transparent
        }
    }
}
