/*
 * Fetches a bitmap over Volley and hands it to a ServerCallback.BackImage. Each request is tagged
 * so cancelAllRequests can drop any that are still pending.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.toolbox.ImageRequest;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.ServerCallback;

public class ContentController extends CAController {

    private final String tagImage = "Image";

    @Override
    public void cancelAllRequests() {
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagImage);

    }

    /*
        getImageBitmap
     */
    public void getImageBitmap(Context context, String imageURL, ServerCallback.BackImage back) {
        // A max width and height of zero keep the image at its decoded size without scaling down.
        // Failures go to the inherited two-argument error listener.
        ImageRequest imageRequest = new ImageRequest(imageURL, back::onSuccess, 0, 0, null, null, makeErrorListener(context, back));
        imageRequest.setTag(tagImage);
        VolleySingleton.getInstance(context).addToRequestQueue(imageRequest);
    }
}
