package br.com.pelnenia.blackjack.ceapay.profile

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.AccountDeletionActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ChangeContactDataActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity
import br.com.pelnenia.blackjack.ceapay.profile.profile.DebitSettlementActivity
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Year

/** The PROFILE tab: my account behind the SMS code, its personal data; last year's debit settlement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayProfileJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }

    @Test
    fun profileTabShowsLastYearsSettlement() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.profile_settlement))
        val settlement = PayScreens.next(DebitSettlementActivity::class.java)
        waitUntil { "Não há faturas de ${Year.now().value - 1}." in texts(settlement.window.decorView) }
    }

    /** The identity check sends a code to the holder's phone (catalog payProfiles); typed in, the account opens: personal data, address. */
    @Test
    fun myAccountShowsPersonalDataAfterTheSmsCode() {
        val account = personalData()
        waitUntil { "Maria Cliente" in texts(account.window.decorView) }
        assertTrue(texts(account.window.decorView).toString(), "cliente@store.example" in texts(account.window.decorView))
        account.onBackPressed()
        tap(account, account.getString(R.string.profile_address))
        waitUntil { "Rua Augusta" in texts(account.window.decorView) }
    }

    /** The PROFILE tab's my account, opened with the SMS code: its personal data. */
    private fun personalData(): ProfileDataActivity {
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.my_account_title))
        val account = PayScreens.typeIdentityCheckCode { PayScreens.next(ProfileDataActivity::class.java) }
        tap(account, account.getString(R.string.profile_data))
        return account
    }

    /** The holder's profile data as the catalog had it: the e-mail, phone and address changes below are kept on the server. */
    private val kept = StandInServer.start().catalog()["payProfiles"].deepCopy()

    @After
    fun restoreTheHoldersContactData() = StandInServer.start().catalog().add("payProfiles", kept)

    /** The e-mail's edit icon, another identity check, the new e-mail typed twice: the holder's data shows it from then on. */
    @Test
    fun emailChangedAfterTheIdentityCheck() {
        val change = changeContactData(personalData()) { it == "cliente@store.example" }
        PayScreens.find<CEATextField>(change, R.id.etNewData)!!.text = "maria.nova@mail.example"
        PayScreens.find<CEATextField>(change, R.id.etConfirmData)!!.text = "maria.nova@mail.example"
        click(change, R.id.btAdvance)
        waitUntil { ShadowDialog.getLatestDialog()?.let { change.getString(R.string.email_changed_dialog_title) in texts(it.window!!.decorView) } == true }
        assertEquals("maria.nova@mail.example", holdersProfile()["email"].asString)
    }

    /** The new e-mail typed twice, then the first one changed: the two differ, so the change can't be sent. */
    @Test
    fun emailEditedAfterItsConfirmationCantBeSent() {
        val change = changeContactData(personalData()) { it == "cliente@store.example" }
        PayScreens.find<CEATextField>(change, R.id.etNewData)!!.text = "maria.nova@mail.example"
        PayScreens.find<CEATextField>(change, R.id.etConfirmData)!!.text = "maria.nova@mail.example"
        PayScreens.find<CEATextField>(change, R.id.etNewData)!!.text = "maria.novo@mail.example"
        assertFalse(PayScreens.find<CEAButton>(change, R.id.btAdvance)!!.isActive())
    }

    /** The phone's edit icon, the code to the phone on file, the new phone: the next codes go to it. */
    @Test
    fun phoneChangedAfterTheIdentityCheck() {
        val change = changeContactData(personalData()) { it.filter(Char::isDigit) == PayScreens.PHONE }
        PayScreens.find<CEATextField>(change, R.id.etNewData)!!.text = "11955554444"
        click(change, R.id.btAdvance)
        waitUntil { ShadowDialog.getLatestDialog()?.let { change.getString(R.string.phone_changed_dialog_title) in texts(it.window!!.decorView) } == true }
        assertEquals("11955554444", holdersProfile()["phone"].asString)
    }

    /** The address's edit, after another identity check: a masked CEP typed in brings its street; the change is kept. */
    @Test
    fun addressChangedByAMaskedCep() {
        val account = personalData()
        waitUntil { "Maria Cliente" in texts(account.window.decorView) }
        account.onBackPressed()
        tap(account, account.getString(R.string.profile_address))
        waitUntil { "Rua Augusta" in texts(account.window.decorView) }
        PayScreens.typeIdentityCheckCode { account.also { click(it, R.id.btUpdateData) } }
        waitUntil { account.getString(R.string.btn_confirm_changes) in texts(account.window.decorView) }
        fun field(shown: (String) -> Boolean) = PayScreens.find<ViewGroup>(account, R.id.rvContent)!!.children
            .filterIsInstance<CEATextField>().first { shown(it.text.orEmpty()) }
        field { it == "01304-000" }.text = "01310-100"
        waitUntil { "Avenida Paulista" in texts(account.window.decorView) }
        field { it.isEmpty() }.text = "1000" // the number, cleared with the new street
        click(account, R.id.btUpdateData)
        waitUntil { ShadowDialog.getLatestDialog()?.let { account.getString(R.string.address_changed_dialog_title) in texts(it.window!!.decorView) } == true }
        assertTrue(holdersProfile()["address"].toString(), holdersProfile()["address"].toString().contains("Paulista"))
    }

    private fun holdersProfile() = StandInServer.start().catalog().getAsJsonArray("payProfiles").map { it.asJsonObject }
        .first { it["document"].asString == PayScreens.CPF }

    /** Taps the edit icon of the personal data's field that shows [shown]; after the identity check, the change screen. */
    private fun changeContactData(account: ProfileDataActivity, shown: (String) -> Boolean): ChangeContactDataActivity {
        fun field() = PayScreens.find<ViewGroup>(account, R.id.rvContent)?.children?.filterIsInstance<CEATextField>()
            ?.firstOrNull { shown(it.text.orEmpty()) }
        waitUntil { field() != null }
        PayScreens.typeIdentityCheckCode {
            account.also { field()!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick() }
        }
        return PayScreens.next(ChangeContactDataActivity::class.java)
    }

    /** Account deletion shows its information page (the info pages, page 1) with the ways to ask for it. */
    @Test
    fun accountDeletionShowsItsInformationPage() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.txt_account_deletion))
        val deletion = PayScreens.next(AccountDeletionActivity::class.java)
        waitUntil { "Para excluir sua conta, fale com a nossa central." in texts(deletion.window.decorView) }
    }
}
