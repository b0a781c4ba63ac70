/*
 * Forwards Boolean LiveData emissions to BaseActivity by calling one of two static callbacks with
 * the stored activity and the emitted value. Id 0 selects one callback and any other id selects
 * the other.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases;

import androidx.lifecycle.Observer;

// Routes LiveData changes to the activity callback selected by callbackId.
public final class BaseActivityObserver implements Observer {
    public final int callbackId;
    public final BaseActivity activity;

    public BaseActivityObserver(BaseActivity baseActivity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = baseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        BaseActivity baseActivity = this.activity;
        switch (callbackId) {
            case 0:
                BaseActivity.verifyTokenOnChange$lambda$6(baseActivity, (Boolean) obj);
                return;
            default:
                // Every id other than 0 reaches this callback, with the same Boolean cast as case
                // 0.
                BaseActivity.toggleLoading$lambda$6(baseActivity, (Boolean) obj);
                return;
        }
    }
}
