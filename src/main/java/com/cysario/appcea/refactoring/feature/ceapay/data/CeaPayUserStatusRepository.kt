/*
 * Contract for loading the Cea Pay user status.
 */
package com.cysario.appcea.refactoring.feature.ceapay.data

import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayUserNotLoggedInException

interface CeaPayUserStatusRepository {

    /**
     * May throw CeaPayUserNotLoggedInException, and fromApi defaults to false.
     */
    @Throws(CeaPayUserNotLoggedInException::class)
    suspend fun getUserStatus(fromApi: Boolean = false): CeaPayUserStatusData?

    suspend fun getUserStatusFromService(flagWithTimeout: Boolean): CeaPayUserStatusData?

    fun invalidateCache()
}
