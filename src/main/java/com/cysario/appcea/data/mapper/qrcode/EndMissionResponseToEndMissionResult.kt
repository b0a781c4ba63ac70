/*
 * Maps an end-mission response into its domain result. One conclusion mapper serves both the
 * conclusion and the badge, since both have the same response type.
 */
package com.cysario.appcea.data.mapper.qrcode

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.EndMissionResponse
import com.cysario.appcea.data.model.response.QrcodeConclusionResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.QrcodeConclusionResult

class EndMissionResponseToEndMissionResult(
    private val conclusionMapper: Mapper<QrcodeConclusionResponse, QrcodeConclusionResult>
) : Mapper<EndMissionResponse, EndMissionResult>() {

    override fun transform(item: EndMissionResponse?): EndMissionResult {
        // A null response gives null steps. Conclusion and badge are still built, because the
        // conclusion mapper is handed null. filterNotNull drops null entries from the steps list.
        return EndMissionResult(
            steps = item?.steps?.filterNotNull(),
            conclusion = conclusionMapper.transform(item?.conclusion),
            badge = conclusionMapper.transform(item?.badge)
        )
    }
}
