/*
 * Fans seven observed streams into static handlers of a signature fragment, one handler per case
 * number fixed when the observer is built. Cases 0, 1 and 3 cast the value to Boolean, case 2 to
 * String and case 4 to UploadResponse. Case 5 and every number not listed cast it to a kotlin
 * Triple. Each call reads both final fields, so the routing never changes after construction.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse;

import kotlin.Triple;

public final class SignatureFragmentObserver implements Observer {
    public final int caseId;
    public final SignatureFragment fragment;

    public SignatureFragmentObserver(SignatureFragment signatureFragment, int i) {
        this.caseId = i;
        this.fragment = signatureFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        SignatureFragment fragment = this.fragment;
        switch (i) {
            case 0:
                SignatureFragment.onSignatureDone(fragment, (Boolean) obj);
                return;
            case 1:
                SignatureFragment.onEnableButton(fragment, (Boolean) obj);
                return;
            case 2:
                SignatureFragment.onSignatureImage(fragment, (String) obj);
                return;
            case 3:
                SignatureFragment.onSignResult(fragment, (Boolean) obj);
                return;
            case 4:
                SignatureFragment.onUploadResponse(fragment, (UploadResponse) obj);
                return;
            case 5:
                // Cases 5 and the default both cast to Triple but reach different handlers: 5 goes
                // to onSignatureRequestDone, and 6 or any other unlisted number goes to
                // onCheckStateRegulations.
                SignatureFragment.onSignatureRequestDone(fragment, (Triple) obj);
                return;
            default:
                SignatureFragment.onCheckStateRegulations(fragment, (Triple) obj);
                return;
        }
    }
}
