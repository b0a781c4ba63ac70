/*
 * Sends each LiveData emission to ReviewFeedbackFragment through one of two static callbacks,
 * passing the stored fragment first. Id 0 expects a Pair and every other id expects a Boolean. The
 * target is chosen once by the constructor argument.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.presentation.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class ReviewFeedbackObserver implements Observer {
    public final int callbackId;
    public final ReviewFeedbackFragment fragment;

    public ReviewFeedbackObserver(ReviewFeedbackFragment reviewFeedbackFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = reviewFeedbackFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        ReviewFeedbackFragment reviewFeedbackFragment = this.fragment;
        switch (callbackId) {
            case 0:
                ReviewFeedbackFragment.dispatchReasonsResult$lambda$2(reviewFeedbackFragment, (Pair) obj);
                return;
            default:
                // Ids other than 0 all arrive here. The Boolean cast throws ClassCastException if
                // the observed LiveData emits another type.
                ReviewFeedbackFragment.onReviewSentResult$lambda$4(reviewFeedbackFragment, (Boolean) obj);
                return;
        }
    }
}
