package br.com.pelnenia.blackjack.ceapay.card

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity.CheckCardDataByPasswordActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.activity.ImportCardInfoActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.activity.CreateCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.RecoverCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardPayment
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.signIn
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The card's data, CVV and block behind the identity check; the card password; the card
 * data handed to the host's checkout. The identity check is the SMS code (the holder has a phone in the catalog).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()

        /** Taps the button once the screen has made it active (it ignores taps before). */
        fun press(screen: Activity, id: Int) {
            waitUntil { PayScreens.find<CEAButton>(screen, id)?.isActive() == true }
            click(screen, id)
        }

        /** Taps the button of the dialog on top that shows the text. */
        fun answer(screen: Activity, text: String) {
            fun top() = (screen as FragmentActivity).supportFragmentManager.fragments
                .lastOrNull { it is DialogFragment && it.dialog?.isShowing == true }?.let { (it as DialogFragment).dialog!!.window!!.decorView }
            waitUntil { top()?.let { text in texts(it) } == true }
            tap(top()!!, text)
        }
    }

    private val server get() = StandInServer.start()
    private val clipboard get() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)

    /** The home's card shortcut, the SMS code, then the number (copied), expiry, a dynamic CVV; the card blocked. */
    @Test
    fun cardDataAndDynamicCvvBehindTheSmsCodeThenBlock() {
        val home = PayScreens.signIn()
        tap(home, home.getString(R.string.shortcut_card))
        val card = PayScreens.next(CheckCardDataByPasswordActivity::class.java)
        PayScreens.typeIdentityCheckCode { card.also { press(it, R.id.bt_continue) } }
        click(card, R.id.ivEye) // the data is masked until the eye is tapped
        waitUntil { texts(card.window.decorView).containsAll(listOf("5067 0000 0000 1234", "08/2031")) }
        assertTrue(PayScreens.find<View>(card, R.id.tvUserCardName)!!.isVisible) // the holder's name
        click(card, R.id.tvCopy)
        assertEquals("5067000000001234", clipboard.primaryClip!!.getItemAt(0).text.toString())

        press(card, R.id.btGenerateCode)
        waitUntil { PayScreens.find<TextView>(card, R.id.tvCvv)!!.text.matches(Regex("\\d{3}")) }

        press(card, R.id.btnCardLocker)
        answer(card, card.getString(R.string.dialog_card_block))
        waitUntil { card.getString(R.string.cea_blocked) in texts(card.window.decorView) } // the locker's feedback
        assertTrue(server.cardBlocked(PayScreens.CPF))
    }

    /** The home's change-password shortcut: the current and a new password; then forgotten, reset after the SMS code. */
    @Test
    fun changeThenRecoverTheCardPassword() {
        val home = PayScreens.signIn()
        val change = changePassword(home)
        PayScreens.find<CEATextField>(change, R.id.etCurrentPassword)!!.text = server.cardPassword(PayScreens.CPF) // as the holder knows it
        PayScreens.find<CEATextField>(change, R.id.etNewPassword)!!.text = "1357"
        PayScreens.find<CEATextField>(change, R.id.etConfirmPassword)!!.text = "1357"
        press(change, R.id.btChangePassword)
        answer(change, change.getString(R.string.btn_understood))
        assertEquals("1357", server.cardPassword(PayScreens.CPF))

        val again = changePassword(home)
        PayScreens.typeIdentityCheckCode { again.also { press(it, R.id.btForgotPassword) } }
        val recover = PayScreens.next(RecoverCardPasswordActivity::class.java)
        PayScreens.find<CEATextField>(recover, R.id.etNewPassword)!!.text = "2468"
        PayScreens.find<CEATextField>(recover, R.id.etConfirmPassword)!!.text = "2468"
        press(recover, R.id.btAdvance)
        answer(recover, recover.getString(R.string.btn_understood))
        assertEquals("2468", server.cardPassword(PayScreens.CPF))
    }

    /** The current password typed last, after the new one and its confirmation, still lets the change go. */
    @Test
    fun changeTheCardPasswordTypingTheCurrentOneLast() {
        val home = PayScreens.signIn()
        val change = changePassword(home)
        PayScreens.find<CEATextField>(change, R.id.etNewPassword)!!.text = "9753"
        PayScreens.find<CEATextField>(change, R.id.etConfirmPassword)!!.text = "9753"
        PayScreens.find<CEATextField>(change, R.id.etCurrentPassword)!!.text = server.cardPassword(PayScreens.CPF)
        press(change, R.id.btChangePassword)
        answer(change, change.getString(R.string.btn_understood))
        assertEquals("9753", server.cardPassword(PayScreens.CPF))
    }

    /** The home's change-password shortcut: its screen, once the current password's field shows. */
    private fun changePassword(home: Activity): ChangeCardPasswordActivity {
        tap(home, home.getString(R.string.shortcut_change_password))
        val change = PayScreens.next(ChangeCardPasswordActivity::class.java)
        waitUntil { PayScreens.find<View>(change, R.id.etCurrentPassword)?.isShown == true }
        return change
    }

    /** A new holder (catalog: CADASTRAR_SENHA_CARTAO) is asked on the home for a card password, after the SMS code. */
    @Test
    fun newHolderCreatesTheCardPasswordAfterTheSmsCode() {
        val home = PayScreens.signIn(cpf = "26374859146", password = "864200")
        answer(home, home.getString(R.string.home_card_password_password))
        val create = PayScreens.typeIdentityCheckCode(phone = "11945678901") { PayScreens.next(CreateCardPasswordActivity::class.java) }
        waitUntil { PayScreens.find<View>(create, R.id.etPassword)?.isShown == true }
        PayScreens.find<CEATextField>(create, R.id.etPassword)!!.text = "5790"
        PayScreens.find<CEATextField>(create, R.id.etConfirmPassword)!!.text = "5790"
        press(create, R.id.btChangePassword)
        waitUntil { create.getString(R.string.create_password_title_success) in texts(create.window.decorView) }
        assertEquals("5790", server.cardPassword("26374859146"))
    }

    /**
     * The host's card form offers the payment card; the holder signs in to the module, passes the
     * SMS code, and the module hands back the number, expiry and a fresh CVV, which fill the host's form.
     */
    @Test
    fun hostCheckoutGetsTheCardDataAfterSignInAndSmsCode() {
        val app = RuntimeEnvironment.getApplication()
        signIn(app)
        val intent = Intent(app, CardPayment::class.java).putExtra("payment_type", CheckoutPaymentType.TYPE_CEA_PAY)
        val form = Robolectric.buildActivity(CardPayment::class.java, intent).setup().get()
        answer(form, app.getString(com.cysario.appcea.R.string.ceapay_auto_import_dialog_confirm))

        val login = PayScreens.next(LoginActivity::class.java)
        login.findViewById<CEATextField>(R.id.etPassword).text = PayScreens.PASSWORD
        click(login, R.id.btLogin)
        PayScreens.declineBiometrics()
        val importing = PayScreens.typeIdentityCheckCode { PayScreens.next(ImportCardInfoActivity::class.java) }

        val cardForm = form.findViewById<View>(com.cysario.appcea.R.id.rlCardFormOne)
        fun field(id: Int) = cardForm.findViewById<EditText>(id).text.toString()
        waitUntil { importing.isFinishing && field(com.cysario.appcea.R.id.et_add_card_code_security).isNotEmpty() }
        assertEquals("5067000000001234", field(com.cysario.appcea.R.id.et_add_card_number).filter(Char::isDigit))
        assertEquals("08/31", field(com.cysario.appcea.R.id.et_add_card_date_val))
        assertTrue(field(com.cysario.appcea.R.id.et_add_card_code_security).matches(Regex("\\d{3}")))
    }
}
