/*
 * Delivers each LiveData value to a static OnboardingActivity method chosen by the id fixed at
 * construction. Id 0 takes a camera PictureResult, ids 1 and 2 each pass a kotlin Pair to a
 * different method, and any other id takes a Boolean.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation;

import androidx.lifecycle.Observer;

import com.otaliastudios.cameraview.PictureResult;

import kotlin.Pair;

/* Forwards LiveData changes to the OnboardingActivity callback selected by callbackId. */
public final class OnboardingActivityObserver implements Observer {
    public final int callbackId;
    public final OnboardingActivity activity;

    public OnboardingActivityObserver(OnboardingActivity onboardingActivity, int i) {
        this.callbackId = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the id throws ClassCastException at the cast, while
        // null passes through as it is.
        int i = this.callbackId;
        if (i == 0) {
            OnboardingActivity.relayPictureResult(this.activity, (PictureResult) obj);
        } else if (i == 1) {
            OnboardingActivity.relayPairResult(this.activity, (Pair) obj);
        } else if (i == 2) {
            OnboardingActivity.relayPairUpdate(this.activity, (Pair) obj);
        } else {
            OnboardingActivity.relayFlag(this.activity, (Boolean) obj);
        }
    }
}
