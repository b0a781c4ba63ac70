// Stand-in for the Dynatrace APM agent's web request timing: start and stop times of one tagged request.
package com.dynatrace.android.agent;

public final class WebRequestTiming {
    private final String requestTag;
    private long start;
    private long stop;

    WebRequestTiming(String requestTag) {
        this.requestTag = requestTag;
    }

    public void startWebRequestTiming() {
        start = System.nanoTime();
    }

    public void stopWebRequestTiming(String requestUrl, int responseCode, String responseMessage) {
        stop = System.nanoTime();
    }
}
