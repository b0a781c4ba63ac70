/*
 * Receives the loaded thumbnail for one cart position and places it in the matching ReviewCart
 * preview view. It also holds forwardClick, which DispatchingClickListener uses to pass a click
 * back to ReviewCart.onClick inside the enter and exit hooks. Failures are ignored, so a view
 * whose image fails to load keeps its layout state.
 */
package com.cysario.appcea.ui.activity.Cart;

import android.graphics.Bitmap;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.util.ServerCallback;

class ReviewCartImageCallback implements ServerCallback.BackImage {

    final ReviewCart reviewCart;
    /**
     * Index into the cart items, from 0 to 3; any other value makes onSuccess do nothing.
     */
    final int position;

    public ReviewCartImageCallback(ReviewCart reviewCart, int position) {
        this.reviewCart = reviewCart;
        this.position = position;
    }

    public static void forwardClick(ReviewCart reviewCart, View view) {
        Callback.onClick_enter(view);
        try {
            reviewCart.onClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        switch (position) {
            case 0:
                ReviewCart.getIv1(reviewCart).setImageBitmap(bitmap);
                ReviewCart.getIv1(reviewCart).setVisibility(View.VISIBLE);
                break;
            case 1:
                ReviewCart.getIv2(reviewCart).setImageBitmap(bitmap);
                ReviewCart.getIv2(reviewCart).setVisibility(View.VISIBLE);
                break;
            case 2:
                ReviewCart.getIv3(reviewCart).setImageBitmap(bitmap);
                ReviewCart.getIv3(reviewCart).setVisibility(View.VISIBLE);
                break;
            case 3:
                // The fourth slot becomes a "+N" overlay only when there are more items than
                // slots: with 7 items val is 3, the label reads "+ 3", and tapping it opens the
                // gallery.
                if (reviewCart.cart.getItems().size() > 4) {
                    int val = reviewCart.cart.getItems().size() < 4 ? 4 - reviewCart.cart.getItems().size() : reviewCart.cart.getItems().size() - 4;
                    ReviewCart.getVMoreQtd(reviewCart).setOnClickListener(new DispatchingClickListener(reviewCart, 0));
                    ReviewCart.getVMoreQtd(reviewCart).setVisibility(View.VISIBLE);
                    ReviewCart.getIv4(reviewCart).setImageBitmap(bitmap);
                    ReviewCart.getRlIv4(reviewCart).setVisibility(View.VISIBLE);
                    ReviewCart.getTvMoreQtd(reviewCart).setText("+ " + Integer.toString(val));
                } else {
                    // With exactly four items, the fourth image is shown with no overlay and no
                    // click handler.
                    ReviewCart.getVMoreQtd(reviewCart).setVisibility(View.GONE);
                    ReviewCart.getRlIv4(reviewCart).setVisibility(View.VISIBLE);
                    ReviewCart.getTvMoreQtd(reviewCart).setText("");
                    ReviewCart.getIv4(reviewCart).setImageBitmap(bitmap);
                }
                break;
        }
    }

    @Override
    public void onFailure(String error) {
    }
}
