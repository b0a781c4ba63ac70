/*
 * A TextView that lowercases its text with the device's default locale while toLowerCase is on,
 * both for text set later and for text inflated from XML.
 */
package ela.cea.sdk.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import java.util.Locale

class ElaTextView : androidx.appcompat.widget.AppCompatTextView {
    private var mContext: Context? = null
    private var mAttrs: AttributeSet? = null

    /**
     * Kotlin sets this field to true only after the superclass constructor returns, so XML text
     * applied inside that constructor goes through setText while the field still reads false; this
     * is why createView lowercases the text again.
     */
    var toLowerCase: Boolean = true

    /*
     * Constructors
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        mAttrs = attrs
        createView()
    }

    constructor(context: Context) : super(context) {
        mContext = context
        createView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        mAttrs = attrs
        createView()
    }

    private fun createView() {
        if (mAttrs != null) {
            val array = getContext().obtainStyledAttributes(mAttrs, R.styleable.ElaTextView, 0, 0)

            // The XML attribute overrides the default; switching the field off later does not
            // restore text that was already lowercased.
            toLowerCase = array.getBoolean(R.styleable.ElaTextView_toLowerCase, true)
            if (toLowerCase)
                text = text.toString().lowercase(Locale.getDefault())

            array.recycle() //don't forget to recycle
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (toLowerCase && text != null) text.toString().lowercase(Locale.getDefault()) else text, type)
    }

}
