/*
 * Turns a raw upload reply into the domain UploadResponse, keeping only the uploaded item's id.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.model

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse

class UploadResponseMapper: Function1<UploadResponseRaw?, UploadResponse> {
    override fun invoke(raw: UploadResponseRaw?): UploadResponse {
        // A null reply or missing data falls back to id 0, and errors and links are dropped.
        return UploadResponse(raw?.data?.id ?: 0)
    }

}
