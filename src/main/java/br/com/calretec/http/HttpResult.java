/*
 * Holds the outcome of one ResponseFetcher request: status, body bytes and ETag header. The
 * defaults are 0, an empty array and an empty string, and setEtag may store null when the response
 * has no ETag.
 */
package br.com.calretec.http;

public class HttpResult {

    private int statusCode = 0;
    private byte[] body = new byte[0];
    private String etag = "";

    public String getEtag() {
        return etag;
    }

    public void setStatusCode(int statuscode) {
        this.statusCode = statuscode;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
