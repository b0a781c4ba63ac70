/*
 * Makes an AnimatedVectorDrawableCompat loop by starting it again from the animation-end callback.
 */
package app.host;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatedDrawableCallback extends Animatable2Compat.AnimationCallback {

    /**
     * The stored drawable is the one restarted, not the Drawable argument passed to
     * onAnimationEnd.
     */
    public final AnimatedVectorDrawableCompat drawable;

    public AnimatedDrawableCallback(AnimatedVectorDrawableCompat drawable) {
        super();
        this.drawable = drawable;
    }

    // Restarts the animation each time it ends, so it loops
    @Override
    public void onAnimationEnd(Drawable drawable) {
        // With a null drawable, the end event is ignored and the animation stops after one run.
        if (this.drawable != null) {
            this.drawable.start();
        }
    }
}
