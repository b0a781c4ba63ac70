package br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0

import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import kotlinx.coroutines.flow.Flow

/**
 * Interface para prover métodos de autenticação.
 *
 * **Métodos Disponibilizados**:
 *  - [requestNewToken]: utilizado para requisitar um novo token.
 *  - [requestSavedToken]: utilizado para requisitar um novo token a partir de um token salvo.
 *  - [save]: Salva o token
 *  - [getSavedRefreshToken]: Obtem o refresh token salvo
 *  - [isSessionValid]: Verifica se a sessão é válida
 *  - [clear]: Limpa o token salvo.
 */
interface AuthRepository {

    /**
     * Método utilizado para requisitar um novo token, passando para o mesmo o corpo de autenticação [body].
     *
     * @return retorna um Flow contendo uma entidade [AuthEntity]
     */
    fun requestNewToken(body: AuthBody): Flow<AuthEntity>

    /**
     * Método utilizado para requisitar um token a partir de um token previamente salvo.
     *
     * @return retorna um Flow contendo uma entidade [AuthEntity]
     */
    fun requestSavedToken(body: AuthBody): Flow<AuthEntity>

    /**
     * Salva o "token" (está contido dentro da entidade [AuthEntity]).
     */
    fun save(authEntity: AuthEntity)

    /**
     * Obtém o Auth refresh token (salvo através do método [save])
     * @return A String do refresh token salvo, ou null.
     */
    fun getSavedRefreshToken(): String?

    /**
     * Informa se a sessão é válida ou não.
     */
    fun isSessionValid(): Flow<Boolean>

    /**
     * Limpa a sessão.
     */
    fun clear()
}
