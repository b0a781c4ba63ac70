/*
 * Contract for fetching the user profile, where the password is optional and defaults to null.
 */
package com.cysario.appcea.refactoring.feature.profile

import android.content.Context

import com.cysario.appcea.domian.model.UserViewModel

interface UserProfileUseCase {
    suspend operator fun invoke(password: String? = null, context: Context): UserViewModel?
}
