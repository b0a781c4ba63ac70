/*
 * Holds asset file names for mock gamification JSON responses. Passing one to jsonAssets opens it
 * under mocks/.
 */
package com.cysario.appcea.ui.activity.gamification.network

class NetworkMocks {
    companion object {

        /**
         * MISSION_OPTIN and MISSION_SESSION name the same file.
         */
        const val MISSION_OPTIN = "gamification_session.json"
        const val MISSION_SESSION = "gamification_session.json"
        const val MISSION_DETAILS = "gamification_mission_detail.json"

        /**
         * Builds a per-mission name; for example, id "3" yields
         * gamification_mission_detail_3.json, the same as MISSION_3. Any string is accepted, so an
         * id with no matching asset only fails when the file is opened.
         */
        fun getMission(id: String) = "gamification_mission_detail_$id.json"
        const val MISSION_1 = "gamification_mission_detail_1.json"
        const val MISSION_2 = "gamification_mission_detail_2.json"
        const val MISSION_3 = "gamification_mission_detail_3.json"
        const val MISSION_4 = "gamification_mission_detail_4.json"
        const val MISSION_5 = "gamification_mission_detail_5.json"
        const val MISSION_6 = "gamification_mission_detail_6.json"
        const val MISSION_7 = "gamification_mission_detail_7.json"
        const val MISSION_8 = "gamification_mission_detail_8.json"
        const val MISSION_9 = "gamification_mission_detail_9.json"
        const val MISSION_10 = "gamification_mission_detail_10.json"

        const val MISSION_SAVE = "gamification_save_mission.json"
    }

}
