package br.com.pelnenia.blackjack.ceapay.login

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardData
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataInterface
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.HomeFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.ActiveDebtsActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments.CredentialsFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.deadend.DeadEndFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.error.LoginGenericErrorActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.error.fragments.LoginGenericErrorFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.password.PasswordFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.DeepLinkUtil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The module's login, reached from the host's ceapay links (signed out: the intro) and card request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayLoginJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }


    /** The sign-in button reads "Entrar", has a size and waits, inactive in look too, for the CPF and password, each field keeping its label once filled. */
    @Test
    fun passwordLoginOpensHome() {
        val login = PayScreens.loginScreen()
        val button = login.findViewById<CEAButton>(R.id.btLogin)
        waitUntil { button.isShown && button.isLaidOut }
        assertTrue("${button.width}x${button.height}", button.width > 0 && button.height > 0)
        assertTrue(PayScreens.texts(button).toString(), login.getString(R.string.sign_in_bt) in PayScreens.texts(button))
        assertFalse(button.isActive())
        fun look() = button.findViewById<TextView>(R.id.tvButtonText).currentTextColor to
            (button.findViewById<View>(R.id.clButton).background.current as GradientDrawable).color!!.defaultColor
        val inactive = look()
        val cpf = login.findViewById<CEATextField>(R.id.etCpf).apply { text = PayScreens.CPF }
        login.findViewById<CEATextField>(R.id.etPassword).text = PayScreens.PASSWORD
        waitUntil { button.isActive() }
        assertTrue("$inactive ${look()}", inactive.first != look().first && inactive.second != look().second) // word and fill change
        assertEquals("CPF", cpf.findViewById<TextInputLayout>(R.id.tiField).hint)
        click(login, R.id.btLogin)
        PayScreens.declineBiometrics()
        val home = PayScreens.next(HomeActivity::class.java)
        waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
        // The login event names the holder: the CPF and the person id of the server's user data.
        waitUntil { StandInServer.start().heartbeatEvents().any { it["6"]?.asString == PayScreens.CPF + "529982247" } }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        PayScreens.logIn(PayScreens.CPF, "135799")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(PayScreens.texts(dialog).toString(), "CPF ou senha inválidos" in PayScreens.texts(dialog))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** The router sends a card holder with a debt agreement (ACORDO_CRELIQ) to negotiate it, on its page. */
    @Test
    fun loginSendsADebtorToTheDebtsPage() {
        PayScreens.logIn("39053344705", "135790")
        val debts = PayScreens.next(ActiveDebtsActivity::class.java)
        waitUntil { "Você tem faturas em atraso. Negocie agora." in PayScreens.texts(debts.window.decorView) }
        click(debts, R.id.bt_negotiate) // the agreement's page, in a custom tab
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { generateSequence { app.nextStartedActivity }.any { it.dataString == "https://www.cardstore.example/negociar" } }
    }

    /** First access ("Primeiro acesso", a labelled CPF): a CPF the card holds goes on to its password and, signed in, to Home; a new one to the card application. */
    @Test
    fun cpfEntryRoutesByTheCpfsStatus() {
        val login = PayScreens.loginScreen()
        click(login, R.id.btFirstAccess)
        waitUntil { PayScreens.find<View>(login, R.id.tfInput)?.isShown == true }
        val shown = PayScreens.texts(login.window.decorView) // the screen's title and the field's label
        assertTrue(shown.toString(), shown.containsAll(listOf(login.getString(R.string.title_first_access), "CPF")))
        enter(login, "11144477735")
        waitUntil { login.supportFragmentManager.fragments.any { it is DeadEndFragment && it.isVisible } }

        login.onBackPressedDispatcher.onBackPressed()
        enter(login, PayScreens.CPF)
        // Each step is added over the last: the password screen on top, where the holder signs in.
        waitUntil { login.supportFragmentManager.fragments.lastOrNull { it.isVisible } is CredentialsFragment }
        PayScreens.find<CEATextField>(login, R.id.etCpf)!!.text = PayScreens.CPF
        PayScreens.find<CEATextField>(login, R.id.etPassword)!!.text = PayScreens.PASSWORD
        click(login, R.id.btLogin)
        PayScreens.declineBiometrics()
        val home = PayScreens.next(HomeActivity::class.java)
        waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
    }

    /** A card holder with the app's password whom the shop doesn't know: the CPF, its SMS code, the password screen (their name), then Home with her invoice. */
    @Test
    fun cpfTheShopDoesntKnowGoesThroughTheSmsToThePassword() {
        val login = PayScreens.loginScreen()
        click(login, R.id.btFirstAccess)
        enter(login, "63819427546")
        PayScreens.typeSmsCode(login, "11956789012")
        click(login, R.id.btValidate)
        waitUntil { login.supportFragmentManager.fragments.lastOrNull { it.isVisible } is PasswordFragment }
        assertEquals("Lúcia Titular", PayScreens.find<TextView>(login, R.id.tvUserName)!!.text.toString())
        PayScreens.find<CEATextField>(login, R.id.etPassword)!!.text = "482615"
        click(login, R.id.btLogin) // no biometrics offer here: straight to Home
        val home = PayScreens.next(HomeActivity::class.java)
        waitUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
        waitUntil { home.getString(R.string.home_current_invoice_value) in PayScreens.texts(home.window.decorView) } // her invoice, no error in its place
    }

    /** Types the CPF on the first access's CPF step and goes on. */
    private fun enter(login: LoginActivity, cpf: String) {
        waitUntil { PayScreens.find<View>(login, R.id.tfInput)?.isShown == true }
        PayScreens.find<CEATextField>(login, R.id.tfInput)!!.text = cpf
        click(login, R.id.btAdvance)
    }

    /** The host's loans link, its user signed out: the module's login with CPF and password, then the loans. */
    @Test
    fun hostLinkSignsInThenOpensItsTarget() {
        StandInServer.start()
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://ceapay/loans")
        val login = PayScreens.next(LoginActivity::class.java)
        login.findViewById<CEATextField>(R.id.etCpf).text = PayScreens.CPF
        login.findViewById<CEATextField>(R.id.etPassword).text = PayScreens.PASSWORD
        click(login, R.id.btLogin)
        PayScreens.next(LoansListActivity::class.java)
    }

    /** Logging out of the module's home goes back to the intro, now straight at its decider. */
    @Test
    fun logoutReturnsToTheDecider() {
        val home = PayScreens.signIn()
        click(home, R.id.ivSecondMenu)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPrimary)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimary).performClick()
        val intro = PayScreens.next(IntroActivity::class.java)
        waitUntil { PayScreens.find<View>(intro, R.id.btIHaveAccount)?.isShown == true }
    }

    /** A forgotten app password: the CPF, a new password, then the code sent by SMS sets it. */
    @Test
    fun forgottenPasswordIsSetWithTheSmsCode() {
        click(PayScreens.loginScreen(), R.id.tvForgotPassword)
        val forgot = PayScreens.next(ForgotPasswordActivity::class.java)
        PayScreens.find<CEATextField>(forgot, R.id.et_cpf_field)!!.text = "52513127765"
        PayScreens.find<CEATextField>(forgot, R.id.et_cpf_field)!!.text = "52513127760" // no longer a CPF: the button goes off
        click(forgot, R.id.btAdvance)
        ShadowLooper.idleMainLooper()
        assertNull(PayScreens.find<View>(forgot, R.id.etNewPassword)) // still the CPF: no step on, no SMS
        PayScreens.find<CEATextField>(forgot, R.id.et_cpf_field)!!.text = "52513127765"
        click(forgot, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(forgot, R.id.etNewPassword)?.isShown == true }
        PayScreens.find<CEATextField>(forgot, R.id.etNewPassword)!!.text = "Nova2468"
        PayScreens.find<CEATextField>(forgot, R.id.etConfirmPassword)!!.text = "Nova2468"
        click(forgot, R.id.btAdvance)
        PayScreens.typeSmsCode(forgot, "11934567890")
        click(forgot, R.id.btSend)
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { forgot.getString(R.string.password_changed) in PayScreens.texts(it) } == true }
    }

    /** The host's checkout asks a debtor's card data: after the password, the generic error instead of the card import. */
    @Test
    fun cardDataForADebtorEndsInTheGenericError() {
        StandInServer.start()
        val checkout = Robolectric.buildActivity(Activity::class.java).create().get()
        CeaPayLibUtils.getCardInfo(checkout, CeaPayLibUtils.CardInfoDetails.CVV, "39053344705", object : CeaPayCardDataInterface {
            override fun onCardResponse(resultData: CeaPayCardData) = Unit
            override fun onExitFlow() = Unit
            override fun onChooseAnotherPaymentMethod() = Unit
        })
        val login = PayScreens.next(LoginActivity::class.java)
        login.findViewById<CEATextField>(R.id.etPassword).text = "135790"
        click(login, R.id.btLogin)
        val error = PayScreens.next(LoginGenericErrorActivity::class.java)
        waitUntil { error.supportFragmentManager.fragments.any { it is LoginGenericErrorFragment && it.isVisible } }
    }
}
