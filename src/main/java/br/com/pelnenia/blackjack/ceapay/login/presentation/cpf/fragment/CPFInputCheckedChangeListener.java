/*
 * Relays a CompoundButton check change, with the button and its new state, to one of three static
 * handlers in the login and onboarding fragments, picked by the id given at construction. What
 * first and second hold depends on the id: a fragment and then its binding, or a binding and then
 * the fragment for the onboarding CPF case.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment;

import android.widget.CompoundButton;

import br.com.pelnenia.blackjack.ceapay.databinding.FragBaseSingleInputBinding;
import br.com.pelnenia.blackjack.ceapay.databinding.FragCpfInputWithReferralBinding;
import br.com.pelnenia.blackjack.ceapay.databinding.FragLoginCpfBinding;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingCPFFragment;

/* Forwards check changes to the fragment callback selected by callbackId; first and second are its first two arguments. */
public final class CPFInputCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int callbackId;
    public final Object first;
    public final Object second;

    public CPFInputCheckedChangeListener(Object obj, Object obj2, int i) {
        this.callbackId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Id 0 targets LoginCPFInputFragment, 1 targets the base single-input fragment, and any
        // other id targets OnboardingCPFFragment with its argument order reversed. Objects given
        // in the wrong order throw ClassCastException.
        int i = this.callbackId;
        if (i == 0) {
            LoginCPFInputFragment.forwardBypassCheckChange((LoginCPFInputFragment) this.first, (FragLoginCpfBinding) this.second, compoundButton, z);
        } else if (i != 1) {
            OnboardingCPFFragment.forwardCheckChange((FragCpfInputWithReferralBinding) this.first, (OnboardingCPFFragment) this.second, compoundButton, z);
        } else {
            BaseOnboardingSingleInputFragment.forwardCheckChange((BaseOnboardingSingleInputFragment) this.first, (FragBaseSingleInputBinding) this.second, compoundButton, z);
        }
    }
}
