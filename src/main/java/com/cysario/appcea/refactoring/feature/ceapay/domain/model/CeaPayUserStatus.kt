/*
 * Sealed marker for user status cases; implementations must sit in the same package and module.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

sealed interface CeaPayUserStatus
