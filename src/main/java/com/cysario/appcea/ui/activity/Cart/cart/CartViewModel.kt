/*
 * Holds cart screen logic. From construction it copies each result of the profile-update flow into
 * LiveData. It reads free-shipping settings as JSON from remote config. It looks up promoter data
 * and reports the outcome through callbacks.
 */
package com.cysario.appcea.ui.activity.Cart.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FreeShippingInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationResult
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationUseCase
import kotlinx.coroutines.launch

class CartViewModel(
    requireUpdateUserInformationUseCase: RequireUpdateUserInformationUseCase,
    private val promoterUseCase: PromoterUseCase,
    private val remoteConfig: FirebaseRemoteConfigProvider,
) : ViewModel() {

    /**
     * Starts as Updated until the flow's first emission replaces it; postValue lets results arrive
     * off the main thread.
     */
    val updateProfileDataStatus: MutableLiveData<RequireUpdateUserInformationResult> =
        MutableLiveData(RequireUpdateUserInformationResult.Updated)

    init {
        viewModelScope.launch {
            requireUpdateUserInformationUseCase().collect { result ->
                updateProfileDataStatus.postValue(result)
            }
        }
    }

    /**
     * Malformed JSON in the "freeShipping" entry makes Gson throw instead of returning null.
     */
    fun getFreeShippingInfo(): FreeShippingInfo? {
        val type = object : TypeToken<FreeShippingInfo>() {}.type
        return Gson().fromJson(
            remoteConfig.getString(
                "freeShipping"
            ),
            type
        )
    }

    fun promoterDataByCode(
        code: String,
        success: (MinhaCeAPromoterModel?) -> Unit,
        error: () -> Unit
    ) {
        // An empty code calls success(null) right away and never reaches the use case.
        if (code.isEmpty()) {
            success(null)
            return
        }
        viewModelScope.launch {
            // runCatching sends any exception to the error callback; both callbacks run in
            // viewModelScope's coroutine context.
            runCatching {
                promoterUseCase.getCachedPromoterData()
            }.onSuccess {
                success(it)
            }.onFailure {
                error()
            }
        }
    }
}
