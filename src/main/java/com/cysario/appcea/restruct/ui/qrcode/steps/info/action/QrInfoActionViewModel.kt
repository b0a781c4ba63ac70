/*
 * Tracks whether the info-action screen shows step position 3 or 4, and turns next and previous
 * clicks into either a position change or a fragment switch through initFragmentByType. The
 * position starts at POSITION_STEP, and start can overwrite it. Next from 4 opens "escanearQr",
 * and next from any other value or from null moves to 4. Previous from 4 goes back to 3, and
 * previous from anything else opens "motivacao".
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.action

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.domain.entity.qrcode.QrCodeResult

class QrInfoActionViewModel(context: Context) : BaseQrViewModel(context) {

    private val _position = FlexibleLiveData.default(POSITION_STEP)

    val position: LiveData<Int> = _position

    override fun nextClick() =
        _position.value?.let {
            when (it) {
                POSITION_NEXT_STEP -> initFragmentByType("escanearQr")
                else -> _position.value = POSITION_NEXT_STEP
            }
        } ?: run {
            _position.value = POSITION_NEXT_STEP
        }

    fun previousClick() =
        _position.value?.let {
            when (it) {
                POSITION_NEXT_STEP -> _position.value = POSITION_STEP
                else -> initFragmentByType("motivacao")
            }
        } ?: run {
            initFragmentByType("motivacao")
        }

    /**
     * A null position keeps the current value, which is the default of 3 unless it was changed
     * before.
     */
    fun start(data: QrCodeResult, position: Int?) {
        super.start(data)
        position?.let {
            _position.value = it
        }
    }

    companion object {

        const val POSITION_STEP = 3

        const val POSITION_NEXT_STEP = 4
    }
}
