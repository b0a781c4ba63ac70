/*
 * View model for the QR introduction step. It takes a Context, and its start only passes the data
 * to the shared QR base view model.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.introduction

import android.content.Context
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.domain.entity.qrcode.QrCodeResult

class QrIntroductionViewModel(context: Context): BaseQrViewModel(context) {
    override fun start(data: QrCodeResult) {
        super.start(data)
    }

    override fun nextClick() {
        control.data
        control.steps
    }
}
