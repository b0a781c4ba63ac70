/*
 * Shows a celebration screen that receives a mission result through its launching Intent and, when
 * the animation is tapped, hands that result to a dialog activity and closes itself. newInstance
 * builds the Intent, onCreate inflates the layout, and configureData then reads the extra and
 * wires the tap.
 */
package com.cysario.appcea.restruct.ui.celebration

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCelebrationBinding
import com.cysario.appcea.restruct.ui.base.BaseActivity
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationQrDialogActivity
import com.cysario.domain.entity.qrcode.EndMissionResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class CelebrationQrActivity : BaseActivity() {
    private var data: EndMissionResult? = null
    /**
     * Built on first use in onCreate; NONE skips locking, as only onCreate and the click listener
     * touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCelebrationBinding.inflate(layoutInflater)
    }

    private val celebrationViewModel: CelebrationViewModel by viewModel()

    companion object {
        private const val KEY_FOR_GET_DATA = "data_result"
        fun newInstance(context: Context, data: EndMissionResult?): Intent {
            val intent = Intent(context, CelebrationQrActivity::class.java)
            intent.putExtra(KEY_FOR_GET_DATA, data)
            return intent
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return celebrationViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureData()
    }

    private fun configureComponents() {
       binding.animation.setOnClickListener { openDialog() }
    }

    private fun configureData() {
        // The nullable cast lets a missing extra become null, which openDialog forwards unchanged.
        data = intent.getSerializableExtra(KEY_FOR_GET_DATA) as EndMissionResult?
        configureComponents()
    }

    private fun openDialog() {
        startActivity(CelebrationQrDialogActivity.newInstance(this.applicationContext, data))
        // The fade replaces the default transition, and finish drops this screen from the back
        // stack.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        finish()
    }

}
