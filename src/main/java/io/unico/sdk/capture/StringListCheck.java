/*
 * Names a Checker that takes a list of strings and returns a Boolean, with no extra members.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface StringListCheck extends Checker<List<? extends String>, Boolean> {
}
