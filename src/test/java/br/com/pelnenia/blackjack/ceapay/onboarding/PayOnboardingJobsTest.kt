package br.com.pelnenia.blackjack.ceapay.onboarding

import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment.SignatureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingBirthDateFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingNameFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** PAYLOGIN-6: the card application from the login decider: terms, CPF, birth date and name, up to the signature. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayOnboardingJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }


    @Test
    fun applicationRunsFromTheTermsToTheSignature() {
        click(PayScreens.decider(), R.id.btCreateAccount)
        val onboarding = PayScreens.next(OnboardingActivity::class.java)
        click(onboarding, R.id.btAdvance) // requirements: the device check passes
        waitUntil { "Termos de uso do cartão" in texts(onboarding.window.decorView) }
        click(onboarding, R.id.chkAcceptTerms)
        click(onboarding, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(onboarding, R.id.tfCPFInput)?.isShown == true }
        PayScreens.find<CEATextField>(onboarding, R.id.tfCPFInput)!!.text = "11144477735"
        click(onboarding, R.id.btAdvance)
        fun answer(step: Class<*>, text: String) {
            waitUntil { step.isInstance(onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible }) }
            PayScreens.find<CEATextField>(onboarding, R.id.tfInput)!!.text = text
            click(onboarding, R.id.btAdvance)
        }
        answer(OnboardingBirthDateFragment::class.java, "15/03/1990")
        answer(OnboardingNameFragment::class.java, "Ana Souza Lima")
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is SignatureFragment && it.isVisible } }
    }
}
