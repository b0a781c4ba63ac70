package br.com.calretec.snapshot;

/** The SDK's state as a FileStore hands it out. */
public class StateSnapshot {
}
