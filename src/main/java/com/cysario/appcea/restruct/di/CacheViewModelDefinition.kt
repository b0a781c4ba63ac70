/*
 * Koin factory that builds a CacheViewModel from the Android context and the Cache found in the
 * calling scope.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.restruct.util.CacheViewModel
import com.cysario.domain.storage.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheViewModelDefinition :
    Function2<Scope, ParametersHolder, CacheViewModel> {
    /**
     * The parameters argument is never read; only the scope lookups feed the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CacheViewModel {
        val context = scope.androidContext()
        val cache = scope.get<Cache>()
        return CacheViewModel(context, cache)
    }

}
