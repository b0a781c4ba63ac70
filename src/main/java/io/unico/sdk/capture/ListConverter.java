/*
 * Declares a converter from a list of task entries to a Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface ListConverter extends Converter<List<? extends TaskEntry>, Boolean> {
}
