/*
 * Shows a Material Snackbar with a custom card layout. make runs a setup block on Builder, and
 * build turns it into a CeaSnackbar model that takes its colors from the chosen Type. A Snackbar
 * is then created with empty text and the model's duration. The default content is hidden and the
 * inflated view_cea_snackbar card is inserted in its place. An optional icon is tinted with the
 * text color, and tapping it runs the callback and then dismisses the bar.
 */
package com.cysario.appcea.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.cysario.appcea.R
import ela.cea.app.common.util.extension.toDp

class CeaSnackbar(
    val text: String,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @BaseTransientBottomBar.Duration val duration: Int,
    @DrawableRes val iconRes: Int?,
    val iconClick: (() -> Unit)?
) {

    /**
     * Copies the colors out of the builder's Type, so callers choose a Type and never raw colors.
     */
    private constructor(builder: Builder) : this(
        builder.text,
        builder.type.backgroundColor,
        builder.type.textColor,
        builder.duration,
        builder.iconRes,
        builder.iconClick
    )

    companion object {
        fun make(view: View, block: Builder.() -> Unit): Snackbar {
            val uiModel = Builder().apply(block).build()

            // The text is empty because the default message view is hidden later and the card
            // shows the text instead.
            return Snackbar.make(view, "", uiModel.duration).also {
                it.setCustomView(it.createCustomView(uiModel))
            }
        }

        private fun Snackbar.createCustomView(uiModel: CeaSnackbar): View {
            val backgroundColorColor = ContextCompat.getColor(context, uiModel.backgroundColor)
            val messageColor = ContextCompat.getColor(context, uiModel.textColor)

            // With a null root, the layout params declared on the layout's root element are not
            // applied.
            return LayoutInflater.from(context).inflate(R.layout.view_cea_snackbar, null).also { view ->
                val cea = view.findViewById<MaterialCardView>(R.id.cardSnackbar)!!
                val text = view.findViewById<MaterialTextView>(R.id.textViewMessage)!!
                val actionImage = view.findViewById<AppCompatImageView>(R.id.buttonAction)!!
                val divider = view.findViewById<View>(R.id.viewDivider)!!

                cea.setCardBackgroundColor(backgroundColorColor)
                text.setTextColor(messageColor)
                text.text = uiModel.text

                if (uiModel.iconRes != null) {
                    val iconDrawable = AppCompatResources.getDrawable(view.context, uiModel.iconRes)?.apply {
                        DrawableCompat.setTint(this, messageColor)
                    }
                    // If the drawable cannot be resolved, the image view is still shown, just
                    // without a new drawable.
                    iconDrawable?.let { actionImage.setImageDrawable(iconDrawable) }
                    actionImage.isVisible = true
                    divider.isVisible = true
                } else {
                    actionImage.isVisible = false
                    divider.isVisible = false
                }

                actionImage.setOnClickListener { onIconClick(uiModel, this) }
            }
        }

        private fun onIconClick(snackbar: CeaSnackbar, ceaSnackbar: Snackbar) {
            // The callback runs before the bar is dismissed.
            snackbar.iconClick?.invoke()
            ceaSnackbar.dismiss()
        }

        @SuppressLint("RestrictedApi")
        private fun Snackbar.setCustomView(snackbarView: View): Snackbar {
            // A transparent bar background lets only the card's own color show.
            view.setBackgroundColor(Color.TRANSPARENT)
            val layout = view as? Snackbar.SnackbarLayout

            layout?.let { snackbarLayout ->
                snackbarLayout.setClipToPadding(false)
                // Hides the first child, the default Snackbar content, before the custom view is
                // added ahead of it at index 0.
                snackbarLayout.children.firstOrNull()?.isVisible = false
                snackbarLayout.setPadding(0, 0, 0, 0)

                // This requires the bar's layout params to be FrameLayout.LayoutParams.
                val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
                snackbarLayout.elevation = 0.toDp()
                // Keeps the top margin and zeroes the side and bottom margins, so the card sits
                // flush at the bottom edge.
                params.setMargins(0, params.topMargin, 0, 0)
                snackbarLayout.layoutParams = params

                snackbarLayout.addView(snackbarView, 0)
            }

            return this
        }
    }

    /**
     * Sealed, so each Type defines its own background and text colors together.
     */
    sealed class Type(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int)

    /**
     * Green background with white text.
     */
    object Success : Type(R.color.green_positive_dark, R.color.white)

    class Builder {
        var type: Type = Success
        var text: String = ""
        @BaseTransientBottomBar.Duration
        var duration: Int = 0
        @DrawableRes
        var iconRes: Int? = null
        var iconClick: (() -> Unit)? = null

        fun build() = CeaSnackbar(this)
    }
}
