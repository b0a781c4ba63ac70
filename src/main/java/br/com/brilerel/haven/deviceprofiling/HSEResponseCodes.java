package br.com.brilerel.haven.deviceprofiling;

/** Outcome codes of a hardware-security event; no code is named by the SDK's callers yet. */
enum HSEResponseCodes {
}
