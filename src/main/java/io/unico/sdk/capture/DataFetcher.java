/*
 * Adapts a DataProvider to the Fetcher interface: fetch passes its coroutine continuation straight
 * to the provider's fetchData and returns whatever that call returns, keeping no state beyond the
 * provider.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataFetcher implements Fetcher {

    @NotNull
    private final DataProvider delegate;

    public DataFetcher(@NotNull DataProvider provider) {
        this.delegate = provider;
    }


    @Nullable
    @Override
    public Object fetch(@NotNull Continuation<? super FetchedData> continuation) {
        return this.delegate.fetchData(continuation);
    }


}
