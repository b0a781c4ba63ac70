/*
 * Source of the SalesForce ID, as a Flow that the contact key use case collects.
 */
package com.cysario.appcea.refactoring.feature.salesforce.repository

import com.cysario.appcea.refactoring.feature.salesforce.network.model.SalesForceIdResponse
import kotlinx.coroutines.flow.Flow

interface SalesForceRepository {
    fun getSalesForceID(): Flow<SalesForceIdResponse>
}
