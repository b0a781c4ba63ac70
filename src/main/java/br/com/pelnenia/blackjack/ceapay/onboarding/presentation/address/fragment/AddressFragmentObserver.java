/*
 * Passes each LiveData value to a static AddressFragment method picked by the id fixed at
 * construction, casting it to a Boolean, an AddressModel or a CEAException.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressModel;
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException;

/* Forwards LiveData changes to the AddressFragment callback selected by callbackId. */
public final class AddressFragmentObserver implements Observer {
    public final int callbackId;
    public final AddressFragment fragment;

    public AddressFragmentObserver(AddressFragment addressFragment, int i) {
        this.callbackId = i;
        this.fragment = addressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Id 0 goes to relayFlag, 1 to relayAddress, 2 to relayError, and any other id to
        // relayFlagUpdate. The test for 2 is written as not-equal, which is why the error branch
        // is the final else.
        int i = this.callbackId;
        if (i == 0) {
            AddressFragment.relayFlag(this.fragment, (Boolean) obj);
        } else if (i == 1) {
            AddressFragment.relayAddress(this.fragment, (AddressModel) obj);
        } else if (i != 2) {
            AddressFragment.relayFlagUpdate(this.fragment, (Boolean) obj);
        } else {
            AddressFragment.relayError(this.fragment, (CEAException) obj);
        }
    }
}
