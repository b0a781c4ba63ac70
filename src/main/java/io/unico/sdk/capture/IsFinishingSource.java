/*
 * Names a ValueProvider of FinishState and declares no members of its own.
 */
package io.unico.sdk.capture;

public interface IsFinishingSource extends ValueProvider<FinishState> {
}
