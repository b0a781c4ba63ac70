/*
 * Holds the host and relative path strings for the gamification API. Each mission path is
 * BASE_PATH_GAMIFICATION plus a suffix, and GET_MISSION_DETAILS carries an {idMission} placeholder
 * that must be filled for each call.
 */
package com.cysario.appcea.ui.activity.gamification.network

import com.cysario.appcea.domian.controller.CAController

class NetworkEndpoints {
    companion object {
        /**
         * A getter, so the literal is returned fresh on every read.
         */
        val missionHost: String
            get() = "https://api.shop.example/"

        const val BASE_PATH_GAMIFICATION: String = "digital-shop/cea-vc/v1/gamification"

        /**
         * Read once, when the companion object is first used, so a later change to
         * CAController.baseUrl is not seen here.
         */
        val BASE_HOST: String = CAController.baseUrl
        val GET_PROFILE: String = CAController.useSensedia("/profile") + "/b2c-profile/api/v2/_profile"

        const val POST_SAVE_LOOK: String = "$BASE_PATH_GAMIFICATION/Mission/look"

        const val POST_RECOGNIZE_BADGE: String = "$BASE_PATH_GAMIFICATION/Emoji"

        const val POST_MISSION_TUTORIAL: String = "$BASE_PATH_GAMIFICATION/Mission/Tutorial"

        const val GET_MISSION_DETAILS: String = "$BASE_PATH_GAMIFICATION/Mission/{idMission}"

        const val POST_MISSION_SESSION: String = "$BASE_PATH_GAMIFICATION/Session"

        const val POST_MISSION_SAVE: String = "$BASE_PATH_GAMIFICATION/Mission"
    }
}
