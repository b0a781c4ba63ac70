/*
 * Four-way dispatcher for a privacy-terms fragment, selected by the case number passed to the
 * constructor. Case 0 expects a Throwable for onTermsError, 1 a Boolean for onUpdateUI, 2 a
 * TermModel for onTermLoaded, and every other number a Boolean for onConsentState.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel;

public final class VtexPrivacyObserver implements Observer {
    public final int caseId;
    public final VtexPrivacyFragment fragment;

    public VtexPrivacyObserver(VtexPrivacyFragment vtexPrivacyFragment, int i) {
        this.caseId = i;
        this.fragment = vtexPrivacyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VtexPrivacyFragment fragment = this.fragment;
        switch (i) {
            case 0:
                VtexPrivacyFragment.onTermsError(fragment, (Throwable) obj);
                return;
            case 1:
                VtexPrivacyFragment.onUpdateUI(fragment, (Boolean) obj);
                return;
            case 2:
                // Only a TermModel or null gets past this cast; any other object throws
                // ClassCastException inside the observer callback.
                VtexPrivacyFragment.onTermLoaded(fragment, (TermModel) obj);
                return;
            default:
                VtexPrivacyFragment.onConsentState(fragment, (Boolean) obj);
                return;
        }
    }
}
