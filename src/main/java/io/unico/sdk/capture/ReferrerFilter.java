/*
 * Rule that maps a whole list of ReferrerItem values to one Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface ReferrerFilter extends Rule<List<? extends ReferrerItem>, Boolean> {
}
