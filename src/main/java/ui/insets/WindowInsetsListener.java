/*
 * Stateless insets listener that delegates to InsetsHelper.applyInsets and returns its result as
 * the insets the view system goes on with.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsets;

import app.host.InsetsHelper;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return InsetsHelper.applyInsets(view, windowInsets);
    }
}
