/*
 * Gathers the Koin modules of the app, domain and data layers into one array.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.data.authV2.di.MapperModules
import org.koin.core.module.Module

object AppComponent {

    private fun getAppModules() = arrayOf(
        AppModules.utilsModules,
        AppModules.viewModelModules,
        AppModules.resourcesModule
    )

    private fun getDataModules() = arrayOf(
        MapperModules.mapperModule,
        DataModules.dataModules,
        DataModules.serviceModules
    )

    private fun getDomainModules() = arrayOf(
        DomainModules.domainModules
    )

    /**
     * Spreads each layer's array in order (app, then domain, then data), giving seven modules in
     * all.
     */
    fun getAllModules(): Array<Module> = arrayOf(*getAppModules(), *getDomainModules(), *getDataModules())

}
