/*
 * Camera helpers built on CameraX. createSelector builds a CameraSelector for one lens facing with
 * a CameraFilterAdapter attached. sortCameras orders CameraInfo objects by their Camera2
 * INFO_SUPPORTED_HARDWARE_LEVEL value, using ErrorBioComparator. The class cannot be instantiated
 * from outside because its constructor is private, and it keeps a single static instance.
 */
package io.unico.sdk.capture;

import android.annotation.SuppressLint;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ErrorBio {
    @NotNull
    private static ErrorBio INSTANCE = new ErrorBio();


    @JvmStatic
    @NotNull
    @SuppressLint("UnsafeOptInUsageError")
    public static final CameraSelector createSelector(int lensFacing) {
        // addCameraFilter registers the adapter, so CameraX passes the candidate cameras through
        // it when it resolves this selector.
        return new CameraSelector.Builder().requireLensFacing(lensFacing).addCameraFilter(new CameraFilterAdapter()).build();
    }

    public static List sortCameras(List list) {
        // Returns a new list; the input list keeps its order.
        return sortByHardwareLevel(list);
    }

    // Orders the cameras by supported hardware level, highest first.
    private static final List sortByHardwareLevel(List cameras) {
        Iterable cameraInfos = cameras;
        // Each CameraInfo is paired with its Camera2CameraInfo, so the lookup happens once per
        // camera instead of once per comparison. The size of the list sets the capacity, with 10
        // as the fallback for iterables that are not collections.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameraInfos, 10));
        for (CameraInfo cameraInfo : (Iterable<CameraInfo>) cameraInfos) {
            pairs.add(new Pair(cameraInfo, Camera2CameraInfo.from(cameraInfo)));
        }
        // sortedWith is a stable sort, so cameras with equal levels keep their input order.
        Iterable sortedPairs = CollectionsKt.sortedWith(pairs, new ErrorBioComparator());
        ArrayList sortedCameras = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPairs, 10));
        // Strips the pairs back down to plain CameraInfo objects in sorted order.
        for (Pair pair : (Iterable<Pair>) sortedPairs) {
            sortedCameras.add((CameraInfo) pair.getFirst());
        }
        return sortedCameras;
    }

    private ErrorBio() {
    }
}
