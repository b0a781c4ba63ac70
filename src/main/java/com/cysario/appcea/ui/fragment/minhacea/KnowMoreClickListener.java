/*
 * Forwards clicks from the buttons of KnowMoreDialogFragment to its static handlers, with one
 * instance per button. The constructor's id names the action: close, copy, start conversation, my
 * store, or without promoter.
 */
package com.cysario.appcea.ui.fragment.minhacea;

import android.view.View;

public final class KnowMoreClickListener implements View.OnClickListener {
    public final int actionId;
    public final KnowMoreDialogFragment fragment;

    public KnowMoreClickListener(KnowMoreDialogFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        KnowMoreDialogFragment fragment = this.fragment;
        // Ids 0 to 3 map to one handler each; 4 and any other unmatched id, including negative
        // ones, reach onWithoutPromoterClicked.
        switch (i) {
            case 0:
                KnowMoreDialogFragment.onCloseClicked(fragment, view);
                return;
            case 1:
                KnowMoreDialogFragment.onCopyClicked(fragment, view);
                return;
            case 2:
                KnowMoreDialogFragment.onStartConversationClicked(fragment, view);
                return;
            case 3:
                KnowMoreDialogFragment.onMyStoreClicked(fragment, view);
                return;
            default:
                KnowMoreDialogFragment.onWithoutPromoterClicked(fragment, view);
                return;
        }
    }
}
