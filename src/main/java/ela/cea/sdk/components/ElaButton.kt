/*
 * Builds a themed button by inflating a layout and driving its inner container, label and icon
 * from an ElaTheme.DataButton style. XML attributes set the label text, label color and optional
 * theme class, and then the default theme is applied through setTheme and enable. Touch feedback
 * changes alpha and runs a scale animation, and a click on the inner container is forwarded as a
 * click on the whole button. Optional tracking records a Firebase user property on each click once
 * setTracking has supplied all three values. Methods that read mTheme with !! need a non-null
 * theme.
 */
package ela.cea.sdk.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import ela.cea.sdk.components.theme.ElaTheme
import ela.cea.sdk.components.util.GlobalContext
import ela.cea.sdk.components.util.animateScalePlus
import ela.cea.sdk.components.util.toDimensionUnitDIP

class  ElaButton : LinearLayout {
    var isTouch : Boolean = false

    private lateinit var main : LinearLayout

    private lateinit var mTextView : TextView

    private lateinit var mIcon: ElaIconTextView
    private lateinit var mLayoutParams: LayoutParams

    private var mTextColor = Color.WHITE
    /**
     * The theme's default style drives colors, typeface, text size and height, and its disable
     * style is used only by disable().
     */
    private var mTheme : ElaTheme.DataButton? = ElaTheme.Button.buttonPrimary

