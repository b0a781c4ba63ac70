/*
 * Declares WithoutPasswordFragment as an empty class with no supertype or members.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.withoutPassword.fragments

class WithoutPasswordFragment
