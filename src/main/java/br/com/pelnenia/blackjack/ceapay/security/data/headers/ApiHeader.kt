package br.com.pelnenia.blackjack.ceapay.security.data.headers

/** Headers of one request kind, by name. */
open class ApiHeader : HashMap<String, String>()
