package br.com.pelnenia.blackjack.ceapay.services

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** PAYSERV-1/2/3: the home's SERVICES tab opens the loans and the insurances, each listed from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayServicesJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()

        /** Taps the row, tab or link that shows the text, as a finger on it does. */
        fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

        /** The same within a window of its own (a dialog, a bottom sheet). */
        fun tap(root: View, text: String) {
            fun find(v: View): View? = when {
                !v.isShown -> null
                v is TextView && v.text.toString() == text -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            waitUntil { find(root) != null }
            var view = find(root)
            while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
            view!!.performClick()
        }

        fun servicesTab(): Activity = PayScreens.signIn().also { click(it, R.id.nav_services) }
    }

    /** The catalog's personal loan offer, then the holder's contracted loans under one tile. */
    @Test
    fun loansListOffersAndContracted() {
        val home = servicesTab()
        tap(home, home.getString(R.string.loans))
        val loans = PayScreens.next(LoansListActivity::class.java)
        waitUntil { "Empréstimo Pessoal" in texts(loans.window.decorView) }
        tap(loans, loans.getString(R.string.personal_loan_contracted_title))
        waitUntil { loans.getString(R.string.home_cea_loan_title) in texts(loans.window.decorView) }
    }

    /** Offers are the insurances the holder hasn't contracted; the holder's protected bag is under theirs. */
    @Test
    fun insurancesListOffersAndContracted() {
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        waitUntil { texts(insurances.window.decorView).containsAll(listOf("Plano Odontológico", "Assistência Saúde")) }
        assertFalse("Bolsa Protegida" in texts(insurances.window.decorView))
        tap(insurances, insurances.getString(R.string.string_insurances_my_insurances))
        waitUntil { "Bolsa Protegida" in texts(insurances.window.decorView) }
    }
}
