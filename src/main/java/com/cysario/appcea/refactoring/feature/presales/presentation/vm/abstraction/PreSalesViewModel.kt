/*
 * Declares the contract a pre-sales screen works against: one call starts loading for a login
 * state and optional email, and two LiveData streams report the result and the loading flag.
 */
package com.cysario.appcea.refactoring.feature.presales.presentation.vm.abstraction

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult

abstract class PreSalesViewModel : ViewModel() {
    abstract fun getPreSalesResult(isLogged: Boolean, email : String?)
    abstract fun getResult(): LiveData<PreSalesResult>
    abstract fun isLoading(): LiveData<Boolean>

    companion object {
        const val PRE_SALE = "PRE_SALE_CEA_E_VC"
    }
}
