/*
 * Forwards LiveData updates to a ProfileFragment. The selector given to the constructor fixes
 * whether each value is treated as a kotlin Pair or as a List.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;

public final class ProfileFragmentObserver implements Observer {
    /**
     * The value 0 picks handlePairResult. Every other value, negative ones included, picks
     * handleListResult, so a mistyped selector takes the list path instead of failing.
     */
    public final int selector;
    public final ProfileFragment fragment;

    public ProfileFragmentObserver(ProfileFragment profileFragment, int i) {
        this.selector = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                ProfileFragment.handlePairResult(profileFragment, (Pair) obj);
                return;
            default:
                ProfileFragment.handleListResult(profileFragment, (List) obj);
                return;
        }
    }
}
