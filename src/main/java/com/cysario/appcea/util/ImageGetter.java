package com.cysario.appcea.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Provides a custom Html ImageGetter that loads drawables from the app's or Android's resources
 */
public class ImageGetter implements Html.ImageGetter {

    private final Context ctx;

    public ImageGetter(Context context) {
        ctx = context;
    }

    public Drawable getDrawable(String source) {
        Drawable drawable;
        int id;

        // The name is looked up first in the app's own package, then in the android package.
        id = ctx.getResources().getIdentifier(source, "drawable", ctx.getPackageName());

        if (id == 0) {
            // the drawable resource wasn't found in our package, maybe it is a stock android drawable?
            id = ctx.getResources().getIdentifier(source, "drawable", "android");
        }

        if (id == 0) {
            // prevent a crash if the resource still can't be found
            return null;
        } else {
            drawable = ctx.getResources().getDrawable(id);
        }

        // Html draws nothing for an image whose bounds are empty, so the drawable's intrinsic size
        // is applied.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
