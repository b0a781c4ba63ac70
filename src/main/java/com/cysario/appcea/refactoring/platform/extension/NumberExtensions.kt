/*
 * Named constants on the Int and Double companions, plus null-to-zero defaults.
 */
package com.cysario.appcea.refactoring.platform.extension

val Int.Companion.ZERO get() = 0

val Int.Companion.ONE get() = 1

val Int.Companion.TWO get() = 2

val Int.Companion.MINUS_ONE get() = -1

/**
 * Returns 0 when the receiver is null, so null.orZero() gives 0.
 */
fun Int?.orZero() = this ?: Int.ZERO

val Double.Companion.TWO get() = 2.0

val Double.Companion.ONE get() = 1.0

val Double.Companion.ZERO get() = 0.0

fun Double?.orZero() = this ?: Double.ZERO
