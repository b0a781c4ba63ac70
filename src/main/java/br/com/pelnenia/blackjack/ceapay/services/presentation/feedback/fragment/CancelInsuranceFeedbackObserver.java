/*
 * Dispatches LiveData updates to one of three handlers on CancelInsuranceFeedbackFragment. The
 * selector set in the constructor decides whether each incoming value is read as a Pair, a Boolean
 * or a String.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class CancelInsuranceFeedbackObserver implements Observer {
    /**
     * The value 0 maps to Pair and 1 maps to Boolean. The value 2, or any other number, maps to
     * String, and the value's runtime type must match or the cast throws.
     */
    public final int selector;
    public final CancelInsuranceFeedbackFragment fragment;

    public CancelInsuranceFeedbackObserver(CancelInsuranceFeedbackFragment cancelInsuranceFeedbackFragment, int i) {
        this.selector = i;
        this.fragment = cancelInsuranceFeedbackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CancelInsuranceFeedbackFragment cancelInsuranceFeedbackFragment = this.fragment;
        // The selector is final, so every update reaching one instance takes the same branch.
        switch (i) {
            case 0:
                CancelInsuranceFeedbackFragment.handlePairResult(cancelInsuranceFeedbackFragment, (Pair) obj);
                return;
            case 1:
                CancelInsuranceFeedbackFragment.handleBooleanResult(cancelInsuranceFeedbackFragment, (Boolean) obj);
                return;
            default:
                CancelInsuranceFeedbackFragment.handleStringResult(cancelInsuranceFeedbackFragment, (String) obj);
                return;
        }
    }
}
