/*
 * Shows a blocking update screen whose title and text come from the TITLE and TEXT intent extras,
 * and it leaves the app task whichever way the user exits. The OK button first calls
 * IntentUtils.startCeaIntent and then finishes the affinity, while back only finishes the
 * affinity.
 */
package com.cysario.appcea.ui.activity.forceupdate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import com.cysario.appcea.databinding.ActivityForceUpdateBinding
import com.cysario.appcea.util.IntentUtils
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class ForceUpdateActivity: AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForceUpdateBinding.inflate(layoutInflater)
    }

    private var mTitle = ""
    private var mText = ""

    override fun onBackPressed() {
        ActivityCompat.finishAffinity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing extra shows as the literal text "null", since toString() on a null String?
        // returns that word.
        mTitle = intent.getStringExtra(TITLE).toString()
        mText = intent.getStringExtra(TEXT).toString()

        binding.buttonOk.setOnClickListener {
            IntentUtils.startCeaIntent(this)
            ActivityCompat.finishAffinity(this)
        }

        binding.txtTitle.text = mTitle
        binding.txtText.text = mText
    }

    companion object {
        const val TITLE = "TITLE"
        const val TEXT = "TEXT"
    }
}
