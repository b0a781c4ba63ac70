/*
 * Turns the repository's CeaPay user data into exactly one status variant. Card data wins: if it
 * is present, whether a first purchase was made picks between the two activation variants.
 * Otherwise a pre-approval yields an offer, and anything else, including a null result, becomes
 * not-pre-approved. A not-logged-in exception maps to NotLoggedIn, cancellation is rethrown, and
 * any other failure is logged and treated as not-pre-approved.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.NotLoggedIn
import com.cysario.appcea.util.Log

import ela.cea.app.common.util.extension.convertToString
import ela.cea.app.common.util.extension.orFalse

import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class GetCeaPayUserStatusUseCaseImpl(private val repository: CeaPayUserStatusRepository) :
    GetCeaPayUserStatusUseCase {

    /**
     * Loads the epoch milliseconds into a Calendar in the default time zone, then renders that
     * instant as day/month/year.
     */
    private fun Long.getFormattedDate(): String {
        val calendar = Calendar.getInstance().also { it.timeInMillis = this }
        return calendar.time.convertToString("dd/MM/yyyy")
    }

    /**
     * Same conversion as the date helper, but renders 24-hour hours and minutes.
     */
    private fun Long.getFormattedTime(): String {
        val calendar = Calendar.getInstance().also { it.timeInMillis = this }
        return calendar.time.convertToString("HH:mm")
    }

    override suspend operator fun invoke(fromApi: Boolean): CeaPayUserStatus {
        try {
            val statusData = repository.getUserStatus(fromApi)

            // The return inside let exits invoke itself, so pre-approval data is never looked at
            // once card data exists.
            statusData?.ceaPay?.let { ceaPayLayoutData ->
                return if (ceaPayLayoutData.didFirstPurchase) {
                    // The update timestamp comes from the top-level data, not from the card block,
                    // and is split into separate date and time strings.
                    ActivationDidUseCard(
                        availableLimit = ceaPayLayoutData.availableLimit,
                        updatedAtDate = statusData.updatedAt.getFormattedDate(),
                        updatedAtTime = statusData.updatedAt.getFormattedTime(),
                        autoImportEnabled = ceaPayLayoutData.enableImportCardInfo.orFalse(),
                        cardLastDigits = ceaPayLayoutData.finalNumberCard.orEmpty(),
                        overlimit = ceaPayLayoutData.overLimit,
                    )
                } else {
                    // This variant has no update timestamp and carries the card's discount
                    // instead. A missing auto-import flag becomes false and missing digits become
                    // an empty string.
                    ActivationNeverUsedCard(
                        availableLimit = ceaPayLayoutData.availableLimit,
                        discount = ceaPayLayoutData.discount,
                        discountType = ceaPayLayoutData.discountType,
                        autoImportEnabled = ceaPayLayoutData.enableImportCardInfo.orFalse(),
                        cardLastDigits = ceaPayLayoutData.finalNumberCard.orEmpty(),
                        overlimit = ceaPayLayoutData.overLimit,
                    )
                }
            }

            // Reached only when the data or its card block is null.
            return statusData?.preApproved?.let { preApproved ->
                AcquisitionPreApproved(
                    limit = preApproved.limit, discount = preApproved.discount,
                    discountType = preApproved.discountType
                )
            } ?: AcquisitionNotPreApproved
        } catch (e: CeaPayUserNotLoggedInException) {
            // This catch comes before the generic one, so a logged-out user is not reported as
            // not-pre-approved.
            return NotLoggedIn
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being swallowed by the
            // catch-all below.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, e)
            // Any other failure gives the same result as having no pre-approval.
            return AcquisitionNotPreApproved
        }
    }

    companion object {
        private const val TAG = "GetCeaPayUserStatusUseCaseImpl"
    }

}
