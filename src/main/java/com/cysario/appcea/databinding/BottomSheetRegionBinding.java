/*
 * Binds the region bottom sheet, whose CoordinatorLayout root holds a LinearLayout container, an
 * EditText, a send button, two progress bars and two text views. inflate loads the layout and
 * passes the result to bind. bind resolves each child by id and builds the binding only if all
 * seven children are present. A missing child stops the lookups and raises a NullPointerException
 * that carries the resource name of that id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/** A view binding class for the view of bottom_sheet_region.xml. */
public final class BottomSheetRegionBinding implements ViewBinding {
  /**
   * Only the root is typed as a CoordinatorLayout; all the children are found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final Button btnSendZip;

  @NonNull
  public final EditText etRegionCep;

  @NonNull
  public final ProgressBar loadCep;

  @NonNull
  public final ProgressBar loadCep2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvErrorCep;

  private BottomSheetRegionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull Button btnSendZip,
      @NonNull EditText etRegionCep, @NonNull ProgressBar loadCep,
      @NonNull ProgressBar loadCep2, @NonNull TextView textView5,
      @NonNull TextView tvErrorCep) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnSendZip = btnSendZip;
    this.etRegionCep = etRegionCep;
    this.loadCep = loadCep;
    this.loadCep2 = loadCep2;
    this.textView5 = textView5;
    this.tvErrorCep = tvErrorCep;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than to the inflater.
    View root = inflater.inflate(R.layout.bottom_sheet_region, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Control leaves this block in one of two ways: it returns a complete binding, or it breaks
    // with id set to the lookup that failed.
    missingId: {
      // Some ids differ from their field names, such as bottom_sheet_container for
      // bottomSheetContainer; the id must match the layout resource, not the field.
      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.btnSendZip;
      Button btnSendZip = ViewBindings.findChildViewById(rootView, id);
      if (btnSendZip == null) {
        break missingId;
      }

      id = R.id.et_region_cep;
      EditText etRegionCep = ViewBindings.findChildViewById(rootView, id);
      if (etRegionCep == null) {
        break missingId;
      }

      id = R.id.loadCep;
      ProgressBar loadCep = ViewBindings.findChildViewById(rootView, id);
      if (loadCep == null) {
        break missingId;
      }

      // loadCep and loadCep2 are separate ids, and both must be present; one does not stand in for
      // the other.
      id = R.id.loadCep2;
      ProgressBar loadCep2 = ViewBindings.findChildViewById(rootView, id);
      if (loadCep2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_error_cep;
      TextView tvErrorCep = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCep == null) {
        break missingId;
      }

      // This casts the root; if the layout's root were not a CoordinatorLayout, it throws
      // ClassCastException.
      return new BottomSheetRegionBinding((CoordinatorLayout) rootView, bottomSheetContainer,
          btnSendZip, etRegionCep, loadCep, loadCep2, textView5, tvErrorCep);
    }
    // For example, if et_region_cep is absent, id still holds R.id.et_region_cep and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
