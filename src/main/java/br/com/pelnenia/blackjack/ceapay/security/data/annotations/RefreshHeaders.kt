/*
 * Runtime-retained marker for functions, readable by reflection to select refresh headers.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RefreshHeaders
