/*
 * Downloads named JSON resources under a caller-given base URL, each on its own new thread, using
 * conditional GETs. Each public fetch method picks only the file name and hands off to fetch,
 * which derives a storage key from the URL's last path segment. download sends the ETag stored
 * under that key as If-None-Match, stores the response's ETag after an OK answer, and reports one
 * of three outcomes. Callbacks run on the worker thread, not the caller's, and the four byte-only
 * fetches forward just the new-data outcome.
 */
package br.com.calretec.http;

import br.com.calretec.config.SharedPrefsCache;
import br.com.calretec.config.TrackingState;
import br.com.calretec.util.ResponsePolicy;

import com.dynatrace.android.callback.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class AppLookupRepository implements ConfigLoader {
    /**
     * Holds the stored ETags by key; it is read before each request and written after each OK
     * response.
     */
    private TrackingState cache;
    /**
     * Decides which response codes count as OK and which count as not modified.
     */
    private ResponsePolicy statusChecker;

    public AppLookupRepository(SharedPrefsCache cache) {
        this.cache = cache;
        this.statusChecker = new ResponsePolicy();
    }

    @Override
    public void fetchNfl(String baseUrl, final ConfigCallback callback)
    {
        // The URL passed to fetch is the result of a_2.q applied to baseUrl and the file name;
        // every fetch method below follows the same pattern.
        final String url = androidx.compose.animation.a_2.q(baseUrl, "nfl.json");

        fetch(url, callback);
    }

    @Override
    public void fetchDlr(String baseUrl, final ConfigCallback callback)
    {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "dlr2.json");

        fetch(url, callback);
    }

    @Override
    public void fetchBgpList(String baseUrl, final ConfigCallback callback)
    {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "bgpList.json");

        fetch(url, callback);
    }

    @Override
    public void fetchConfiguration(String baseUrl, final ConfigCallback callback)
    {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "configuration.json");

        fetch(url, callback);
    }

    @Override
    public void fetchApr(String baseUrl, final ConfigCallback callback)
    {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "apr.json");

        fetch(url, callback);
    }

    @Override
    public void fetchUrlsBls(String baseUrl, final UrlsBlsCallback callback) {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "urlsBLS.json");

        // Only the onNewData path forwards bytes. Other outcomes produce no call to the caller
        // at all.
        fetch(url, new ConfigCallback() {
            @Override
            public void onNotModified(byte[] data) {

            }

            @Override
            public void onNewData(byte[] data) {
                callback.onBytes(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void fetchUrlsWls(String baseUrl, final UrlsWlsCallback callback) {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "urlsWLS.json");

        fetch(url, new ConfigCallback() {
            @Override
            public void onNotModified(byte[] data) {

            }

            @Override
            public void onNewData(byte[] data) {
                callback.onBytes(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void fetchSenderBls(String baseUrl, final SenderBlsCallback callback) {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "senderBLS.json");

        fetch(url, new ConfigCallback() {
            @Override
            public void onNotModified(byte[] data) {

            }

            @Override
            public void onNewData(byte[] data) {
                callback.onBytes(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void fetchSenderWls(String baseUrl, final SenderWlsCallback callback) {
        final String url = androidx.compose.animation.a_2.q(baseUrl, "senderWLS.json");

        fetch(url, new ConfigCallback() {
            @Override
            public void onNotModified(byte[] data) {

            }

            @Override
            public void onNewData(byte[] data) {
                callback.onBytes(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void fetch(String url, final ConfigCallback callback)
    {
        // The key is computed once here, so download reads and writes the same key for this URL.
        download(url, callback, etagKey(url));
    }

    private void download(final String url, final ConfigCallback callback, final String etagKey) {
        // Each call starts a fresh thread and returns at once, so concurrent fetches complete in
        // no fixed order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    try {
                        URL url2 = new URL(url);
                        if (url2.getProtocol().equals("https")) {
                            URLConnection c = url2.openConnection();
                            Callback.openConnection(c);
                            connection = (HttpsURLConnection) c;
                        } else {
                            URLConnection c = url2.openConnection();
                            Callback.openConnection(c);
                            connection = (HttpURLConnection) c;
                        }
                        try {
                            // If the lookup throws, the header is skipped and the request still
                            // goes out.
                            connection.setRequestProperty("If-None-Match", cache.lookupValue(etagKey));
                        } catch (Exception e) {}
                        // Both timeouts are 10 seconds; when either expires the call throws, which
                        // ends in onFailure.
                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(10000);
                        connection.setRequestMethod("GET");

                        connection.connect();


                        // The ETag is stored before onNewData runs, so a callback that throws
                        // still leaves the new ETag in place, and the next request for this URL
                        // may come back as not modified.
                        if (statusChecker.isOk(Callback.getResponseCode(connection))) {
                            byte[] body = readBody(Callback.getInputStream(connection));
                            cache.putValue(etagKey, connection.getHeaderField("ETag"));
                            callback.onNewData(body);
                        } else if (statusChecker.isNotModified(Callback.getResponseCode(connection))) {
                             // A not-modified answer passes on whatever body the response stream
                             // yields and leaves the stored ETag unchanged.
                             callback.onNotModified(readBody(Callback.getInputStream(connection)));
                        } else {
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        // Any exception leads to onFailure, including one thrown by a callback. A
                        // throwing onNewData or onNotModified is therefore followed by a second
                        // callback.
                        callback.onFailure();
                    }
                } finally {
                    // The outer finally also runs when onFailure itself throws, so an opened
                    // connection is released even then.
                    if (connection != null)
                        connection.disconnect();
                }
            }
        }).start();
    }

    // key under which the ETag of a URL is stored, built from the last path segment
    private String etagKey(String url) {
        try {
            String uriPath = new URI(url).getPath();
            return "etag_" + uriPath.substring(uriPath.lastIndexOf('/') + 1);
        } catch (URISyntaxException e) {
            // A URL that cannot be parsed as a URI is used unchanged as its own key.
            return url;
        }
    }

    /**
     * Reads one byte at a time to the end of the stream. A mid-stream IOException discards the
     * partial data and is rethrown unchecked.
     */
    private byte[] readBody(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            int b;
            while((b = stream.read()) != -1)
                out.write(b);
        } catch (IOException ex) {
            // The RuntimeException reaches download's catch, which turns it into onFailure.
            throw new RuntimeException(ex);
        }

        return out.toByteArray();
    }
}
