/*
 * Defines the Koin graph for the card feature. Repositories, the interactor and the Retrofit
 * service are shared singletons, while view models are factories built anew on each request.
 * Screen arguments and callbacks reach the view models as parameters at resolution time, and their
 * repositories come from the graph. loadCardModules gathers every module so they load together.
 */
package com.cysario.appcea.refactoring.feature.card.di

import com.cysario.appcea.refactoring.feature.card.CardDetailFragmentArgs
import com.cysario.appcea.refactoring.feature.card.CardDetailViewModel
import com.cysario.appcea.refactoring.feature.card.CardListViewModel
import com.cysario.appcea.refactoring.feature.card.CardStatementFragmentArgs
import com.cysario.appcea.refactoring.feature.card.CardStatementItemViewModel
import com.cysario.appcea.refactoring.feature.card.CardStatementViewModel
import com.cysario.appcea.refactoring.feature.card.CardViewModel
import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.api.CardRepository
import com.cysario.appcea.refactoring.feature.card.api.CardRepositoryV2
import com.cysario.appcea.refactoring.feature.card.api.CardServiceV2
import com.cysario.appcea.refactoring.feature.card.data.CardInteractor
import com.cysario.appcea.refactoring.feature.card.data.CardInteractorImpl
import android.os.Bundle
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val cardModule = module {
    single {
        CardRepository()
    }
    // bind also registers this same instance under CardInteractor, so both types resolve to one
    // object.
    single {
        CardInteractorImpl(get())
    } bind CardInteractor::class
    factory {
        CardViewModel(get())
    }
}

val serviceModule = module {
    // None of these modules declares a Retrofit, so one must be registered in the same Koin
    // application before this service is first requested.
    single {
        get<Retrofit>().create(CardServiceV2::class.java)
    }
}

val repositoryModule = module {
    single {
        CardRepositoryV2(get())
    }
}

val viewModelModule = module {
    // Callers pass cpf, then action; a missing or mistyped parameter fails when the view model is
    // resolved.
    factory { (cpf: CardCpf, action: () -> Unit) ->
        CardListViewModel(get(), cpf, action)
    }
}

// Parameters are read by position, so the four callbacks keep their order
val viewModelDetailModule = module {
    // androidContext() throws unless Koin was started with an Android context.
    factory { (args: CardDetailFragmentArgs, firstAction: () -> Unit, secondAction: () -> Unit,
                  thirdAction: () -> Unit, fourthAction: () -> Unit) ->
        CardDetailViewModel(
            androidContext().resources,
            get<CardRepositoryV2>(),
            get<CardInteractorImpl>(),
            args,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction)
    }
}

val viewModelStatementModule = module {
    factory { (args: CardStatementFragmentArgs) ->
        CardStatementViewModel(get<CardRepositoryV2>(), args)
    }
}

val viewModelStatementItemModule = module {
    // The caller supplies the Bundle as the sole parameter.
    factory { (bundle: Bundle) ->
        CardStatementItemViewModel(get<CardRepositoryV2>(), bundle)
    }
}

/**
 * Returns all seven modules, ready to be spread into Koin's module loading.
 */
fun loadCardModules() =
    arrayOf(cardModule, serviceModule, repositoryModule, viewModelModule, viewModelDetailModule,
        viewModelStatementModule, viewModelStatementItemModule)
