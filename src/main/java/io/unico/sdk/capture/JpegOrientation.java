package io.unico.sdk.capture;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The rotation, in degrees, that a JPEG's EXIF orientation asks for.
 */
public final class JpegOrientation {

    private JpegOrientation() {
    }

    public static int getRotation(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
