/*
 * Shows a card that holds a warning message and a tappable action label. Every constructor leads
 * into init, which inflates the card's content. When XML attributes are given, init also copies
 * the message and action label texts into their views.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cysario.appcea.R

class WarningActionView : CardView {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.layout_warning_action, this)

        // Instances created in code pass null, so both labels keep whatever the layout defines.
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it, R.styleable.WarningActionView,
                defStyleAttr, 0
            )

            a.getString(R.styleable.WarningActionView_message)?.let { message ->
                findViewById<TextView>(R.id.tvMessage).text = message
            }

            a.getString(R.styleable.WarningActionView_actionLabel)?.let { action ->
                findViewById<TextView>(R.id.tvAction).text = action
            }

            // A missing attribute leaves that view's text unchanged. The typed array has to be
            // recycled once reading is done.
            a.recycle()
        }
    }

    /**
     * Looks up the action label on each call. Only this label reacts to taps, not the whole card.
     */
    fun setOnActionClick(action: () -> Unit) {
        findViewById<TextView>(R.id.tvAction).setOnClickListener { action() }
    }
}
