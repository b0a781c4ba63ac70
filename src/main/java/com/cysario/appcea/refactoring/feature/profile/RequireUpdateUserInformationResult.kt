/*
 * Outcome of the profile-completeness check: Updated needs no action, and NeedUpdate carries the
 * user whose required data is incomplete.
 */
package com.cysario.appcea.refactoring.feature.profile

import com.cysario.appcea.domian.model.UserViewModel

sealed interface RequireUpdateUserInformationResult {
    object Updated: RequireUpdateUserInformationResult

    class NeedUpdate(val userModel: UserViewModel) : RequireUpdateUserInformationResult
}
