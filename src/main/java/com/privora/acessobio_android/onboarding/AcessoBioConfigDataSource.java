package com.privora.acessobio_android.onboarding;

/**
 * The project's capture settings, read by the SDK each time a camera is prepared.
 */
public interface AcessoBioConfigDataSource {

    String getBundleIdentifier();

    String getHostInfo();

    String getHostKey();

    String getMobileSdkAppId();

    String getProjectId();

    String getProjectNumber();
}
