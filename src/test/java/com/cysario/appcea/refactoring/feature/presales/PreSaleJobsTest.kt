package com.cysario.appcea.refactoring.feature.presales

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.enableFeatures
import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.signIn
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.PreSalesValidationsActivityImpl
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class PreSaleJobsTest {

    /**
     * A signed-in client outside the loyalty programme is offered it, and joining opens the opt-in;
     * there the client opts in, and the server counts them in the programme.
     */
    @Test
    fun signedInClientOutsideTheProgrammeIsSentToTheOptIn() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        enableFeatures("coe")
        signIn("visitante@store.example", "Senha1234") // no loyalty member

        SessionManager.getInstance(app).setFirstAccess()
        val main = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        IntentUtils.showPreSalesValidations(main, "showcase", BannerMapper(linkType = "showcase", link = "/pre-venda")) // as a home banner does
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == PreSalesValidationsActivityImpl::class.java.name }
        val activity = Robolectric.buildActivity(PreSalesValidationsActivityImpl::class.java, intent).setup().get()
        waitUntil { dialogShown() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()

        val optIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CeaevcOptinActivity::class.java.name, optIn.intent.component!!.className)
        assertEquals(14002, optIn.requestCode)

        val optInScreen = Robolectric.buildActivity(CeaevcOptinActivity::class.java, optIn.intent).setup().get()
        waitUntil { optInScreen.findViewById<View>(R.id.cb_ceaevc_opt_in) != null }
        val activate = optInScreen.findViewById<View>(R.id.bt_activate)
        assertFalse(activate.isEnabled) // not until the programme's box is ticked
        optInScreen.findViewById<CheckBox>(R.id.cb_ceaevc_opt_in).isChecked = true
        assertTrue(activate.isEnabled)
        activate.performClick()
        waitUntil { dialogShown() && ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString() == optInScreen.getString(R.string.you_r_ceaevc) }
        assertTrue(StandInServer.start().requests().contains("POST mobile.store.example/b2c-registration/api/v1/_user/_send_optin"))
    }

    companion object {
        /**
         * The app's dialogs show 100 ms after they are built (ElaDialogV2.build). The main looper's clock stands still
         * unless a test moves it or the screen draws frames, so each check lets those 100 ms pass, as they do for a user.
         */
        fun dialogShown(): Boolean {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            return ShadowDialog.getLatestDialog()?.isShowing == true
        }
    }
}
