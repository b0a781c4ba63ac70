package br.com.calretec.snapshot;

/** The SDK's configuration as a FileStore hands it out. */
public class ConfigSnapshot {
}
