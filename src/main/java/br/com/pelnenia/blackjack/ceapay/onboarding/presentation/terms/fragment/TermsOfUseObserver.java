/*
 * Forwards observed values to a terms-of-use fragment through four static handlers, chosen by the
 * case number set at construction. Case 0 passes a Throwable to onTermsError, 1 a Boolean to
 * onUpdateUI, 2 a TermModel to onTermLoaded, and any other number a Boolean to onConsentState.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel;

public final class TermsOfUseObserver implements Observer {
    /**
     * Final and read on every callback, so an instance built with 2 always expects TermModel
     * values.
     */
    public final int caseId;
    public final TermsOfUseFragment fragment;

    public TermsOfUseObserver(TermsOfUseFragment termsOfUseFragment, int i) {
        this.caseId = i;
        this.fragment = termsOfUseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        TermsOfUseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                TermsOfUseFragment.onTermsError(fragment, (Throwable) obj);
                return;
            case 1:
                TermsOfUseFragment.onUpdateUI(fragment, (Boolean) obj);
                return;
            case 2:
                TermsOfUseFragment.onTermLoaded(fragment, (TermModel) obj);
                return;
            default:
                TermsOfUseFragment.onConsentState(fragment, (Boolean) obj);
                return;
        }
    }
}
