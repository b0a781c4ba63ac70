/*
 * A dialog that shows only the loading layout on a transparent window and can be closed only from
 * code.
 */
package ela.cea.app.common.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import ela.cea.app.common.databinding.LoadingLayoutBinding

/**
 * Transparent, non-cancelable dialog showing the loading spinner of loading_layout.
 */
class CustomLoadingDialog(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LoadingLayoutBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and touches outside no longer dismiss it, so whoever shows it must call
        // dismiss.
        setCancelable(false)
    }
}
