/*
 * Shows a full-screen dialog with a transparent window background whose title, body, button labels
 * and themes are kept in a Builder and reach the views only when show() runs. The setters and
 * getters only write and read that Builder, so a change made after show() stays hidden until the
 * next show(). Dialog calls onCreate during the first show(), which inflates lightbox_dialog and
 * looks up the views. show() then copies the Builder into those views, colors the footer, animates
 * the body and wires the button clicks. Once setTracking has supplied a key and a value, each show
 * and each button click also sets a Firebase user property.
 */
package ela.cea.sdk.components

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

import ela.cea.sdk.components.theme.ElaDataThemeUI
import ela.cea.sdk.components.theme.ElaTheme
import ela.cea.sdk.components.util.animateScalePlus

class ElaDialog(private val activity: Activity) : Dialog(activity) {

    /**
     * It is public and mutable, so callers may replace the whole Builder; show() reads whichever
     * instance is current at that moment.
     */
    var builder = Builder()
    private var mTextBodyView: TextView? = null
    private var mTextHeaderView: TextView? = null
    private var ok: com.google.android.material.button.MaterialButton? = null
    private var cancel: com.google.android.material.button.MaterialButton? = null
    private var footer: LinearLayout? = null
    private var main: LinearLayout? = null
    private var clickConfirm: setOnConfirmListener? = null
    private var clickCancel: setOnCancelListener? = null
    /**
     * It is read only when mEventKey and mEventValue are both non-null, and setTracking assigns
     * all three together, so without setTracking it is never accessed.
     */
    lateinit var mFirebaseAnalytics : FirebaseAnalytics
    private var mEventKey : String? = null
    private var mEventValue : String? = null

    interface setOnConfirmListener {
        fun onClickConfirm()
    }

    interface setOnCancelListener {
        fun onClickCancel()
    }

    /**
     * By default the title and body are empty, there are no button labels (so neither button is
     * forced visible), the body uses the info theme, there is no header or footer theme, and both
     * buttons are link-styled.
     */
    data class Builder(
            var title: String? = "",
            var bodyText: String? = "",
            var confirmButtonText: String? = null,
            var cancelButtonText: String? = null,
            var theme: ElaDataThemeUI? = ElaTheme.UI.info,
            var themeHeader: ElaDataThemeUI? = null,
            var themeFooter: ElaDataThemeUI? = null,
            var themeConfirmButton: ElaTheme.DataButton? = ElaTheme.Button.buttonLinkButton,
            var themeCancelButton: ElaTheme.DataButton? = ElaTheme.Button.buttonLinkButton
    )

    private fun close() {
        dismiss()
    }

    private fun init() {
        mTextBodyView = findViewById<View>(R.id.textBody) as TextView?
        mTextHeaderView = findViewById<View>(R.id.title) as TextView?
        ok = findViewById<View>(R.id.ok) as com.google.android.material.button.MaterialButton?
        cancel = findViewById<View>(R.id.cancel) as com.google.android.material.button.MaterialButton?
        footer = findViewById<View>(R.id.footer) as LinearLayout?
        main = findViewById<View>(R.id.relative_body) as LinearLayout?
    }

    fun getBodyText(): String? {
        return builder.bodyText
    }

    fun getHeaderText(): String? {
        return builder.title
    }

    fun getLeftButtonText(): String? {
        return builder.cancelButtonText
    }

    fun getRightButtonText(): String? {
        return builder.confirmButtonText
    }

    fun getThemeBody(): ElaDataThemeUI? {
        return builder.theme
    }

    fun getThemeFooter(): ElaDataThemeUI? {
        return builder.themeFooter
    }

    fun getThemeHeader(): ElaDataThemeUI? {
        return builder.themeHeader
    }

    fun getThemeLeftButton(): ElaTheme.DataButton? {
        return builder.themeCancelButton
    }

