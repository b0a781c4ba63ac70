/*
 * POSTs a byte body to one URL, or to a list of URLs tried in order, then reports the response and
 * request statistics. sendWithFallback drives the loop: postRequest opens a connection and writes
 * headers and body, readResponse reads status, headers and body, and isSuccess decides whether to
 * stop. Sizes and start time live in instance fields that are written during each attempt and read
 * when stats go to the StatsListener. Everything runs on the calling thread, and the callback
 * fires before the last connection is disconnected.
 */
package br.com.calretec.http;

import br.com.calretec.metrics.StatsListener;

import com.dynatrace.android.callback.Callback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class TimedHttpClient {
    private int timeoutMs;
    private StatsListener statsSink;

    /**
     * Written by postRequest and read when stats are reported, so they reflect the last attempt
     * that reached those assignments.
     */
    private long requestHeaderBytes;
    private long requestBodyBytes;
    private long startTime;

    public TimedHttpClient(int timeoutMs, StatsListener statsSink) {
        // Example: 0 gives 10000 ms, while 5000 stays 5000, used for both connect and read.
        this.timeoutMs = timeoutMs == 0 ? 10000 : timeoutMs;
        this.statsSink = statsSink;
    }

    /**
     * Wrapping the URL in a one-element list sends it through the same path with a single attempt.
     */
    public void send(String targetUrl, HashMap<String, String> headers, byte[] body, final TimedCallback callback) {
        ArrayList<String> targetUrls = new ArrayList<>();
        targetUrls.add(targetUrl);
        sendWithFallback(targetUrls, headers, body, callback);
    }

    public void sendWithFallback(List<String> targetUrls, HashMap<String, String> headers, byte[] body, final TimedCallback callback) {
        // startTime is taken once, so rtdrt covers all attempts, not just the last one.
        startTime = System.currentTimeMillis();

        HttpURLConnection connection = null;
        TimedResponse response;
        int tries = 0;

        // try each URL in turn until one answers with a 2xx status
        do {
            // The previous attempt's connection is closed before the next one opens.
            if (connection != null)
                connection.disconnect();
            // targetUrls must hold at least one entry, because get(0) runs before the loop
            // condition is checked. Example: with URLs A, B and C, where A returns 503 and B
            // returns 200, the loop makes two attempts and never tries C.
            connection = postRequest("POST", targetUrls.get(tries), headers, body);
            response = readResponse(connection);
            tries++;
        } while (!isSuccess(response) && tries < targetUrls.size());

        if (statsSink != null) {
            HashMap<String, Object> stats = new HashMap<>();
            stats.put("rtdbs", requestBodyBytes);
            stats.put("rtdhs", requestHeaderBytes);
            stats.put("rtdrt", System.currentTimeMillis() - startTime);
            statsSink.report(stats);
        }

        // If every URL failed, the response from the last one is reported.
        if (isSuccess(response))
            callback.onSuccess(response);
        else
            callback.onFailure(response);

        // The final connection stays open until the callback returns.
        if (connection != null)
            connection.disconnect();
    }

    private boolean isSuccess(TimedResponse response) {
        // A null response counts as failure; success means a status from 200 to 299.
        return response != null && response.getStatusCode() >= 200 && response.getStatusCode() < 300;
    }

    private HttpURLConnection postRequest(String method, String targetUrl, HashMap<String, String> headers, byte[] body) {
        HttpURLConnection connection = null;

        try {
            // sendWithFallback is the only caller and always passes POST, so the body branch below
            // runs on each attempt.
            connection = new URL(targetUrl).getProtocol().equals("https") ? openHttps(method, targetUrl) : openHttp(method, targetUrl);

            if (headers != null) {
                ArrayList<String> headerKeys = new ArrayList<>(headers.keySet());
                for (String key : headerKeys) {
                    connection.setRequestProperty(key, headers.get(key));
                }

                // Updated only when headers is non-null; otherwise the field keeps its previous
                // value.
                requestHeaderBytes = connection.getRequestProperties().toString().length();
            }

            if (method.equals("POST")) {
                // body must be non-null, since its length is read before anything is written.
                requestBodyBytes = body.length;

                DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
                wr.write(body);
                wr.flush();
                wr.close();
            }
        } catch (IOException e) {
            if (connection != null)
                connection.disconnect();
            // Returning null on IOException makes readResponse turn the attempt into status -55.
            connection = null;
        }

        return connection;
    }

    private TimedResponse readResponse(HttpURLConnection connection) {
        TimedResponse result = new TimedResponse();
        try {
            // With a null connection this line throws, and since no status was read, the catch
            // sets -55.
            result.headers = connection.getHeaderFields();
            result.statusCode = Callback.getResponseCode(connection);

            // getErrorStream can return null, in which case the read throws and the catch keeps
            // the received status with a null body.
            if (isSuccess(result))
                result.body = readBytes(Callback.getInputStream(connection));
            else
                result.body = readBytes(connection.getErrorStream());
            // a 2xx answer whose body broke off midway counts as no answer
            if (result.body == null && isSuccess(result))
                result.statusCode = -55;
        } catch (Exception e) {
            // marks a failure that happened before any status was received
            if (result.statusCode == 0)
                result.statusCode = -55;
        }

        return result;
    }

    private byte[] readBytes(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            int b;
            while((b = stream.read()) != -1)
                out.write(b);
        } catch (IOException ex) {
            // Any IOException yields null rather than a partial array.
            return null;
        }

        return out.toByteArray();
    }

    private HttpURLConnection openHttp(String method, String urlString) throws IOException {
        URL url = new URL(urlString);

        URLConnection c = url.openConnection();
        Callback.openConnection(c);

        HttpURLConnection connection = (HttpURLConnection) c;
        connection.setReadTimeout(timeoutMs);
        connection.setConnectTimeout(timeoutMs);
        connection.setRequestMethod(method);

        return connection;
    }

    private HttpsURLConnection openHttps(String method, String urlString) throws IOException {
        URL url = new URL(urlString);
        URLConnection c = url.openConnection();
        Callback.openConnection(c);
        HttpsURLConnection connection = (HttpsURLConnection) c;
        connection.setReadTimeout(timeoutMs);
        connection.setConnectTimeout(timeoutMs);
        connection.setRequestMethod(method);
        return connection;
    }

    public interface TimedCallback {
        void onSuccess(TimedResponse response);
        void onFailure(TimedResponse response);
    }

    public static class TimedResponse {
        /**
         * Stays 0 until a status is read; -55 marks a transport failure or an unreadable 2xx body.
         */
        int statusCode = 0;
        /**
         * headers and body may be null after a failure.
         */
        Map<String, List<String>> headers;
        byte[] body;

        public Map<String, List<String>> getHeaders() {
            return headers;
        }

        public byte[] getBody() {
            return body;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
