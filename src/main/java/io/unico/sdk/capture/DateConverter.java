/*
 * Contract for turning a Date into a long millisecond count and for parsing text into a Date;
 * parse may return null.
 */
package io.unico.sdk.capture;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DateConverter {

    long toMillis(@NotNull Date date);

    @Nullable
    Date parse(@NotNull String text);
}
