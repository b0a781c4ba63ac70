/*
 * Maps payment info outcomes to request status values: success 1, failure 0.
 */
package com.cysario.appcea.util.tracking.model

enum class AddPaymentInfoStatusEnum(
    val requestStatus: Int
) {
    SUCCESS(1),
    FAILURE(0)
}
