/*
 * Keeps typed references to the views of the fragment_gamification_register_child layout, whose
 * root is a LinearLayout. inflate builds the view tree from that resource and passes it to bind,
 * and bind can also be called on a tree the caller already holds; the private constructor is
 * reached only from bind. bind looks up twelve children by id in a set order, stops at the first
 * one that is absent and throws, so a returned instance has every public field filled. The root is
 * exposed through getRoot and is the same object as mainContent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAGamificationEditText;

public final class FragmentGamificationRegisterChildBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout instance that bind also passes in as mainContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout linearContents;

  /**
   * Filled from the cast root rather than by id, so it is identical to getRoot() and not a
   * separate child.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvPrimaryRegisterValue;

  /**
   * Both edit-text fields must resolve to CAGamificationEditText; a plain view with the same id
   * would make the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final CAGamificationEditText tvRegisterChildEdittextDate;

  @NonNull
  public final CAGamificationEditText tvRegisterChildEdittextName;

  @NonNull
  public final TextView tvRegisterChildLabelDate;

  @NonNull
  public final TextView tvRegisterChildLabelGenre;

  @NonNull
  public final AppCompatRadioButton tvRegisterChildLabelGenreFemale;

  @NonNull
  public final AppCompatRadioButton tvRegisterChildLabelGenreMale;

  @NonNull
  public final TextView tvRegisterChildLabelName;

  @NonNull
  public final RadioGroup tvRegisterChildLabelRadioGroup;

  private FragmentGamificationRegisterChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB,
      @NonNull LinearLayout linearContents, @NonNull LinearLayout mainContent,
      @NonNull TextView tvPrimaryRegisterValue,
      @NonNull CAGamificationEditText tvRegisterChildEdittextDate,
      @NonNull CAGamificationEditText tvRegisterChildEdittextName,
      @NonNull TextView tvRegisterChildLabelDate, @NonNull TextView tvRegisterChildLabelGenre,
      @NonNull AppCompatRadioButton tvRegisterChildLabelGenreFemale,
      @NonNull AppCompatRadioButton tvRegisterChildLabelGenreMale,
      @NonNull TextView tvRegisterChildLabelName,
      @NonNull RadioGroup tvRegisterChildLabelRadioGroup) {
    this.rootView = rootView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.linearContents = linearContents;
    this.mainContent = mainContent;
    this.tvPrimaryRegisterValue = tvPrimaryRegisterValue;
    this.tvRegisterChildEdittextDate = tvRegisterChildEdittextDate;
    this.tvRegisterChildEdittextName = tvRegisterChildEdittextName;
    this.tvRegisterChildLabelDate = tvRegisterChildLabelDate;
    this.tvRegisterChildLabelGenre = tvRegisterChildLabelGenre;
    this.tvRegisterChildLabelGenreFemale = tvRegisterChildLabelGenreFemale;
    this.tvRegisterChildLabelGenreMale = tvRegisterChildLabelGenreMale;
    this.tvRegisterChildLabelName = tvRegisterChildLabelName;
    this.tvRegisterChildLabelRadioGroup = tvRegisterChildLabelRadioGroup;
  }

  /**
   * Returns the root handed to bind, which the caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentGamificationRegisterChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationRegisterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given;
    // the parent only shapes its layout params, and attachment is done separately just after.
    View root = inflater.inflate(R.layout.fragment_gamification_register_child, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported even though the root may
    // already be in the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts for mainContent and the constructor argument
   * throw a ClassCastException.
   */
  @NonNull
  public static FragmentGamificationRegisterChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so on a break it names the failing view; if layoutA and
    // layoutB exist but linearContents does not, the message names linearContents and nothing
    // after it is searched.
    missingId: {
      id = R.id.layoutA;
      LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layoutB;
      LinearLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      // This step does no search, so it cannot break the block and leaves id at linearContents.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_primary_register_value;
      TextView tvPrimaryRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryRegisterValue == null) {
        break missingId;
      }

      id = R.id.tv_register_child_edittext_date;
      CAGamificationEditText tvRegisterChildEdittextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildEdittextDate == null) {
        break missingId;
      }

      id = R.id.tv_register_child_edittext_name;
      CAGamificationEditText tvRegisterChildEdittextName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildEdittextName == null) {
        break missingId;
      }

      id = R.id.tv_register_child_label_date;
      TextView tvRegisterChildLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_register_child_label_genre;
      TextView tvRegisterChildLabelGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelGenre == null) {
        break missingId;
      }

      // The female and male radio buttons and their RadioGroup are each looked up independently
      // from rootView, so each needs its own id present somewhere under the root.
      id = R.id.tv_register_child_label_genre_female;
      AppCompatRadioButton tvRegisterChildLabelGenreFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelGenreFemale == null) {
        break missingId;
      }

      id = R.id.tv_register_child_label_genre_male;
      AppCompatRadioButton tvRegisterChildLabelGenreMale = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelGenreMale == null) {
        break missingId;
      }

      id = R.id.tv_register_child_label_name;
      TextView tvRegisterChildLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelName == null) {
        break missingId;
      }

      id = R.id.tv_register_child_label_radio_group;
      RadioGroup tvRegisterChildLabelRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterChildLabelRadioGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentGamificationRegisterChildBinding((LinearLayout) rootView, layoutA, layoutB,
          linearContents, mainContent, tvPrimaryRegisterValue, tvRegisterChildEdittextDate,
          tvRegisterChildEdittextName, tvRegisterChildLabelDate, tvRegisterChildLabelGenre,
          tvRegisterChildLabelGenreFemale, tvRegisterChildLabelGenreMale, tvRegisterChildLabelName,
          tvRegisterChildLabelRadioGroup);
    }
    // Converts the id left by the failed step into its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
