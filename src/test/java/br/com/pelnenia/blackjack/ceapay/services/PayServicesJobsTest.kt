package br.com.pelnenia.blackjack.ceapay.services

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.activity.CancelInsuranceFeedbackActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity.ContractedDentalInsuranceDetailActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity.DentalInsuranceActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity.HealthInsuranceActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.ContractedProtectedBagInsuranceActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.activity.CEALoanDetailsActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.CeaPersonalLoanContractedActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments.CeaContractedLoanSuccessFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACheckBox
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The home's SERVICES tab opens the loans and the insurances, each listed from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayServicesJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()

        /** The shown view under root that shows the text. */
        fun find(root: View, text: String): View? = when {
            !root.isShown -> null
            root is TextView && root.text.toString() == text -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
            else -> null
        }

        /** Taps the row, tab or link that shows the text, as a finger on it does. */
        fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

        /** The same within a window of its own (a dialog, a bottom sheet). */
        fun tap(root: View, text: String) {
            waitUntil { find(root, text) != null }
            var view = find(root, text)
            while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
            view!!.performClick()
        }

        fun servicesTab(): Activity = PayScreens.signIn().also { click(it, R.id.nav_services) }
    }

    /** The holder's loans and insurances, and the offers, as the catalog had them: these tests hire, pay ahead and cancel. */
    private val kept = listOf("payContractedLoans", "payContractedInsurances", "payInsurances").associateWith { StandInServer.start().catalog()[it].deepCopy() }

    @After
    fun restoreTheHoldersServices() = kept.forEach { (list, was) -> StandInServer.start().catalog().add(list, was) }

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

    /** The holder's contracted loan opens with its value, the Pix key it was paid to and its installments. */
    @Test
    fun contractedLoanShowsItsDetails() {
        val home = servicesTab()
        tap(home, home.getString(R.string.loans))
        val loans = PayScreens.next(LoansListActivity::class.java)
        tap(loans, loans.getString(R.string.personal_loan_contracted_title))
        tap(loans, loans.getString(R.string.home_cea_loan_title))
        val contracted = PayScreens.next(CeaPersonalLoanContractedActivity::class.java)
        tap(contracted, "Empréstimo Pessoal")
        waitUntil { "cliente@store.example" in texts(contracted.window.decorView) }
        assertTrue(texts(contracted.window.decorView).toString(), "R$ 1.500,00" in texts(contracted.window.decorView))
        val first = contracted.getString(R.string.cea_contracted_loan_details_installment, "1", 162.5.toMoneyFormat()).replace('\u00a0', ' ')
        waitUntil { first in texts(contracted.window.decorView) } // the installments' list
    }

    /**
     * A loan hired today with its insurance: the insurance cancelled (a reason given), one installment paid ahead, then
     * the loan itself cancelled, as it may be within 7 days.
     */
    @Test
    fun loanHiredTodayIsPaidAheadAndCancelled() {
        val server = StandInServer.start()
        val loans = server.catalog().getAsJsonArray("payContractedLoans")
        loans.add(loans[0])
        loans.set(0, loans[0].asJsonObject.deepCopy().apply { // listed first
            addProperty("authorization", "EP-HOJE")
            addProperty("product", "Empréstimo de hoje")
            addProperty("date", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString())
            addProperty("insured", true)
        })
        val home = servicesTab()
        fun openTheLoan(list: Activity = tap(home, home.getString(R.string.loans)).let { PayScreens.next(LoansListActivity::class.java) }): Activity {
            tap(list, list.getString(R.string.personal_loan_contracted_title))
            tap(list, list.getString(R.string.home_cea_loan_title))
            return PayScreens.next(CeaPersonalLoanContractedActivity::class.java).also { tap(it, "Empréstimo de hoje") }
        }
        var loan = openTheLoan()
        // Its insurance's details come in their own answer; the link opens them once they have.
        waitUntil {
            PayScreens.find<View>(loan, R.id.btCancel)?.isShown == true
                || false.also { PayScreens.find<View>(loan, R.id.tvInsuranceMoreDetails)?.takeIf { it.isShown }?.performClick() }
        }
        click(loan, R.id.btCancel)
        click(loan, R.id.btCancelInsurance)
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "Seguro cancelado" in texts(it.window!!.decorView) } }
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, loan.getString(R.string.btn_understood))
        val feedback = PayScreens.next(CancelInsuranceFeedbackActivity::class.java)
        waitUntil { PayScreens.find<View>(feedback, R.id.btSend)?.isShown == true }
        assertFalse(PayScreens.find<CEAButton>(feedback, R.id.btSend)!!.isActive()) // no reason yet
        tap(feedback, "O valor está alto")
        click(feedback, R.id.btSend)
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && feedback.getString(R.string.cancel_feedback_success_bt) in texts(it.window!!.decorView) } }
        assertTrue(server.payCancelFeedback().any { it["reason"].asString == "O valor está alto" })
        assertFalse(loans.single { it.asJsonObject["authorization"].asString == "EP-HOJE" }.asJsonObject["insured"].asBoolean)
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, feedback.getString(R.string.cancel_feedback_success_bt))

        loan = openTheLoan(PayScreens.next(LoansListActivity::class.java))
        click(loan, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(loan, R.id.rgInstallments)?.isShown == true }
        assertFalse(PayScreens.find<CEAButton>(loan, R.id.btProceed)!!.isActive()) // no installment chosen: nothing to send
        tap(loan, "01 " + loan.getString(R.string.installments))
        click(loan, R.id.btProceed)
        click(loan, R.id.btAdvance)
        waitUntil { succeeded(loan) }
        assertEquals(4, loans.single { it.asJsonObject["authorization"].asString == "EP-HOJE" }.asJsonObject["paidInstallments"].asInt)

        loan = openTheLoan()
        click(loan, R.id.btCancelLoan)
        click(loan, R.id.btAdvance)
        waitUntil { succeeded(loan) }
        assertTrue(loans.none { it.asJsonObject["authorization"].asString == "EP-HOJE" })
    }

    /** On a phone the advance lists all of a 24-installment loan's installments; a swipe up brings its "Continuar" into view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun advanceOfALongLoanScrollsToContinuar() {
        val loans = StandInServer.start().catalog().getAsJsonArray("payContractedLoans")
        loans.set(0, loans[0].asJsonObject.deepCopy().apply { addProperty("installments", 24); addProperty("paidInstallments", 0) })
        val home = servicesTab()
        tap(home, home.getString(R.string.loans))
        val list = PayScreens.next(LoansListActivity::class.java)
        tap(list, list.getString(R.string.personal_loan_contracted_title))
        tap(list, list.getString(R.string.home_cea_loan_title))
        val loan = PayScreens.next(CeaPersonalLoanContractedActivity::class.java).also { tap(it, "Empréstimo Pessoal") }
        click(loan, R.id.btAdvance)
        waitUntil { "24 " + loan.getString(R.string.installments) in texts(loan.window.decorView) }
        val proceed = PayScreens.find<View>(loan, R.id.btProceed)!!
        assertFalse(PayScreens.onScreen(proceed))
        PayScreens.swipeUpTo(loan, proceed)
        assertTrue(PayScreens.onScreen(proceed))
    }

    /** On a phone: with no insurance of their own, "Meus seguros" shows its title and "Contratar seguro", which leads to the offers. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun emptyInsuranceListShowsItsTitleAndHireButton() {
        StandInServer.start().catalog().add("payContractedInsurances", JsonArray())
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        tap(insurances, insurances.getString(R.string.string_insurances_my_insurances))
        fun shown(text: String) = find(insurances.window.decorView, text)?.let(PayScreens::onScreen) == true
        val hire = insurances.getString(R.string.detail_insurances_fragment_bt_hire_insurance)
        waitUntil { shown(insurances.getString(R.string.detail_insurances_fragment_tv_empty_disclaimer_title)) && shown(hire) }
        tap(insurances, hire)
        waitUntil { shown("Bolsa Protegida") } // the offers, now with the bag
    }

    /** The dental plan's offer, from the services tab past its presentation and advantages to the dependants' choice. */
    private fun dentalDependantsChoice(home: Activity): Activity {
        tap(home, home.getString(R.string.insurance))
        tap(PayScreens.next(InsurancesListActivity::class.java), "Plano Odontológico")
        val dental = PayScreens.next(DentalInsuranceActivity::class.java)
        click(dental, R.id.btContinue)
        waitUntil { dental.getString(R.string.dental_insurance_service_advantages) in texts(dental.window.decorView) }
        click(dental, R.id.btContinue)
        return dental
    }

    /** The dental plan's terms accepted and the plan hired: its success screen. */
    private fun hireDental(dental: Activity) {
        waitUntil { PayScreens.find<View>(dental, R.id.stcTermsDetails)?.isShown == true }
        PayScreens.find<CEACheckBox>(dental, R.id.checkbox)!!.isChecked = true
        click(dental, R.id.btProceed)
        waitUntil { dental.getString(R.string.dental_insurance_contracted_success_title) in texts(dental.window.decorView) }
    }

    /** "Meus seguros" on the insurance list, then the hired dental plan's details. */
    private fun heldDental(insurances: Activity): Activity {
        tap(insurances, insurances.getString(R.string.string_insurances_my_insurances))
        tap(insurances, "Plano Odontológico")
        return PayScreens.next(ContractedDentalInsuranceDetailActivity::class.java, delivered = true)
    }

    private fun succeeded(loan: Activity) =
        (loan as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible } is CeaContractedLoanSuccessFragment

    /**
     * The home's loan row: the unblocked card goes on to the personal loan's offer; simulating its whole limit
     * preselects the recommended term, a known Pix key leads to the review with its holder, and the SMS code hires it with
     * the insurance it offers checked.
     */
    @Test
    fun personalLoanFromTheHome() {
        val loan = loanOffer()
        waitUntil { "Dinheiro na sua conta por Pix, em até 24 parcelas." in texts(loan.window.decorView) }
        click(loan, R.id.btContinue)
        waitUntil { loan.viewModel.installmentOptionSelected != null }
        assertEquals(12, loan.viewModel.installmentOptionSelected?.parcelNumber)
        assertTrue(PayScreens.find<CEACheckBox>(loan, R.id.cbConfirmInsurance)!!.isChecked) // the insurance the installments include
        click(loan, R.id.btProceed)
        tap(loan, loan.getString(R.string.pix_type_email))
        waitUntil { PayScreens.find<View>(loan, R.id.tfPixKey) != null }
        PayScreens.find<CEATextField>(loan, R.id.tfPixKey)!!.text = "cliente@store.example"
        click(loan, R.id.btProceed)
        waitUntil { PayScreens.find<View>(loan, R.id.lvAccountHolderDetails)?.isShown == true }
        assertEquals("Maria Cliente", loan.viewModel.pixInfo?.holderName)
        val earlierSms = StandInServer.start().lastSms("11987654321")
        click(loan, R.id.btContinue)
        waitUntil { StandInServer.start().lastSms("11987654321") != earlierSms && PayScreens.find<CEATextField>(loan, R.id.etCode)?.isShown == true }
        PayScreens.find<CEATextField>(loan, R.id.etCode)!!.text = StandInServer.start().lastSms("11987654321")!!.takeLast(6)
        click(loan, R.id.btSend)
        waitUntil { loan.getString(R.string.personal_loan_with_insurance_success_title) in texts(loan.window.decorView) }
    }

    /** The signed-in holder's home, its loan row tapped: the personal loan's offer. */
    private fun loanOffer(): CEALoanDetailsActivity {
        val home = PayScreens.signIn()
        val row = home.findViewById<View>(R.id.lvAvailableLoan)
        waitUntil { home.getString(R.string.home_cea_loan_title) in texts(row) }
        row.findViewById<View>(R.id.vClick).performClick()
        return PayScreens.next(CEALoanDetailsActivity::class.java, delivered = true)
    }

    /** The loan's "no Pix key" sheet, still open when the screen is rebuilt (the phone turned), closes on its button. */
    @Test
    fun noPixKeySheetClosesAfterTheScreenIsRebuilt() {
        val loan = loanOffer()
        click(loan, R.id.btContinue)
        waitUntil { loan.viewModel.installmentOptionSelected != null }
        click(loan, R.id.btProceed)
        click(loan, R.id.tvLink)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btAction)?.isShown == true }
        val shown = ShadowDialog.getLatestDialog()
        loan.recreate()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== shown && it?.findViewById<View>(R.id.btAction)?.isShown == true } }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btAction).performClick()
        waitUntil { !sheet.isShowing }
    }

    /** An offer opens its hiring with the offer's kind and name; the holder's protected bag opens active, at its plan's price. */
    @Test
    fun insuranceOfferAndContractedDetails() {
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        tap(insurances, "Plano Odontológico")
        val dental = PayScreens.next(DentalInsuranceActivity::class.java)
        waitUntil { texts(dental.window.decorView).containsAll(listOf("Odontológico", "Plano Odontológico")) }
        tap(insurances, insurances.getString(R.string.string_insurances_my_insurances))
        tap(insurances, "Bolsa Protegida")
        val bag = PayScreens.next(ContractedProtectedBagInsuranceActivity::class.java, delivered = true)
        waitUntil { texts(bag.window.decorView).containsAll(listOf(bag.getString(R.string.service_active), "R$9,90")) }
    }

    /** The holder's protected bag: a coverage tapped shows its own title and text. */
    @Test
    fun contractedInsuranceCoverageShowsItsText() {
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        tap(insurances, insurances.getString(R.string.string_insurances_my_insurances))
        tap(insurances, "Bolsa Protegida")
        val bag = PayScreens.next(ContractedProtectedBagInsuranceActivity::class.java, delivered = true)
        tap(bag, "Roubo e furto")
        waitUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).containsAll(listOf("Roubo e furto", "Indenização até R$ 1.000,00.")) }
        }
    }

    /** An offer of two plans lists each at its monthly price, cents included. */
    @Test
    fun insurancePlansShowTheirPricesWithCents() {
        val health = StandInServer.start().catalog().getAsJsonArray("payInsurances").map { it.asJsonObject }.first { it["name"].asString == "Assistência Saúde" }
        health.getAsJsonArray("plans").add(health.getAsJsonArray("plans")[0].asJsonObject.deepCopy().apply {
            addProperty("id", "S2")
            addProperty("title", "Saúde Completo")
            addProperty("value", 39.9)
        })
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        tap(PayScreens.next(InsurancesListActivity::class.java), "Assistência Saúde")
        val offer = PayScreens.next(HealthInsuranceActivity::class.java)
        click(offer, R.id.btContinue)
        waitUntil { texts(offer.window.decorView).containsAll(listOf("R$ 19,90 por mês", "R$ 39,90 por mês")) }
    }

    /** The dental plan hired for the holder alone; from then on it is among theirs, no longer offered. */
    @Test
    fun dentalPlanHiredIsListedAsTheHolders() {
        val home = servicesTab()
        val dental = dentalDependantsChoice(home)
        waitUntil { "Só eu" in texts(dental.window.decorView) } // the dependants: none
        click(dental, R.id.btAction)
        hireDental(dental)

        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        waitUntil { "Assistência Saúde" in texts(insurances.window.decorView) }
        assertFalse("Plano Odontológico" in texts(insurances.window.decorView))
        val held = heldDental(insurances)
        waitUntil { texts(held.window.decorView).containsAll(listOf("Maria Cliente", "R$29,90")) } // the holder's line
    }

    /**
     * On a phone: the dental plan hired for the holder and two dependants, each named and born on the card under
     * its "Dependente N" title, one under another, with "Continuar" at the screen's foot; the hired plan's details list
     * them under "Beneficiários".
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun dentalPlanHiredWithDependants() {
        val home = servicesTab()
        val dental = dentalDependantsChoice(home)
        tap(dental, "Eu + 2 dependentes")
        click(dental, R.id.btAction)
        listOf("Ana Cliente", "Rui Cliente").forEachIndexed { i, name ->
            waitUntil { find(dental.window.decorView, "Dependente ${i + 1}") != null }
            val card = find(dental.window.decorView, "Dependente ${i + 1}")!!.parent as View
            val field = card.findViewById<CEATextField>(R.id.tfName).touchables.filterIsInstance<EditText>().first()
            field.requestFocus()
            field.setText(name)
            field.clearFocus() // leaving the field hands its name on
            card.findViewById<CEATextField>(R.id.tfBirthDate).touchables.filterIsInstance<EditText>().first().performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2015, 4, 20 + i) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val proceed = PayScreens.find<View>(dental, R.id.btAction)!!
        waitUntil { PayScreens.find<CEAButton>(dental, R.id.btAction)!!.isActive() }
        assertTrue(PayScreens.onScreen(proceed))
        proceed.performClick()
        hireDental(dental)
        // The plan's details list the holder and both dependants under "Beneficiários".
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        val held = heldDental(insurances)
        waitUntil { texts(held.window.decorView).containsAll(listOf("Beneficiários", "Maria Cliente", "Ana Cliente", "Rui Cliente")) }
    }

    /** The health offer hired at its plan once its terms are accepted. */
    @Test
    fun healthInsuranceHired() {
        val home = servicesTab()
        tap(home, home.getString(R.string.insurance))
        val insurances = PayScreens.next(InsurancesListActivity::class.java)
        tap(insurances, "Assistência Saúde")
        val health = PayScreens.next(HealthInsuranceActivity::class.java)
        click(health, R.id.btContinue)
        waitUntil { health.getString(R.string.health_insurance_service_advantages) in texts(health.window.decorView) }
        click(health, R.id.btContinue)
        waitUntil { PayScreens.find<View>(health, R.id.stcTermsDetails)?.isShown == true }
        // the resume: the offer's terms (catalog payTerms 7) and its start, today
        val today = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT).format(java.util.Date())
        waitUntil { texts(health.window.decorView).containsAll(listOf("Consultas e exames com desconto, sem carência.", today)) }
        assertFalse(PayScreens.find<CEAButton>(health, R.id.btProceed)!!.isActive()) // no hiring before the terms are accepted
        assertTrue(health.getString(R.string.detail_insurances_fragment_bt_hire_insurance) in texts(PayScreens.find(health, R.id.btProceed)!!))
        PayScreens.find<CEACheckBox>(health, R.id.checkbox)!!.isChecked = true
        click(health, R.id.btProceed)
        waitUntil { health.getString(R.string.contracted_insurance_success) in texts(health.window.decorView) }
    }
}
