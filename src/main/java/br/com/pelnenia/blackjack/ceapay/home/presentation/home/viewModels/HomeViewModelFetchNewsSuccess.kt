/*
 * Clears the news loading and error state, then posts the fetched banner list as given, even when
 * empty.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel

suspend fun HomeViewModel.fetchNewsSuccess(list: List<BannerModel>) {
    _isFetchNewsLoadingOrError.postValue(Pair(false, null))
    _news.postValue(list)
}
