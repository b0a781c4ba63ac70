/*
 * Reads the raw resource `json_estados_brasileiros` as a String on every property access, with no
 * caching.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.content.res.Resources

import br.com.pelnenia.blackjack.ceapay.R

val Resources.states: String
	get() = openRawResource(R.raw.json_estados_brasileiros)
		.readTextAndClose()
