/*
 * Static one-call wrappers for newer framework APIs: SDK extension version queries, window-insets
 * animation bounds and control, and system bar appearance. Callers must check the running API
 * level first, since older releases lack these classes.
 */
package LanleRex;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class InsetsCompatApi {
    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int getExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getExtensionVersionT() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationControlListener(Object wrappedListener) {
        // A plain cast; any object that does not implement the listener interface throws
        // ClassCastException.
        return (WindowInsetsAnimationControlListener)wrappedListener;
    }

    public static void noOp() {
    }

    public static void applyInsets(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1.0 leaves the bars fully opaque, and fraction 0.0 reports the animation as just
        // started.
        controller.setInsetsAndAlpha(insets, 1.0F, 0.0F);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // Only bits inside mask 24 change: appearance 8 sets bit 8 and clears bit 16, while
        // appearance 0 clears both.
        controller.setSystemBarsAppearance(appearance, 24);
    }

    public static void startInsetsAnimation(WindowInsetsController controller, int typeMask, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // The listener is handed the controller once control is granted, and the signal can cancel
        // the request.
        controller.controlWindowInsetsAnimation(typeMask, -1L, null, cancellationSignal, listener);
    }
}
