/*
 * Forwards a view click, together with the stored fragment, to one of three static
 * BaseCameraFragment handlers, picking the handler from the kind given when the listener is built.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base;

import android.view.View;

public final class BaseCameraClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseCameraFragment fragment;

    public BaseCameraClickListener(BaseCameraFragment baseCameraFragment, int kind) {
        this.kind = kind;
        this.fragment = baseCameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseCameraFragment baseCameraFragment = this.fragment;
        // 0 goes to onAcceptPhotoClick and 1 to onRejectPhotoClick; any other kind, including
        // negatives, falls through to onBackClick.
        switch (kind) {
            case 0:
                BaseCameraFragment.onAcceptPhotoClick(baseCameraFragment, view);
                return;
            case 1:
                BaseCameraFragment.onRejectPhotoClick(baseCameraFragment, view);
                return;
            default:
                BaseCameraFragment.onBackClick(baseCameraFragment, view);
                return;
        }
    }
}
