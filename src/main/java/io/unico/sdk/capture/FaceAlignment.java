/*
 * Decides whether an ML Kit Face is placed well for a selfie, using the view size, scale and frame
 * bounds from a SelfieCameraOpener. isFaceAligned reads the left eye, right eye and nose base
 * landmarks and records the smile and eye-open probabilities. It maps the eye positions between
 * image and view coordinates with scaleToPixels and offsetFromCenter. The face passes only if both
 * eyes sit horizontally inside the frame, the right eye lies between the frame top plus a fifth of
 * the frame height and a threshold set in the constructor, the eye distance stays inside limits
 * taken from the view width, and the eyes are nearly level.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;

import java.util.ArrayList;
import java.util.List;

public class FaceAlignment {

    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] charTable;
    private static long tableKey;
    // While set, the landmark null checks in isFaceAligned are skipped.
    private static boolean flagSet;
    static {
        initTable();
        int start = counterA;
        int next = start + 83;
        counterB = next % 128;
        int parity = next % 2;
        int following = start + 107;
        counterB = following % 128;
        int followingParity = following % 2;
        flagSet = true;
    }

    private SelfieCameraOpener cameraManager;
    private float smilingProbability = 0f;
    private float leftEyeOpenProbability = 0f;
    private float rightEyeOpenProbability = 0f;
    /**
     * Gains one left-eye-open probability for each isFaceAligned call that finds all three
     * landmarks.
     */
    private List<Float> leftEyeHistory = new ArrayList<>();

    private float noseOffset = 0f;
    private float askPermissionValue = 0f;


    /**
     * Fixed at construction. When true, the lower limit for the right eye's y is 20% further down
     * than ratioThreshold.
     */
    private final boolean useTolerance;

    private float ratioThreshold = 0f;
    private float scaleFactor = 1;
    /**
     * These starting values are replaced at the start of every isFaceAligned call, so they only
     * matter before the first call.
     */
    private float eyeDistanceLimit = 130;
    private float maxDistance = 240f;
    private float selfieOffset = 0;

    public FaceAlignment(SelfieCameraOpener cameraManager, boolean useTolerance) {
        this.cameraManager = cameraManager;
        // Half the view height in image units, taken once here, so later changes to the view size
        // are not picked up. For example, a view height of 2000 with scale 2 gives 500.
        this.ratioThreshold = cameraManager.getViewHeight() / 2.0F / cameraManager.getScale();
        this.useTolerance = useTolerance;

        initSelfieOffset();
    }


    private void initSelfieOffset() {
        int next = counterA + 109;
        counterB = next % 128;
        int parity = next % 2;
        // A fifth of the frame height. For example, a frame top of 200 and bottom of 1200 gives
        // 200, so the right eye must be at or below y 400 to pass.
        selfieOffset = (cameraManager.getFrameBottom() - cameraManager.getFrameTop()) / 5f;
        int following = counterB + 1;
        counterA = following % 128;
        if ((following % 2 == 0 ? 14 : 85) != 85) {
            throw null;
        }
    }

  public float scaleToPixels(float value) {
        int next = counterA + 89;
        counterB = next % 128;
        int parity = next % 2;
        // Converts an image coordinate to view pixels. For example, 150 at scale 2 gives 300.
        float f = value * this.cameraManager.getScale();
        int following = counterB + 45;
        counterA = following % 128;
        int followingParity = following % 2;
        return f;

    }

    // Mirrors the x coordinate across the view width after scaling.
