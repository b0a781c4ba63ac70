/*
 * Opens nothing itself: open and openCamera both return the Boolean result of the wrapped
 * CameraCheck's check call.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class UnicoCheckCamera implements CameraOpener {
	@NotNull
	private final CameraCheck source;

	public UnicoCheckCamera(@NotNull CameraCheck source) {
		this.source = source;
	}

	@Override
	public Object open() {
		return openCamera();
	}

	@NotNull
	public Boolean openCamera() {
		return source.check();
	}
}
