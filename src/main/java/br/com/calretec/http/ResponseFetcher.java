/*
 * Performs GET and POST requests and returns status, body and ETag either as an HttpResult or
 * through FetchCallback. get and post build an HttpResult via sendRequest. getAsync and postAsync
 * go through sendAsync, which runs the request on the calling thread and calls the callback before
 * returning. Both paths set the caller's headers, connect explicitly for GET, write the body for
 * POST, and map IOException and NullPointerException to status 500.
 */
package br.com.calretec.http;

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

import javax.net.ssl.HttpsURLConnection;

public class ResponseFetcher {
    public HttpResult post(String targetUrl, HashMap<String, String> headers, String body) {
        return sendRequest("POST", targetUrl, headers, body);
    }

    /**
     * Blocks the caller until the body is read or a 10-second timeout fires.
     */
    private HttpResult sendRequest(String method, String targetUrl, HashMap<String, String> headers, String body) {
        HttpURLConnection connection = null;

        HttpResult result;
        try {
            connection = new URL(targetUrl).getProtocol().equals("https") ? openHttps(method, targetUrl) : openHttp(method, targetUrl);

            if (headers != null) {
                // Keys are copied into a list and each value is looked up in turn; a null map adds
                // no headers.
                ArrayList<String> headerKeys = new ArrayList<>(headers.keySet());
                for (String key : headerKeys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            // For POST the connection is opened by getOutputStream instead; other methods connect
            // only when the status is read.
            if (method.equals("GET")) {
                connection.connect();
            }
            if (method.equals("POST")) {
                DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
                // A null body is sent as an empty one, and for GET the body argument is ignored.
                wr.write((body == null ? "" : body).getBytes("UTF-8"));
                wr.flush();
                wr.close();
            }

            result = new HttpResult();
            result.setStatusCode(Callback.getResponseCode(connection));
            // For a status of 400 or more getInputStream throws, so the caller sees 500 with an
            // empty body rather than the server's status.
            result.setBody(readBytes(Callback.getInputStream(connection)));
            result.setEtag(connection.getHeaderField("ETag"));

            return result;
        } catch (IOException | NullPointerException e) {
            result = new HttpResult();
            // The ETag stays at its empty-string default on this path.
            result.setStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
            result.setBody(new byte[0]);
            return result;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    public HttpResult get(String targetUrl, HashMap<String, String> headers, String body) {
        return sendRequest("GET", targetUrl, headers, body);
    }

    /**
     * Reads to the end of the stream one byte at a time. An IOException midway discards what was
     * read and reaches the caller, which reports the request as failed.
     */
    private byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int b;
        while((b = stream.read()) != -1)
            out.write(b);

        return out.toByteArray();
    }

    /**
     * Connect and read timeouts are both fixed at 10 seconds.
     */
    private HttpURLConnection openHttp(String method, String url) throws IOException {
        final URL targetUrl = new URL(url);

        URLConnection c = targetUrl.openConnection();
        Callback.openConnection(c);
        HttpURLConnection connection = (HttpURLConnection) c;

        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod(method);

        return connection;
    }

    private HttpsURLConnection openHttps(String method, String url) throws IOException {
        final URL targetUrl = new URL(url);

        URLConnection c = targetUrl.openConnection();
        Callback.openConnection(c);
        HttpsURLConnection connection = (HttpsURLConnection) c;

        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod(method);

        return connection;
    }

    /**
     * Gets one outcome per request: a 2xx status with its body, or the failing status, where 500
     * also stands for a transport error.
     */
    public interface FetchCallback {
        void onSuccess(int status, byte[] response);
        void onFailure(int status);
    }

    public void postAsync(String url, HashMap<String, String> headers, String body, final FetchCallback callback) {
        sendAsync("POST", url, headers, body, callback);
    }

    public void getAsync(String url, HashMap<String, String> headers, String body, final FetchCallback callback) {
        sendAsync("GET", url, headers, body, callback);
    }

    private void sendAsync(String method, String targetUrl, HashMap<String, String> headers, String body, final FetchCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = new URL(targetUrl).getProtocol().equals("https") ? openHttps(method, targetUrl) : openHttp(method, targetUrl);

            if (headers != null) {
                ArrayList<String> headerKeys = new ArrayList<>(headers.keySet());
                for (String key : headerKeys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            if (method.equals("GET")) {
                connection.connect();
            }
            if (method.equals("POST")) {
                DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
                wr.write((body == null ? "" : body).getBytes("UTF-8"));
                wr.flush();
                wr.close();
            }

            if (Callback.getResponseCode(connection) >= 200 && Callback.getResponseCode(connection) < 300) {
                // Example: 204 goes to onSuccess with whatever body follows, while 302 or 404 goes
                // to onFailure with that status.
                callback.onSuccess(Callback.getResponseCode(connection), readBytes(Callback.getInputStream(connection)));
            } else {
                callback.onFailure(Callback.getResponseCode(connection));
            }
        } catch (IOException | NullPointerException e) {
            // An NPE thrown from inside onSuccess is also caught here, so onFailure(500) can
            // follow an onSuccess call.
            callback.onFailure(HttpURLConnection.HTTP_INTERNAL_ERROR);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
