/*
 * Shared message strings for device profiling results, split into an init group and a collect
 * group. As interface fields they are implicitly public static final.
 */
package br.com.brilerel.haven.deviceprofiling;

/**
 * Messages attached to device profiling responses
 */

interface DeviceProfilingResponses {

    /**
     * Same empty text as COLLECT_NO_WAIT, so the two cannot be told apart by their message alone.
     */
    String NONE                   =  "";

    String INIT_READY             =  "already initialized";
    String INIT_BUSY              =  "an init call is already on progress";
    String INIT_BACKEND_ERROR     =  "error calling backend api (init)";

    String COLLECT_THREAD_EXCEPTION = "exception in control thread";
    String COLLECT_COMPLETED        = "done";
    String COLLECT_NO_WAIT          = "";
    String COLLECT_NOT_READY        = "collect returned error while trying to initialize";
    String COLLECT_BACKEND_ERROR    = "error calling backend api (collect)";

}
