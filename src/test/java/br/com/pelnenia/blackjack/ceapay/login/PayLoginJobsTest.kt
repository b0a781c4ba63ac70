package br.com.pelnenia.blackjack.ceapay.login

import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.HomeFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.ActiveDebtsActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments.CredentialsFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.deadend.DeadEndFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** PAYLOGIN-1/2: the module's login, reached from the host's ceapay link (signed out: the intro). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayLoginJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }


    @Test
    fun passwordLoginOpensHome() {
        val home = PayScreens.signIn()
        waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = PayScreens.loginScreen()
        login.findViewById<CEATextField>(R.id.etCpf).text = PayScreens.CPF
        login.findViewById<CEATextField>(R.id.etPassword).text = "135799"
        click(login, R.id.btLogin)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(PayScreens.texts(dialog).toString(), "CPF ou senha inválidos" in PayScreens.texts(dialog))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** PAYLOGIN-3/5: the router sends a card holder with a debt agreement (ACORDO_CRELIQ) to negotiate it. */
    @Test
    fun loginSendsADebtorToTheDebtsPage() {
        val login = PayScreens.loginScreen()
        login.findViewById<CEATextField>(R.id.etCpf).text = "39053344705"
        login.findViewById<CEATextField>(R.id.etPassword).text = "135790"
        click(login, R.id.btLogin)
        val debts = PayScreens.next(ActiveDebtsActivity::class.java)
        waitUntil { "Você tem faturas em atraso. Negocie agora." in PayScreens.texts(debts.window.decorView) }
    }

    /** First access: a CPF the card holds goes on to its password; a new one to the card application. */
    @Test
    fun cpfEntryRoutesByTheCpfsStatus() {
        val login = PayScreens.loginScreen()
        click(login, R.id.btFirstAccess)
        fun enter(cpf: String) {
            waitUntil { PayScreens.find<View>(login, R.id.tfInput)?.isShown == true }
            PayScreens.find<CEATextField>(login, R.id.tfInput)!!.text = cpf
            click(login, R.id.btAdvance)
        }
        enter("11144477735")
        waitUntil { login.supportFragmentManager.fragments.any { it is DeadEndFragment && it.isVisible } }

        login.onBackPressedDispatcher.onBackPressed()
        enter(PayScreens.CPF)
        // Each step is added over the last: the password screen on top holds the CPF, masked and locked.
        waitUntil { "***.982.247-**" in PayScreens.texts(login.window.decorView) }
        assertTrue(login.supportFragmentManager.fragments.last { it.isVisible } is CredentialsFragment)
        assertFalse(PayScreens.find<CEATextField>(login, R.id.etCpf)!!.isEnabled)
    }
}
