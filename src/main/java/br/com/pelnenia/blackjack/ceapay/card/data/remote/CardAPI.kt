/*
 * Declares the Retrofit endpoints for card passwords, the dynamic CVV, temporary block and
 * unblock, email code requests and card status. Each method is a suspend function, so Retrofit
 * runs the HTTP request in the calling coroutine and either returns the parsed body or throws.
 * Methods with no declared return type discard the response body. Request bodies are the entity
 * classes, converted by whatever converter the Retrofit instance is built with. Paths have no
 * leading slash, so they resolve against the path of the base URL.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.remote

import br.com.pelnenia.blackjack.ceapay.card.data.entity.CardStatusEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface CardAPI {
    /**
     * Returns a PasswordResponse, the same type as checkPassword, so callers can handle both
     * replies alike.
     */
    @POST(CREATE_PASSWORD_API)
    suspend fun createPassword(@Body password: PasswordEntity): PasswordResponse

    @POST(CHECK_PASSWORD_API)
    suspend fun checkPassword(@Body password: TokenCheckEntity): PasswordResponse

    @POST(CHANGE_PASSWORD_API)
    suspend fun changePassword(@Body params: ChangePasswordEntity)

    @POST(RECOVER_NEW_PASSWORD_API)
    suspend fun recoverPassword(@Body params: NewPasswordEntity)

    @POST(GENERATE_CVV_API)
    suspend fun generateCvv(@Body token: GenerateCvvEntity): CvvEntityResponse

    /**
     * Unblocking sends a token in the body, while blocking sends none.
     */
    @PUT(UNBLOCK_CARD_API)
    suspend fun unblockCard(@Body unlockCardEntity: UnlockCardEntity)

    @PUT(BLOCK_CARD_API)
    suspend fun blockCard()

    /**
     * A GET with no result, so the caller learns only whether the request succeeded.
     */
    @GET(GENERATE_EMAIL_CODE_API)
    suspend fun requestEmail()

    @GET(CHECK_CARD_STATUS)
    suspend fun checkCardStatus(): CardStatusEntity

    /**
     * The paths mix two prefixes, so each constant must match its server route exactly; editing
     * one moves only that endpoint.
     */
    companion object {
        private const val CREATE_PASSWORD_API = "VBJRFS2.1/cadastrar/senha"
        private const val CHECK_PASSWORD_API = "VBJRFS2.1/cartao/dados"
        private const val CHANGE_PASSWORD_API = "v1/alterar/senha"
        private const val RECOVER_NEW_PASSWORD_API = "VBJRFS2.1/nova/senha"
        private const val GENERATE_CVV_API = "VBJRFS2.1/cartao/gerar/cvv/dinamico"
        private const val UNBLOCK_CARD_API = "VBJRFS2.1/desbloquear/temporario"
        private const val BLOCK_CARD_API = "v1/bloquear/temporario"
        private const val GENERATE_EMAIL_CODE_API = "v1/envio/codigo"
        private const val CHECK_CARD_STATUS = "v1/cartao/status"
    }
}
