/*
 * Turns an EditText into a password field whose right compound drawable works as a show and hide
 * toggle. installPasswordVisibilityToggle sets the password input type and masking, puts the key
 * icon on the right, and sends every touch to togglePasswordVisibility. The field's state is read
 * only from its transformation method: null means the text is shown. A press on the icon swaps the
 * masking and the icon, then puts the cursor back. Any other touch is left to the EditText's
 * normal handling.
 */
package com.cysario.appcea.refactoring.platform.behaviors

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.annotation.DrawableRes

import com.cysario.appcea.R

object PasswordEditTextBehavior {

    /**
     * Only a null transformation counts as visible. Any other method, not just the password one,
     * counts as hidden.
     */
    private val EditText.isPasswordVisible: Boolean
        get() = transformationMethod == null

    private fun EditText.setRightDrawable(drawable: Drawable) {
        // compoundDrawables come in the order left, top, right, bottom, so slots 0, 1 and 3 are
        // kept and only the right one changes.
        val drawables = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            drawable,
            drawables[3]
        )
    }

    private fun EditText.setRightDrawable(@DrawableRes drawableId: Int) {
        setRightDrawable(context.resources.getDrawable(drawableId))
    }

    private fun togglePasswordVisibility(
        editText: EditText,
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        val context: Context = editText.context
        // Index 2 is the right slot in the left, top, right, bottom order.
        val drawableRight = 2
        val rightDrawable = editText.compoundDrawables[drawableRight]
        // With no right drawable there is no icon to hit, so the touch is not consumed.
        if (rightDrawable != null) {
            // A touch hits the icon when its x is within the icon's width of the right edge. For
            // example, with width 1000 and a 60px icon, x must be 940 or more.
            val padding = editText.width - rightDrawable.bounds.width()
            if (motionEvent.x >= padding) {
                // Only ACTION_DOWN toggles, so one tap flips the state once. The move and up
                // events of that gesture return false.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // The cursor end is saved before the transformation changes and restored after
                    // it, so the caret stays where it was.
                    val selectionEnd = editText.selectionEnd
                    if (editText.isPasswordVisible) {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        editText.setRightDrawable(R.drawable.ic_action_password_key)
                    } else {
                        editText.transformationMethod = null
                        editText.setRightDrawable(R.drawable.ic_action_password_green)
                    }
                    editText.setSelection(selectionEnd)
                    // Consuming the press keeps the EditText from also treating the icon tap as a
                    // text tap.
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun installPasswordVisibilityToggle(editText: EditText) {
        val context: Context = editText.context
        // Setting a password input type can switch the field to a monospace typeface, so the
        // current typeface is saved and restored afterwards.
        val face = editText.typeface
        editText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        editText.typeface = face
        editText.setRightDrawable(context.resources.getDrawable(R.drawable.ic_action_password_key))
        // Touches outside the icon return false, so typing and selecting text still work normally.
        editText.setOnTouchListener { view, motionEvent ->
            togglePasswordVisibility(editText, view, motionEvent)
        }
    }
}
