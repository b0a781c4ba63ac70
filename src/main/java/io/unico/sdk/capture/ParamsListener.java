/*
 * A ResultListener whose result is a map from strings to values.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface ParamsListener extends ResultListener<Map<String, ?>> {
}
