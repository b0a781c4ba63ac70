/*
 * Rule that maps a single IntentSenderItem to a Boolean verdict.
 */
package io.unico.sdk.capture;

public interface IntentSenderFilter extends Rule<IntentSenderItem, Boolean> {
}
