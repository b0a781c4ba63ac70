/*
 * Declares an empty class with no properties, constructor parameters or behavior.
 */
package br.com.pelnenia.blackjack.ceapay.core.model

class FirebaseDBEntity
