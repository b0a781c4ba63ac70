/*
 * Turns camera frames into upright bitmaps, optionally mirrored, and encodes bitmaps as JPEG
 * Base64 text. toBitmap converts a frame through ResultCamera.imageToBitmap, passes it to
 * correctOrientation, which calls rotate, and in the left-hand case then mirrors it with
 * flipHorizontal. encodeToBase64 compresses a bitmap and can recycle it afterwards. Its error text
 * for a missing bitmap comes from decodeString, which runs the given int words through a
 * round-based routine. That routine's helper methods are fetched by reflection and cached in
 * ReflectionLoader.methodCache. The static counter fields are shared by all calls and are updated
 * without synchronization.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioTrack;
import android.media.Image;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

public final class BitmapUtils {

    // control-flow counters, updated along the branches below
    private static int decodeCounter;
    /**
     * Each update sets one counter to the other plus a constant, modulo 128, so stored values stay
     * within 0..127. Several branches below test the parity of the new value.
     */
    private static int decodeCounterNext = 1;
    private static int branchCounter;
    private static int branchCounterNext = 1;

    /**
     * Produces JPEG bytes as Base64 with NO_WRAP, so the text has no line breaks. Any Exception
     * during the work is printed and turns into a null result rather than a thrown error. When
     * recycle is true, a non-null bitmap is recycled on every exit path, so the caller must not
     * touch it afterwards.
     */
    public static String encodeToBase64(Bitmap bitmap, boolean recycle) {
        String encoded;
        try {
            // The exception thrown here is caught by the Exception handler below, so a null bitmap
            // ends with a printed stack trace and a null return, not a thrown error.
            if (bitmap == null) {
                Object[] message = new Object[1];
                // Eight input words give decodeString room for sixteen chars, which bounds the
                // length argument it may request.
                decodeString(new int[]{1830677548, -306816556, -1944961425, -585189795, -1040666865, 237858708,
                        227511865, 1187223730}, KeyEvent.normalizeMetaState(0) + 16, message);
                throw new IllegalArgumentException(((String) message[0]).intern());
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Bitmaps whose pixel buffer is at most 3,000,000 bytes are compressed at quality 90,
            // and larger ones at 70. For example, a 1000x750 ARGB_8888 bitmap holds exactly
            // 3,000,000 bytes and still gets 90.
            boolean isBitmapSmaller = bitmap.getByteCount() <= 3000000;
            if (isBitmapSmaller) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            }
            byte[] b = baos.toByteArray();
            encoded = Base64.encodeToString(b, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            if (recycle && bitmap != null) {
                bitmap.recycle();
            }
            int next = branchCounter + 19;
            branchCounterNext = next % 128;
            return null;
        } catch (Throwable e) {
            if (recycle && bitmap != null) {
                bitmap.recycle();
            }
            throw e;
        }
        // Recycling waits until the bytes have been extracted, since compress needs the pixels to
        // still exist.
        if (recycle) {
            int next = branchCounterNext + 89;
            branchCounter = next % 128;
            bitmap.recycle();
        }
        return encoded;
    }

    /**
     * Converts the frame, then fixes its orientation with correctOrientation. leftHand selects the
     * JPEG-orientation branch there and additionally mirrors the result left to right.
     * flipHorizontal recycles the oriented bitmap it receives, so only the returned bitmap stays
     * valid.
     */
    public static Bitmap toBitmap(Image image, boolean leftHand, Context context) {
        int counter = branchCounter + 87;
        branchCounterNext = counter % 128;
        if (leftHand) {
            Bitmap bitmap = flipHorizontal(correctOrientation(true, ResultCamera.imageToBitmap(image, context)));
            int next = branchCounterNext + 105;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return bitmap;
        } else {
            return correctOrientation(false, ResultCamera.imageToBitmap(image, context));
        }
    }

    /**
     * With flipImage false, the bitmap goes straight to rotate by 90 degrees. With true, the angle
     * is chosen from the rotation read out of a JPEG copy. rotate is always called with recycle
     * false here, so an intermediate bitmap replaced by a rotated copy is not recycled by this
     * method.
     */
    private static Bitmap correctOrientation(boolean flipImage, Bitmap bitmap) {
        int counter = branchCounter + 89;
        branchCounterNext = counter % 128;
        if (counter % 2 == 0) {
            int unused = 7 / 0;
        }

        if (!flipImage) {
            bitmap = rotate(bitmap, 90, false);
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compressing at full quality exists only to give JpegOrientation.getRotation a JPEG
            // byte array; the compressed bytes are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            int rotation = JpegOrientation.getRotation(byteArrayOutputStream.toByteArray());

            // The reported rotations 0, 180 and 270 map to rotations of -90, 90 and -180 degrees.
            // Any other value, such as 90, leaves the bitmap as it is.
            switch (rotation) {
                case 0:
                    bitmap = rotate(bitmap, -90, false);
                    break;
                case 180:
                    bitmap = rotate(bitmap, 90, false);
                    break;
                case 270:
                    bitmap = rotate(bitmap, -180, false);
                    break;
            }
        }

        int next = branchCounter + 13;
        branchCounterNext = next % 128;
        return bitmap;
    }

    /**
     * Only landscape or square bitmaps are rotated. When the width is smaller than the height, the
     * same object is returned untouched. For example, a 640x480 frame rotated by 90 comes back as
     * a new 480x640 bitmap, while a 480x640 frame is returned as is.
     */
    private static Bitmap rotate(Bitmap bitmap, int rotation, boolean recycle) {
        int counter = branchCounterNext + 27;
        branchCounter = counter % 128;
        Bitmap rotated;
        try {
            try {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w < h) {
                    rotated = bitmap;
                } else {
                    // The matrix rotation is applied by createBitmap with filtering enabled. The
                    // result is a new bitmap sized to the rotated bounds.
                    Matrix mtx = new Matrix();

                    mtx.postRotate(rotation);

                    rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable e) {
            if (recycle) {
                bitmap.recycle();
                int next = branchCounter + 15;
                branchCounterNext = next % 128;
            }
            throw e;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Scales by -1 on each selected axis around the bitmap's centre, so x flips left to right and
     * y flips top to bottom. The output keeps the input's width and height, and the input is not
     * recycled.
     */
    public static Bitmap mirror(Bitmap bitmapIm, boolean x, boolean y) {
        Matrix matrix = new Matrix();
        int counter = branchCounter + (x ? 49 : 91);
        branchCounterNext = counter % 128;
        if (y) {
            int next = branchCounterNext + 85;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int unused = 33 / 0;
            }
        }
        matrix.postScale(x ? -1 : 1, y ? -1 : 1, bitmapIm.getWidth() / 2f, bitmapIm.getHeight() / 2f);
        return Bitmap.createBitmap(bitmapIm, 0, 0, bitmapIm.getWidth(), bitmapIm.getHeight(), matrix, true);
    }

    /**
     * Mirrors left to right about the vertical centre line. The finally block recycles the input
     * whether or not the copy succeeds, so callers must pass a bitmap they no longer need.
     */
    private static Bitmap flipHorizontal(Bitmap bitmap) {
        Bitmap flipped;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Matrix matrix = new Matrix();

            // cria a matriz para a operacao
            matrix.postScale(-1, 1, w / 2f, h / 2f);

            flipped = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            bitmap.recycle();
        }
        int next = branchCounter + 5;
        branchCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return flipped;
    }

    /**
     * Eighteen words that decodeString maps through the reflected method u. The resulting key
     * array supplies keys[0] to keys[15] for the sixteen rounds and keys[16] and keys[17] for the
     * final output step.
     */
    private static int[] encodedTable = new int[]{803822628, 1724835558, 1325453574, -1948114202, -677765431, 1842785066,
            1489631023, 700846119, 265253493, 699481525, 931574434, 685460726, -746556695, 1033279216, 937637766,
            1698776041, 710300195, 1967736675};

    /**
     * Decodes an encoded string; the text is stored in {@code result[0]}.
     **/
    private static void decodeString(int[] array, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so chars is twice the array length and the result
            // keeps only the first length chars. length must therefore not exceed array.length *
            // 2. The array is read two words at a time, so its length is expected to be even.
            char[] chars = new char[array.length * 2];
            int[] table = encodedTable;
            // The first pass maps every table word through u. Below, only the length of this
            // mapped array is used, as the key count.
            if (table != null) {
                int next = decodeCounter + 23;
                decodeCounterNext = next % 128;
                int tableLength = table.length;
                int[] transformed = new int[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int value = table[index];
                    int decoded;
                    try {
                        Object[] args = {value};
                        // The Method is looked up once under a fixed integer key and reused from
                        // ReflectionLoader.methodCache afterwards. The arguments to loadClass are
                        // computed from platform calls only at that first lookup.
                        Map<Integer, Object> map = ReflectionLoader.methodCache;
                        Object method = map.get(503847746);
                        if (method == null) {
                            int first = 83 - TextUtils.getOffsetBefore("", 0);
                            int second = (android.os.Process.myPid() >> 22) + 498;
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionLoader.loadClass(first, second,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("u", int.class);
                            map.put(503847746, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = decoded;
                }
                table = transformed;
            }
            int keyLength = table.length;
            int[] keys = new int[keyLength];
            int[] source = encodedTable;
            if (source != null) {
                int sourceLength = source.length;
                int[] transformed = new int[sourceLength];
                int index = 0;
                while (true) {
                    if (index >= sourceLength) {
                        source = transformed;
                        break;
                    }
                    int next = decodeCounter + 75;
                    decodeCounterNext = next % 128;
                    int value = source[index];
                    int decoded;
                    try {
                        Object[] args = {value};
                        Map<Integer, Object> map = ReflectionLoader.methodCache;
                        Object method = map.get(503847746);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionLoader.loadClass(84
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    499 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("u", int.class);
                            map.put(503847746, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = decoded;
                    index++;
                }
            }
            // keys receives keyLength words from the second pass. Both passes map the same
            // eighteen-entry table, so the lengths agree.
            System.arraycopy(source, 0, keys, 0, keyLength);
            // state.index is only reset here, and the outer loop ends once it reaches
            // array.length. No statement in this method advances it, so progress depends on the
            // calls that receive the state object.
            state.index = 0;
            while (true) {
                int position = state.index;
                if (position >= array.length) {
                    result[0] = new String(chars, 0, length);
                    return;
                }
                int word = array[position];
                // Two consecutive ints form one block. The upper and lower 16 bits of each become
                // four chars, which are then rejoined into state.left and state.right. For
                // example, word 0x00010002 gives c0 = 1 and c1 = 2, so the left half is 0x00010002
                // again.
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (array[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) array[position];
                state.left = (c0 << 16) + c1;
                state.right = (c2 << 16) + c3;
                CipherState.mixKeys(keys);
                int round = 0;
                while (true) {
                    // After sixteen rounds the halves are swapped and XORed with keys[16] and
                    // keys[17]. The four 16-bit pieces are stored as the next four output chars
                    // starting at state.index * 2. The reflected method w is then called with the
                    // state before the round loop is left.
                    if (round >= 16) {
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ keys[16];
                        state.right = newRight;
                        int newLeft = right ^ keys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.mixKeys(keys);
                        int out = state.index;
                        chars[out * 2] = block[0];
                        chars[out * 2 + 1] = block[1];
                        chars[out * 2 + 2] = block[2];
                        chars[out * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> map = ReflectionLoader.methodCache;
                            Object method = map.get(1033412261);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(52
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        1156 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.getTrimmedLength("") + 11713)))
                                        .getMethod("w", Object.class, Object.class);
                                map.put(1033412261, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Each round XORs the left half with keys[round] and passes it through
                    // CipherState.mixRound. That value goes, together with the state, to the
                    // reflected method v. v's integer result becomes the new right half, while the
                    // old right half moves to the left.
                    int mixed = CipherState.mixRound(state.left ^= keys[round]);
                    int decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> map = ReflectionLoader.methodCache;
                        Object method = map.get(-1434682580);
                        if (method == null) {
                            int first = 52 - Color.blue(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionLoader.loadClass(first,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1052,
                                    (char) (27370 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                    .getMethod("v", Object.class, int.class, Object.class, Object.class);
                            map.put(-1434682580, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = decoded;
                    round++;
                    int next = decodeCounter + 11;
                    decodeCounterNext = next % 128;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

}
