/*
 * Sends simple HTTP requests on the calling thread and reports only status outcomes, never
 * response bodies. postForm and get open their connection through openHttp or openHttps, chosen by
 * the URL's protocol, with 10-second timeouts, and disconnect it in finally. ResponsePolicy
 * decides which codes get treats as success.
 */
package br.com.calretec.http;

import br.com.calretec.util.ResponsePolicy;

import com.dynatrace.android.callback.Callback;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequester implements HttpClient2 {
    private ResponsePolicy statusChecker = new ResponsePolicy();

    @Override
    public int postForm(String targetUrl, final String body) {

        HttpURLConnection connection = null;

        try {
            // The body is written as given, UTF-8 encoded, with no form encoding applied here, so
            // it must already match the declared content type.
            connection = new URL(targetUrl).getProtocol().equals("https") ? openHttps("POST", targetUrl) : openHttp("POST", targetUrl);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
            wr.write(body.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            return Callback.getResponseCode(connection);
        } catch (IOException e) {
            // 0 is returned when no status could be read, for example for a malformed URL or an
            // unreachable host.
            return 0;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    public void get(final String baseUrl, final String query, boolean cookies, final Listener callback) {

        HttpURLConnection connection = null;

        try {
            // With cookies set, a new accept-all CookieManager replaces the process-wide default
            // handler, which then applies to every later URLConnection in the process, not just
            // this request.
            if (cookies)
                CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));

            // Only baseUrl's protocol is checked, and query is appended verbatim, so query must
            // carry its own leading separator such as ?.
            connection = new URL(baseUrl).getProtocol().equals("https") ? openHttps("GET", baseUrl + query) : openHttp("GET", baseUrl + query);

            connection.connect();

            if (statusChecker.isSuccess(Callback.getResponseCode(connection)))
                callback.onSuccess();
            else
                callback.onError();
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions propagate to the caller.
            callback.onError();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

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
}
