// Stand-in for the Dynatrace APM agent's start-up configuration: the application id, beacon URL and flags it was built with.
package com.dynatrace.android.agent.conf;

public final class Configuration {
    public final String applicationId;
    public final String beaconUrl;
    public final boolean debugLogging;
    public final boolean userOptIn;
    public final boolean startupLoadBalancing;

    Configuration(String applicationId, String beaconUrl, boolean debugLogging, boolean userOptIn, boolean startupLoadBalancing) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.debugLogging = debugLogging;
        this.userOptIn = userOptIn;
        this.startupLoadBalancing = startupLoadBalancing;
    }
}
