package com.cysario.appcea.ui.activity.ceaEvc

import android.app.Activity
import android.content.Intent
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.util.DeepLinkUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** GAME-1/2: the loyalty home and its screens, opened from the app's link, filled by the gamification service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyJobsTest {

    /** The signed-in member's loyalty home (appcea://ceaevc), its header, missions and emojis loaded. */
    private fun openLoyaltyHome(): NewLoyaltyActivity {
        org.robolectric.shadows.ShadowLog.stream = System.out
        LoginTest.signIn()
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://ceaevc")
        var intent: Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { intent = it } != null }
        assertEquals(NewLoyaltyActivity::class.java.name, intent!!.component?.className)
        val home = Robolectric.buildActivity(NewLoyaltyActivity::class.java, intent).setup().get()
        try { waitUntil { home.missionAndEmojisIsLoaded } } catch (e: Throwable) {
            val sm = com.cysario.appcea.util.SessionManager.getInstance(home)
            println("DBG finishing=" + home.isFinishing + " doc=" + sm.userData?.document + " crypto=" + sm.userData?.documentCrypto + " key=" + sm.sessionKey)
            try { println("DBG fid=" + com.google.firebase.iid.FirebaseInstanceId.getInstance().id) } catch (t: Throwable) { t.printStackTrace(System.out) }
            println("DBG started=" + shadowOf(home).nextStartedActivity + texts(home))
            try { println("DBG part=" + com.cysario.appcea.refactoring.feature.ceaevc.data.CeaevcRepository().participation("52998224725").blockingFirst()) } catch (t: Throwable) { t.printStackTrace(System.out) }
            throw e }
        return home
    }

    @Test
    fun loyaltyHomeShowsTheMembersLevelLikesAndMissions() {
        val home = openLoyaltyHome()
        assertEquals(listOf(7, 35), home.missionData!!.missions!!.map { it.idMission })
        assertEquals("1 de 2 missões cumpridas", home.missionData!!.missionMessage)
        val shown = texts(home)
        // 100 + 20 likes of the statement: level Curte, one emoji (the quiz's badge)
        assert(shown.containsAll(listOf("Curte", "120", "1"))) { shown }
    }
}
