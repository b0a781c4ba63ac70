/*
 * Single-instance user status case that carries no data, unlike the card case.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

object NotLoggedIn : CeaPayUserStatus
