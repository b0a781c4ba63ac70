package LanleRex;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class InsetsCompatApi {
    public static int getDevExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersionR() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationControlListener(Object wrappedListener) {
        return (WindowInsetsAnimationControlListener)wrappedListener;
    }

    public static void noOp() {
    }

    public static void applyInsets(WindowInsetsAnimationController controller, Insets insets) {
        controller.setInsetsAndAlpha(insets, 1.0F, 0.0F);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, 24);
    }

    public static void startInsetsAnimation(WindowInsetsController controller, int typeMask, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        controller.controlWindowInsetsAnimation(typeMask, -1L, null, cancellationSignal, listener);
    }
}
