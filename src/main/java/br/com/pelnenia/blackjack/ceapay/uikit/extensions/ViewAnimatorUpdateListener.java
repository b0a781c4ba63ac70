/*
 * On each animation update, passes the animator and the view given at construction to an extension
 * routine that applies the animated value.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAnimatorUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        UIKitViewExtensionsKt.applyAnimatedValue(valueAnimator, view);
    }
}
