/*
 * Lists the period kinds MONTH, YEAR, MMYYY, MM_SLASH_YYYY and MM_DASH_YYYY, with no behaviour
 * attached.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

enum class PeriodType {
	MONTH,
	YEAR,
	MMYYY,
	MM_SLASH_YYYY,
	MM_DASH_YYYY,
}
