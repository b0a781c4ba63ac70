/*
 * Sends a QR code through the use case and exposes the successful end-mission result and a fixed
 * step position as read-only LiveData.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.button

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.usecase.qrcode.QrcodeUseCase

class QrInfoButtonViewModel(context: Context, private val useCase: QrcodeUseCase) :
    BaseQrViewModel(context) {

    /**
     * Starts at POSITION_STEP (5), and nothing in this class changes it afterwards.
     */
    private val _position = FlexibleLiveData.default(POSITION_STEP)
    private val _data: FlexibleLiveData<EndMissionResult> = FlexibleLiveData()

    val data
        get() = _data as LiveData<EndMissionResult>

    val position
        get() = _position as LiveData<Int>

    /**
     * The request runs inside the base class's launchDataLoad, and its outcome reaches observers
     * only through data.
     */
    fun postQrcode(qrcode: PostQrcode) {
        launchDataLoad {
            handleResult(useCase.requestQrcodeData(qrcode))
        }
    }

    private fun handleResult(response: DefaultResponse<EndMissionResult>) {
        // Only a SuccessResponse updates data; any other response leaves the last posted value
        // unchanged.
        when (response) {
            is SuccessResponse -> _data.postValue(response.body)
            else -> Unit
        }
    }

    fun previousClick() {
        // Navigation is handed to the base class with this type string.
        initFragmentByType("tutorialQrLoja")
    }

    companion object {
        const val POSITION_STEP = 5
    }
}
