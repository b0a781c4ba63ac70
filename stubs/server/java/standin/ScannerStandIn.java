/*
 * Stand-in for the phone's camera (the device) under the code scanners, a Robolectric shadow of zxing-android-embedded's
 * CameraPreview and BarcodeView (DecoratedBarcodeView holds a BarcodeView). On a phone, resume() opens the camera; while
 * its preview runs, a decoding BarcodeView (decodeSingle/decodeContinuous) reads each frame with its own zxing decoder
 * (DecoderThread) and posts what it reads to the view's result handler, which calls the screen's BarcodeCallback on the
 * main thread. Robolectric has no camera, so nothing would be read. This stand-in is that camera, pointed at one code:
 * the text of the setting camera.code in the format camera.code.format (a zxing BarcodeFormat, QR_CODE if unset), drawn
 * by zxing core's writer. When the view resumes while decoding, or starts decoding while resumed, it takes one frame of
 * that picture (its grey levels as the preview's NV21 data), decodes it with the view's own decoder as DecoderThread
 * does, and posts what it read to the view's result handler. With no camera.code the camera points at nothing and
 * nothing is read. Tests set the setting (a System property) before the scan.
 * Every test has it: src/test/resources/robolectric.properties names it (shadows) and instruments the library's package.
 */
package standin;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.SourceData;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = CameraPreview.class, isInAndroidSdk = false)
public class ScannerStandIn extends ShadowViewGroup {
    static final int WIDTH = 640, HEIGHT = 480; // the preview's frame size

    @RealObject CameraPreview preview;
    boolean open;

    /** The camera opens and its preview runs (the library's own resume would look for a device). */
    @Implementation
    protected void resume() {
        open = true;
        frame();
    }

    @Implementation
    protected void pause() {
        open = false;
        reflector(Preview.class, preview).pause();
    }

    void frame() {
        String text = System.getProperty("camera.code");
        if (!open || text == null || !(preview instanceof BarcodeView)
                || ((Enum<?>) ReflectionHelpers.getField(preview, "decodeMode")).name().equals("NONE")) {
            return;
        }
        BarcodeFormat format = BarcodeFormat.valueOf(System.getProperty("camera.code.format", "QR_CODE"));
        BitMatrix picture;
        try {
            picture = new MultiFormatWriter().encode(text, format, WIDTH, HEIGHT);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2]; // luminance, then chroma at 128 (grey)
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                nv21[y * WIDTH + x] = (byte) (picture.get(x, y) ? 0 : 255);
            }
        }
        SourceData frame = new SourceData(nv21, WIDTH, HEIGHT, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, WIDTH, HEIGHT));
        Decoder decoder = ReflectionHelpers.callInstanceMethod(preview, "createDecoder");
        Result read = decoder.decode(frame.createSource());
        if (read != null) {
            Handler results = ReflectionHelpers.getField(preview, "resultHandler");
            Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(read, frame)).sendToTarget();
        }
    }

    /** The scanner view: starting to decode while the camera runs reads the frame in front of it. */
    @Implements(value = BarcodeView.class, isInAndroidSdk = false)
    public static class Decoding extends ScannerStandIn {
        @Implementation
        protected void decodeSingle(BarcodeCallback callback) {
            reflector(Scanner.class, preview).decodeSingle(callback);
            frame();
        }

        @Implementation
        protected void decodeContinuous(BarcodeCallback callback) {
            reflector(Scanner.class, preview).decodeContinuous(callback);
            frame();
        }
    }

    @ForType(CameraPreview.class)
    interface Preview {
        @Direct
        void pause();
    }

    @ForType(BarcodeView.class)
    interface Scanner {
        @Direct
        void decodeSingle(BarcodeCallback callback);

        @Direct
        void decodeContinuous(BarcodeCallback callback);
    }
}
