/*
 * Supplies CameraX with its camera factory: each newInstance call builds a new Camera2-backed
 * factory from the given context, thread configuration and camera selector.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {

    @Override
    public CameraFactory newInstance(
        Context context,
        CameraThreadConfig threadConfig,
        CameraSelector availableCamerasSelector
    ) throws InitializationException {
        // All three arguments are passed through unchanged, and nothing is cached, so every call
        // yields a separate factory.
        return new Camera2CameraFactory(
            context,
            threadConfig,
            availableCamerasSelector
        );
    }
}
