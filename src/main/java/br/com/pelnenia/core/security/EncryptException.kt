/*
 * Wraps the cause of a failed encryption so that reports can tell it apart.
 */
package br.com.pelnenia.core.security

class EncryptException(cause: Throwable) : Exception(cause)
