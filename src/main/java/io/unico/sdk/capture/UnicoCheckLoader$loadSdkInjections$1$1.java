/*
 * Names a Callback type from SdkInjection to Kotlin Unit that adds no members.
 */
package io.unico.sdk.capture;

import kotlin.Unit;

public interface UnicoCheckLoader$loadSdkInjections$1$1 extends Callback<SdkInjection, Unit> {
}
