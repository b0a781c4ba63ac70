/*
 * A Throwable subtype with no message, cause or extra fields.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

class DeviceInvalidException : Throwable()
