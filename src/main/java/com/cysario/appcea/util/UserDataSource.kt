/*
 * Contract for reading, storing and observing the current user as a StateFlow.
 */
package com.cysario.appcea.util

import com.cysario.appcea.domian.model.UserViewModel

import kotlinx.coroutines.flow.StateFlow

interface UserDataSource {
    fun getUserFlow(): StateFlow<UserViewModel?>
    fun setUser(user: UserViewModel)
    fun getUser(): UserViewModel?
}
