package br.com.pelnenia.blackjack.ceapay.onboarding

import android.content.Intent
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.fragments.OnboardingRequirementsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.TermsOfUseFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * PAYLOGIN-6: OnboardingActivity from its intent shows the requirements; on a supported device
 * "advance" leads to the terms of use.
 */
@org.junit.Ignore("The device check (SecurityProvider.checkDeviceValidity: RootBeer finds the host su) shows the invalid-device dialog under Robolectric; needs the start to present an unrooted device")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            PayStandIns.set()
            standin.StandInServer.start()
        }
    }

    @Test
    fun requirementsLeadToTerms() {
        val activity = Robolectric.buildActivity(
            OnboardingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
        ).setup().get()
        val first = activity.supportFragmentManager.fragments.last()
        assertTrue(first.toString(), first is OnboardingRequirementsFragment)

        (first as OnboardingRequirementsFragment).binding.btAdvance.performClick()
        var top = first as Any
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            top = activity.supportFragmentManager.fragments.last()
            if (top !== first) break
            Thread.sleep(100)
        }
        assertTrue(top.toString(), top is TermsOfUseFragment)
    }
}
