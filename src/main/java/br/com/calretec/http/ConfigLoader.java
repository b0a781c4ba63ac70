/*
 * Declares the remote JSON resources the app loads, each fetched relative to a base URL. The first
 * five report through ConfigCallback with its three outcomes, and the last four through
 * single-method callbacks that receive bytes only.
 */
package br.com.calretec.http;

public interface ConfigLoader
{
    void fetchNfl(String baseUrl, ConfigCallback callback);
    void fetchDlr(String baseUrl, ConfigCallback callback);
    void fetchBgpList(String baseUrl, ConfigCallback callback);
    void fetchConfiguration(String baseUrl, ConfigCallback callback);
    void fetchApr(String baseUrl, ConfigCallback callback);
    void fetchUrlsBls(String baseUrl, UrlsBlsCallback callback);
    void fetchUrlsWls(String baseUrl, UrlsWlsCallback callback);
    void fetchSenderBls(String baseUrl, SenderBlsCallback callback);
    void fetchSenderWls(String baseUrl, SenderWlsCallback callback);

    /**
     * AppLookupRepository calls these on its worker thread: onNewData carries a fresh body, and
     * onNotModified carries the body of a not-modified answer.
     */
    interface ConfigCallback {
        void onNotModified(byte[] bytes);
        void onNewData(byte[] bytes);
        void onFailure();
    }

    /**
     * These receive only bodies delivered on the onNewData path. Other outcomes produce no
     * call.
     */
    interface UrlsBlsCallback {
        void onBytes(byte[] bytes);
    }

    interface UrlsWlsCallback {
        void onBytes(byte[] bytes);
    }

    interface SenderBlsCallback {
        void onBytes(byte[] bytes);
    }

    interface SenderWlsCallback {
        void onBytes(byte[] bytes);
    }
}
