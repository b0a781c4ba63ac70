package br.com.calretec.config;

/** The device information a FileStore loads from its JSON file. */
public class ConfigResponse {
}
