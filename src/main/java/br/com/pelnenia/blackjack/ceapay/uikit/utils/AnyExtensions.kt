/*
 * Null-guarding helpers. safeLet calls its block with non-null types only when every argument is
 * non-null, and otherwise returns null without calling it. or supplies a fallback for a null
 * receiver.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

/**
 * For example, safeLet(a, null) { x, y -> x + y } returns null and never runs the block. A null
 * returned by the block itself looks the same as a skipped call.
 */
fun <T1 : Any?, T2 : Any?, R : Any?> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1 : Any?, T2 : Any?, T3 : Any?, R : Any?> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun <T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, R : Any?> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

fun <T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, R : Any?> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
        p1,
        p2,
        p3,
        p4,
        p5
    ) else null
}

/**
 * Infix, so value or default reads like the Elvis operator. The fallback is evaluated even when
 * the receiver is non-null.
 */
infix fun <T : Any> T?.or(other: T): T {
    return this ?: other
}
