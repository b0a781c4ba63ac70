/*
 * Provides the user's CeaPay status; fromApi defaults to false when callers omit it.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus

interface GetCeaPayUserStatusUseCase {
    suspend operator fun invoke(fromApi: Boolean = false): CeaPayUserStatus
}
