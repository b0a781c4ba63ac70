/*
 * Passes two kinds of outcome back to the PickupInPointActivity it holds: the result of the screen
 * that activity opens, and the device location it requests. One specific result code clears the
 * typed postal code. A non-null location starts a store lookup for the selected item.
 */
package com.cysario.appcea.ui.activity.availability;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cysario.appcea.domian.controller.StoreController;
import com.cysario.appcea.ui.activity.CAActivity;

// Handles both the result of the pickup result screen and the current-location lookup
public final class ActivityResultListener implements CAActivity.ResultHandler, OnSuccessListener {

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == PickupInPointResultActivity.Companion.getAVAILABLE_IN_STORE_RESULT_CLEAR_SEARCH_PARAMS()) {
            this.activity.clearSearchParams();
        }

    }

    @Override
    public final void onSuccess(Object success) {
        Location location = (Location)success;
        if (location != null && !activity.locationRequestLock) {
            // The lock is set before the lookup so that later location callbacks are dropped. The
            // activity releases it in its own onSuccess and onFailure.
            activity.locationRequestLock = true;
            new StoreController().storePickupByLocation(activity, activity.getSelectedPickupList(), location, activity);
        }
    }

    public final PickupInPointActivity activity;

    public ActivityResultListener(PickupInPointActivity activity) {
        this.activity = activity;
    }

}
