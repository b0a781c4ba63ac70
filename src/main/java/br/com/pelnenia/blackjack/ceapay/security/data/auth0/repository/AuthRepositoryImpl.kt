/*
 * Serves authentication tokens from local storage and falls back to the remote source when needed.
 * requestSavedToken returns the stored token if the local data source judges it valid; otherwise
 * it refreshes the token using the stored refresh token. requestNewToken encrypts the password and
 * always asks the remote source. Both remote paths pass through collectAndSave, which saves the
 * token on the device before it is emitted.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.auth0.repository

import br.com.pelnenia.blackjack.ceapay.security.data.auth0.local.AuthLocalDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.auth0.remote.AuthRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.extensions.collectResult
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AuthRepositoryImpl(
    private val authLocalDataSource: AuthLocalDataSource,
    private val authRemoteDataSource: AuthRemoteDataSource,
    private val cardPasswordEncrypt: CardPasswordEncrypt
) : AuthRepository {

    override fun clear() = authLocalDataSource.clear()
    override fun getSavedRefreshToken(): String? = authLocalDataSource.getSavedRefreshToken()

    override fun isSessionValid(): Flow<Boolean> = flow {
        // collectResult suspends until the local flow yields its entity, so validity is checked
        // against the stored token as it is right now.
        val oldToken = authLocalDataSource.requestSavedToken().collectResult()
        // isValid is an extension on AuthEntity that is scoped to the local data source, which is
        // why it needs `with` to be in reach.
        emit(with(authLocalDataSource) { oldToken.isValid() })
    }

    /**
     * Tenta obter tokens salvos[requestSavedToken] e, se válidos, retorna eles;
     * Se não, renova o token com o refresh token salvo[refreshToken],
     * ou retorna um token vazio quando não há refresh token.
     */
    override fun requestSavedToken(body: AuthBody): Flow<AuthEntity> = flow {
        val oldToken = authLocalDataSource.requestSavedToken().collectResult()
        val refreshToken = oldToken.refreshToken

        // When the stored token is invalid and its refresh token is empty, a default AuthEntity is
        // emitted without any remote call and without saving.
        if (with(authLocalDataSource) { oldToken.isValid() })
            emit(oldToken)
        else emit(
            if (refreshToken.isEmpty()) AuthEntity()
            else collectAndSave(refreshToken(refreshToken))
        )
    }

    /**
     * Criptografa a senha e força a solicitação de um novo token,
     * ignorando tokens existentes[loadNewToken].
     */
    override fun requestNewToken(body: AuthBody): Flow<AuthEntity> = flow {
        // This replaces the caller's plaintext in place, with cpf as the second argument; a null
        // password is encrypted as an empty string.
        body.passwordEncrypted = cardPasswordEncrypt.encrypt(body.passwordEncrypted ?: "", body.cpf)

        emit(collectAndSave(loadNewToken(body)))
    }

    override fun save(authEntity: AuthEntity) = authLocalDataSource.save(authEntity)

    // Coleta o resultado da requisição e salva no dispositivo
    private suspend fun collectAndSave(authFlow: Flow<AuthEntity>): AuthEntity =
        authFlow.collectResult().apply { save(this) }

    /**
     * This only makes the remote call; persisting the result is left to collectAndSave.
     */
    private fun loadNewToken(authBody: AuthBody): Flow<AuthEntity> =
        authRemoteDataSource.requestToken(authBody)

    /**
     * The raw refresh token string is wrapped into a request body by AuthBody.refreshToken before
     * it is sent.
     */
    private fun refreshToken(tokenToRefresh: String): Flow<AuthEntity> =
        authRemoteDataSource.refreshToken(AuthBody.refreshToken(tokenToRefresh))

    companion object {
        private const val FORCE_REFRESH = "FORCE_REFRESH"
    }
}
