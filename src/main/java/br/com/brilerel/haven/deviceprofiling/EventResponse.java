/*
 * Public mutable holder for one device profiling result: a response code, a session ID, an error
 * text and a timestamp.
 */
package br.com.brilerel.haven.deviceprofiling;

import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingResponseCodes;

public class EventResponse {
    public DeviceProfilingResponseCodes code;
    public String sessionID;
    public String error;
    public long timestamp;

    /**
     * The default gives code NONE, a null session and error, and timestamp 0, so readers must
     * null-check the strings.
     */
    public EventResponse() {
        this.code = DeviceProfilingResponseCodes.NONE;
        this.sessionID = null;
        this.error = null;
        this.timestamp = 0l;
    }

    /**
     * Stores the given values without any checks; any reference may be null.
     */
    public EventResponse(DeviceProfilingResponseCodes code, String sessionID, String error, long timestamp) {
        this.code = code;
        this.sessionID = sessionID;
        this.error = error;
        this.timestamp = timestamp;
    }
}
