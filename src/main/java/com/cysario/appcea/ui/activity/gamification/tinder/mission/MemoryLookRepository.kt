/*
 * Keeps looks in a plain list that lasts only as long as this repository instance.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission

import com.cysario.appcea.ui.activity.gamification.mission.data.model.Look

/**
 * [LooksRepository] implementation using an in-memory storage.
 */
class MemoryLookRepository : LooksRepository {

    private val looks = mutableListOf<Look>()

    override fun addLook(look: Look) {
        looks.add(look)
    }

    override fun removeLook(look: Look) {
        looks.remove(look)
    }

    override fun getLooks(): List<Look> {
        // Duplicates are dropped in first-seen order. Removing deletes only one copy, so a look
        // added twice and removed once is still returned.
        return looks.toSet().toList()
    }
}
