/*
 * Gson target for the config JSON that UnicoCheckCameraImpl.parse reads, with one nested class for
 * each section.
 */
package com.privora.acessobio_android.onboarding.models;

import com.google.gson.annotations.SerializedName;

/**
 * The capture settings as the config JSON holds them.
 */
public final class AcessoBioConfigJson {

    /**
     * Gson fills these private, non-final fields by reflection under the SerializedName keys. A
     * section missing from the JSON leaves its field null, so readers must check each level before
     * going deeper.
     */
    @SerializedName("project_info")
    private ProjectInfo projectInfo;
    @SerializedName("client_info")
    private ClientInfo clientInfo;
    @SerializedName("host_info")
    private HostInfo hostInfo;

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public HostInfo getHostInfo() {
        return hostInfo;
    }

    /**
     * The nested classes are static, so Gson can create them without an outer instance.
     */
    public static final class ProjectInfo {
        @SerializedName("project_number")
        private String projectNumber;
        @SerializedName("project_id")
        private String projectId;

        public String getProjectNumber() {
            return projectNumber;
        }

        public String getProjectId() {
            return projectId;
        }
    }

    public static final class ClientInfo {
        @SerializedName("mobilesdk_app_id")
        private String mobilesdkAppId;
        /**
         * One level deeper: the package name sits at client_info.android_client_info.package_name.
         */
        @SerializedName("android_client_info")
        private AndroidClientInfo androidClientInfo;

        public String getMobilesdkAppId() {
            return mobilesdkAppId;
        }

        public AndroidClientInfo getAndroidClientInfo() {
            return androidClientInfo;
        }

        public static final class AndroidClientInfo {
            @SerializedName("package_name")
            private String packageName;

            public String getPackageName() {
                return packageName;
            }
        }
    }

    public static final class HostInfo {
        /**
         * The host section repeats its own key inside itself, so the host value is read from
         * host_info.host_info.
         */
        @SerializedName("host_info")
        private String hostInfo;
        @SerializedName("host_key")
        private String hostKey;

        public String getHostInfo() {
            return hostInfo;
        }

        public String getHostKey() {
            return hostKey;
        }
    }
}
