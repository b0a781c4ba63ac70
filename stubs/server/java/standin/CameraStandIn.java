/*
 * Stand-in for the phone's camera (the device) under Robolectric, a shadow of CameraView (com.otaliastudios:cameraview).
 * CameraView's takePictureSnapshot() draws a preview frame with OpenGL (SnapshotGlPictureRecorder for Camera1 and
 * Camera2 alike); no camera and no GL give frames here, so the engine drops the call. This stand-in is that camera: its
 * frame is the image file stubs/camera/picture.png, which it encodes as the JPEG a snapshot gives and hands to
 * CameraView's own dispatch, which delivers it to the screen's CameraListener on the main thread.
 * Every test has it: src/test/resources/robolectric.properties names it (shadows) and instruments CameraView's package.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = CameraView.class, isInAndroidSdk = false)
public class CameraStandIn extends ShadowViewGroup {
    static final String PICTURE = "stubs/camera/picture.png";

    @RealObject CameraView camera;

    @Implementation
    protected void takePictureSnapshot() throws IOException {
        byte[] file = Files.readAllBytes(Path.of(PICTURE));
        Bitmap frame = BitmapFactory.decodeByteArray(file, 0, file.length);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.isSnapshot = true;
        stub.size = new Size(frame.getWidth(), frame.getHeight());
        stub.facing = camera.getFacing();
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg.toByteArray();
        CameraEngine.Callback engineCallback = ReflectionHelpers.getField(camera, "mCameraCallbacks");
        engineCallback.dispatchOnPictureTaken(stub);
    }
}
