/*
 * Sends a GET request for an endpoint's route URL through a RequestExecutor and decodes the
 * response text with Gson into the requested class.
 */
package io.unico.sdk.capture;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

public final class JsonParser {
    @NotNull
    private final RequestExecutor source;

    public JsonParser(@NotNull RequestExecutor source) {
        this.source = source;
    }

    public final <T> T parse(@NotNull Endpoint request, @NotNull Class<T> kClass) {
        String json = this.source.execute(new Request(RequestMethod.GET,
                request.getRoute().getUrl(), null, 4, null));
        // A new Gson instance is built on each call, and a null or empty response makes fromJson
        // return null.
        return new Gson().fromJson(json, TypeToken.getParameterized(kClass).getType());
    }
}
