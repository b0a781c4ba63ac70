package com.cysario.appcea.data.authV2.di

import org.koin.core.module.Module

/**
 * Returns an array holding only the module built by getAuthV2.
 */
fun getAuthV2Modules(): Array<Module> {
    return listOf(getAuthV2()).toTypedArray()
}
