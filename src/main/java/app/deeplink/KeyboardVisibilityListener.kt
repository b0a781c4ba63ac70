package app.deeplink

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.host.EitriBaseActivity
import app.host.ServiceHolder
import tech.pritafen.eitri.android.service.model.appListeners.KeyboardChangeEvent

class KeyboardVisibilityListener(
    activity: EitriBaseActivity,
    eitriServiceHolder: ServiceHolder
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var holder: ServiceHolder? = eitriServiceHolder
    /**
     * The first child of the content frame is the view whose tree observer and window frame are
     * read.
     */
    private val contentView: View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    private val density = activity.resources.displayMetrics.density
    private var lastKeyboardVisible: Boolean? = null

    /**
     * Listening starts on construction and lasts until detachListener is called.
     */
    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val rect = Rect()

        contentView.getWindowVisibleDisplayFrame(rect)

        // This is the hidden height in dp. Root 2000px, visible frame 1400px, density 2.5 gives
        // 240dp, above 200, so the keyboard counts as shown.
        val heightForOpenedKeyboard = (contentView.rootView.height -
                (rect.bottom - rect.top)) / density

        val isKeyboardVisible = heightForOpenedKeyboard > 200
        val currentHolder = holder

        /**
         * How to know if the keyboard is open or close and in which state the keyboard is:
         *
         * 1° Read the visible display frame of the window and check if the keyboard exists (difference between the height of the root view and the visible frame)
         * 2° If the listener is still attached to the keyboard
         * 3° If first time is undefined then notify. If is a recurrence validate if different from the last keyboard state saved
         */
        if (currentHolder != null) {
            // It emits on the first layout, then only when the state flips, so repeated layouts
            // with the same state stay silent.
            if (lastKeyboardVisible == null || isKeyboardVisible != lastKeyboardVisible) {
                lastKeyboardVisible = isKeyboardVisible

                currentHolder.host.getMachine().state.serviceBridge.run {
                    notifyListener(
                        "onKeyboardChange",
                        KeyboardChangeEvent(
                            when (isKeyboardVisible) {
                                true -> "keyboardDidShow"
                                false -> "keyboardDidHide"
                            }
                        )
                    )
                }
            }
        }
    }

    companion object {
        val registry = hashMapOf<Any, KeyboardVisibilityListener>()

        /**
         * Clearing holder first makes any layout callback still in flight emit nothing.
         */
        fun detachListener(instance: KeyboardVisibilityListener) {
            instance.holder = null
            instance.contentView.viewTreeObserver.removeOnGlobalLayoutListener(instance)
        }
    }
}
