/*
 * Passes the GoogleMap delivered when an asynchronous map becomes ready to the fragment that
 * requested it. The id chosen at construction decides whether the fragment is treated as the store
 * finder or the store detail screen.
 */
package com.cysario.appcea.ui.fragment;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class StoreMapReadyCallback implements OnMapReadyCallback {
    public final int actionId;
    public final Fragment fragment;

    public StoreMapReadyCallback(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Fragment fragment = this.fragment;
        // Id 0 casts to FindStoreFragment and any other id to StoreDetailFragment, so a mismatched
        // pair fails with ClassCastException when the map arrives.
        switch (this.actionId) {
            case 0:
                FindStoreFragment.onMapReady((FindStoreFragment) fragment, googleMap);
                return;
            default:
                StoreDetailFragment.initMap((StoreDetailFragment) fragment, googleMap);
                return;
        }
    }
}
