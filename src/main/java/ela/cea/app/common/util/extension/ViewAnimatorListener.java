/*
 * Animator update listener that, on every frame, passes the animator and the held view to
 * ViewExtensionsKt.applyAnimatedBackground.
 */
package ela.cea.app.common.util.extension;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
	public final View view;
	
	public ViewAnimatorListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation){
		ViewExtensionsKt.applyAnimatedBackground(animation, view);
	}
}
