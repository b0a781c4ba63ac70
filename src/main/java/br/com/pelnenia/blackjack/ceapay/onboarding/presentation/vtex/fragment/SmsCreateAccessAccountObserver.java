/*
 * Dispatches two observed Pair streams to an SMS access-account fragment. The case number fixed at
 * construction picks the handler: 0 calls onSmsResponse and anything else calls
 * onCardStatusChanged.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class SmsCreateAccessAccountObserver implements Observer {
    public final int caseId;
    public final SmsCreateAccessAccountFragment fragment;

    public SmsCreateAccessAccountObserver(SmsCreateAccessAccountFragment smsCreateAccessAccountFragment, int i) {
        this.caseId = i;
        this.fragment = smsCreateAccessAccountFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        SmsCreateAccessAccountFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Both branches cast to the raw Pair type, so a value sent under the wrong case
                // number still passes the cast, and only the handler can notice the mix-up.
                SmsCreateAccessAccountFragment.onSmsResponse(fragment, (Pair) obj);
                return;
            default:
                SmsCreateAccessAccountFragment.onCardStatusChanged(fragment, (Pair) obj);
                return;
        }
    }
}