public float offsetFromCenter(float value) {
     int next = counterB + 87;
     counterA = next % 128;
     int parity = next % 2;
     // For example, a view width of 1080, scale 2 and x 100 give 1080 - 200 = 880, so a point near
     // the image's left edge lands near the view's right edge.
     float f = this.cameraManager.getViewWidth() - (value * this.cameraManager.getScale());
     int following = counterA + 1;
     counterB = following % 128;
     if ((following % 2 != 0 ? 77 : 22) != 77) {
         return f;
     }
     int trap = 58 / 0;
     return f;
}

    /**
     * Returns true only from the eye-level test at the end. Every failing check falls through to
     * the final return false.
     */
    public boolean isFaceAligned(Face face) {
        // Recomputed from the current view width on every call. A width of 1080 gives a minimum
        // eye distance of 194.4 and a maximum of 356.4.
        eyeDistanceLimit = this.cameraManager.getViewWidth() * 0.18f;
        maxDistance = this.cameraManager.getViewWidth() * 0.33f;

        // ML Kit landmark ids: 4 left eye, 10 right eye, 6 nose base
        FaceLandmark leftEye = face.getLandmark(4);
        FaceLandmark rightEye = face.getLandmark(10);
        FaceLandmark noseBase = face.getLandmark(6);

        boolean assertionsOff = flagSet;
        if (!assertionsOff && leftEye == null) {
            throw new AssertionError();
        }
        if ((!assertionsOff ? 25 : 26) != 26 && rightEye == null) {
            throw new AssertionError();
        }

        // A face missing an eye or the nose base, as when it is partly out of view, is not aligned.
        if (leftEye == null || rightEye == null || noseBase == null) {
            return false;
        }
        leftEye.getPosition();
        rightEye.getPosition();
        PointF leftEyePos = leftEye.getPosition();
        PointF rightEyePos = rightEye.getPosition();

        boolean assertionsStillOff = flagSet;
        boolean aligned = true;
        if ((!assertionsStillOff ? 1 : 0) == 1) {
            int next = counterA + 45;
            counterB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (noseBase == null) {
                throw new AssertionError();
            }
        }
        PointF noseBasePos = noseBase.getPosition();

        this.smilingProbability = face.getSmilingProbability();
        this.leftEyeOpenProbability = face.getLeftEyeOpenProbability();
        this.rightEyeOpenProbability = face.getRightEyeOpenProbability();
        // Only frames that get past the landmark null check add to the history.
        this.leftEyeHistory.add(Float.valueOf(this.leftEyeOpenProbability));

        float rightEyeX = offsetFromCenter(rightEyePos.x);
        float rightEyeY = scaleToPixels(rightEyePos.y);

        float leftEyeX = offsetFromCenter(leftEyePos.x);
        float leftEyeY = scaleToPixels(leftEyePos.y);

        this.noseOffset = noseBasePos.y - rightEyeY;

        // Dividing by scale undoes the scaling. rightY ends up as the raw image y, and rightX as
        // viewWidth / scale minus the raw x. For example, width 1080, scale 2 and raw x 100 give
        // 440.
        float rightX = rightEyeX / this.cameraManager.getScale();
        float leftX = leftEyeX / this.cameraManager.getScale();
        float rightY = rightEyeY / this.cameraManager.getScale();
        float leftY = leftEyeY / this.cameraManager.getScale();
        float eyeGap = Math.abs(leftX - rightX);
        // The gap is in image units and is scaled back to view pixels to match the width-based
        // limits. For example, a gap of 100 at scale 2 gives 200, which lies inside 194.4 to
        // 356.4.
        float eyeDistance = this.cameraManager.getScale() * eyeGap;

        // Both eyes must lie horizontally inside the frame.
        if (!(rightX < this.cameraManager.getFrameLeft()) && !(leftX > this.cameraManager.getFrameRight())) {
            // A right eye above the frame top plus selfieOffset means the face is too high, and
            // the call returns false.
            if (rightY < this.cameraManager.getFrameTop() + this.selfieOffset) {
                android.os.Process.getGidForName("");
                ExpandableListView.getPackedPositionGroup(0L);
                Gravity.getAbsoluteGravity(0, 0);
                int next = counterB + 87;
                counterA = next % 128;
                int parity = next % 2;
            } else {
                if (this.useTolerance) {
                    int next = counterA + 47;
                    counterB = next % 128;
                    int parity = next % 2;
                    float threshold = this.ratioThreshold;
                    // This is rightY greater than 1.2 times the threshold. With a threshold of
                    // 500, rightY 550 passes here but would fail without tolerance.
                    if (rightY - threshold * 0.2 > threshold) {
                        android.os.Process.getGidForName("");
                        Color.green(0);
                        android.os.Process.getGidForName("");
                        return false;
                    }
                } else if (rightY > this.ratioThreshold) {
                    android.os.Process.getGidForName("");
                    Color.green(0);
                    android.os.Process.getGidForName("");
                    return false;
                }
                // The eye distance tells whether the face is too far or too close.
                if ((eyeDistance < this.eyeDistanceLimit ? 43 : 41) != 41) {
                    Color.argb(0, 0, 0, 0);
                    AndroidCharacter.getMirror('0');
                    AndroidCharacter.getMirror('0');
                } else if (eyeDistance > this.maxDistance) {
                    ViewConfiguration.getMaximumFlingVelocity();
                    ViewConfiguration.getGlobalActionKeyTimeout();
                    Drawable.resolveOpacity(0, 0);
                } else {
                    // A true result needs the two eyes' y values to differ by at most 30 image
                    // units, so a difference of exactly 30 still passes this test.
                    if ((!(Math.abs(leftY - rightY) > 30.0f) ? 1 : 0) != 0) {
                        int next = counterB + 119;
                        counterA = next % 128;
                        if (next % 2 == 0 ? !(Math.abs(rightY + leftY) > 30.0f) : !(Math.abs(rightY - leftY) > 30.0f)) {
                            return aligned;
                        }
                    }
                    ExpandableListView.getPackedPositionForGroup(0);
                    View.MeasureSpec.getSize(0);
                    ViewConfiguration.getDoubleTapTimeout();
                }
            }
        } else {
            Color.red(0);
            Color.rgb(0, 0, 0);
            TextUtils.getOffsetBefore("", 0);
        }
       // Reached by every branch that did not return true: out of frame horizontally, too high,
       // too far or too close, or tilted.
       return false;
    }


    public static void initTable() {
        charTable = new char[]{};
        tableKey = 989308623774247734L;
    }
}
