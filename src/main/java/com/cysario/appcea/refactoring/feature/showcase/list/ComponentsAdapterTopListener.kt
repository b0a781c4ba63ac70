/*
 * A no-op (String, String) -> Unit that ignores both arguments when called.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

object ComponentsAdapterTopListener : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
