package com.cysario.appcea.refactoring.feature.ceapay.domain

/**
 * A API de status do CeaPay só é invocada se o usuário estiver logado.
 */
class CeaPayUserNotLoggedInException : Exception()
