/*
 * Holds which of two info steps is shown as observable state. The position starts at
 * POSITION_STEP. A first nextClick moves it to POSITION_NEXT_STEP, and a further nextClick opens
 * the "tutorialLoja" fragment through the base class. previousClick only steps back from
 * POSITION_NEXT_STEP.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.full

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.domain.entity.qrcode.QrCodeResult

class QrInfoFullViewModel(context: Context) : BaseQrViewModel(context) {

    private val _position: FlexibleLiveData<Int> = FlexibleLiveData.default(POSITION_STEP)

    companion object {
        const val POSITION_STEP = 1
        const val POSITION_NEXT_STEP = 2
    }

    val position: LiveData<Int>
        get() = _position

    /**
     * Any value other than POSITION_NEXT_STEP, null included, jumps straight to step 2.
     */
    override fun nextClick() {
        if (_position.value != POSITION_NEXT_STEP) {
            _position.value = POSITION_NEXT_STEP
        } else {
            initFragmentByType("tutorialLoja")
        }
    }

    fun previousClick() {
        if (_position.value == POSITION_NEXT_STEP) {
            _position.value = POSITION_STEP
        }
    }

    /**
     * A null position keeps the current value, and a non-null one is stored without a range check.
     */
    fun start(data: QrCodeResult, position: Int?) {
        super.start(data)

        if (position != null) {
            _position.value = position
        }
    }
}
