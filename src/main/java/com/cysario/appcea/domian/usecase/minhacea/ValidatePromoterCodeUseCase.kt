/*
 * Decides whether a promoter code is acceptable; true means accept.
 */
package com.cysario.appcea.domian.usecase.minhacea

interface ValidatePromoterCodeUseCase {
    operator fun invoke(code : String) : Boolean
}
