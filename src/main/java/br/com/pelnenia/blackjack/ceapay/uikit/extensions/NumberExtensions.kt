/*
 * Helpers for nullable numbers, zero-padded and percentage text, named numeric constants, and a
 * color choice for posting amounts. The `orZero` and `isNullOrZero` functions treat null as zero.
 * The padding functions build a `%0Nd` format. `toPercentage` formats with a comma decimal
 * separator and a trailing percent sign, and passes null or rejected input through `orHyphen`. The
 * constants are computed getters on each type's companion, so they return the same literal on
 * every read.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import br.com.pelnenia.blackjack.ceapay.R

fun Double?.isNullOrZero(): Boolean = this == null || this == Double.ZERO

fun Double?.orZero(): Double = this ?: Double.ZERO

fun Float?.orZero(): Float = this ?: Float.ZERO

fun Int?.orZero(): Int = this ?: Int.ZERO

fun Long?.orZero(): Long = this ?: Long.ZERO

/**
 * `minLength` is a minimum width and longer numbers are not cut, so 42.padZeros(5) gives "00042"
 * and 123456.padZeros(3) gives "123456".
 */
fun Int.padZeros(minLength: Int) = "%0${minLength}d".format(this)

fun Long.padZeros(minLength: Int) = "%0${minLength}d".format(this)

/**
 * `toLong` drops the fraction toward zero before padding, so 7.9F.padZeros(3) gives "007".
 */
fun Float.padZeros(minLength: Int) = "%0${minLength}d".format(toLong())

fun Double.padZeros(minLength: Int) = "%0${minLength}d".format(toLong())

fun Double?.toPercentage(
	fractionDigits: Int = Int.TWO,
	onlyPositiveValues: Boolean = false,
): String = this?.let {
	// A negative `fractionDigits` falls back to no decimals instead of producing an invalid format
	// such as "%.-1f".
	val format = when {
		fractionDigits > -1  -> "%.${fractionDigits}f"
		else                 -> "%.0f"
	}

	when {
		// Only strictly negative values become a hyphen when the flag is set; zero still formats.
		// For example, 12.5 with one digit becomes "12.5" and then "12,5%".
		onlyPositiveValues
				&& it < 0.0 -> String.HYPHEN
		else                -> format.format(it)
			.replace(".", ",") + "%"
	}
}.orHyphen()

val Int.Companion.ZERO
	get() = 0

val Int.Companion.ONE
	get() = 1

val Int.Companion.TWO
	get() = 2

val Int.Companion.THREE
	get() = 3

val Int.Companion.FOUR
	get() = 4

val Int.Companion.FIVE
	get() = 5

val Int.Companion.SIX
	get() = 6

val Int.Companion.MINUS_ONE
	get() = -1

val Int.Companion.EIGHT
	get() = 8

val Int.Companion.SIXTEEN
	get() = 16

val Int.Companion.TWENTY
	get() = 20

val Int.Companion.THIRTY_TWO
	get() = 32

val Int.Companion.EIGHTY
	get() = 80

val Int.Companion.ONE_HUNDRED
	get() = 100

val Int.Companion.ONE_HUNDRED_AND_FIFTY
	get() = 150

val Int.Companion.ONE_THOUSAND
	get() = 1000

val Int.Companion.TEN_THOUSAND
	get() = 10000

val Int.Companion.SIXTY
	get() = 60

val Float.Companion.ZERO
	get() = 0F

val Float.Companion.ONE
	get() = 1F

val Float.Companion.TWO
	get() = 2F

val Float.Companion.VIEW_DIM
	get() = 0.4F

val Long.Companion.ZERO
	get() = 0L

val Long.Companion.ONE_SECOND_IN_MILLIS
	get() = 1_000L

val Long.Companion.FIFTEEN_SECONDS_IN_MILLIS
	get() = 15_000L

val Long.Companion.TWENTY_SECONDS_IN_MILLIS
	get() = 20_000L

val Long.Companion.THIRTY_SECONDS_IN_MILLIS
	get() = 30_000L

val Double.Companion.ZERO
	get() = 0.0

val Double.Companion.ONE
	get() = 1.0

val Double.Companion.TEN
	get() = 10.0

val Double.Companion.FIFTY
	get() = 50.0

val Double.Companion.HUNDRED
	get() = 100.0

val Float.Companion.SMALL_DIMEN
	get() = 8F

val Float.Companion.SMALL_ALMOST_DEFAULT_DIMEN
	get() = 12F

val Float.Companion.DEFAULT_DIMEN
	get() = 16F

/**
 * Returns a color resource id: strictly positive amounts use `primary_dark`, and zero or negative
 * amounts use `primary_100`.
 */
fun Double.getCEAPostingColor() =
	if(this > Double.ZERO) R.color.primary_dark else R.color.primary_100
