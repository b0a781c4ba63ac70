package com.cysario.appcea.refactoring.feature.card

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.R
import com.cysario.appcea.initializer.RemoteConfigInitializer
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.row
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.util.Base64
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CardJobsTest {

    /** With the card feature on, a signed-in client's drawer item "Cartões" lists the store cards of their CPF. */
    @Test
    fun drawerCardItemListsTheClientsCards() {
        val (_, row) = drawerCards()
        assertEquals("4532 **** **** 4321", row.findViewById<TextView>(R.id.card_number).text.toString())
    }

    /** The client signed in, the drawer's "Cartões": the home screen and the first card's row. */
    private fun drawerCards(): Pair<MainActivityNew, View> {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        enableFeatures("card")
        signIn("cliente@store.example", "Senha1234")
        SessionManager.getInstance(app).setFirstAccess()

        val main = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        main.findViewById<NavigationView>(R.id.nav_view_new).menu.performIdentifierAction(R.id.nav_card, 0)
        waitUntil { (main.findViewById<RecyclerView>(R.id.card_rc)?.adapter?.itemCount ?: 0) > 0 }

        val cards = main.findViewById<RecyclerView>(R.id.card_rc)
        @Suppress("UNCHECKED_CAST") val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return main to adapter.createViewHolder(cards, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
    }

    /** A card's limits and unpaid invoice; its statement only after the identity challenge, a wrong answer refused. */
    @Test
    fun cardDetailShowsLimitsAndStatementAfterTheChallenge() {
        val (main, card) = drawerCards()
        card.performClick()

        waitUntil { (main.findViewById<RecyclerView>(R.id.card_detail_rc)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, main.findViewById<RecyclerView>(R.id.card_detail_rc).adapter!!.itemCount) // the paid ones are not listed
        fun used(limits: Int) = main.findViewById<View>(limits).findViewById<TextView>(R.id.card_limit_used_value).text.toString()
        assertTrue(used(R.id.layoutCardLimitsBuy), used(R.id.layoutCardLimitsBuy).contains("119,97"))
        assertTrue(used(R.id.layoutCardLimitsWithdraw), used(R.id.layoutCardLimitsWithdraw).contains("100,00"))

        main.findViewById<View>(R.id.card_detail_statement).performClick()
        waitUntil { (main.supportFragmentManager.findFragmentByTag("cardBottomSheet") as? CardBottomSheetDialogFragment)?.view != null }
        val challenge = main.supportFragmentManager.findFragmentByTag("cardBottomSheet") as CardBottomSheetDialogFragment
        waitUntil { challenge.binding.cardBottomsheetDescription.text.contains("CPF", ignoreCase = true) }
        challenge.binding.cardBottomsheetCpf.setText("000")
        challenge.binding.cardBottomsheetButton.performClick()
        waitUntil { challenge.binding.cardBottomsheetCpfError.visibility == View.VISIBLE }
        challenge.binding.cardBottomsheetCpf.setText("529") // the client's CPF begins 529
        challenge.binding.cardBottomsheetButton.performClick()

        waitUntil { (main.findViewById<RecyclerView>(R.id.card_statements_rc)?.adapter?.itemCount ?: 0) > 0 }
        val statements = main.findViewById<RecyclerView>(R.id.card_statements_rc)
        val names = (0 until statements.adapter!!.itemCount).map { row(statements, it).findViewById<TextView>(R.id.card_statement_name).text.toString() }
        assertEquals(listOf("cea online - parcela 2 de 3", "saque 24h"), names.map { it.lowercase() }) // the last month's (the text style sets the case)
    }

    companion object {
        /** Turns features on in the remote config, as its console would, and lets the app's start fetch them. */
        fun enableFeatures(vararg names: String) {
            val values = File.createTempFile("remote-config", ".properties")
            values.writeText(names.joinToString("") { "$it={\"enable\":true}\n" })
            System.setProperty("remoteconfig.values", values.path)
            try {
                RemoteConfigInitializer().create(RuntimeEnvironment.getApplication())
                waitUntil { names.all { FeatureToggle(RuntimeEnvironment.getApplication()).getFeature(it).enable } }
            } finally {
                System.clearProperty("remoteconfig.values")
            }
        }

        /** The app's OAuth client credentials, which the native library holds (unset here): any pair the stand-in accepts. */
        fun useClientCredentials() {
            System.setProperty("cea-native-lib.a", "Basic " + Base64.getEncoder().encodeToString("app:standin".toByteArray()))
        }

        /** Signs in through the app's login use case, as the login screen does. */
        @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
        fun signIn(email: String, password: String) {
            useClientCredentials()
            LoginTest.awaitTheStartsContact()
            // Off the main thread: the profile's answer is delivered on the main looper, which waitUntil runs.
            val login = GlobalScope.async {
                get<LoginUseCase>(LoginUseCase::class.java)(email, password, RuntimeEnvironment.getApplication())
            }
            waitUntil { login.isCompleted }
            val result = login.getCompleted()
            assertTrue((result as? Error)?.exception.toString() + StandInServer.start().requests(), result is Success)
        }
    }
}
