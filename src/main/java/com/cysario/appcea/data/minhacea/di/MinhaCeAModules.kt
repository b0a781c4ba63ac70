/*
 * Wraps the minhaCeA Koin module in an array for module loading.
 */
package com.cysario.appcea.data.minhacea.di

fun getMinhaCeAModules() = arrayOf(minhaCeA)
