package br.com.calretec.scan;

/** One stored scan record of a FileStore. */
public class ScanResult2 {
}
