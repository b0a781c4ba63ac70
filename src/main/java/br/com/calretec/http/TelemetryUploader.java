/*
 * Uploads byte parts as a multipart/form-data POST on an AsyncTask and reports the status code to
 * a callback. upload builds an UploadTask, passing the presenter only when one is set.
 * doInBackground opens the connection, sets identifying headers, writes each part through
 * writePart and ends with finishUpload, which writes the closing boundary and reads the status.
 * onPostExecute then hands timing and size figures to the presenter, if any, and calls onFinish.
 */
package br.com.calretec.http;

import LanleRex.ComposeUtilsKt;

import android.os.AsyncTask;

import br.com.calretec.heartbeat.telemetry.TelemetryFacePresenter;

import com.dynatrace.android.callback.Callback;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.UUID;

public class TelemetryUploader {
    private TelemetryFacePresenter presenter;

    public TelemetryUploader(TelemetryFacePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The task is started with execute, so the work runs off the calling thread and onFinish
     * arrives later on the main thread.
     */
    public void upload(String urlString, String bearerToken, List<UploadPart> attachments, String facePresenterDeviceId, String bgpKeyId, UploadCallback callback) {
        if (presenter != null)
            new UploadTask(urlString, bgpKeyId, facePresenterDeviceId, bearerToken, attachments, presenter, callback).execute();
        else
            new UploadTask(urlString, bgpKeyId, facePresenterDeviceId, bearerToken, attachments, callback).execute();
    }

    public static class UploadTask extends AsyncTask<Object, Object, Integer> {
        private final String url;
        private final String userId;
        private final List<UploadPart> parts;
        private final String deviceId;
        private final String keyId;
        /**
         * connection, writer and output are opened in doInBackground and then used by writePart
         * and finishUpload, which depend on them being set first.
         */
        private HttpURLConnection connection;
        private PrintWriter writer;
        private final String boundary;
        private OutputStream output;
        private final UploadCallback callback;

        private TelemetryFacePresenter presenter;
        /**
         * bodyBytes counts only part payloads, not boundaries or part headers.
         */
        private long bodyBytes;
        private long headerBytes;
        private long startTime;

        public UploadTask(String url, String keyId, String deviceId, String bearerToken, List<UploadPart> parts, UploadCallback callback) {
            this.url = url;
            this.keyId = keyId;
            this.deviceId = deviceId;
            // userId holds the bearerToken argument and is sent as the x-idn-u header.
            this.userId = bearerToken;
            this.parts = parts;
            this.callback = callback;

            // The boundary joins a random UUID and the current time between === markers, so part
            // content is unlikely to contain it.
            boundary = "===" + UUID.randomUUID().toString() + System.currentTimeMillis() + "===";
        }

        public UploadTask(String url, String keyId, String deviceId, String bearerToken, List<UploadPart> parts, TelemetryFacePresenter presenter, UploadCallback callback) {
            this.url = url;
            this.keyId = keyId;
            this.deviceId = deviceId;
            this.userId = bearerToken;
            this.parts = parts;
            this.presenter = presenter;
            this.callback = callback;

            boundary = "===" + UUID.randomUUID().toString() + System.currentTimeMillis() + "===";
        }

        @Override
        public Integer doInBackground(Object[] objects) {
            try {
                // startTime is set here, so the reported duration spans connecting, writing and
                // reading the status.
                startTime = System.currentTimeMillis();

                URL url = new URL(this.url);
                URLConnection c = url.openConnection();
                Callback.openConnection(c);
                connection = (HttpURLConnection) c;
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                connection.setRequestProperty("x-idn-o", deviceId);
                connection.setRequestProperty("x-idn-u", userId);
                connection.setRequestProperty("x-ci-id", "1");
                connection.setRequestProperty("x-k-id", keyId);
                // Measured after all headers are set, this is the character length of the property
                // map's text form, not a count of bytes on the wire.
                headerBytes = connection.getRequestProperties().toString().length();
                output = Callback.getOutputStream(connection);
                // PrintWriter autoflush applies only to println-style calls, so the append calls
                // below need explicit flushes.
                writer = new PrintWriter(new OutputStreamWriter(output), true);

                for (UploadPart part : parts)
                    writePart(part.fieldName, part.data, part.fileName);

                return finishUpload();
            } catch (Exception e) {
                // Cleanup closes the writer and drops the connection; a part with null data also
                // ends here.
                if (writer != null)
                    writer.close();
                if (connection != null)
                    connection.disconnect();
                // status reported when the upload could not be performed
                return 142;
            }
        }

        @Override
        public void onPostExecute(Integer statusCode) {
            // Example: a startTime of 1000 and an endTime of 1850 report 850 ms; without a
            // presenter no metrics are sent.
            if (presenter != null) {
                long endTime = System.currentTimeMillis();
                long totalMillis = endTime - startTime;
                presenter.reportUploadMetrics(bodyBytes, headerBytes, totalMillis);
            }

            callback.onFinish(statusCode);
        }

        private int finishUpload() throws IOException {
            // This CRLF ends the last part's raw bytes before the closing delimiter; with no
            // parts, the body is just this line and the delimiter.
            writer.append("\r\n").flush();
            writer.append("--" + boundary + "--").append("\r\n");

            // Closing the writer also closes the underlying output stream, which ends the request
            // body before the status is read.
            writer.close();


            int statusCode = Callback.getResponseCode(connection);

            connection.disconnect();

            return statusCode;
        }

        private void writePart(String name, byte[] content, String fileName) throws IOException {
            bodyBytes += content.length;

            // Each part opens with CRLF, --boundary and CRLF, followed by its headers and a blank
            // line.
            writer.append("\r\n").append("--" + boundary).append("\r\n");
            writer.append(ComposeUtilsKt.concatFive("Content-Disposition: form-data; name=\"", name, "\"; filename=\"", fileName, "\"")).append("\r\n");

            writer.append("Content-Type: application/octet-stream").append("\r\n");
            writer.append("\r\n");
            // The flush must come before output.write, or the buffered header text would land
            // after the raw bytes.
            writer.flush();
            output.write(content);
            output.flush();
        }
    }

    /**
     * Each instance becomes one form-data section; writePart reads all three fields.
     */
    public static class UploadPart {
        public String fieldName;
        public String fileName;
        public byte[] data;
    }

    public interface UploadCallback {
        void onFinish(int statusCode);
    }
}
