/*
 * Saves a promoter code taken from a URL or given directly.
 */
package com.cysario.appcea.domian.usecase.minhacea

interface SavePromoterCodeUseCase {
    fun fromUrl(url : String)
    fun fromCode(code : String?, newPromoterCodeSaved : Boolean = true)
}
