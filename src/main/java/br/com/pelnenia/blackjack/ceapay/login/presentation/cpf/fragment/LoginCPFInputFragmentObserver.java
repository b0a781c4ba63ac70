/*
 * Hands each LiveData value to LoginCPFInputFragment. Id 0 passes a kotlin Pair to
 * relayPairResult, and any other id passes a Boolean to forwardDeviceSupported.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/* Forwards LiveData changes to the LoginCPFInputFragment callback selected by callbackId. */
public final class LoginCPFInputFragmentObserver implements Observer {
    public final int callbackId;
    public final LoginCPFInputFragment fragment;

    public LoginCPFInputFragmentObserver(LoginCPFInputFragment loginCPFInputFragment, int i) {
        this.callbackId = i;
        this.fragment = loginCPFInputFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any nonzero id, including negatives, takes the Boolean branch, and a mismatched value
        // type throws ClassCastException.
        if (this.callbackId != 0) {
            LoginCPFInputFragment.forwardDeviceSupported(this.fragment, (Boolean) obj);
        } else {
            LoginCPFInputFragment.relayPairResult(this.fragment, (Pair) obj);
        }
    }
}
