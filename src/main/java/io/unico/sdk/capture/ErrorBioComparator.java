/*
 * Comparator for Pair values whose second element is a Camera2CameraInfo; it orders them by the
 * numeric INFO_SUPPORTED_HARDWARE_LEVEL value, largest first.
 */
package io.unico.sdk.capture;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.interop.Camera2CameraInfo;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class ErrorBioComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {

        // The arguments are swapped, b before a, to give descending order, so levels 3, 1 and 0
        // come out in that order. compareValues ranks null below any value, so a camera without a
        // level sorts last.
        return ComparisonsKt.compareValues(((Camera2CameraInfo) ((Pair) b).getSecond()).getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL), ((Camera2CameraInfo) ((Pair) a).getSecond()).getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
    }
}
