/*
 * Forwards observed values to a general-terms fragment's static handlers, picking one by the case
 * number supplied at construction. Case 0 expects a Throwable for onTermsError, case 1 a Boolean
 * for onUpdateUI, case 2 a TermModel for onTermLoaded, and any other number a Boolean for
 * onConsentState.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel;

public final class GeneralTermsObserver implements Observer {
    public final int caseId;
    public final GeneralTermsAndConditionsFragment fragment;

    public GeneralTermsObserver(GeneralTermsAndConditionsFragment generalTermsAndConditionsFragment, int i) {
        this.caseId = i;
        this.fragment = generalTermsAndConditionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        GeneralTermsAndConditionsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The Throwable arrives as an observed value, not as a thrown exception, and is
                // passed on untouched.
                GeneralTermsAndConditionsFragment.onTermsError(fragment, (Throwable) obj);
                return;
            case 1:
                GeneralTermsAndConditionsFragment.onUpdateUI(fragment, (Boolean) obj);
                return;
            case 2:
                GeneralTermsAndConditionsFragment.onTermLoaded(fragment, (TermModel) obj);
                return;
            // Case 3 is the expected input here, but any unmatched number, for example 7, also
            // ends up calling onConsentState.
            default:
                GeneralTermsAndConditionsFragment.onConsentState(fragment, (Boolean) obj);
                return;
        }
    }
}
