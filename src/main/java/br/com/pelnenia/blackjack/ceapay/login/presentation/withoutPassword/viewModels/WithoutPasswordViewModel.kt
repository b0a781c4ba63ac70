/*
 * Declares WithoutPasswordViewModel as an empty class with no supertype or members.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.withoutPassword.viewModels

class WithoutPasswordViewModel
