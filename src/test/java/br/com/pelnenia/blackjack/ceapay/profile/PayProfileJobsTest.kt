package br.com.pelnenia.blackjack.ceapay.profile

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.AccountDeletionActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity
import br.com.pelnenia.blackjack.ceapay.profile.profile.DebitSettlementActivity
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Year

/** PAYSERV-4: the PROFILE tab: my account behind the SMS code, its personal data; last year's debit settlement. */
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
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.my_account_title))
        val account = PayScreens.next(ProfileDataActivity::class.java)
        PayScreens.typeIdentityCheckCode(account)
        tap(account, account.getString(R.string.profile_data))
        waitUntil { "Maria Cliente" in texts(account.window.decorView) }
        assertTrue(texts(account.window.decorView).toString(), "cliente@store.example" in texts(account.window.decorView))
        account.onBackPressed()
        tap(account, account.getString(R.string.profile_address))
        waitUntil { "Rua Augusta" in texts(account.window.decorView) }
    }

    /** Account deletion shows its information page (PAY-8's info pages, page 1) with the ways to ask for it. */
    @Test
    fun accountDeletionShowsItsInformationPage() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.txt_account_deletion))
        val deletion = PayScreens.next(AccountDeletionActivity::class.java)
        waitUntil { "Para excluir sua conta, fale com a nossa central." in texts(deletion.window.decorView) }
    }
}
