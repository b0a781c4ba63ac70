package br.com.pelnenia.blackjack.ceapay.home

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.ReviewActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.LimitsActivity
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import br.com.pelnenia.blackjack.ceapay.statements.presentation.BillPayingActivity
import br.com.pelnenia.blackjack.ceapay.statements.presentation.InvoiceInstallmentsActivity
import br.com.pelnenia.blackjack.ceapay.statements.presentation.PixPayingActivity
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.InvoiceBestInstallmentOptionFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/** The module's home after sign-in: limits, the current invoice, the statements tab, paying the invoice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayHomeJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }


    /** The catalog's card: 2000 to buy, 185.97 owed on the open December invoice; 500 to withdraw. */
    @Test
    fun homeShowsLimitsAndCurrentInvoice() {
        val home = PayScreens.signIn()
        // The greeting names the holder as the server's user data gives it.
        waitUntil { PayScreens.find<TextView>(home, R.id.tvName)?.text.toString() == "Olá, Maria Cliente" }
        // Values are hidden (asterisks) until the eye is tapped.
        waitUntil { "****" in texts(home.window.decorView) && "R$ 185,97" !in texts(home.window.decorView) }
        click(home, R.id.ivThirdMenu)
        // Limits and the invoice come in their own answers: the home is done once both are shown.
        waitUntil {
            val shown = texts(home.window.decorView)
            shown.containsAll(listOf("Compras: R$ 1.814,03", "Saques: R$ 500,00", "R$ 185,97")) && shown.any { it.endsWith("10/12") }
        }
        // The news, the benefits to follow and the services still to hire: each block shows its list, none its error.
        waitUntil { listOf(R.id.rvNews, R.id.rvSeeMore, R.id.rvServices).all { (home.findViewById<RecyclerView>(it).adapter?.itemCount ?: 0) > 0 } }
        assertTrue(listOf(R.id.esNews, R.id.esSeeMore, R.id.esServices).none { home.findViewById<View>(it).isShown })
        waitUntil { "Até R$ 3.000,00" in texts(home.window.decorView) } // the loan service, up to the holder's loan limit

        home.findViewById<View>(R.id.lvAvailableLimits).findViewById<View>(R.id.vClick).performClick()
        val limits = PayScreens.next(LimitsActivity::class.java)
        waitUntil { texts(limits.window.decorView).any { "1.814,03" in it } }
        assertFalse(limits.getString(R.string.error_state_title) in texts(limits.window.decorView)) // no error after the bars
    }

    /** On a phone the home opens on its greeting; its last section is on the first screen or a swipe up brings it into view, the bottom navigation stays on screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun homeScrollsToTheSectionsBelowTheFirstScreen() {
        val home = PayScreens.signIn()
        val name = home.findViewById<TextView>(R.id.tvName)
        waitUntil { "Maria Cliente" in name.text.toString() }
        // The blocks that come in their own answers are on the home before it is measured.
        waitUntil { listOf(R.id.rvNews, R.id.rvSeeMore, R.id.rvServices).all { (home.findViewById<RecyclerView>(it).adapter?.itemCount ?: 0) > 0 } }
        val last = home.findViewById<View>(R.id.rvSeeMore)
        assertTrue(PayScreens.onScreen(name))
        PayScreens.swipeUpTo(home, last)
        assertTrue(PayScreens.onScreen(last) && PayScreens.onScreen(home.findViewById(R.id.nvHome)))
    }

    /** Each month the snapper settles on shows that month's invoice and its postings. */
    @Test
    fun statementsShowTheInvoiceOfTheChosenMonth() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_invoice)
        val snapper = home.findViewById<RecyclerView>(R.id.rvSnapper)
        // The user swipes the month snapper; it settles on the month, in the server's order (Nov, Dec).
        fun swipeTo(position: Int) {
            waitUntil { snapper.scrollState == RecyclerView.SCROLL_STATE_IDLE && PayScreens.find<View>(home, R.id.statementPostings)?.isShown == true }
            snapper.smoothScrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The month is shown once its invoice and its postings (a later answer) are both on the screen.
        swipeTo(0)
        waitUntil { texts(home.window.decorView).containsAll(listOf("R$ 210,50", "12/10")) }
        swipeTo(1)
        waitUntil { texts(home.window.decorView).containsAll(listOf("R$ 185,97", "05/11")) }
    }

    /** A holder the server asks for a review gets it over the statement; "no" leads to the reasons, and the review is sent. */
    @Test
    fun askedHolderSendsTheReviewFromTheStatement() {
        val home = PayScreens.signIn(cpf = "41837265909", password = "357913")
        click(home, R.id.nav_invoice)
        fun dialog(title: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && home.getString(title) in texts(it.window!!.decorView) }
        waitUntil { dialog(R.string.review_dialog_title) != null }
        dialog(R.string.review_dialog_title)!!.findViewById<View>(R.id.btnSecondary).performClick()
        val review = PayScreens.next(ReviewActivity::class.java)
        waitUntil { review.findViewById<RecyclerView>(R.id.rvReasons).adapter?.itemCount == 3 } // the catalog's reasons
        review.findViewById<EditText>(R.id.etDetails).setText("Demora para abrir a fatura")
        click(review, R.id.btSend)
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && review.getString(R.string.review_sent_dialog_title) in texts(it.window!!.decorView) } }
        assertEquals("41837265909 Demora para abrir a fatura", StandInServer.start().payReviews().last().let { it["document"].asString + " " + it["details"].asString })
    }

    /**
     * The open December invoice (185.97): by Pix or in installments from the home's shortcut; by barcode from the
     * statements tab, which the home's invoice card opens. The codes go to the clipboard.
     */
    @Test
    fun payTheInvoiceByPixInstallmentsOrBarcode() {
        val home = PayScreens.signIn()
        val clipboard = home.getSystemService(ClipboardManager::class.java)
        fun payBy(method: Int) {
            fun sheet() = (home as FragmentActivity).supportFragmentManager.findFragmentByTag("PAYMENT_METHOD_BOTTOM_SHEET_TAG")?.view
            waitUntil { sheet()?.isShown == true }
            tap(sheet()!!, home.getString(method))
        }
        tap(home, home.getString(R.string.shortcut_pay_invoice))
        payBy(R.string.pix_title)
        val pix = PayScreens.next(PixPayingActivity::class.java)
        click(pix, R.id.btCopyCode)
        val pixCode = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(pixCode, pixCode.startsWith("000201") && "5406185.97" in pixCode && "F202612" in pixCode)

        tap(home, home.getString(R.string.shortcut_pay_invoice))
        payBy(R.string.installments_title)
        val installments = PayScreens.next(InvoiceInstallmentsActivity::class.java)
        waitUntil { "R$ 185,97" in texts(installments.window.decorView) }
        assertEquals(3, installments.findViewById<RecyclerView>(R.id.rvButtonOptions).adapter!!.itemCount) // 3, 6 or 12 payments
        // Each plan's button reads its count and payment (9.9% a month on the 185.97 owed); the one tapped opens that plan.
        val six = installments.getString(R.string.btn_label_for_installment, "6", 42.58.toMoneyFormat())
        tap(installments, installments.getString(R.string.installment_chooser_other_options)) // every plan, listed
        waitUntil { installments.supportFragmentManager.fragments.lastOrNull { it.isVisible } is InvoiceBestInstallmentOptionFragment }
        tap(installments.supportFragmentManager.fragments.last { it.isVisible }.requireView(), six)
        waitUntil { texts(installments.window.decorView).containsAll(listOf(six.replace('\u00a0', ' '), "R$ 255,48")) }

        waitUntil { home.getString(R.string.home_current_invoice_value) in texts(home.window.decorView) }
        home.findViewById<View>(R.id.lvCurrentInvoice).findViewById<View>(R.id.vClick).performClick()
        waitUntil { "R$ 185,97" in texts(home.window.decorView) } // the statements tab on this month's invoice
        click(home, R.id.btPay)
        payBy(R.string.ticket_title)
        val bill = PayScreens.next(BillPayingActivity::class.java)
        click(bill, R.id.btCopyCode)
        assertEquals("836920261200000018597", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Or the invoice by e-mail.
        PayScreens.find<CEATextField>(bill, R.id.tfEmailField)!!.text = "maria@mail.example"
        click(bill, R.id.btSendEmail)
        waitUntil { ShadowDialog.getLatestDialog()?.let { bill.getString(R.string.dialog_invoice_sent_title) in texts(it.window!!.decorView) } == true }
        val sent = ShadowDialog.getLatestDialog().window!!.decorView // a one-button dialog: "Entendi" alone, no empty second bar
        assertEquals(1, listOf(R.id.btnPrimary, R.id.btnSecondary).count { sent.findViewById<View>(it).isShown })
        assertEquals("maria@mail.example F202612", StandInServer.start().payInvoiceMails().last().let { it["email"].asString + " " + it["invoice"].asString })
    }
}
