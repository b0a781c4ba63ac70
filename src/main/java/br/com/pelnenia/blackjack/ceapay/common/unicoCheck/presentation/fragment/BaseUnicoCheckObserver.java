/*
 * Dispatches LiveData emissions to BaseUnicoCheckFragment through a four-way switch on the stored
 * id, calling a static callback with the fragment and the cast value. Ids 0 and 1 take a Boolean
 * and a Triple, id 2 takes a Pair, and any other id takes a Boolean. A value whose type does not
 * match its branch throws ClassCastException.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Triple;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class BaseUnicoCheckObserver implements Observer {
    public final int callbackId;
    public final BaseUnicoCheckFragment fragment;

    public BaseUnicoCheckObserver(BaseUnicoCheckFragment baseUnicoCheckFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = baseUnicoCheckFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        BaseUnicoCheckFragment baseUnicoCheckFragment = this.fragment;
        switch (callbackId) {
            case 0:
                BaseUnicoCheckFragment.dispatchUnicoResult$lambda$2(baseUnicoCheckFragment, (Boolean) obj);
                return;
            case 1:
                // Id 1 expects a kotlin Triple. A Pair emitted here would fail the cast.
                BaseUnicoCheckFragment.dispatchCheckBioResult$lambda$10(baseUnicoCheckFragment, (Triple) obj);
                return;
            case 2:
                BaseUnicoCheckFragment.dispatchRedirectResult$lambda$8(baseUnicoCheckFragment, (Pair) obj);
                return;
            // Ids 3 and above, and negative ids, share this branch. Like id 0, it expects a
            // Boolean.
            default:
                BaseUnicoCheckFragment.dispatchCloseUnicoCamera$lambda$13(baseUnicoCheckFragment, (Boolean) obj);
                return;
        }
    }
}
