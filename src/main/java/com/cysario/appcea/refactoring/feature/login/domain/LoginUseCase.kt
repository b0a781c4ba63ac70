/*
 * Contract for a suspending login step that takes credentials and an Android Context and returns a
 * DataResult wrapping the user model.
 */
package com.cysario.appcea.refactoring.feature.login.domain

import android.content.Context
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import com.cysario.appcea.domian.model.UserViewModel

interface LoginUseCase {
    suspend operator fun invoke(
        email: String,
        password: String,
        context: Context
    ): DataResult<UserViewModel>
}
