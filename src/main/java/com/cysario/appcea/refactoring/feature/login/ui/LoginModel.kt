/*
 * Successful login result: the user model plus the caller's flow.
 */
package com.cysario.appcea.refactoring.feature.login.ui

import com.cysario.appcea.domian.model.UserViewModel

data class LoginModel(
        val userModel: UserViewModel,
        val flowEnum: LoginFlow
)
