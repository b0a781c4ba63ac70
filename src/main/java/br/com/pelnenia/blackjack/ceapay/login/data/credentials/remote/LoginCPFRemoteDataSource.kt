/*
 * Exposes the CPF lookup through BaseDataSource's call helper, passing the CPF string straight to
 * LoginCPFAPI.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

class LoginCPFRemoteDataSource(private val api: LoginCPFAPI) : BaseDataSource() {

    fun getEmailClientByCPF(params: String) = call {
        api.getEmailClientByCPF(params)
    }

}
