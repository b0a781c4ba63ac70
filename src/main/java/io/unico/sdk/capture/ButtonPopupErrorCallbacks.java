/*
 * Declares callbacks for a button or popup state. The setState overloads accept a request code, a
 * code with a message, an ErrorInfo, or an enabled flag with a StatusMessage. Next to them sit
 * timing setters, binding, listener registration and message building. The Boolean queries are
 * nullable, so callers must handle a null answer as well as true and false.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ButtonPopupErrorCallbacks {

    @Nullable
    Boolean getState();

    void setState(int requestCode);

    void setState(int code, @NotNull String message);

    void setState(@NotNull ErrorInfo error);

    void setState(@Nullable Boolean enabled, @NotNull StatusMessage msg);

    void hide();

    void setTime(long current);

    void setTimes(long times, long delay, long duration);

    void bind(@NotNull ScreenState msg);

    void clear();

    @Nullable
    String buildMessage(boolean isQualityGood, @Nullable String state, boolean enabled, @NotNull MessageContext msg);

    void reset();

    void setListener(@NotNull StateListener listener);

    @Nullable
    Boolean isVisible();

    @Nullable
    Boolean check(@NotNull OrientationEvent orientation, @NotNull String text);

    boolean accept(@NotNull HostMessage msg);

    boolean accept(@NotNull String first, @NotNull String second);

    @Nullable
    String getTitle();
}
