/*
 * Binds the progress layout, whose RelativeLayout root holds one ProgressBar. With only one child
 * to find, bind checks it directly instead of using a labeled block and throws a
 * NullPointerException named after the missing id. The root is stored twice, once as the root and
 * once as vCaProgressRoot.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/** A view binding class for the view of ca_progress.xml. */
public final class CaProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogProgress;

  @NonNull
  public final RelativeLayout vCaProgressRoot;

  private CaProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar dialogProgress,
      @NonNull RelativeLayout vCaProgressRoot) {
    this.rootView = rootView;
    this.dialogProgress = dialogProgress;
    this.vCaProgressRoot = vCaProgressRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, if requested, happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ca_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaProgressBinding bind(@NonNull View rootView) {
    int id = R.id.dialog_progress;
    ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
    if (dialogProgress == null) {
      // The message carries the resource name of dialog_progress.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout; this cast runs after the progress bar check, so a missing
    // bar is reported first.
    RelativeLayout vCaProgressRoot = (RelativeLayout) rootView;

    return new CaProgressBinding((RelativeLayout) rootView, dialogProgress, vCaProgressRoot);
  }
}
