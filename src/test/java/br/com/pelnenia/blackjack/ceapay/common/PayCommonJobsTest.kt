package br.com.pelnenia.blackjack.ceapay.common

import android.Manifest
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.providers.firebase.FBRemoteConfigProvider
import br.com.pelnenia.blackjack.ceapay.core.providers.unico.UnicoProvider
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** What every payment screen shares: the identity check, the token re-check, the common screens, the config. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCommonJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }

    /**
     * With nothing fetched (offline), the module's remote config answers from the defaults its start sets (the config is
     * the process's: a host screen of an earlier test may have set the host's defaults on it since).
     */
    @Test
    fun remoteConfigAnswersTheModuleDefaults() {
        RuntimeEnvironment.getApplication()
        assertEquals("0", FBRemoteConfigProvider().getString("fusionAppWarningInterval"))
    }

    @After
    fun faceOff() = StandInServer.start().setFaceOnFile(PayScreens.CPF, false)

    /**
     * The holder's face is on file, so their account asks for a selfie. The check reaches the capture SDK's
     * builder, which stops at its absent hidden class table; no screen handler catches that, so the account never opens.
     */
    @Test
    fun selfieCheckReachesTheCaptureSdk() {
        StandInServer.start().setFaceOnFile(PayScreens.CPF, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = PayScreens.signIn()
        click(home, R.id.nav_profile)
        tap(home, home.getString(R.string.my_account_title))
        val stop = runCatching {
            val account = PayScreens.next(ProfileDataActivity::class.java)
            waitUntil { PayScreens.find<View>(account, R.id.genericProfileContainer)?.isShown == true }
        }.exceptionOrNull()
        assertTrue("$stop", stop is NoClassDefFoundError && stop.stackTrace.any { it.className == UnicoProvider::class.java.name })
    }

    /**
     * Back in the app an hour after signing in, on a session the server has ended: the token can't be renewed,
     * so the re-check sends the holder to sign in again.
     */
    @Test
    fun endedSessionSendsBackToLogin() {
        // The module's foreground event (process-wide) reaches one screen only: drop the screens of earlier tests in this JVM.
        val event = CeaPayInitializer.lifecycleLiveData
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(event) as Iterable<*>)
            .map { (it as Map.Entry<*, *>).key as Observer<Any?> }.forEach(event::removeObserver)
        // A value posted in an earlier test, whose queued delivery went with that test's looper, holds back every later post.
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(event, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        PayScreens.signIn()
        StandInServer.start().expireSessions("cliente@store.example")
        CeaPayKoinHolder.koinApplication.koin.get<PreferencesRepository>()
            .putLong("auth_body_pref_saved_in", System.currentTimeMillis() - 3_601_000)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        val login = PayScreens.next(LoginActivity::class.java)
        assertTrue(login.intent.getBooleanExtra("LOGIN_REDIRECT", false))
    }
}
