/*
 * Serializable pair of URLs attached to an order's package, nfUrl and a tracking URL, set and read
 * through plain accessors.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;

public class MyOrderPackageAttachment implements Serializable {

    private String nfUrl;
    private String trackingUrl;

    public String getNfUrl() {
        return nfUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setNfUrl(String nfUrl) {
        this.nfUrl = nfUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

}
