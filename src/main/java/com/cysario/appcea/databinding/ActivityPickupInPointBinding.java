/*
 * Gives typed access to the views of the activity_pickup_in_point layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and passes its root to bind. bind looks up nine
 * required children in order, turning the drivethruLayout view into a DrivethruTopMessageBinding
 * along the way. It then builds one immutable instance, or throws naming the first id it could not
 * find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityPickupInPointBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText availableCep;

  @NonNull
  public final ImageView availableImage;

  @NonNull
  public final TextView availableName;

  @NonNull
  public final CAButton availableSearchByCep;

  @NonNull
  public final MaterialButton availableSearchByGps;

  /**
   * Declared as TextView, so the lookup only requires the view with this id to be a TextView.
   */
  @NonNull
  public final TextView availableSizeEditText;

  @NonNull
  public final ImageView availableSpinnerIndicator;

  /**
   * Holds the binding of an included layout, not the raw view; its fields come from
   * DrivethruTopMessageBinding.bind on the view found with id drivethruLayout.
   */
  @NonNull
  public final DrivethruTopMessageBinding drivethruLayout;

  @NonNull
  public final LinearLayout sizeLinearLayout;

  private ActivityPickupInPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText availableCep, @NonNull ImageView availableImage,
      @NonNull TextView availableName, @NonNull CAButton availableSearchByCep,
      @NonNull MaterialButton availableSearchByGps, @NonNull TextView availableSizeEditText,
      @NonNull ImageView availableSpinnerIndicator,
      @NonNull DrivethruTopMessageBinding drivethruLayout,
      @NonNull LinearLayout sizeLinearLayout) {
    this.rootView = rootView;
    this.availableCep = availableCep;
    this.availableImage = availableImage;
    this.availableName = availableName;
    this.availableSearchByCep = availableSearchByCep;
    this.availableSearchByGps = availableSearchByGps;
    this.availableSizeEditText = availableSizeEditText;
    this.availableSpinnerIndicator = availableSpinnerIndicator;
    this.drivethruLayout = drivethruLayout;
    this.sizeLinearLayout = sizeLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupInPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupInPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's CoordinatorLayout, not parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pickup_in_point, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupInPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error code with id naming the view that
    // failed.
    missingId: {
      id = R.id.available_cep;
      EditText availableCep = ViewBindings.findChildViewById(rootView, id);
      if (availableCep == null) {
        break missingId;
      }

      id = R.id.available_image;
      ImageView availableImage = ViewBindings.findChildViewById(rootView, id);
      if (availableImage == null) {
        break missingId;
      }

      id = R.id.available_name;
      TextView availableName = ViewBindings.findChildViewById(rootView, id);
      if (availableName == null) {
        break missingId;
      }

      id = R.id.available_search_by_cep;
      // The generic lookup is cast to CAButton on assignment, so a view with this id of another
      // type throws ClassCastException.
      CAButton availableSearchByCep = ViewBindings.findChildViewById(rootView, id);
      if (availableSearchByCep == null) {
        break missingId;
      }

      id = R.id.available_search_by_gps;
      MaterialButton availableSearchByGps = ViewBindings.findChildViewById(rootView, id);
      if (availableSearchByGps == null) {
        break missingId;
      }

      id = R.id.available_size_edit_text;
      TextView availableSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeEditText == null) {
        break missingId;
      }

      id = R.id.available_spinner_indicator;
      ImageView availableSpinnerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (availableSpinnerIndicator == null) {
        break missingId;
      }

      id = R.id.drivethruLayout;
      // Fetched as a plain View because its children are resolved by the nested binding on the
      // next line; the nested binding is built before size_linear_layout is looked up.
      View drivethruLayout = ViewBindings.findChildViewById(rootView, id);
      if (drivethruLayout == null) {
        break missingId;
      }
      DrivethruTopMessageBinding drivethruLayoutBinding = DrivethruTopMessageBinding.bind(drivethruLayout);

      id = R.id.size_linear_layout;
      LinearLayout sizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLinearLayout == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a CoordinatorLayout.
      return new ActivityPickupInPointBinding((CoordinatorLayout) rootView, availableCep,
          availableImage, availableName, availableSearchByCep, availableSearchByGps,
          availableSizeEditText, availableSpinnerIndicator, drivethruLayoutBinding, sizeLinearLayout);
    }
    // Example: if available_cep is present but available_image is absent, id still holds
    // R.id.available_image, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
