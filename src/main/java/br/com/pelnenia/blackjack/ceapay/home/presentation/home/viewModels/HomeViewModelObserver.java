/*
 * Passes each LiveData value to a static HomeViewModel relay method chosen by the id fixed at
 * construction. This lets a view model observe several Pair-valued streams with one class. Every
 * branch casts to kotlin Pair, so the id only decides which method runs, not the expected type.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/* Forwards LiveData changes to the HomeViewModel callback selected by callbackId. */
public final class HomeViewModelObserver implements Observer {
    public final int callbackId;
    public final HomeViewModel viewModel;

    public HomeViewModelObserver(HomeViewModel homeViewModel, int i) {
        this.callbackId = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Ids 0 to 8 map one-to-one to methods, and 9 or any other value, including negatives,
        // goes to relayPairPayload. A non-Pair value throws ClassCastException, while null is
        // passed on.
        switch (this.callbackId) {
            case 0:
                HomeViewModel.relayPairResult(this.viewModel, (Pair) obj);
                return;
            case 1:
                HomeViewModel.relayPairResponse(this.viewModel, (Pair) obj);
                return;
            case 2:
                HomeViewModel.relayPairUpdate(this.viewModel, (Pair) obj);
                return;
            case 3:
                HomeViewModel.relayPairEvent(this.viewModel, (Pair) obj);
                return;
            case 4:
                HomeViewModel.relayPairState(this.viewModel, (Pair) obj);
                return;
            case 5:
                HomeViewModel.relayPairStatus(this.viewModel, (Pair) obj);
                return;
            case 6:
                HomeViewModel.relayPairData(this.viewModel, (Pair) obj);
                return;
            case 7:
                HomeViewModel.relayPairValue(this.viewModel, (Pair) obj);
                return;
            case 8:
                HomeViewModel.relayPairOutcome(this.viewModel, (Pair) obj);
                return;
            default:
                HomeViewModel.relayPairPayload(this.viewModel, (Pair) obj);
                return;
        }
    }
}
