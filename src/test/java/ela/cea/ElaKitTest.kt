/*
 * Exercises the kit's widgets and helpers inside plain AppCompatActivity instances: ElaButton and
 * ElaTextView inflated from the app's home_error layout, the viewBinding fragment delegate across
 * detach and attach, setSpannableConfiguration on a TextView, and ElaDialog's texts and buttons.
 * Each test builds a new activity through activity(), so no view state carries from one test to
 * the next. Kit widgets keep their text in inner views, so assertions look those views up by the
 * kit's own ids.
 */
package ela.cea

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import ela.cea.app.common.databinding.LoadingLayoutBinding
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs
import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.sdk.components.ElaButton
import ela.cea.sdk.components.ElaDialog
import ela.cea.sdk.components.ElaTextView
import ela.cea.sdk.components.theme.ElaTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ElaKitTest {

    /**
     * The layout is inflated through the Fragment constructor. binding is read through the
     * delegate each time, so it always reflects the fragment's current view.
     */
    class LoadingFragment : Fragment(ela.cea.app.common.R.layout.loading_layout) {
        val binding by viewBinding(LoadingLayoutBinding::bind)
    }


    /**
     * setup takes the activity to the resumed state, so views can be inflated with its theme and
     * fragments committed to it.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun appLayoutInflatesKitWidgetsWithTheirTheme() {
        val activity = activity()
        // With a null parent, the root's XML layout params are dropped; the test only reads
        // widgets, so that does not matter here.
        val root = LayoutInflater.from(activity).inflate(R.layout.home_error, null)

        val button = root.findViewById<ElaButton>(R.id.home_error_button)!!
        button.setText("Tentar Novamente")
        val title = root.findViewById<ElaTextView>(R.id.home_error_title)!!
        title.text = "Algo Deu Errado"

        // ElaButton shows its text in an inner TextView with the kit's textView id, so the text is
        // read from there.
        assertEquals("Tentar Novamente", button.findViewById<TextView>(ela.cea.sdk.components.R.id.textView)!!.text.toString())
        // Set as "Algo Deu Errado", the text reads back lowercased, so ElaTextView's text setter
        // changes the case of what it shows.
        assertEquals("algo deu errado", title.text.toString())

        // A button naming a template the kit doesn't have keeps its default one, and can be turned off.
        val attrs = Robolectric.buildAttributeSet().addAttribute(ela.cea.sdk.components.R.attr.customTemplate, "1").build()
        val templated = ElaButton(activity, attrs).apply { disable() }
        // After disable(), the inner text colour must equal the primary button's disabled colour.
        assertEquals(ElaTheme.Button.buttonPrimary.disable.textColor, templated.findViewById<TextView>(ela.cea.sdk.components.R.id.textView)!!.currentTextColor)
    }

    @Test
    fun fragmentBindingFollowsTheViewLifecycle() {
        val activity = activity()
        // The container needs an id so that the transaction's add can target it.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = LoadingFragment()
        // commitNow runs the transaction synchronously, so the fragment's view exists when binding
        // is read next.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)

        // Detaching destroys the fragment's view, and attaching again creates a new one. The
        // delegate must drop the old binding, which is why the second binding differs from the
        // first and holds the new root.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        val second = fragment.binding
        assertNotSame(first, second)
        assertSame(fragment.requireView(), second.root)
    }

    @Test
    fun spannableConfigurationStylesAndClicksThePattern() {
        val text = TextView(activity())
        text.text = "Li e aceito os termos de uso"
        var clicked: String? = null
        text.setSpannableConfiguration(
            listOf(TextViewSpannableConfigs(pattern = "termos", isBold = true, action = { clicked = it }))
        )

        val spanned = text.text as Spanned
        // 15, the index where "termos" begins in the text.
        val start = "Li e aceito os ".length
        val bold = spanned.getSpans(0, spanned.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(start, spanned.getSpanStart(bold))
        // The range from 15 to 21 covers the six letters of "termos". single() fails if no
        // clickable span, or more than one, lies there. onClick passes the matched text to the
        // action.
        spanned.getSpans(start, start + 6, ClickableSpan::class.java).single().onClick(text)
        assertEquals("termos", clicked)
    }

    @Test
    fun dialogShowsItsWordsAndOnlyTheButtonsGivenAWord() {
        val activity = activity()
        var confirmed = false
        val dialog = ElaDialog(activity).apply {
            setHeaderText("Desconto Expirado")
            setBodyText("Este desconto expirou")
            // Only the confirm button gets a word ("ok"); the cancel button gets none.
            setConfirmButtonClick("ok", object : ElaDialog.setOnConfirmListener {
                override fun onClickConfirm() { confirmed = true }
            })
        }
        dialog.show()

        assertEquals("Desconto Expirado", dialog.findViewById<TextView>(ela.cea.sdk.components.R.id.title).text.toString())
        assertEquals("Este desconto expirou", dialog.findViewById<TextView>(ela.cea.sdk.components.R.id.textBody).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(ela.cea.sdk.components.R.id.cancel).visibility) // no word, no button
        // Clicking the ok view runs the confirm listener set above.
        dialog.findViewById<View>(ela.cea.sdk.components.R.id.ok).performClick()
        assertTrue(confirmed)
    }
}
