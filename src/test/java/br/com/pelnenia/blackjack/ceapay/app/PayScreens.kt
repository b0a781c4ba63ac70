package br.com.pelnenia.blackjack.ceapay.app

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.DeepLinkUtil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/** The module's screens walked as a user does, from the host's ceapay link (signed out: the intro). */
object PayScreens {
    /** The catalog's card holder (stubs/server/data/catalog.json, payCards). */
    const val CPF = "52998224725"
    const val PASSWORD = "246810"
    const val PHONE = "11987654321"

    /**
     * The activity the last screen started, built from its intent. [delivered]: with the intent as the system hands it
     * over, its extras written to a parcel and read back (Robolectric passes the very objects).
     */
    fun <T : Activity> next(type: Class<T>, delivered: Boolean = false): T {
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        var intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        if (delivered) {
            val parcel = Parcel.obtain()
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(type.classLoader) }
            parcel.recycle()
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts a view shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().replace('\u00a0', ' '))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A view on the screen on top: the modules' screens add each step over the last, hiding it. */
    fun <V : View> find(activity: Activity, id: Int): V? =
        (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible }
            ?.view?.findViewById(id) ?: activity.findViewById(id)

    /** Whether the whole view is within the screen. */
    fun onScreen(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    /** Swipes the screen up, as a finger does, until [view] is on screen (ten swipes at most). */
    fun swipeUpTo(activity: Activity, view: View) {
        val screen = activity.window.decorView
        repeat(10) {
            if (onScreen(view)) return
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, step: Int) = screen.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, screen.width / 2f, screen.height * (0.7f - step * 0.05f), 0))
            touch(MotionEvent.ACTION_DOWN, 0)
            (1..8).forEach { touch(MotionEvent.ACTION_MOVE, it) }
            touch(MotionEvent.ACTION_UP, 8)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    fun click(activity: Activity, id: Int) {
        waitUntil { find<View>(activity, id)?.isShown == true }
        find<View>(activity, id)!!.performClick()
    }

    /** The host's ceapay link, then the intro's permissions (skipped) and welcome: the login decider. */
    fun decider(): IntroActivity {
        StandInServer.start() // in the test's sandbox, after it installed its TLS provider
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://ceapay")
        val intro = next(IntroActivity::class.java)
        click(intro, R.id.btSkip)
        click(intro, R.id.btSecond)
        return intro
    }

    /** Types the code the stand-in last sent to the phone (a new one, when [old] was the last) on the SMS screen on top. */
    fun typeSmsCode(activity: Activity, phone: String, old: String? = null) {
        waitUntil { StandInServer.start().lastSms(phone).let { it != null && it != old } && find<View>(activity, R.id.etCode)?.isShown == true }
        find<CEATextField>(activity, R.id.etCode)!!.text = StandInServer.start().lastSms(phone)!!.takeLast(6)
    }

    /** "I have an account": the CPF and password screen. */
    fun loginScreen(): LoginActivity {
        click(decider(), R.id.btIHaveAccount)
        return next(LoginActivity::class.java)
    }

    /** Types the CPF and password on the login screen and signs in. */
    fun logIn(cpf: String, password: String): LoginActivity = loginScreen().also { login ->
        login.findViewById<CEATextField>(R.id.etCpf).text = cpf
        login.findViewById<CEATextField>(R.id.etPassword).text = password
        click(login, R.id.btLogin)
    }

    /** Signs in with CPF and password, declining biometrics: the module's home. */
    fun signIn(cpf: String = CPF, password: String = PASSWORD): HomeActivity {
        logIn(cpf, password)
        declineBiometrics()
        return next(HomeActivity::class.java)
    }

    /**
     * The identity check that [start] begins (a tap, or a screen that checks as it opens): the new SMS code it sends, as
     * the holder reads it, typed in. The last code is read first, as the new one may go out while the screen opens.
     */
    fun <T : Activity> typeIdentityCheckCode(phone: String = PHONE, start: () -> T): T {
        val earlier = StandInServer.start().lastSms(phone)
        return start().also { screen ->
            typeSmsCode(screen, phone, earlier)
            click(screen, R.id.btSend)
        }
    }

    /** The first sign-in on a device with biometrics offers to enable them: not now. */
    fun declineBiometrics() {
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ignoreBio) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ignoreBio).performClick()
    }
}
