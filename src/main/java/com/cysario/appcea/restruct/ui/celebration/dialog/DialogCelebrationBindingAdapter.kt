/*
 * Helpers for the celebration dialog: one forwards every card touch, together with the display
 * size, to the view model, and the other loads a badge image by its id.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView

@SuppressLint("ClickableViewAccessibility")
fun CardView.onDialogTouch(viewModel: CelebrationDialogViewModel) {
    // Returning true consumes each event, so the card keeps receiving the rest of the gesture.
    this.setOnTouchListener { _, motionEvent ->
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getSize(point)
        viewModel.animateCard(motionEvent, point)
        true
    }
}

// The QR badge has only a local image id, no remote links
fun ImageView.loadDialogIcon(imageId: String) = setBadgeIntoImageView(context, null, imageId)
