package com.cysario.appcea.ui.activity.gamification.tinder.mission

import com.cysario.appcea.ui.activity.gamification.mission.data.model.Look

/**
 * Repository used to control the liked looks used on the Tinder story.
 */
interface LooksRepository {

    /**
     * Adds a liked look into the repository.
     * @param look Look.
     */
    fun addLook(look: Look)

    /**
     * Removes a look from the repository.
     * @param look Look.
     */
    fun removeLook(look: Look)


    /**
     * Returns a list of looks from the repository.
     * @return List of repository looks.
     */
    fun getLooks(): List<Look>
}
