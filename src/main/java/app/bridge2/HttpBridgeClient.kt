/*
 * Sends one HTTP call described by HttpCallParams through a Ktor client and returns the status,
 * text body and headers as an HttpResponseDTO. execute builds the request and has configureRequest
 * set the method, the body by content type, the extra headers and any per-call timeout. It then
 * runs the request and passes the response to checkResponse, which throws HttpError for statuses
 * of 300 and up. Either constructor builds the client with a 60-second request timeout, over a
 * given OkHttpClient or a given engine. headersToMap flattens headers the same way for success and
 * error results.
 */
package app.bridge2

import app.deeplink.GsonFactory
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import okhttp3.OkHttpClient
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.HttpConfig
import tech.pritafen.eitri.android.service.model.HttpError
import tech.pritafen.eitri.android.service.model.HttpErrorResponse
import tech.pritafen.eitri.android.service.model.HttpResponseDTO

class HttpBridgeClient {
    val client: HttpClient
    val gson: Gson = GsonFactory.create()
    /**
     * Property initializers run before either constructor body, so both client builders read 60000
     * here.
     */
    val timeoutMillis = 60000L
    /**
     * Matched case-insensitively against the caller's header names, so "Content-Type" and
     * "content-type" both count.
     */
    val contentTypeHeader = "content-type"

    constructor(client: OkHttpClient) {
        this.client =
                HttpClient(OkHttp) {
                    engine {
                        // Ktor's OkHttp engine reuses the given OkHttpClient instead of building
                        // its own.
                        preconfigured = client
                    }

                    install(HttpTimeout) { requestTimeoutMillis = timeoutMillis }
                }
    }

    constructor(engine: HttpClientEngine) {
        // Create a default HttpClient with a timeout installed
        this.client =
                HttpClient(engine) {
                    install(HttpTimeout) { requestTimeoutMillis = timeoutMillis }
                }
    }

    suspend fun execute(method: HttpMethod, params: HttpCallParams): HttpResponseDTO {
        val url = params.url
        // A null or empty url fails before any request is built, with a message key rather than an
        // HTTP error.
        if (url.isNullOrEmpty()) throw Exception("url.invalid")

        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(url)

        configureRequest(requestBuilder, method, params)

        // The statement execution triggers the request
        val statement = HttpStatement(requestBuilder, client)
        val response = statement.execute()

        // withBody is true, so a failed call's HttpError carries the response text.
        checkResponse(params.config, response, true)

        val body = response.bodyAsText()
        return HttpResponseDTO(
                data = body,
                status = response.status.value,
                statusText = response.status.description,
                headers = headersToMap(response.headers)
        )
    }

    suspend fun checkResponse(
            config: HttpConfig?,
            response: HttpResponse,
            withBody: Boolean
    ) {
        // Statuses below 300 count as success: 204 returns here, while 301 or 404 raise HttpError.
        if (response.status.value < 300) return

        val body = if (withBody) response.bodyAsText() else ""
        val errorResponse =
                HttpErrorResponse(
                        data = body,
                        status = response.status.value,
                        headers = headersToMap(response.headers)
                )
        val err = HttpError(errorResponse)
        // The configured request headers are attached to the error, so the caller can see what was
        // sent.
        if (config?.headers != null) {
            err.request.headers = config.headers
        }
        throw err
    }

    fun configureRequest(
            builder: HttpRequestBuilder,
            method: HttpMethod,
            params: HttpCallParams
    ) {
        builder.method = method

        val config = params.config
        val headersJson = config?.headers?.asJsonObject

        // Check for multipart
        val contentTypeKey = contentTypeHeader
        // Finding header ignoring case
        val contentTypeValue =
                headersJson?.entrySet()?.find { it.key.equals(contentTypeKey, ignoreCase = true) }
                        ?.value
                        ?.asString
                        ?.lowercase()

        // Set once Ktor's contentType has been applied, so the header loop skips the caller's
        // content-type. If it stays false, as for "text/plain", that header is copied verbatim.
        var skipContentType = false

        // The value was lowercased, so "Multipart/Form-Data; boundary=x" also takes this path.
        if (contentTypeValue?.startsWith("multipart/form-data") == true) {
            builder.contentType(ContentType.MultiPart.FormData)
            skipContentType = true
            if (params.data == null) throw Exception("Eitri.MultipartFormDataError.dataIsEmpty")

            // Multipart data must be a LinkedTreeMap, the map type Gson produces for JSON objects;
            // it must also be non-null and non-empty.
            val dataMap = params.data as LinkedTreeMap<*, *>

            if (dataMap.isEmpty()) throw Exception("Eitri.MultipartFormDataError.dataIsEmpty")

            // Build Multipart Body
            builder.setBody(
                    MultiPartFormDataContent(
                            formData {
                                for ((key, value) in dataMap) {
                                    // Every entry becomes a text field via toString, so nested
                                    // objects go in as their string form, not as JSON.
                                    append(key.toString(), value.toString())
                                }
                            }
                    )
            )
        }

        // Default to JSON if no content type is given
        if (contentTypeValue.isNullOrEmpty() || contentTypeValue.contains("application/json")) {
            // Also matches parameters after the type: "application/json; charset=utf-8" lands
            // here. A multipart value never does, because it lacks that substring.
            builder.contentType(ContentType.Application.Json)
            skipContentType = true

            // The body is skipped when data is null or its toString is empty, so an empty string
            // sends no body.
            if (params.data != null && params.data.toString().isNotEmpty()) {
                val json = gson.toJson(params.data)
                builder.setBody(json)
            }
        }

        // Other content types: a text is sent as given, any other value as its JSON
        if (!skipContentType) {
            params.data?.let { builder.setBody(it as? String ?: gson.toJson(it)) }
        }

        // Manually apply other headers
        headersJson?.keySet()?.forEach { key ->
            if (!key.equals(contentTypeKey, ignoreCase = true) || !skipContentType) {
                // Every header value is read with asString, so each must be a JSON primitive.
                builder.header(key, headersJson[key].asString)
            }
        }

        // Timeout
        config?.timeout?.let { timeout ->
            if (timeout > 0) {
                // A positive configured timeout replaces the 60 s default for this request only;
                // zero or a negative value keeps the default.
                builder.timeout(RequestTimeoutSetter(timeout))
            }
        }
    }

    companion object {
        fun headersToMap(headers: Headers): HashMap<String, String> {
            val map = HashMap<String, String>()
            // Names are lowercased and repeated values joined, so two values "a=1" and "b=2"
            // become "a=1, b=2".
            headers.entries().forEach { entry -> map[entry.key.lowercase()] = entry.value.joinToString(", ") }
            return map
        }
    }
}
