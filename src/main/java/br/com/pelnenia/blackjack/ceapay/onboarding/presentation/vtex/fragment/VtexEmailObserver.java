/*
 * Forwards observed values to an e-mail step fragment through one of two static handlers chosen by
 * the constructor's case number. Both expect a kotlin Pair: case 0 reaches onEmailCheckResponse
 * and any other number reaches onChangeOrMudErrorStatus.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class VtexEmailObserver implements Observer {
    public final int caseId;
    public final VtexEmailFragment fragment;

    public VtexEmailObserver(VtexEmailFragment vtexEmailFragment, int i) {
        this.caseId = i;
        this.fragment = vtexEmailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VtexEmailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                VtexEmailFragment.onEmailCheckResponse(fragment, (Pair) obj);
                return;
            default:
                // Reached for case 1 and also for any unplanned number.
                VtexEmailFragment.onChangeOrMudErrorStatus(fragment, (Pair) obj);
                return;
        }
    }
}
