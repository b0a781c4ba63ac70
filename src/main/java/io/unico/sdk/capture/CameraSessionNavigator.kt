/*
 * Loads a camera session from the source and hands either its error or its success value to the
 * destination.
 */
package io.unico.sdk.capture

class CameraSessionNavigator(private val source: SessionSource, private val destination: Navigation.Destination) : Navigation.CameraClosedListener {
    override suspend fun navigate(cameraId: String, sessionToken: String) {
        when (val result = source.load(cameraId, sessionToken)) {
            is SessionResult.Failure -> destination.onError(result.error())
            else -> destination.onResult((result as SessionResult.Success).value())
        }
    }
}
