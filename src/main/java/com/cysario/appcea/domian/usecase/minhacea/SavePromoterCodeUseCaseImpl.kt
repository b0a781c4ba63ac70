/*
 * Stores a promoter code in the session once it passes validation. Both public entry points go
 * through one private method, so a null or rejected code leaves the session unchanged.
 */
package com.cysario.appcea.domian.usecase.minhacea

import com.cysario.appcea.ui.fragment.minhacea.PromoterCodeUtils
import com.cysario.appcea.util.SessionManager

class SavePromoterCodeUseCaseImpl(
    val sessionManager: SessionManager,
    val validatePromoterCodeUseCase : ValidatePromoterCodeUseCase
) : SavePromoterCodeUseCase {

    private fun savePromoterCode(promoterCode : String?, newPromoterCodeSaved : Boolean = true) {
        promoterCode?.let {
            // The early return comes before both session writes, so the promoter and the flag
            // change together or not at all.
            if (validatePromoterCodeUseCase(promoterCode).not()) return
            sessionManager.setPromoter(promoterCode)
            sessionManager.newPromoterCodeSaved = newPromoterCodeSaved
        }
    }

    override fun fromUrl(url: String) {
        // Codes from a URL always set the flag to true.
        savePromoterCode(
            promoterCode =  PromoterCodeUtils.extractPromoterCodeFromUrl(url)
        )
    }

    override fun fromCode(code: String?, newPromoterCodeSaved : Boolean) {
        savePromoterCode(
            promoterCode =  code,
            newPromoterCodeSaved = newPromoterCodeSaved
        )
    }
}
