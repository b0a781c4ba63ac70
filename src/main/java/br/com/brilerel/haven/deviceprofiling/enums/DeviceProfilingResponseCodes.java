package br.com.brilerel.haven.deviceprofiling.enums;

/** Outcome codes of a device-profiling event; NONE until a collector answers. */
public enum DeviceProfilingResponseCodes {
    NONE
}
