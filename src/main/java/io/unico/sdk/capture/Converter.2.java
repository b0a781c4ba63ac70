package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/**
 * Both input and result may be null, so implementations must accept null.
 */
public interface Converter<P, R> {

    @Nullable
    R convert(@Nullable P p);
}
