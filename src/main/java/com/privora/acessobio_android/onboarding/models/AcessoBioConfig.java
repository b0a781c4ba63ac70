/*
 * Immutable holder of the six capture settings that UnicoCheckController.setConfig stores for a
 * session. It has no setters, so changing a setting means building a new instance.
 */
package com.privora.acessobio_android.onboarding.models;

/**
 * The capture settings in the form the SDK uses (from a data source or the config JSON).
 */
public final class AcessoBioConfig {

    private final String projectNumber;
    private final String projectId;
    private final String mobileSdkAppId;
    private final String packageName;
    private final String host;
    private final String hostKey;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles. The order is
     * project number, project id, app id, package name, host, host key, and each value is stored
     * as given, null included.
     */
    public AcessoBioConfig(String projectNumber, String projectId, String mobileSdkAppId,
                           String packageName, String host, String hostKey) {
        this.projectNumber = projectNumber;
        this.projectId = projectId;
        this.mobileSdkAppId = mobileSdkAppId;
        this.packageName = packageName;
        this.host = host;
        this.hostKey = hostKey;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getMobileSdkAppId() {
        return mobileSdkAppId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getHost() {
        return host;
    }

    public String getHostKey() {
        return hostKey;
    }
}
