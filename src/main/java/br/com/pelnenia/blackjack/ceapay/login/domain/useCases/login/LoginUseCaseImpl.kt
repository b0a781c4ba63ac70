/*
 * Runs the login sequence as a cold Flow: clear any stored token, request a new one from the auth
 * repository, load the user's data, persist identifying values and emit the user. Each failure
 * step in the chain clears the token and login tag before the error is rethrown. The Marketing
 * Cloud step is the only one whose failure is swallowed. The data saved under the preference keys
 * is read back by the four getter properties, so those return values from the most recent login.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.Credentials
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.login.UserDataRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class LoginUseCaseImpl(
    private val loginRepository: UserDataRepository,
    private val authRepository: AuthRepository,
    private val preferencesRepository: PreferencesRepository,
    private val userData: UserDataProvider,
) : LoginUseCase {

    override fun login(credentials: Credentials): Flow<UserData> = flow {
        // Clears first so that a leftover token or login tag from an earlier session does not
        // survive if this attempt fails.
        clearToken()

        authRepository.requestNewToken(makeAuthBody(credentials))
            .onError { error: CEAException ->
                clearToken()
                throw error
            }
            .onSuccess { token ->
                check(!token.accessToken.isEmpty()) {
                    clearToken()
                    "token.isEmpty()"
                }
                // This calls this class's own fetchUserData, so the provider and the stored email
                // and name are filled in before the user is saved here.
                fetchUserData()
                    .onError { error: CEAException ->
                        clearToken()
                        throw error
                    }
                    .onSuccess { user ->
                        preferencesRepository.putString("key_login_tag", user.userId?.toString() ?: "")
                        // Saves the username, which makeAuthBody also sends as the cpf; userCPF
                        // reads it back.
                        preferencesRepository.putString("user_cpf_secured_preference", credentials.username)
                        callMktCloud(user)
                    }
            }
    }

    // Registers the Marketing Cloud contact key when available; the user data is emitted either way.
    private suspend fun FlowCollector<UserData>.callMktCloud(credentialsResponse: UserData) {
        loginRepository.getMarketCloudKey()
            .onError {
                // The error is not rethrown here, so a failed key lookup still completes the
                // login.
                this@callMktCloud.emit(credentialsResponse)
            }
            .onSuccess { response ->
                response.cdCliSalesforce?.let { cdCliSalesforce ->
                    CeaPayInitializer.marketingCloudProvider?.registerContactKey(cdCliSalesforce)
                }
                emit(credentialsResponse)
            }
    }

    /**
     * Copies the fetched user into the shared provider, turning null flags into false, then saves
     * the email and name and emits the user.
     */
    override fun fetchUserData(): Flow<UserData> = flow {
        loginRepository.fetchUserData().onSuccess { userData: UserData ->
            this@LoginUseCaseImpl.userData.email = userData.email
            this@LoginUseCaseImpl.userData.userName = userData.name
            this@LoginUseCaseImpl.userData.cardNumber = userData.cardNumber
            this@LoginUseCaseImpl.userData.idStatus = userData.idStatus
            this@LoginUseCaseImpl.userData.user = userData.userId
            this@LoginUseCaseImpl.userData.shouldAskForEvaluation = userData.shouldAskForEvaluation ?: false
            this@LoginUseCaseImpl.userData.askBiometry = userData.askBiometry ?: false
            this@LoginUseCaseImpl.userData.redirectionStatus = userData.redirectionStatus
            this@LoginUseCaseImpl.userData.idAccount = userData.accountId
            this@LoginUseCaseImpl.userData.isAppBlocked = userData.isAppBlocked ?: false
            // orEmpty stores "" for a missing email or name, so the getters return "" rather than
            // null.
            preferencesRepository.putString("user_email_secured_preference", userData.email.orEmpty())
            preferencesRepository.putString("user_name_secured_preference", userData.name.orEmpty())
            emit(userData)
        }
    }

    private fun makeAuthBody(credentials: Credentials) = AuthBody.makeWithDefaults(
        cpf = credentials.username,
        passwordEncrypted = credentials.password
    )

    /**
     * Removes only the auth entity and the login tag; the stored CPF, email and name stay in
     * preferences.
     */
    override fun clearToken() {
        AuthEntity.clearFromPrefs(preferencesRepository)
        preferencesRepository.remove("key_login_tag")
    }

    /**
     * Delegates to the auth repository alone and leaves every preference key written by login
     * untouched.
     */
    override fun clearSession() {
        authRepository.clear()
    }

    override val userName: String? get() = preferencesRepository.getString("user_name_secured_preference")

    override val userId: String? get() = preferencesRepository.getString("key_login_tag")

    override val userCPF: String? get() = preferencesRepository.getString("user_cpf_secured_preference")

    override val userEmail: String? get() = preferencesRepository.getString("user_email_secured_preference")
}
