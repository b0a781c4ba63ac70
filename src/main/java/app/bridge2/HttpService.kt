/*
 * Exposes one suspend method per HTTP verb, and each delegates to request. request runs the call
 * through HttpBridgeClient and turns the raw response into the DTO handed back to apps. Bodies
 * with a JSON content type become parsed JSON trees, and other bodies stay strings. An HttpError
 * is rebuilt as an app-facing error and thrown as SuperAppServiceError. Any other exception is
 * logged and rethrown unchanged.
 */
package app.bridge2

import com.google.gson.Gson
import com.google.gson.JsonParser
import app.deeplink.GsonFactory
import io.ktor.http.HttpMethod
import tech.pritafen.eitri.android.service.model.EitriAppHttpError
import tech.pritafen.eitri.android.service.model.EitriAppHttpErrorResponse
import tech.pritafen.eitri.android.service.model.EitriAppHttpResponseDTO
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.HttpError
import tech.pritafen.eitri.android.service.model.SuperAppServiceError

class HttpService(private val engine: HttpBridgeClient) {

    private val gson: Gson = GsonFactory.create()

    suspend fun get(params: HttpCallParams) = request(HttpMethod.Get, params)
    suspend fun post(params: HttpCallParams) = request(HttpMethod.Post, params)
    suspend fun put(params: HttpCallParams) = request(HttpMethod.Put, params)
    suspend fun delete(params: HttpCallParams) = request(HttpMethod.Delete, params)
    suspend fun head(params: HttpCallParams) = request(HttpMethod.Head, params)
    suspend fun options(params: HttpCallParams) = request(HttpMethod.Options, params)
    suspend fun patch(params: HttpCallParams) = request(HttpMethod.Patch, params)

    suspend fun request(
        method: HttpMethod,
        params: HttpCallParams
    ): EitriAppHttpResponseDTO {
        return try {
            val response = engine.execute(
                method,
                params
            )


            // The check is a substring test, so "application/json; charset=utf-8" also counts as
            // JSON.
            EitriAppHttpResponseDTO(
                data = if (response.headers["content-type"]?.contains(
                        "application/json"
                    ) == true
                ) {
                    // A malformed JSON body throws here. That exception reaches the general catch
                    // below, which logs it and rethrows it.
                    JsonParser.parseString(response.data)
                } else {
                    response.data
                },
                status = response.status,
                statusText = response.statusText,
                headers = response.headers.toMutableMap()
            )
        } catch (e: HttpError) {
            e.printStackTrace()
            val errorResponse = e.response
            val eitriError = EitriAppHttpError(
                EitriAppHttpErrorResponse(
                    data = if (errorResponse.headers["content-type"]?.contains(
                            "application/json"
                        ) == true
                    ) {
                        // A JSON parse failure here leaves the method directly, because one catch
                        // clause doesn't handle exceptions thrown inside another.
                        JsonParser.parseString(errorResponse.data)
                    } else {
                        errorResponse.data
                    },
                    status = errorResponse.status,
                    headers = errorResponse.headers.toMutableMap()
                )
            )
            // Request headers are copied only when the failed request carried some. Otherwise the
            // error keeps its default headers.
            e.request.headers?.let { headers ->
                eitriError.request.headers = headers
            }

            // This is thrown from inside a catch clause, so the Exception branch below doesn't log
            // it or wrap it.
            throw SuperAppServiceError(eitriError)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }




}
