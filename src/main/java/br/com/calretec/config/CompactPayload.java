/*
 * Holds one radio scan record as a bag of optional values that Gson writes under one- to
 * three-character JSON names, which keeps each serialized record short. It has setters and no
 * getters, so it is filled field by field and read back only through serialization. Boxed types
 * let any field stay null, and Gson leaves null fields out of its output by default instead of
 * writing a zero or false.
 */
package br.com.calretec.config;

import com.google.gson.annotations.SerializedName;

public class CompactPayload {

    /**
     * The short names form the stored or sent format, so renaming one means JSON written under the
     * old name no longer fills this field when read.
     */
    @SerializedName("b")
    private String bssid;

    @SerializedName("c")
    private String capabilities;

    @SerializedName("f")
    private Integer frequency;

    @SerializedName("l")
    private Integer level;

    @SerializedName("t")
    private Long timestamp;

    @SerializedName("s")
    private String ssid;

    @SerializedName("p")
    private Boolean passpointNetwork;

    @SerializedName("cb")
    private Integer channelWidth;

    @SerializedName("cf0")
    private Integer centerFreq0;

    @SerializedName("cf1")
    private Integer centerFreq1;

    @SerializedName("8R")
    private Boolean is80211mcResponder;

    public void setIs80211mcResponder(Boolean is80211mcResponder) {
        this.is80211mcResponder = is80211mcResponder;
    }

    public void setPasspointNetwork(Boolean passpointNetwork) {
        this.passpointNetwork = passpointNetwork;
    }

    public void setChannelWidth(Integer channelWidth) {
        this.channelWidth = channelWidth;
    }

    public void setCenterFreq0(Integer centerFreq0) {
        this.centerFreq0 = centerFreq0;
    }

    public void setCenterFreq1(Integer centerFreq1) {
        this.centerFreq1 = centerFreq1;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
