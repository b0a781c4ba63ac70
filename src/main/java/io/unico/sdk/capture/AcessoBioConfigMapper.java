/*
 * Builds the SDK's AcessoBioConfig from either a data-source object or a parsed JSON model,
 * putting an empty string wherever a text value is absent. Both paths pass the same six
 * constructor arguments in the same order: project number, project id, mobile SDK app id, package
 * or bundle identifier, host info and host key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class AcessoBioConfigMapper {
    /**
     * Shared instance. The private constructor stops any other from being made, and both mapping
     * methods are static, so callers do not need it.
     */
    @NotNull
    public static final AcessoBioConfigMapper INSTANCE = new AcessoBioConfigMapper();

    /**
     * Reads each getter once. Project number, project id, app id and host info fall back to an
     * empty string when null, while the bundle identifier and host key go to the constructor
     * exactly as the source returns them.
     */
    @NotNull
    public static com.privora.acessobio_android.onboarding.models.AcessoBioConfig fromDataSource(@NotNull com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource source) {
        String projectNumber = source.getProjectNumber();
        if (projectNumber == null) {
            projectNumber = "";
        }
        String projectId = source.getProjectId();
        if (projectId == null) {
            projectId = "";
        }
        String mobileSdkAppId = source.getMobileSdkAppId();
        if (mobileSdkAppId == null) {
            mobileSdkAppId = "";
        }
        String hostInfo;
        return new com.privora.acessobio_android.onboarding.models.AcessoBioConfig(projectNumber, projectId, mobileSdkAppId, source.getBundleIdentifier(), (hostInfo = source.getHostInfo()) != null ? hostInfo : "", source.getHostKey());
    }

    /**
     * Every field falls back to an empty string when either its section or the value inside it is
     * null, so JSON with no client info yields an empty app id and an empty package name. The
     * package name comes from the Android entry nested inside client info, and each section is
     * fetched again for each field it supplies.
     */
    @NotNull
    public static com.privora.acessobio_android.onboarding.models.AcessoBioConfig fromJson(@NotNull com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson json) {
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.ProjectInfo projectInfo = json.getProjectInfo();
        String projectNumber = projectInfo != null ? projectInfo.getProjectNumber() : null;
        projectNumber = projectNumber != null ? projectNumber : "";
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.ProjectInfo projectInfo2 = json.getProjectInfo();
        String projectId = projectInfo2 != null ? projectInfo2.getProjectId() : null;
        projectId = projectId != null ? projectId : "";
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.ClientInfo clientInfo = json.getClientInfo();
        String mobileSdkAppId = clientInfo != null ? clientInfo.getMobilesdkAppId() : null;
        mobileSdkAppId = mobileSdkAppId != null ? mobileSdkAppId : "";
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.ClientInfo clientInfo2 = json.getClientInfo();
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.ClientInfo.AndroidClientInfo androidClientInfo;
        String packageName = clientInfo2 != null && (androidClientInfo = clientInfo2.getAndroidClientInfo()) != null ? androidClientInfo.getPackageName() : null;
        packageName = packageName != null ? packageName : "";
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.HostInfo hostInfo = json.getHostInfo();
        String host = hostInfo != null ? hostInfo.getHostInfo() : null;
        host = host != null ? host : "";
        com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson.HostInfo hostInfo2 = json.getHostInfo();
        String hostKey = hostInfo2 != null ? hostInfo2.getHostKey() : null;
        hostKey = hostKey != null ? hostKey : "";
        return new com.privora.acessobio_android.onboarding.models.AcessoBioConfig(projectNumber, projectId, mobileSdkAppId, packageName, host, hostKey);
    }

    private AcessoBioConfigMapper() {
    }
}
