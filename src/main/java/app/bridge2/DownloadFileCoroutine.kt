/*
 * Streams an HTTP response body into a file. The body is taken as a byte channel, and the response
 * is checked against the download's HTTP config before any byte is written. Chunks are then read
 * and written to the file until the channel is closed for reading.
 */
package app.bridge2

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import java.io.File
import tech.pritafen.eitri.android.service.model.DownloadInput

class DownloadFileCoroutine(
    private val engine : HttpBridgeClient,
    private val input : DownloadInput,
    private val file : File
) {
    suspend operator fun invoke (httpResponse: HttpResponse) {
        val channel = httpResponse.body<ByteReadChannel>()
        engine.checkResponse(input.httpConfig, httpResponse, false)
        while (!channel.isClosedForRead) {

            val packet = channel.readRemaining(DEFAULT_BUFFER_SIZE.toLong())
            while (!packet.endOfInput) {
                val bytes = packet.readBytes()
                // Bytes are appended, so any content already in the file stays ahead of the
                // downloaded data.
                file.appendBytes(bytes)
            }
        }
    }
}
