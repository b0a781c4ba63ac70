/*
 * Posts loading false with a null error, then the fetched see-more list as given.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel

suspend fun HomeViewModel.fetchSeeMoreSuccess(list: List<SeeMoreModel>) {
    _isFetchSeeMoreLoadingOrError.postValue(Pair(false, null))
    _seeMore.postValue(list)
}
