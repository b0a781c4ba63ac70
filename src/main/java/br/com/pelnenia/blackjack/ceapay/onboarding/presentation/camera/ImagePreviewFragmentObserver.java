/*
 * Forwards each LiveData value to ImagePreviewFragment, reading it as a Boolean for id 0 and as a
 * kotlin Pair otherwise.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.camera;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/* Forwards LiveData changes to the ImagePreviewFragment callback selected by callbackId. */
public final class ImagePreviewFragmentObserver implements Observer {
    public final int callbackId;
    public final ImagePreviewFragment fragment;

    public ImagePreviewFragmentObserver(ImagePreviewFragment imagePreviewFragment, int i) {
        this.callbackId = i;
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Case 1 and the default both call relayPairResult, so any nonzero id, including
        // negatives, reaches the same handler. A value of the wrong type throws
        // ClassCastException.
        switch (this.callbackId) {
            case 0:
                ImagePreviewFragment.relayFlag(this.fragment, (Boolean) obj);
                return;
            case 1:
                ImagePreviewFragment.relayPairResult(this.fragment, (Pair) obj);
                return;
            default:
                ImagePreviewFragment.relayPairResult(this.fragment, (Pair) obj);
                return;
        }
    }
}
