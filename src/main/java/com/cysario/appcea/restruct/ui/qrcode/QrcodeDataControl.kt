/*
 * Tracks progress through a QR mission's steps. Each resolveNextStep call appends to list, and the
 * list length is the position that picks the next step's name.
 */
package com.cysario.appcea.restruct.ui.qrcode

import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult

class QrcodeDataControl(
    val data: QrCodeResult
) {

    companion object {
        const val FIRST_POSITION = 0
        const val DEFAULT_STEP_COUNT = 5
    }

    fun increaseStep() {
        list.add(1)
    }

    val stepSize:Int
    get() {
        return steps.size
    }

    val missionType:String
    get() {
        return data.missionType
    }

    val steps: List<QrCodeStepResult>
        get() {
            return data.steps.orEmpty()
        }

    private val stepPosition: Int
        get() {
            return this.list.size
        }

    fun resolveNextStep():String {
        // The step is counted before the lookup, so the first call yields index 1, not 0.
        increaseStep()
        return when {
            // Past the end, the index goes back by one step count. With 5 steps, position 5 reads
            // index 0.
            stepPosition >= steps.size -> {
                steps[stepPosition - steps.size].name
            }
            else -> steps[this.stepPosition].name
        }
    }

    var list: MutableList<Int> = mutableListOf<Int>()
}
