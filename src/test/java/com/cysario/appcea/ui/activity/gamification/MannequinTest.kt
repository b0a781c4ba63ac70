/*
 * Checks how a stored description string maps to a mannequin resource: an exact lowercase match
 * picks that set of drawables, and anything else falls back to the woman set.
 */
package com.cysario.appcea.ui.activity.gamification

import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Mannequin
import com.cysario.appcea.ui.activity.gamification.mission.data.model.toMannequinRes
import org.junit.Assert.assertEquals
import org.junit.Test

class MannequinTest {

    @Test
    fun storedDescriptionPicksItsDrawableSet() {
        val man = "homem".toMannequinRes()
        assertEquals(Mannequin.MAN, man.name)
        assertEquals(R.drawable.ic_mannequin_man, man.mannequin)
    }

    @Test
    fun unknownOrMissingDescriptionFallsBackToWoman() {
        assertEquals(Mannequin.WOMAN, null.toMannequinRes().name)
        // The match is case-sensitive, so the uppercase form is not recognised and falls back just
        // as null does.
        assertEquals(Mannequin.WOMAN, "HOMEM".toMannequinRes().name)
    }
}
