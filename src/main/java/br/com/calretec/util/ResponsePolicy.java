package br.com.calretec.util;

/** Which HTTP status codes the SDK's clients accept. */
public class ResponsePolicy {
    /** A full answer: 200. */
    public boolean isOk(int statusCode) {
        return statusCode == 200;
    }

    /** An answer with nothing new: 304 Not Modified. */
    public boolean isAcceptable(int statusCode) {
        return statusCode == 304;
    }

    /** Any 2xx answer. */
    public boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}
