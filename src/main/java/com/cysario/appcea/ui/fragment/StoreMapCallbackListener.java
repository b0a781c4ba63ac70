/*
 * Serves the store map screens as two kinds of callback. Camera-move-start events are dispatched
 * by id to FindStoreFragment or StoreDetailFragment, while a Play Services task success carrying a
 * Location always goes to FindStoreFragment; the id only affects camera events.
 */
package com.cysario.appcea.ui.fragment;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StoreMapCallbackListener implements OnSuccessListener, GoogleMap.OnCameraMoveStartedListener {
    public final int actionId;
    public final Fragment fragment;

    public StoreMapCallbackListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        int actionId = this.actionId;
        Fragment fragment = this.fragment;
        // Id 1 means the fragment is a FindStoreFragment; any other id casts it to
        // StoreDetailFragment. The reason code i from the map is passed through unchanged.
        switch (actionId) {
            case 1:
                FindStoreFragment.handleMapToolbar((FindStoreFragment) fragment, i);
                return;
            default:
                StoreDetailFragment.setMapToolbarFor((StoreDetailFragment) fragment, i);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FindStoreFragment.onLocationReceived((FindStoreFragment) this.fragment, (Location) obj);
    }
}
