/*
 * Base class whose apiRequest turns a suspending Retrofit call into a DataResult, with a non-null
 * 2xx body becoming Success and everything else becoming Error.
 */
package br.com.pelnenia.appb2c.data.repository.utils

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import retrofit2.Response

private const val NULL_ERROR = "null body"

abstract class SafeRequest {

    /**
     * Envolve as chamadas da api em um DataResult, capturando sucesso, errors, excecoes, etc...
     */
    suspend fun <T: Any> apiRequest(call: suspend () -> Response<T>): DataResult<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                // A 2xx reply without a body, such as 204, yields Error with exception message
                // "null body".
                return response.body()?.let {
                    Success(it)
                } ?: Error(Exception(NULL_ERROR))
            }
            // A non-2xx status such as 404 yields Error whose exception message is "404".
            return Error(Exception(response.code().toString()), response.message() ?: "")
        } catch (e: Exception) {
            return Error(e, e.message ?: "")
        }
    }
}
