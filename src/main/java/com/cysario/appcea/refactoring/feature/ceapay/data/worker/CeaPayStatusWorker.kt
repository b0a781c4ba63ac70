package com.cysario.appcea.refactoring.feature.ceapay.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepositoryImpl
import org.koin.core.component.KoinComponent
import retrofit2.HttpException

/**
 * Worker que invoca o endpoint de status do CeaPay
 * apenas para atualizar o cache de status.
 */
class CeaPayStatusWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ceaPayUserStatusRepository: CeaPayUserStatusRepository
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Calls the service directly, so the login check in getUserStatus does not apply here, and it
     * sends false as the timeout flag.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            ceaPayUserStatusRepository.getUserStatusFromService(false)
            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            when {
                exception is HttpException &&
                    exception.code() == CeaPayUserStatusRepositoryImpl.NOT_PRE_APPROVED_ERROR -> {
                    // usuário não é pré-aprovado, mas sucesso é a resposta correta
                    // (não deve falhar ou re-tentar, pois não temos dados adicionais a adicionar no cache)
                    ListenableWorker.Result.success()
                }

                // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth run
                // fails. This includes exceptions that are not HTTP errors.
                runAttemptCount < MAX_ATTEMPTS_TO_RETRY -> ListenableWorker.Result.retry()

                else -> ListenableWorker.Result.failure() // número máximo de tentativas foi atingido
            }
        }
    }

    companion object {
        /**
         * Número máximo de tentativas a serem feitas em caso de falha na obtenção do status.
         */
        private const val MAX_ATTEMPTS_TO_RETRY: Int = 3
    }
}
