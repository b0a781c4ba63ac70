/*
 * Declares a controller for a capture screen's background and messages: position and range timing,
 * mode, text and title, a StateListener, and boolean answers for host messages, document frames
 * and capture modes.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ColorBackgroundController {

    void reset();

    void setPosition(long time);

    void setRange(long min, long max, long duration);

    void setMode(int duration);

    void setListener(@NotNull StateListener listener);

    boolean accept(@NotNull HostMessage msg);

    void setText(@NotNull String text);

    boolean process(@NotNull DocumentFrame document);

    void bind(@NotNull ScreenState msg);

    void setTitle(@NotNull String msg);

    void show();

    boolean handle(@NotNull CaptureMode captureType);
}
