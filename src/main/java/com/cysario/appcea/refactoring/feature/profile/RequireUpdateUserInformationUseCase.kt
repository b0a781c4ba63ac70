/*
 * Contract exposing the profile-completeness check as a flow of RequireUpdateUserInformationResult
 * values.
 */
package com.cysario.appcea.refactoring.feature.profile

import kotlinx.coroutines.flow.Flow

interface RequireUpdateUserInformationUseCase {
    operator fun invoke(): Flow<RequireUpdateUserInformationResult>
}
