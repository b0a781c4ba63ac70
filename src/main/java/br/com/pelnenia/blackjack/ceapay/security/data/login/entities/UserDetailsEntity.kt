/*
 * Returns the largest serialSizes entry, after toInt(), or 0 when none exceeds zero.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

fun UserDetails.maxSerial(): Int {
    var maxSerial = 0
    this.serialSizes.forEach { size ->
        size.toInt().let { maxSerial = if (it > maxSerial) it else maxSerial }
    }
    return maxSerial
}
