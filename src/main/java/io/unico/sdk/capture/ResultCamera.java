/*
 * Converts a camera Image holding YUV_420_888 planes into an ARGB_8888 Bitmap. imageToBitmap packs
 * the cropped planes into one NV21 byte array through copyYuvPlanes. It then feeds that array to a
 * RenderScript YUV-to-RGB intrinsic that writes into the bitmap. The intrinsic reads all Y bytes
 * first, then interleaved V and U, so the packing layout and the NV21 format set on the input type
 * must agree.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ResultCamera {

    public ResultCamera() {
    }

    /**
     * Each call creates and destroys its own RenderScript context and allocations, so calls share
     * no state.
     */
    public static Bitmap imageToBitmap(Image image, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // The count comes from the crop rectangle. For example, a 640 by 480 crop gives 307200
        // luma bytes, and that number is also where the chroma section starts.
        int pixelCount = image.getCropRect().width() * image.getCropRect().height();
        final int pixelSizeBits = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888);
        // YUV_420_888 reports 12 bits per pixel, so 307200 pixels need 307200 * 12 / 8 = 460800
        // bytes: one Y byte per pixel plus one V and one U byte per 2 by 2 block.
        final ByteBuffer yuvBuffer = ByteBuffer.allocateDirect(pixelCount * pixelSizeBits / 8);
        ((Buffer) yuvBuffer).rewind();
        final byte[] outputBuffer = yuvBuffer.array();
        // pixelCount is passed as the offset where the interleaved VU bytes begin.
        copyYuvPlanes(image, outputBuffer, pixelCount);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicYuvToRGB script =
                ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        Type.Builder yuvType =
                new Type.Builder(rs, Element.YUV(rs))
                        .setYuvFormat(ImageFormat.NV21);
        // The input allocation is sized in bytes to the packed array, so the intrinsic sees
        // exactly the NV21 data.
        Allocation aIn = Allocation.createSized(rs, yuvType.create().getElement(), outputBuffer.length);
        Allocation aOut = Allocation.createFromBitmap(rs, bitmap);
        aIn.copyFrom(outputBuffer);
        script.setInput(aIn);
        // Runs the conversion over every cell of the output allocation, whose shape comes from the
        // bitmap.
        script.forEach(aOut);
        aOut.copyTo(bitmap);
        // Native resources are released here because no later call reuses them.
        aIn.destroy();
        aOut.destroy();
        script.destroy();
        rs.destroy();
        return bitmap;

    }

    /**
     * Writes plane 0 row by row from the start of outputBuffer. Planes 2 and 1 go to alternating
     * bytes from offset, giving V at offset, offset+2, ... and U at offset+1, offset+3, ...
     */
    private static void copyYuvPlanes(Image image, byte[] outputBuffer, int offset) {
        final Rect imageCrop = image.getCropRect();
        final Image.Plane[] imagePlanes = image.getPlanes();
        for (int planeIndex = 0; planeIndex < imagePlanes.length; planeIndex++) {
            final Image.Plane plane = imagePlanes[planeIndex];
            // Step between consecutive values written to the output
            // Only the Y plane is written contiguously
            final int outputStride;
            // The index in the output YUV array.
            // The Y values are stored first, then interleaved V and U (with a stride of 2)
            int outputOffset;
            switch (planeIndex) {
                case 0:
                    outputStride = 1;
                    outputOffset = 0;
                    break;
                case 1:
                    outputStride = 2;
                    // For NV21 format, the U value follows the V value
                    outputOffset = offset + 1;
                    break;
                case 2:
                    outputStride = 2;
                    outputOffset = offset;
                    break;
                default:
                    outputStride = 0;
                    outputOffset = 0;
                    break;
            }
            final ByteBuffer buffer = plane.getBuffer();
            final int rowStride = plane.getRowStride();
            final int pixelStride = plane.getPixelStride();
            // Compute the size of the current plane.
            final Rect planeCrop;
            if (planeIndex == 0) {
                planeCrop = imageCrop;
            } else {
                // Chroma planes are subsampled by two in each direction, so a crop of (0, 0, 640,
                // 480) maps to (0, 0, 320, 240) in plane coordinates.
                planeCrop =
                        new Rect(
                                imageCrop.left / 2,
                                imageCrop.top / 2,
                                imageCrop.right / 2,
                                imageCrop.bottom / 2);
            }
            final int planeWidth = planeCrop.width();
            final int planeHeight = planeCrop.height();
            final byte[] rowBuffer = new byte[plane.getRowStride()];
            final int rowLength;
            // A bulk copy works only when the source bytes are adjacent and the output is also
            // contiguous, which holds just for plane 0 with pixel stride 1.
            if (pixelStride == 1 && outputStride == 1) {
                rowLength = planeWidth;
            } else {
                // Reads up to and including the last sample of the row and no further; for
                // example, width 320 with pixel stride 2 gives 639 bytes rather than 640.
                rowLength = (planeWidth - 1) * pixelStride + 1;
            }
            for (int row = 0; row < planeHeight; row++) {
                // Seeks to the crop's first sample in this row, since rows are laid out rowStride
                // bytes apart.
                buffer.position(
                        (row + planeCrop.top) * rowStride + planeCrop.left * pixelStride);
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(outputBuffer, outputOffset, rowLength);
                    outputOffset += rowLength;
                } else {
                    buffer.get(rowBuffer, 0, rowLength);
                    for (int col = 0; col < planeWidth; col++) {
                        // Takes every pixelStride-th byte from the row and places the bytes
                        // outputStride apart in the output.
                        outputBuffer[outputOffset] = rowBuffer[col * pixelStride];
                        outputOffset += outputStride;
                    }
                }
            }
        }
    }


}
