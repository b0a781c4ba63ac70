/*
 * Mapper from a ClickEvent to a Boolean that adds no members.
 */
package io.unico.sdk.capture;

public interface PerformClickChecker extends Mapper<ClickEvent, Boolean> {
}