    /**
     * This is initialized only by setTracking, which also sets the key and value, so the click
     * handler reaches it only after that call.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private var mEventKey: String? = null

    private var mEventValue: String? = null


    private var mText = ""

    private var icon: Int? = null

    //mettodo construtor

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }


    /**
     * Loads a theme by class name through reflection and needs a public no-argument constructor.
     * It returns null when the class can't be found, instantiated or accessed, after printing the
     * stack trace.
     */
    private fun callDataButtonForString(className:String):ElaTheme.DataButton?{

        var dataButton : ElaTheme.DataButton? = null

        try {
            val refClass: Class<*> = Class.forName(className)
            dataButton  = refClass.newInstance() as ElaTheme.DataButton
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return dataButton
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initialize(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.ela_button_layout,this,true)

        attrs?.let {
            val a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ElaButton)

            // A present attribute with a null string gives an empty label.
            if (a.hasValue(R.styleable.ElaButton_customText)) mText = a.getString(R.styleable.ElaButton_customText) ?: ""

            if (a.hasValue(R.styleable.ElaButton_customTemplate)) {

                val key =
                        a.getString(a.getIndex(R.styleable.ElaButton_customTemplate))

                // Only a key that parses to a positive integer starts the lookup. If no class
                // matches, the button keeps its default theme.
                if (key != null && (key.trim().toIntOrNull() ?: 0) > 0  ){  mTheme = callDataButtonForString("ElaTheme.DataButton.$key") ?: mTheme }


            }

            // White is used when the attribute can't be resolved. Later calls to enable or disable
            // replace this color with the theme's text color.
            if (a.hasValue(R.styleable.ElaButton_customTextColor)) mTextColor = a.getColor(a.getIndex(R.styleable.ElaButton_customTextColor),Color.WHITE)


            a.recycle()
        }

        main = findViewById<LinearLayout>(R.id.main)!!
        mTextView = findViewById<TextView>(R.id.textView)!!
        mIcon = findViewById<ElaIconTextView>(R.id.imageView)!!
        // The cast assumes the inflated container's parent issues LinearLayout params, and these
        // params object is reused for every later height change.
        mLayoutParams = main.layoutParams as LayoutParams

        setText(mText)

        // Returning false leaves the event unconsumed, so the click listener below still fires.
        // Alpha drops to 0.4 on press and returns to 1 on release or cancel, and only a real
        // release plays the scale animation.
        main.setOnTouchListener(object  : View.OnTouchListener{
            override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
                    motionEvent.x
                    motionEvent.y

                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isTouch = true
                            this@ElaButton.alpha = 0.4f
                        }
                        MotionEvent.ACTION_UP -> {
                            isTouch = false
                            this@ElaButton.alpha = 1f
                            main.animateScalePlus()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            isTouch = false
                            this@ElaButton.alpha = 1f
                        }
                    }


                return false
            }
        })


        main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mEventKey != null && mEventValue != null){
                    // For example, key "login" and value "home" store the user property
                    // click_login with the value home.
                    mFirebaseAnalytics.setUserProperty("click_$mEventKey", mEventValue)
                }

                // Re-fires the click on the outer button so listeners set on ElaButton itself
                // receive taps on the inner container.
                this@ElaButton.performClick()
            }
        })

        mTheme?.let {


            // The first value of size is the height in dp and the second is the text size.
            mLayoutParams.height = it.default.size.first.toDimensionUnitDIP()
            this@ElaButton.setLayoutParams(mLayoutParams)
            this@ElaButton.requestLayout()

            this@ElaButton.setBackgroundColor(Color.TRANSPARENT)
            this@ElaButton.setTheme(it)
            this@ElaButton.enable()
        }

        this@ElaButton.setClickable(true)

    }


    fun getTheme() = mTheme

    /**
     * Does nothing until setIconText has supplied a string resource. It always styles the icon
     * with the default style, so callers that want another style must restyle the icon afterwards.
     */
    private fun requestIcon() {
        icon?.let {
            mIcon.visibility = View.VISIBLE
            mIcon.text = GlobalContext.context().resources.getString(it)
            mIcon.textSize = mTheme!!.default.size.second.toFloat()
            mIcon.setTextColor(mTheme!!.default.textColor)
            this@ElaButton.main.requestLayout()
            this@ElaButton.requestLayout()
        }
    }

    fun disable() {
        main.background = mTheme!!.disable.fillDrawable
        mTextView.setTextColor(mTheme!!.disable.textColor)
        this.setSizeTemplate(mTheme!!.disable.size.first)
        mTextView.textSize = mTheme!!.disable.size.second.toFloat()
        requestIcon()
        // These lines run after requestIcon so the disabled size and color replace the default
        // ones it just set.
        mIcon.textSize = mTheme!!.disable.size.second.toFloat()
        mIcon.setTextColor(mTheme!!.disable.textColor)
    }

    @SuppressLint("ResourceType")
    fun enable() {

        mTheme?.let {
            main.background = it.default.fillDrawable
            mTextView.setTextColor(it.default.textColor)
            this@ElaButton.setSizeTemplate(it.default.size.first)
            mTextView.textSize = it.default.size.second.toFloat()
            // Converts dp to pixels and truncates, so 48 dp at density 2.625 becomes 126 px.
            mLayoutParams.height =  TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.default.size.first.toFloat(), resources.displayMetrics
            ).toInt()
        }

        this@ElaButton.setLayoutParams(this@ElaButton.mLayoutParams)
        this@ElaButton.requestLayout()
        requestIcon()
    }

    fun setIconText(res: Int) {
        icon = res
        requestIcon()
    }

    /**
     * Sets only the height, with the same dp-to-pixel conversion as enable, and leaves the width
     * unchanged.
     */
    fun setSizeTemplate(scaleSize: Int) {

        mLayoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                scaleSize.toFloat(), resources.displayMetrics
        ).toInt()

        this@ElaButton.setLayoutParams(this@ElaButton.mLayoutParams)
        this@ElaButton.requestLayout()
    }



    /**
     * Always applies mTextColor, which can differ from the theme color set by enable.
     */
    fun setText(text: String) {
        mTextView.text = text
        mTextView.setTextColor(mTextColor)
        this@ElaButton.requestLayout()
    }

    //Emodifica o template de estilo
    fun setTheme(theme: ElaTheme.DataButton) {
        // Stores the theme before calling enable, because enable and requestIcon read mTheme.
        this@ElaButton.mTheme = theme

        mTextView.typeface = theme.default.typographyTitles
        this@ElaButton.enable()
        // With no icon set, the icon view is hidden so it takes no space. Calling setIconText
        // later makes it visible again.
        if (icon == null) {
            mIcon.visibility = View.GONE
        }

        this@ElaButton.requestLayout()

    }

    /**
     * The values are only stored, and the property is written on each later click.
     */
    fun setTracking(firebaseAnalytics: FirebaseAnalytics, eventKey: String, eventValue: String) {
        mFirebaseAnalytics = firebaseAnalytics
        mEventKey = eventKey
        mEventValue = eventValue

    }

}
