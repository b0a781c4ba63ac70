package com.cysario.appcea.refactoring.feature.ceapay.data

import com.cysario.appcea.refactoring.feature.ceapay.data.service.CeaPayUserStatusService
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayUserNotLoggedInException
import com.cysario.appcea.util.SessionManager
import java.util.Calendar

class CeaPayUserStatusRepositoryImpl(
    private val api: CeaPayUserStatusService,
    private val sessionManager: SessionManager
) : CeaPayUserStatusRepository {

    /**
     * In-memory only and starts false, so the first lookup on each instance calls the API even
     * when the session already holds a saved status.
     */
    private var isCacheValid: Boolean = false

    @Throws(CeaPayUserNotLoggedInException::class)
    override suspend fun getUserStatus(fromApi: Boolean): CeaPayUserStatusData {
        // A API de status do CeaPay só é invocada se o usuário estiver logado.
        if (!sessionManager.isLoggedIn) {
            throw CeaPayUserNotLoggedInException()
        }

        // Either a forced refresh or an invalid cache goes to the network, always with the timeout
        // flag set to true.
        return if (fromApi || !isCacheValid) {
            getUserStatusFromService(true)
        } else {
            sessionManager.ceaPayUserStatus
        }
    }

    override suspend fun getUserStatusFromService(flagWithTimeout: Boolean): CeaPayUserStatusData {
        val result = api.getCeaPayUserStatus(flagWithTimeout, DEFAULT_ACCEPT_ENCODING)
        // Stamped with the device clock when the response arrives, before it is saved.
        result.updatedAt = Calendar.getInstance().timeInMillis
        sessionManager.ceaPayUserStatus = result
        // Reached only if the call did not throw, so a failed request leaves the cache invalid and
        // the saved status unchanged.
        isCacheValid = true
        return result
    }

    /**
     * O cache deixa de ser válido (ele continua salvo).
     */
    override fun invalidateCache() {
        isCacheValid = false
    }

    companion object {
        /**
         * O erro 404 para a API de status do CeaPay indica que o usuário não é pré-aprovado.
         */
        const val NOT_PRE_APPROVED_ERROR = 404

        private const val DEFAULT_ACCEPT_ENCODING = "*"
    }
}
