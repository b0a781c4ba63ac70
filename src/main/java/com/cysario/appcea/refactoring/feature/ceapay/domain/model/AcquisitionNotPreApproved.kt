/*
 * Singleton status with no offer, also used as the error fallback.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

object AcquisitionNotPreApproved : CeaPayUserStatus
