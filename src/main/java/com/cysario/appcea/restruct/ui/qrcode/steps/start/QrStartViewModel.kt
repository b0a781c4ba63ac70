/*
 * View model for the first QR step: it exposes a step position for the fragment, and a next click
 * asks the base class to set up the fragment for the "inspiracao" type.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.start

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData

class QrStartViewModel(context: Context) : BaseQrViewModel(context) {

    /**
     * Nothing in this class writes _position; the fragment reads it through position to choose
     * which entry of data.steps to show.
     */
    private val _position = FlexibleLiveData.default(0)
    val position: LiveData<Int>
        get() = _position

    override fun nextClick() {
        initFragmentByType("inspiracao")
    }

    companion object {
        const val POSITION_STEP = 0
    }

}
