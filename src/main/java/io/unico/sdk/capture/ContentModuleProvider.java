/*
 * Single-method interface whose implementations return a non-null ContentModule on each call.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ContentModuleProvider {
    @NotNull ContentModule getContentModule();
}
