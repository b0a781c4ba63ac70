/*
 * Keeps a flag in a private SharedPreferences file recording whether the first invitation was
 * sent. Reads return false until a value has been stored.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.preference

import android.content.Context

class MgmSharedPreference(val context: Context) {

    companion object {
        private const val MGM_MISSION = "mgm_mission"
        private const val INVITATION = "invitation_sent"
    }

    fun isInvitationAlreadySent(): Boolean {
        val sharedPreferences = context.getSharedPreferences(MGM_MISSION, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(INVITATION, false)
    }

    fun sendFirstInvitation(value: Boolean) {
        val sharedPreferences = context.getSharedPreferences(MGM_MISSION, Context.MODE_PRIVATE)
        // apply writes in the background, so a read right afterwards sees the new value in memory,
        // but the disk write may not have finished yet.
        sharedPreferences.edit().putBoolean(INVITATION, value).apply()
    }

}
