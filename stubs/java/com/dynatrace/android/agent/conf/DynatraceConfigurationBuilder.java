// Stand-in for the Dynatrace APM agent's configuration builder.
package com.dynatrace.android.agent.conf;

public final class DynatraceConfigurationBuilder {
    private final String applicationId;
    private final String beaconUrl;
    private boolean debugLogging;
    private boolean userOptIn;
    private boolean startupLoadBalancing;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withDebugLogging(boolean enabled) {
        debugLogging = enabled;
        return this;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean enabled) {
        userOptIn = enabled;
        return this;
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean enabled) {
        startupLoadBalancing = enabled;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(applicationId, beaconUrl, debugLogging, userOptIn, startupLoadBalancing);
    }
}
