/*
 * Describes a dialog that shows a title, a description and a confirm label, and reports the choice
 * through onConfirm or onCancel. It exposes a tag and can be dismissed or released.
 */
package io.unico.sdk.capture;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface CaptureDialog {

    public void show(
            @NotNull Context context,
            @NotNull String title,
            @NotNull String description,
            @NotNull String confirm,
            @NotNull Function0<Unit> onConfirm,
            @NotNull Function0<Unit> onCancel
    );
    public @NotNull String getTag();
    public void dismiss();
    public void release();

}
