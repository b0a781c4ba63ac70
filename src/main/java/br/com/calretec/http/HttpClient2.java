/*
 * Contract for a form POST that returns a status code and for a GET that reports through a
 * listener.
 */
package br.com.calretec.http;

public interface HttpClient2 {
    int postForm(String targetUrl, String body);
    void get(String baseUrl, String query, boolean cookies, Listener callback);

    interface Listener {
        void onSuccess();
        void onError();
    }
}
