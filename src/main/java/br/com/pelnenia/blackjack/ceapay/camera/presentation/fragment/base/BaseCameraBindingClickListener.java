/*
 * Routes a click on the camera screen to one of two static BaseCameraFragment handlers, giving it
 * the stored FragmentCameraBinding and the clicked view, chosen by the kind fixed at construction.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base;

import android.view.View;

import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCameraBinding;

public final class BaseCameraBindingClickListener implements View.OnClickListener {
    public final FragmentCameraBinding binding;
    public final int kind;

    public BaseCameraBindingClickListener(FragmentCameraBinding fragmentCameraBinding, int kind) {
        this.kind = kind;
        this.binding = fragmentCameraBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentCameraBinding fragmentCameraBinding = this.binding;
        // Kind 0 goes to onRotateClick; every other value, not only 1, reaches onTakePhotoClick.
        switch (kind) {
            case 0:
                BaseCameraFragment.onRotateClick(fragmentCameraBinding, view);
                return;
            default:
                BaseCameraFragment.onTakePhotoClick(fragmentCameraBinding, view);
                return;
        }
    }
}
