/*
 * Dispatches LiveData emissions to BaseCEASMSFragment by a three-way switch on the stored id. Id 0
 * expects a Long, id 1 expects a Boolean, and any other id expects a Pair.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.base;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class BaseCEASMSObserver implements Observer {
    public final int callbackId;
    public final BaseCEASMSFragment fragment;

    public BaseCEASMSObserver(BaseCEASMSFragment baseCEASMSFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = baseCEASMSFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        BaseCEASMSFragment baseCEASMSFragment = this.fragment;
        switch (callbackId) {
            case 0:
                BaseCEASMSFragment.dispatchSecondsCounter$lambda$7(baseCEASMSFragment, (Long) obj);
                return;
            case 1:
                BaseCEASMSFragment.dispatchLoadingToggled$lambda$8(baseCEASMSFragment, (Boolean) obj);
                return;
            // Unlike the other branches, this one calls an instance method on the fragment rather
            // than a static callback. Every id from 2 upward, and negative ids, reach it.
            default:
                baseCEASMSFragment.dealWithAPIError((Pair) obj);
                return;
        }
    }
}
