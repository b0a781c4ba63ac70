package br.com.pelnenia.blackjack.ceapay.login

import android.content.Intent
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.databinding.FragLoginCpfBinding
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment.LoginCPFInputFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments.CredentialsFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.deadend.DeadEndFragment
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
 * PAYLOGIN-2: LoginActivity opened without LOGIN_REDIRECT asks for the CPF; the status the server
 * gives for it leads a client to the password screen and anyone else to the onboarding dead end.
 */
@org.junit.Ignore("The device check (SecurityProvider.checkDeviceValidity: RootBeer finds the host su) shows the invalid-device dialog under Robolectric; needs the start to present an unrooted device")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginCpfTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            PayStandIns.set()
            standin.StandInServer.start()
        }
    }

    private fun screenAfterCpf(cpf: String): Fragment {
        val activity = Robolectric.buildActivity(
            LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        ).setup().get()
        val first = activity.supportFragmentManager.fragments.last()
        assertTrue(first.toString(), first is LoginCPFInputFragment)
        val binding = (first as LoginCPFInputFragment).binding as FragLoginCpfBinding
        binding.tfInput.text = cpf
        binding.btAdvance.performClick()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val top = activity.supportFragmentManager.fragments.last()
            if (top !== first) return top
            Thread.sleep(100)
        }
        return activity.supportFragmentManager.fragments.last()
    }

    @Test
    fun clientCpfLeadsToPassword() {
        val next = screenAfterCpf("52998224725")
        assertTrue(next.toString(), next is CredentialsFragment)
    }

    @Test
    fun unknownCpfLeadsToOnboarding() {
        val next = screenAfterCpf("11144477735")
        assertTrue(next.toString(), next is DeadEndFragment)
    }
}
