package br.com.calretec.config;

/** One stored entry of a FileStore. */
public class PackageFiles {
}
