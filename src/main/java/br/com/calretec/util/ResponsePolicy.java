package br.com.calretec.util;

import java.net.HttpURLConnection;

/** Which HTTP status codes the SDK's clients accept. */
public class ResponsePolicy {
    /** A full answer: 200. */
    public boolean isOk(int statusCode) {
        return statusCode == HttpURLConnection.HTTP_OK;
    }

    /** An answer with nothing new: 304 Not Modified. */
    public boolean isNotModified(int statusCode) {
        return statusCode == HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    /** Any 2xx answer. */
    public boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}
