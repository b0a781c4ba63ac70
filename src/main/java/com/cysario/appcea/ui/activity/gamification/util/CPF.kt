package com.cysario.appcea.ui.activity.gamification.util

import ela.cea.app.common.util.CPFCheck

/** CPF check used by the gamification and opt-in screens; the digits are checked by [CPFCheck]. */
object CPF {

    fun isValid(cpf: String?): Boolean = cpf != null && CPFCheck.validate(cpf)
}
