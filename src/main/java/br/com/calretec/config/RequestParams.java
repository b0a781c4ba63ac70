/*
 * Collects the fields of an outgoing request through setters, normalizing some of them as they
 * arrive. Coordinates become five-decimal text and boolean flags become fixed strings or empty
 * text. setParam routes five known names to their fields and stores every other name in
 * customParams. toQueryString then visits the fields in a fixed order under numeric keys, skipping
 * empty values, and folds customParams into a single entry.
 */
package br.com.calretec.config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequestParams {
    private String appId;
    private String sdkVersion;
    private String flagBits;
    private String latitude;
    private String longitude;
    private String platform;
    private Map<String, String> customParams = new HashMap<>();
    private String userParam1;
    private String userParam2;
    private String userParam3;
    private String userParam4;
    private String clientName;
    private String locale;
    private String secureFlag;
    private String extraHeader;

    /**
     * True stores "1" and false stores an empty string, which appendParam skips, so a false flag
     * leaves key 56 out entirely.
     */
    public void setSecureFlag(boolean flag) {
        this.secureFlag = flag ? "1" : "";
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * As with setSecureFlag, false gives an empty string, so key 63 is then left out of the query
     * string.
     */
    public void setFlagBits(boolean flag) {
        this.flagBits = flag ? "262144" : "";
    }

    /**
     * Parses and reformats the coordinate with Locale.US so the decimal separator is always a dot;
     * for example "-23.5505199" becomes "-23.55052". Null input, which makes parseDouble throw
     * NullPointerException, and non-numeric text both give "", which drops the field.
     */
    private String formatCoordinate(String coordinate) {
        String formatted = "";
        try {
            formatted = String.format(Locale.US, "%.5f", Double.parseDouble(coordinate));
        } catch (NumberFormatException | NullPointerException e){
            formatted = "";
        }
        return formatted;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setExtraHeader(String extraHeader) {
        this.extraHeader = extraHeader;
    }

    public void setLatitude(String lat) {
        this.latitude = formatCoordinate(lat);
    }

    public void setLongitude(String lon) {
        this.longitude = formatCoordinate(lon);
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserParam1(String userParam1) {
        this.userParam1 = userParam1;
    }

    public void setUserParam2(String userParam2) {
        this.userParam2 = userParam2;
    }

    public void setUserParam3(String userParam3) {
        this.userParam3 = userParam3;
    }

    public void setUserParam4(String userParam4) {
        this.userParam4 = userParam4;
    }

    /**
     * Names are matched case-sensitively, so "client_name" goes to customParams; a repeated custom
     * name overwrites its earlier value in the map.
     */
    public void setParam(String key, String value) {
        switch (key) {
            case "CLIENT_NAME":
                this.setClientName(value);
                break;
            case "USER_PARAM1":
                this.setUserParam1(value);
                break;
            case "USER_PARAM2":
                this.setUserParam2(value);
                break;
            case "USER_PARAM3":
                this.setUserParam3(value);
                break;
            case "USER_PARAM4":
                this.setUserParam4(value);
                break;
            default:
                this.customParams.put(key, value);
        }
    }


    /**
     * Joins the pairs as "key:value;" and removes the last ";", so {a=1, b=2} gives "a:1;b:2".
     * HashMap order is unspecified, so the order of the pairs may vary. The early return for an
     * empty map avoids deleteCharAt(-1) on an empty builder.
     */
    private String serializeCustomParams() {
        if (customParams.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : customParams.keySet()) {
            sb.append(key).append(":").append(customParams.get(key)).append(";");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * The builder starts as "3", and each field is passed to appendParam with its numeric key in
     * the order below. The pair "3"/"30" is always passed because its value is a non-empty
     * constant, while any other field is passed only when set and non-empty.
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder("3");
        appendParam(sb, "28", sdkVersion);
        appendParam(sb, "1", appId);
        appendParam(sb, "108", longitude);
        appendParam(sb, "107", latitude);
        appendParam(sb, "3", "30");
        appendParam(sb, "9", clientName);
        appendParam(sb, "6", userParam1);
        appendParam(sb, "7", userParam2);
        appendParam(sb, "8", userParam3);
        appendParam(sb, "32", userParam4);
        appendParam(sb, "35", locale);
        appendParam(sb, "2", platform);
        appendParam(sb, "56", secureFlag);
        appendParam(sb, "63", flagBits);
        appendParam(sb, "5", serializeCustomParams());
        return sb.toString();
    }

    private StringBuilder appendParam(StringBuilder sb, String key, String value) {
        if (value != null && !value.isEmpty()) {
            // This is reached only for non-null, non-empty values, so unset setters, false flags
            // and unparseable coordinates add nothing.
            androidx.constraintlayout.core.parser.a_2.A(sb, "|", key, "=", value);
        }
        return sb;
    }

}
