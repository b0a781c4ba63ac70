/*
 * Adapts camera selection to CameraX's CameraFilter by handing the list of available cameras to
 * ErrorBio.sortCameras, under the default filter identifier.
 */
package io.unico.sdk.capture;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class CameraFilterAdapter implements CameraFilter {
	@Override
	public final List filter(List cameras) {
		return ErrorBio.sortCameras(cameras);
	}

	@Override
	public final Identifier getIdentifier() {
		return CameraFilter.DEFAULT_ID;
	}
}
