/*
 * Koin module for core dependencies, none built eagerly since createdAtStart is false. One
 * EventTrackerProvider is shared, while the other two registrations build a fresh instance on each
 * request.
 */
package br.com.pelnenia.blackjack.ceapay.core.di

import android.app.Activity
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.providers.events.EventTrackerProvider
import br.com.pelnenia.blackjack.ceapay.core.providers.unico.UnicoCallback
import br.com.pelnenia.blackjack.ceapay.core.providers.unico.UnicoProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module(createdAtStart = false) {

    single { EventTrackerProvider(androidContext()) }

    // Callers pass the activity and callback as parameters in this order; the third argument comes
    // from the graph.
    factory { (activity: Activity, unicoCallBack: UnicoCallback) ->
        UnicoProvider(activity, unicoCallBack, get())
    }

    factory { BaseUnicoCheckViewModel() }
}
