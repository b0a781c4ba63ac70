/*
 * Maps each user value emitted by the data source's flow to a completeness result, so every
 * emission yields one Updated or NeedUpdate value.
 */
package com.cysario.appcea.refactoring.feature.profile

import com.cysario.appcea.util.UserDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RequireUpdateUserInformationUseCaseImpl(
    private val userDataSource: UserDataSource
) : RequireUpdateUserInformationUseCase {

    override fun invoke(): Flow<RequireUpdateUserInformationResult> =
        userDataSource.getUserFlow().map {
            // Branches are tried in order and the first blank field decides the result. A null
            // user yields Updated rather than NeedUpdate. Example: a filled firstName with an
            // empty lastName gives NeedUpdate, and all four fields filled give Updated.
            when {
                it == null -> RequireUpdateUserInformationResult.Updated
                it.firstName.isNullOrBlank() -> RequireUpdateUserInformationResult.NeedUpdate(it)
                it.lastName.isNullOrBlank() -> RequireUpdateUserInformationResult.NeedUpdate(it)
                it.document.isNullOrBlank() -> RequireUpdateUserInformationResult.NeedUpdate(it)
                it.phone.isNullOrBlank() -> RequireUpdateUserInformationResult.NeedUpdate(it)
                else -> RequireUpdateUserInformationResult.Updated
            }
        }

}
