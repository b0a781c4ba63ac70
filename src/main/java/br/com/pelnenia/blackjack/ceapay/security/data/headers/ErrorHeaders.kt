/*
 * Adds nothing to ApiHeader, so it behaves exactly like its parent class.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.headers

class ErrorHeaders : ApiHeader()
