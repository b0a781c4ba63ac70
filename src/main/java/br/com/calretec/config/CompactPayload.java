package br.com.calretec.config;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each field under the short name in its annotation. Renaming a Java field leaves the
 * JSON unchanged, but editing an annotation changes it. Boxed types let unset fields stay null,
 * and Gson omits null fields by default. Values only go in through setters.
 */
public class CompactPayload {

    @SerializedName("b")
    private String bundleId;

    @SerializedName("c")
    private String checksum;

    @SerializedName("f")
    private Integer flags;

    @SerializedName("l")
    private Integer level;

    @SerializedName("t")
    private Long timestamp;

    @SerializedName("s")
    private String signature;

    @SerializedName("p")
    private Boolean pingFlag;

    @SerializedName("cb")
    private Integer callbackCount;

    @SerializedName("cf0")
    private Integer configFlag0;

    @SerializedName("cf1")
    private Integer configFlag1;

    @SerializedName("8R")
    private Boolean enabledFlag;

    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setPingFlag(Boolean pingFlag) {
        this.pingFlag = pingFlag;
    }

    public void setCallbackCount(Integer callbackCount) {
        this.callbackCount = callbackCount;
    }

    public void setConfigFlag0(Integer configFlag0) {
        this.configFlag0 = configFlag0;
    }

    public void setConfigFlag1(Integer configFlag1) {
        this.configFlag1 = configFlag1;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
