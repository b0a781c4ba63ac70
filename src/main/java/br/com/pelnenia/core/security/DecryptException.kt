/*
 * Wraps the cause of a failed decryption so that reports can tell it apart.
 */
package br.com.pelnenia.core.security

class DecryptException(cause: Throwable) : Exception(cause)
