/*
 * Wraps the inflated mission_recycle_qrcode_scan layout, keeping its LinearLayout root, a skip
 * button, a logo image and two text views as final fields. inflate builds the view tree and hands
 * it to bind, and bind can also be called on an existing tree. bind looks each child up by id and
 * either builds the holder or throws, naming the first id it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;

public final class MissionRecycleQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElaButton btnSkipTutorial;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvPrimarySubtitle;

  @NonNull
  public final TextView tvPrimaryTitle;

  private MissionRecycleQrcodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull ElaButton btnSkipTutorial, @NonNull ImageView imgLogo,
      @NonNull TextView tvPrimarySubtitle, @NonNull TextView tvPrimaryTitle) {
    this.rootView = rootView;
    this.btnSkipTutorial = btnSkipTutorial;
    this.imgLogo = imgLogo;
    this.tvPrimarySubtitle = tvPrimarySubtitle;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRecycleQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, and false stops the other overload
    // from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionRecycleQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params and the next
    // line does the adding. That addView throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.mission_recycle_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionRecycleQrcodeScanBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_skip_tutorial;
      ElaButton btnSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorial == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_primary_subtitle;
      TextView tvPrimarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimarySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_title;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new MissionRecycleQrcodeScanBinding((LinearLayout) rootView, btnSkipTutorial, imgLogo,
          tvPrimarySubtitle, tvPrimaryTitle);
    }
    // Example: with btn_skip_tutorial present but img_logo absent, id still holds R.id.img_logo,
    // so the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
