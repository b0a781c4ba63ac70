/*
 * Inflates or binds the drag-and-drop step layout. It exposes the toolbar, title and description
 * text, three image slots with their cancel images, three further text views, a GridView, a nested
 * ConstraintLayout, a Guideline, the onboarding header and arrow buttons, the indicators and the
 * footer. Both inflate overloads route the inflated root into bind, which performs twenty-two id
 * lookups under that root in a fixed order. The first lookup that returns null aborts the rest and
 * throws a NullPointerException naming that id, so the holder is built only when every lookup
 * succeeds. The references are final, so callers read them directly after construction.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentStepDragInDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  /**
   * Typed as a ConstraintLayout Guideline. It is a child view found by id like the others, and it
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView headerNewOnboard;

  /**
   * Declared as TextView, as are the next two fields. bind assigns whatever view carries the id to
   * a TextView variable, so a view of another type throws ClassCastException.
   */
  @NonNull
  public final TextView imageView16;

  @NonNull
  public final TextView imageView17;

  @NonNull
  public final TextView imageView18;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCancel2;

  @NonNull
  public final ImageView imgCancel3;

  @NonNull
  public final LinearLayout indicators;

  /**
   * Holds the root itself rather than a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextNewOnboard;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final TextView stepTopTitle;

  /**
   * A ConstraintLayout found by id under the root, unlike mainContent.
   */
  @NonNull
  public final ConstraintLayout tela;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelDescription;

  @NonNull
  public final GridView viewDinamic;

  /**
   * Private and reached only from bind. With seven ImageView and five TextView parameters,
   * swapping two of them in the call would compile and silently mis-wire the fields, so the order
   * must match.
   */
  private FragmentStepDragInDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull Guideline guideline3,
      @NonNull ImageView headerNewOnboard, @NonNull TextView imageView16,
      @NonNull TextView imageView17, @NonNull TextView imageView18, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgCancel,
      @NonNull ImageView imgCancel2, @NonNull ImageView imgCancel3,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton nextNewOnboard, @NonNull ImageButton previousNewOnboard,
      @NonNull TextView stepTopTitle, @NonNull ConstraintLayout tela,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelDescription,
      @NonNull GridView viewDinamic) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.guideline3 = guideline3;
    this.headerNewOnboard = headerNewOnboard;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgCancel = imgCancel;
    this.imgCancel2 = imgCancel2;
    this.imgCancel3 = imgCancel3;
    this.indicators = indicators;
    this.mainContent = mainContent;
    this.nextNewOnboard = nextNewOnboard;
    this.previousNewOnboard = previousNewOnboard;
    this.stepTopTitle = stepTopTitle;
    this.tela = tela;
    this.toolbar = toolbar;
    this.tvLabelDescription = tvLabelDescription;
    this.viewDinamic = viewDinamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDragInDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDragInDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root detached. When attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_step_drag_in_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDragInDropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Labelled block: each break jumps past the return to the error path with id still set to the
    // lookup that failed. Ids later in the order are never checked.
    missingId: {
      id = R.id.container_new_onboard;
      ConstraintLayout containerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (containerNewOnboard == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_horizontal_separator;
      LinearLayout footerHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      id = R.id.imageView16;
      TextView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      TextView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      TextView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      // Example: if img_1 and the views before it are found but img_2 is not, id becomes
      // R.id.img_2. The break then skips img_3 and every later lookup, and the thrown message
      // names img_2.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_cancel_2;
      ImageView imgCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel2 == null) {
        break missingId;
      }

      id = R.id.img_cancel_3;
      ImageView imgCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel3 == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the first fifteen lookups succeed, a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next_new_onboard;
      ImageButton nextNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (nextNewOnboard == null) {
        break missingId;
      }

      id = R.id.previous_new_onboard;
      ImageButton previousNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (previousNewOnboard == null) {
        break missingId;
      }

      id = R.id.step_top_title;
      TextView stepTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTopTitle == null) {
        break missingId;
      }

      id = R.id.tela;
      ConstraintLayout tela = ViewBindings.findChildViewById(rootView, id);
      if (tela == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabelDescription;
      TextView tvLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDescription == null) {
        break missingId;
      }

      id = R.id.viewDinamic;
      // A GridView lookup like the rest. It is the last id checked, so a missing viewDinamic is
      // reported only after all twenty-one earlier views were found.
      GridView viewDinamic = ViewBindings.findChildViewById(rootView, id);
      if (viewDinamic == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which is what the @NonNull fields promise to
      // callers.
      return new FragmentStepDragInDropBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, guideline3, headerNewOnboard, imageView16,
          imageView17, imageView18, img1, img2, img3, imgCancel, imgCancel2, imgCancel3, indicators,
          mainContent, nextNewOnboard, previousNewOnboard, stepTopTitle, tela, toolbar,
          tvLabelDescription, viewDinamic);
    }
    // getResourceName gives the full name of the failed id, which is appended to the message so
    // the missing view can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
