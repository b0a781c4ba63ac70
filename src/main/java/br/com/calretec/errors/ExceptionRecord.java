package br.com.calretec.errors;

/** One caught exception kept for the error report (ErrorEntry counts its repeats). */
public class ExceptionRecord {
}
