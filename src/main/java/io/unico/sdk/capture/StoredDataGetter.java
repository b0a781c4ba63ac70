/*
 * Exposes the DataProvider's stored data through the untyped ValueGetter interface; each getValue
 * call asks the provider again and caches nothing.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class StoredDataGetter implements ValueGetter {

    @NotNull
    private final DataProvider delegate;

    public StoredDataGetter(@NotNull DataProvider provider) {
        this.delegate = provider;
    }

    @NotNull
    private StoredData readStoredData() {
        return delegate.getStoredData();
    }

    @Override
    public Object getValue() {
        return this.readStoredData();
    }
}
