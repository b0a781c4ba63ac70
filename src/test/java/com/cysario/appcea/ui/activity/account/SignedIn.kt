package com.cysario.appcea.ui.activity.account

import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Signs the catalog's user in through the app's own LoginUseCase (the Login screen's path), on the stand-in server. */
object SignedIn {
    const val EMAIL = "cliente@store.example"

    fun user(): StandInServer {
        val server = StandInServer.start()
        val login = KoinJavaComponent.get<LoginUseCase>(LoginUseCase::class.java)
        val result = runBlocking { login(EMAIL, "Senha1234", RuntimeEnvironment.getApplication()) }
        assertTrue(result.toString(), result is Success)
        return server
    }
}
