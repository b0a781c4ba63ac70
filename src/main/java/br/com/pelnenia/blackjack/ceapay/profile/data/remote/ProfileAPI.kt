/*
 * Declares the Retrofit endpoints for the profile feature. Reads cover personal data, address, the
 * yearly debit declaration and settlement, and whether an email or phone already exists. Writes
 * are PUT updates of address, phone and email. Retrofit generates the implementation, and each
 * suspend function performs one HTTP request whose body is converted to the returned entity. The
 * paths in the companion object have no leading slash, so they resolve relative to the configured
 * base URL.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.remote

import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserEmailExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserPhoneExistsEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileAPI {

    /**
     * The "{$PATH_YEAR}" template interpolates to "{year}", so pastYear fills that segment of
     * v1/declaracao/debito/{year}.
     */
    @GET(DEBIT_DECLARATION)
    suspend fun getDebitDeclaration(
        @Path(PATH_YEAR) pastYear: Int
    ): DebitDeclarationEntity

    /**
     * With no return type, the caller receives only completion, or the exception Retrofit throws
     * on a failed response.
     */
    @PUT(CHANGE_ADDRESS_API)
    suspend fun editAddress(
        @Body body: ChangeAddressEntity
    )

    @GET(PROFILE_API)
    suspend fun getUserInfo(
    ): PersonalInfoEntity

    @GET(ADDRESS_API)
    suspend fun getUserAddress(
    ): AddressEntity

    @PUT(CHANGE_PHONE_API)
    suspend fun editPhone(
        @Body body: ChangePhoneEntity
    )

    @PUT(CHANGE_EMAIL_API)
    suspend fun editEmail(
        @Body body: ChangeEmailEntity
    )

    /**
     * The email is inserted as a path segment, which Retrofit URL-encodes by default.
     */
    @GET(CHECK_EMAIL_API)
    suspend fun checkExistingEmail(
        @Path("email") email: String
    ): UserEmailExistsEntity

    /**
     * Both values travel as query parameters, giving
     * v1/telefone/cliente?ddd=<ddd>&telefone=<phone>.
     */
    @GET(CHECK_PHONE_API)
    suspend fun checkExistingPhone(
        @Query("ddd") ddd: String,
        @Query("telefone") phone: String
    ): UserPhoneExistsEntity

    /**
     * Uses the same {year} placeholder as getDebitDeclaration, under the anual path.
     */
    @GET(DEBIT_SETTLEMENT_API)
    suspend fun getDebitSettlementStatusForLastYear(
        @Path(PATH_YEAR) pastYear: Int
    ): SettlementEntity

    /**
     * The constants are private to the interface, and the three change endpoints use the VBJRFS2.1
     * prefix instead of v1.
     */
    companion object {
        private const val PATH_YEAR = "year"
        private const val ADDRESS_API = "v1/endereco"
        private const val PROFILE_API = "v1/dados-cadastrais"
        private const val DEBIT_DECLARATION = "v1/declaracao/debito/{$PATH_YEAR}"
        private const val DEBIT_SETTLEMENT_API = "v1/declaracao/debito/anual/{$PATH_YEAR}"
        private const val CHANGE_ADDRESS_API = "VBJRFS2.1/alterar/endereco"
        private const val CHANGE_PHONE_API = "VBJRFS2.1/alterar/telefone"
        private const val CHANGE_EMAIL_API = "VBJRFS2.1/alterar/email"
        private const val CHECK_EMAIL_API = "v1/email/cliente/{email}"
        private const val CHECK_PHONE_API = "v1/telefone/cliente"
    }
}
