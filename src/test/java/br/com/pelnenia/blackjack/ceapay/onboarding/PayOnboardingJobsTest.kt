package br.com.pelnenia.blackjack.ceapay.onboarding

import android.Manifest
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment.FeedbackCardLockerFragment
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.fragment.AddressFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.camera.ImagePreviewFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.TakeDocumentPictureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.WhichDocumentFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.OnboardingExpressActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.fragment.InvoiceDueDateFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressAddressFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressEmailFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressImagePreviewFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressMothersNameFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressTakeDocumentPictureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.VtexOnboardingActivity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.base.PoolingFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie.TakeSelfieFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie.YourSelfieFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment.SignatureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingBirthDateFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingEmailFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingIncomeFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingMothersNameFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingNameFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingPhoneFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingProposalStatusFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingRGFragment
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAListSelectorBottomSheet
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/**
 * The card application from the login decider: terms, CPF, birth date, name and the signature open the
 * proposal; after its analysis the selfie and the document's photos (the camera: standin.CameraStandIn), then the
 * address, personal data, income, due day and the signed contract, whose analysis approves it; its "Entendi" goes on to
 * create the app's access with the e-mail given (the shop has no account for the CPF), the SMS code sent to the phone
 * given, then Home; signed out, she signs back in with the password she created, and her statements read
 * that no invoice is there yet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayOnboardingJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()

        /** The app password the new holders create: at least six characters, as sign-in asks. */
        const val PASSWORD = "135790"
    }


    @Test
    fun applicationRunsFromTheTermsThroughThePhotosToItsApprovalAndOn() {
        click(PayScreens.decider(), R.id.btCreateAccount)
        val onboarding = PayScreens.next(OnboardingActivity::class.java)
        click(onboarding, R.id.btAdvance) // requirements: the device check passes
        waitUntil { "Termos de uso do cartão" in texts(onboarding.window.decorView) }
        click(onboarding, R.id.chkAcceptTerms)
        click(onboarding, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(onboarding, R.id.tfCPFInput)?.isShown == true }
        PayScreens.find<CEATextField>(onboarding, R.id.tfCPFInput)!!.text = "24681357928"
        click(onboarding, R.id.btAdvance)
        fun answer(step: Class<*>, text: String) {
            waitUntil { step.isInstance(onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible }) }
            PayScreens.find<CEATextField>(onboarding, R.id.tfInput)!!.text = text
            click(onboarding, R.id.btAdvance)
        }
        answer(OnboardingBirthDateFragment::class.java, "15/03/1990")
        answer(OnboardingNameFragment::class.java, "Ana Souza Lima")
        fun signThenAwaitTheAnalysis() {
            waitUntil { onboarding.supportFragmentManager.fragments.any { it is SignatureFragment && it.isVisible } }
            val pad = PayScreens.find<View>(onboarding, R.id.signaturePad)!!
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)
                .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0)) }
            click(onboarding, R.id.btAdvance)
            waitUntil { onboarding.supportFragmentManager.fragments.any { it is PoolingFragment && it.isVisible } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // the pooling's wait before it asks the status
        }
        signThenAwaitTheAnalysis()
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is YourSelfieFragment && it.isVisible } }
        // Past the analysis's dark screen, the light selfie screen's back arrow is dark again.
        assertEquals(PorterDuffColorFilter(onboarding.getColor(R.color.neutral_darker), PorterDuff.Mode.SRC_ATOP), PayScreens.find<ImageView>(onboarding, R.id.ivBackArrow)!!.colorFilter)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(onboarding, R.id.btAdvance)
        fun photograph(camera: Class<*>) { // the shot, then its preview accepted: the upload
            waitUntil { camera.isInstance(onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible }) }
            click(onboarding, R.id.btTakePhoto)
            waitUntil { onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible } is ImagePreviewFragment }
            click(onboarding, R.id.btAcceptPhoto)
        }
        photograph(TakeSelfieFragment::class.java)
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is WhichDocumentFragment && it.isVisible } }
        click(onboarding, R.id.btRG)
        photograph(TakeDocumentPictureFragment::class.java) // front
        photograph(TakeDocumentPictureFragment::class.java) // back
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is PoolingFragment && it.isVisible } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is AddressFragment && it.isVisible } }
        fillAddress(onboarding)
        waitUntil { onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible } is OnboardingRGFragment }
        assertEquals(listOf("Número do RG", "Órgão emissor", "Data de emissão"), labels(onboarding))
        PayScreens.find<CEATextField>(onboarding, R.id.tfRgNumber)!!.text = "123456789"
        PayScreens.find<CEATextField>(onboarding, R.id.tfRgEmitter)!!.text = "SSP"
        PayScreens.find<CEATextField>(onboarding, R.id.tfRgDateIssue)!!.text = "10/05/2010"
        click(onboarding, R.id.btAdvance)
        answer(OnboardingMothersNameFragment::class.java, "Maria Souza Lima")
        answer(OnboardingEmailFragment::class.java, "ana@example.com")
        answer(OnboardingPhoneFragment::class.java, "11976543210")
        answer(OnboardingIncomeFragment::class.java, "350000")
        // The due day is picked from its sheet: the field opens it, a day tapped fills it.
        waitUntil { onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible } is InvoiceDueDateFragment }
        val dueDay = PayScreens.find<CEATextField>(onboarding, R.id.tfInput)!!
        // No day yet: "Avançar" starts inactive and goes nowhere.
        assertFalse(PayScreens.find<CEAButton>(onboarding, R.id.btAdvance)!!.isActive())
        click(onboarding, R.id.btAdvance)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible } is InvoiceDueDateFragment)
        waitUntil { onboarding.supportFragmentManager.fragments.any { it is CEAListSelectorBottomSheet } || false.also { dueDay.touchables.filterIsInstance<EditText>().first().performClick() } }
        tap((onboarding.supportFragmentManager.fragments.first { it is CEAListSelectorBottomSheet } as DialogFragment).dialog!!.window!!.decorView, "10")
        waitUntil { dueDay.text == "10" }
        click(onboarding, R.id.btAdvance)
        waitUntil { "Contrato do cartão" in texts(onboarding.window.decorView) }
        click(onboarding, R.id.chkAcceptTerms)
        click(onboarding, R.id.btAdvance)
        signThenAwaitTheAnalysis()
        waitUntil { onboarding.supportFragmentManager.fragments.lastOrNull { it.isVisible } is OnboardingProposalStatusFragment }
        waitUntil { onboarding.getString(R.string.onb_pre_approved_title, "Ana Souza Lima") in texts(onboarding.window.decorView) } // approved, by name
        assertFalse(PayScreens.find<View>(onboarding, R.id.btSecond)!!.isShown) // one way on: "Entendi"
        click(onboarding, R.id.btFirst)
        val access = PayScreens.next(VtexOnboardingActivity::class.java)
        waitUntil { texts(access.window.decorView).containsAll(listOf(access.getString(R.string.vtex_no_account_title), access.getString(R.string.vtex_no_account_body, "an*@example.com"))) }
        // She signs out ("Sair") and back in with the password she created: her home again.
        click(createTheAccess(access, "11976543210"), R.id.ivSecondMenu)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, access.getString(R.string.logout_confirmation_button))
        click(PayScreens.next(IntroActivity::class.java), R.id.btIHaveAccount)
        PayScreens.next(LoginActivity::class.java).apply {
            findViewById<CEATextField>(R.id.etCpf).text = "24681357928"
            findViewById<CEATextField>(R.id.etPassword).text = PASSWORD
            click(this, R.id.btLogin)
        }
        PayScreens.declineBiometrics()
        val home = PayScreens.next(HomeActivity::class.java)
        click(home, R.id.nav_invoice) // her card has no invoice yet: the statements' empty state, not the loader
        waitUntil { home.getString(R.string.empty_state_title) in texts(home.window.decorView) }
    }

    /** A card holder without the app's access: first access by CPF and SMS, then privacy, password and SMS create it and sign in. */
    @Test
    fun cardHolderCreatesTheAppsAccess() {
        val phone = "11912345678"
        val login = PayScreens.loginScreen()
        click(login, R.id.btFirstAccess)
        waitUntil { PayScreens.find<View>(login, R.id.tfInput)?.isShown == true }
        PayScreens.find<CEATextField>(login, R.id.tfInput)!!.text = "71460238001"
        click(login, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(login, R.id.etCode)?.isShown == true }
        assertFalse(PayScreens.find<CEAButton>(login, R.id.btValidate)!!.isActive()) // no code yet: "Avançar" inactive
        PayScreens.typeSmsCode(login, phone)
        click(login, R.id.btValidate)
        createTheAccess(PayScreens.next(VtexOnboardingActivity::class.java), phone)
    }

    /** The application's third step fails when the server answers that the proposal is denied or expired. */
    @Test
    fun thirdStepFailsForADeniedOrExpiredProposal() {
        fun answer(status: String) =
            Gson().fromJson("""{"data":{"proposta":{"id":7,"status":"$status"}}}""", StepThirdResponseEntity::class.java)
        assertFalse(answer("REPROVADO").isSuccess())
        assertFalse(answer("EXPIRADO").isSuccess())
        assertTrue(answer("EM_ANDAMENTO").isSuccess())
    }

    /** The access screen on: privacy accepted, the password, the SMS code sent to [phone]; signed in, Home. */
    private fun createTheAccess(access: FragmentActivity, phone: String): HomeActivity {
        click(access, R.id.btAdvance)
        waitUntil { "Política de privacidade" in texts(access.window.decorView) }
        click(access, R.id.chkAcceptTerms)
        click(access, R.id.btAdvance)
        waitUntil { PayScreens.find<View>(access, R.id.etNewPassword)?.isShown == true }
        PayScreens.find<CEATextField>(access, R.id.etNewPassword)!!.text = PASSWORD
        PayScreens.find<CEATextField>(access, R.id.etConfirmPassword)!!.text = PASSWORD
        val earlierCode = StandInServer.start().lastSms(phone)
        click(access, R.id.btAdvance)
        PayScreens.typeSmsCode(access, phone, earlierCode)
        click(access, R.id.btSend)
        return PayScreens.next(HomeActivity::class.java)
    }

    /**
     * Sign-in sends an EXPRESS card holder to complete the card's data: the identity check (here by SMS),
     * the document's photos (front and back, uploaded), address, mother's name and e-mail, sent: the success screen.
     */
    @Test
    fun expressHolderChecksIdentityPhotographsADocumentAndCompletesTheCard() {
        PayScreens.logIn("86311542021", "975310")
        val express = PayScreens.next(OnboardingExpressActivity::class.java)
        click(express, R.id.btProceed)
        PayScreens.typeSmsCode(express, "11923456789")
        click(express, R.id.btSend)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera
        click(express, R.id.btRG)
        repeat(2) { // the front, then the back: each shot, its preview accepted, uploaded
            waitUntil { express.supportFragmentManager.fragments.lastOrNull { it.isVisible } is ExpressTakeDocumentPictureFragment }
            click(express, R.id.btTakePhoto)
            waitUntil { express.supportFragmentManager.fragments.lastOrNull { it.isVisible } is ExpressImagePreviewFragment }
            click(express, R.id.btAcceptPhoto)
        }
        waitUntil { express.supportFragmentManager.fragments.any { it is ExpressAddressFragment && it.isVisible } }
        fillAddress(express)
        listOf(ExpressMothersNameFragment::class.java to "Maria Souza Lima", ExpressEmailFragment::class.java to "ana@example.com")
            .forEach { (step, text) ->
                waitUntil { step.isInstance(express.supportFragmentManager.fragments.lastOrNull { it.isVisible }) }
                PayScreens.find<CEATextField>(express, R.id.tfInput)!!.text = text
                click(express, R.id.btAdvance)
            }
        waitUntil { express.supportFragmentManager.fragments.lastOrNull { it.isVisible } is FeedbackCardLockerFragment }
    }

    /** The labels of the fields on the screen on top, from the top down. */
    private fun labels(screen: FragmentActivity): List<String> {
        fun fields(v: View): List<CEATextField> = when (v) {
            is CEATextField -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
            else -> emptyList()
        }
        return fields(screen.supportFragmentManager.fragments.last { it.isVisible }.requireView())
            .map { it.findViewById<TextInputLayout>(R.id.tiField).hint.toString() }
    }

    /** The address by its CEP, each field labelled: typed, then the number's field taken (the CEP's field left looks it up), the number. */
    private fun fillAddress(screen: FragmentActivity) {
        assertEquals(listOf("CEP", "Rua", "Número", "Complemento", "Bairro", "Cidade", "Estado"), labels(screen))
        fun input(id: Int): EditText = PayScreens.find<CEATextField>(screen, id)!!.touchables.filterIsInstance<EditText>().first()
        input(R.id.tfZipcode).apply { requestFocus(); setText("01310100") }
        input(R.id.tfStreetNumber).apply { requestFocus(); setText("1578") }
        waitUntil { PayScreens.find<CEATextField>(screen, R.id.tfStreet)!!.text == "Avenida Paulista" }
        click(screen, R.id.btAdvance)
    }
}
