/*
 * Sends one HTTP request described by a `RequestSpec` and returns its status, status message and
 * parsed body. `execute` builds the URL from `baseUrl`, the spec's path and an optional
 * placeholder query, then opens the connection through the `Callback` wrappers. It sets the
 * method, headers and body, reads the response code and text, and Gson turns the body into the
 * spec's response type. I/O errors are printed, not thrown, so a failed request comes back as
 * status 0 with an empty message. `setBaseUrl` has to be called first; a null base is written as
 * the text "null" in front of the path.
 */
package io.unico.sdk.capture

import com.dynatrace.android.callback.Callback
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets

class HttpRequestSender {

    private var baseUrl: String? = null

    /**
     * Returns the same sender, so calls can be chained.
     */
    fun setBaseUrl(
        baseUrl: String?
    ): HttpRequestSender {
        this.baseUrl = baseUrl
        return this
    }

    fun send(container: RequestSpec): HttpResponse {
        return execute(container)
    }

    private fun execute(
        container: RequestSpec,
    ): HttpResponse {
        // These defaults are what the caller gets when the connection cannot be made or fails
        // before a status is read.
        var urlConnection: HttpURLConnection? = null
        var statusCode: Int = 0
        var statusMessage: String? = ""
        var responseBody = ""
        try {
            val connection = buildUrl(container)?.openConnection()
            if (connection != null) {
                Callback.openConnection(connection)
            }
            urlConnection = connection as HttpURLConnection?
            urlConnection?.apply {
                requestMethod = container.method()
                applyHeaders(this, container)
                writeBody(this, container)
                statusCode = Callback.getResponseCode(this)
                statusMessage = this.responseMessage
            }
        } catch (e: IOException) {
            // Dropping the connection here skips the body read below, so a failed request still
            // yields a response object, with an empty body.
            urlConnection = null
            e.printStackTrace()
        }
        try {
            urlConnection?.let {
                responseBody = readBody(it)
                it.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The body is parsed even when empty or an error payload, so the data field depends on
        // `parseBody`'s fallback.
        return HttpResponse(statusCode, statusMessage, parseBody(responseBody, container))
    }

    private fun parseBody(responseBody: String, container: RequestSpec): Any? {
        try {
            return Gson().fromJson(
                responseBody,
                container.responseType()
            )
        } catch (ex: Exception) {
            // On a parse failure an empty String comes back in place of a typed object, so callers
            // must check the type of the data.
            return ""
        }
    }

    private fun buildUrl(
        container: RequestSpec,
    ): URL? {
        return try {
            // With no base URL, string templating writes "null" before the path, the URL fails to
            // parse, and the request ends with status 0.
            val rawUrl = "$baseUrl${container.path()}"
            URL(container.query()?.let { rawUrl.appendQuery(it) } ?: rawUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    private fun writeBody(
        connection: HttpURLConnection,
        container: RequestSpec,
    ) {
        // Only POST, PUT and PATCH send a body; other methods leave the output stream untouched.
        if (container.method() == HttpMethod.POST.method
            || container.method() == HttpMethod.PUT.method
            || container.method() == HttpMethod.PATCH.method
        ) {
            try {
                Callback.getOutputStream(connection).use { os ->
                    val input = container.body()?.toByteArray(StandardCharsets.UTF_8)
                        ?: container.payload().toJson().toByteArray(StandardCharsets.UTF_8)
                    os
                    .write(input, 0, input.size)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun applyHeaders(
        connection: HttpURLConnection,
        container: RequestSpec,
    ) {
        try {
            // `setRequestProperty` replaces any earlier value, so a repeated key keeps only its
            // last value; an exception midway leaves the headers set so far.
            container.headers()?.forEach { (headerKey, headerValue) ->
                connection.setRequestProperty(headerKey, headerValue)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun readBody(connection: HttpURLConnection): String {

        var bufferedReader: BufferedReader? = null

        var respCode = Callback.getResponseCode(connection)
        // Success and redirect codes read the normal stream, and 4xx/5xx codes read the error
        // stream. Any other code, such as -1, leaves the reader null and gives an empty body.
        if (respCode in 100..399) {
            bufferedReader =
                BufferedReader(InputStreamReader(Callback.getInputStream(connection)))
        } else if (respCode in 400..599) {
            bufferedReader = connection.errorStream?.let { BufferedReader(InputStreamReader(it)) }
        }

        val sb = StringBuilder()
        var line: String? = null

        // Read Server Response
        while (bufferedReader?.readLine().also { line = it } != null) {
            // Append server response in string
            sb.append(line!!.trim { it <= ' ' })
        }
        return sb.toString()
    }

    private fun String.appendQuery(query: UrlParams): String {
        // Only the one named placeholder is filled: "/users/{id}" with name "id" and value "42"
        // becomes "/users/42".
        return replace("{${query.name()}}", query.value())
    }

    private fun Any?.toJson(): String {
        return Gson().toJson(this)
    }

}
