/*
 * Reads the newSelectSizeFlow remote config string, parses it with Gson as SelectSize and returns
 * its enable flag.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.SelectSize
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectSizeUseCaseImpl(private val remoteConfig: FirebaseRemoteConfigProvider) :
    SelectSizeUseCase {

    override suspend fun isBottomSheetEnabled(): Boolean {
        val type = object : TypeToken<SelectSize>() {}.type
        val json: String = remoteConfig.getString("newSelectSizeFlow")

        // A null parse result gives false, and a parsing failure is not caught here.
        return Gson().fromJson<SelectSize>(json, type)?.enable ?: false
    }
}
