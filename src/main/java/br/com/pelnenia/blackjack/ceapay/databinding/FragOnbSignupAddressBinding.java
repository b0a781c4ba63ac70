/*
 * Holds typed references to the views of the frag_onb_signup_address layout, whose root is a
 * NestedScrollView. The views are an advance button, three guidelines, seven text fields, a label
 * text view and a title text view. Callers get an instance from one of the inflate methods or by
 * calling bind on an existing view; inflate only creates the view tree and delegates to bind. bind
 * looks up all thirteen children by id, stops at the first absent one, and otherwise hands them to
 * the private constructor.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

/**
 * Every public field is final and, because bind checks each lookup, non-null on any instance.
 */
public final class FragOnbSignupAddressBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEATextField tfCity;

  @NonNull
  public final CEATextField tfComplement;

  @NonNull
  public final CEATextField tfNeighborhood;

  @NonNull
  public final CEATextField tfState;

  @NonNull
  public final CEATextField tfStreet;

  @NonNull
  public final CEATextField tfStreetNumber;

  @NonNull
  public final CEATextField tfZipcode;

  @NonNull
  public final TextView tvEditTextLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, which passes thirteen views it has already checked plus
   * the cast root.
   */
  private FragOnbSignupAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btAdvance, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEATextField tfCity, @NonNull CEATextField tfComplement,
      @NonNull CEATextField tfNeighborhood, @NonNull CEATextField tfState,
      @NonNull CEATextField tfStreet, @NonNull CEATextField tfStreetNumber,
      @NonNull CEATextField tfZipcode, @NonNull TextView tvEditTextLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfCity = tfCity;
    this.tfComplement = tfComplement;
    this.tfNeighborhood = tfNeighborhood;
    this.tfState = tfState;
    this.tfStreet = tfStreet;
    this.tfStreetNumber = tfStreetNumber;
    this.tfZipcode = tfZipcode;
    this.tvEditTextLabel = tvEditTextLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnbSignupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached, so the
    // caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnbSignupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the only attaching is the explicit addView;
    // calling with attachToParent true and a null parent is not allowed.
    View root = inflater.inflate(R.layout.frag_onb_signup_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnbSignupAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block to the error
    // code. For example, if tfZipcode is missing but every view before it exists, ten lookups
    // succeed, id holds R.id.tfZipcode when the break fires, and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The text fields are checked in field-name order, and that order decides which one is
      // reported when several are missing.
      id = R.id.tfCity;
      CEATextField tfCity = rootView.findViewById(id);
      if (tfCity == null) {
        break missingId;
      }

      id = R.id.tfComplement;
      CEATextField tfComplement = rootView.findViewById(id);
      if (tfComplement == null) {
        break missingId;
      }

      id = R.id.tfNeighborhood;
      CEATextField tfNeighborhood = rootView.findViewById(id);
      if (tfNeighborhood == null) {
        break missingId;
      }

      id = R.id.tfState;
      CEATextField tfState = rootView.findViewById(id);
      if (tfState == null) {
        break missingId;
      }

      id = R.id.tfStreet;
      CEATextField tfStreet = rootView.findViewById(id);
      if (tfStreet == null) {
        break missingId;
      }

      id = R.id.tfStreetNumber;
      CEATextField tfStreetNumber = rootView.findViewById(id);
      if (tfStreetNumber == null) {
        break missingId;
      }

      id = R.id.tfZipcode;
      CEATextField tfZipcode = rootView.findViewById(id);
      if (tfZipcode == null) {
        break missingId;
      }

      id = R.id.tvEditTextLabel;
      TextView tvEditTextLabel = rootView.findViewById(id);
      if (tvEditTextLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a NestedScrollView.
      return new FragOnbSignupAddressBinding((NestedScrollView) rootView, btAdvance,
          guidelineBottom, guidelineEnd, guidelineStart, tfCity, tfComplement, tfNeighborhood,
          tfState, tfStreet, tfStreetNumber, tfZipcode, tvEditTextLabel, tvTitle);
    }
    // getResourceName converts the id that was last tried into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