    fun getThemeRightButton(): ElaTheme.DataButton? {
        return builder.themeConfirmButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.lightbox_dialog)
        // Make the window fill the screen and clear its background, so that only the inflated
        // layout's own drawing is visible.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        init()
    }

    fun setBodyText(text: String) {
        builder.bodyText = text
    }

    /**
     * Stores the label and the listener; the button takes this label on the next show().
     */
    fun setCancelButtonClick(text: String, setClick: setOnCancelListener) {
        builder.cancelButtonText = text
        clickCancel = setClick
    }

    fun setConfirmButtonClick(text: String, setClick: setOnConfirmListener) {
        builder.confirmButtonText = text
        clickConfirm = setClick
    }

    fun setHeaderText(text: String) {
        builder.title = text
    }

    fun setLeftButtonText(text: String) {
        builder.cancelButtonText = text
    }

    fun setRightButtonText(text: String) {
        builder.confirmButtonText = text
    }

    fun setTheme(theme: ElaDataThemeUI): ElaDialog {
        builder.theme = theme
        return this
    }

    fun setThemeFooter(theme: ElaDataThemeUI) {
        builder.themeFooter = theme
    }

    fun setThemeHeader(theme: ElaDataThemeUI) {
        builder.themeHeader = theme
    }

    fun setThemeLeftButton(theme: ElaTheme.DataButton) {
        builder.themeCancelButton = theme
    }

    fun setThemeRightButton(theme: ElaTheme.DataButton) {
        builder.themeConfirmButton = theme
    }

    /**
     * This must be called before show() for the show event to be recorded; click events read the
     * key and value at the moment of the click.
     */
    fun setTracking(firebaseAnalytics: FirebaseAnalytics, eventKey : String, eventValue : String) {
        mFirebaseAnalytics = firebaseAnalytics
        mEventKey = eventKey
        mEventValue = eventValue
    }


    /**
     * super.show() must run first, because the layout is inflated in onCreate, which Dialog
     * triggers from it; only after that can init() find the views.
     */
    override fun show() {
        super.show()
        init()
        val data = builder

        ok?.text = data.confirmButtonText.toString()
        cancel?.text = data.cancelButtonText.toString()
        mTextBodyView?.text = data.bodyText
        mTextBodyView?.typeface = data.theme?.typographyBody
        // This throws if the body theme or its textSize is null, so any theme passed to setTheme
        // must carry a text size.
        mTextBodyView?.textSize = data.theme?.textSize!!.toFloat()
        mTextHeaderView?.text = data.title

        // A button is made visible here only when its label is non-null; with a null label, its
        // visibility stays as the layout defines it.
        if (builder.cancelButtonText != null) {
            if (cancel != null) {
                cancel!!.visibility = View.VISIBLE
            }
        }
        if (builder.confirmButtonText != null) {
            if (ok != null) {
                ok!!.visibility = View.VISIBLE
            }
        }

        if(builder.themeHeader != null){
            val headerTheme = builder.themeHeader
        }

        // The footer gets a background color only when a footer theme is set, and that theme's
        // fillColor must then be non-null or the !! below throws.
        if (builder.themeFooter != null) {
            val themeFooter = builder.themeFooter
            val bgcolor = themeFooter?.fillColor

            if (footer != null) {
                footer!!.setBackgroundColor(bgcolor!!)
            }
        }
        // The scale animation plays each time show() runs, and the listener below replays it on
        // every tap on the body.
        if (main != null){
            main!!.animateScalePlus()
        }
        if (main != null)
            main!!.setOnClickListener {

                (findViewById<View>(R.id.relative_body) as LinearLayout).animateScalePlus()
            }

        if (mTextBodyView != null) {
            mTextBodyView!!.requestLayout()
        }
        if (mTextHeaderView != null) {
            mTextHeaderView!!.requestLayout()
        }

        val view = findViewById<View>(R.id.header) as LinearLayout?
        view?.requestLayout()

        // Clicking either button does not dismiss the dialog; closing it is left to the listener.
        // With tracking key "promo" and value "v1", a confirm click sets user property
        // "confirm_promo" to "v1" before calling the listener.
        if (ok != null) {
            ok!!.setOnClickListener {
                if (mEventKey != null && mEventValue != null){
                    mFirebaseAnalytics.setUserProperty("confirm_" + mEventKey, mEventValue)
                }
                if (clickConfirm != null) {
                    clickConfirm!!.onClickConfirm()
                }
            }
        }

        if (cancel != null) {
            cancel!!.setOnClickListener {
                if (mEventKey != null && mEventValue != null){
                    mFirebaseAnalytics.setUserProperty("cancel_" + mEventKey, mEventValue)
                }
                if (clickCancel != null) {
                    clickCancel!!.onClickCancel()
                }
            }
        }

        // This runs on every show(), so key "promo" sets the property "show_promo".
        if (mEventKey != null && mEventValue != null){
            mFirebaseAnalytics.setUserProperty("show_" + mEventKey, mEventValue)
        }
    }

}
