/*
 * Declares one compile-time constant holding an ISO 4217 currency code, Brazilian real.
 */
package ela.cea.app.common.internal

const val CURRENCY_COUNTRY = "BRL"
