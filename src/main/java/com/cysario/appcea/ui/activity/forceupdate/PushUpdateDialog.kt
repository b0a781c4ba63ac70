/*
 * Shows a full-screen dialog over the given activity, with title and text from data, that the user
 * can accept or decline. Every way out (OK, decline or back) stores optionalVersion as a string in
 * SessionManager's lastOptinVersion, and only OK also calls IntentUtils.startCeaIntent. When
 * closeActivity is true, both buttons finish the host activity after dismissing the dialog.
 */
package com.cysario.appcea.ui.activity.forceupdate

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.cysario.appcea.databinding.ActivityForcePushBinding
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class PushUpdateDialog(private val activity: AppCompatActivity, private val data: Pair<String, String>, private val optionalVersion: Int, private val closeActivity: Boolean = false) : Dialog(activity) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForcePushBinding.inflate(layoutInflater)
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Match-parent size with a transparent background leaves everything visible around the
        // content up to the inflated layout itself.
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.txtTitle.text = data.first
        binding.txtTexto.text = data.second

        binding.buttonOkPush.setOnClickListener {
            IntentUtils.startCeaIntent(activity)
            // The version is saved as text, so optionalVersion 42 is stored as "42".
            SessionManager.getInstance(activity).lastOptinVersion = optionalVersion.toString()
            this.dismiss()

            if (closeActivity)
                activity.finish()
        }

        binding.buttonNok.setOnClickListener {
            SessionManager.getInstance(activity).lastOptinVersion = optionalVersion.toString()
            this.dismiss()

            if (closeActivity)
                activity.finish()
        }
    }

    /**
     * Back records the version too but never finishes the host activity, even when closeActivity
     * is true.
     */
    override fun onBackPressed() {
        SessionManager.getInstance(activity).lastOptinVersion = optionalVersion.toString()
        super.onBackPressed()
    }
}
