/*
 * Gives typed, non-null references to the views of the fragment_about layout. Twelve children are
 * looked up by ID, and the root is exposed twice: privately as rootView and publicly as
 * aboutFragment. Both inflate methods end in bind, which also works on a root inflated elsewhere.
 * bind casts the root to CoordinatorLayout first, then looks up the twelve children in a fixed
 * order. It builds the binding only when every lookup succeeds and otherwise throws with the first
 * missing ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView and getRoot(), since bind assigns the cast root to it.
   */
  @NonNull
  public final CoordinatorLayout aboutFragment;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final ImageView caLogo;

  @NonNull
  public final TextView caModas;

  @NonNull
  public final TextView copyrightTxt;

  @NonNull
  public final ImageView division;

  @NonNull
  public final TextView fid;

  @NonNull
  public final RelativeLayout grayBackground;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAboutTexts;

  @NonNull
  public final TextView talkToUsTxt;

  @NonNull
  public final TextView version;

  /**
   * Private; only bind calls it, passing the same root for both rootView and aboutFragment.
   */
  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout aboutFragment, @NonNull TextView addressTxt,
      @NonNull ImageView caLogo, @NonNull TextView caModas, @NonNull TextView copyrightTxt,
      @NonNull ImageView division, @NonNull TextView fid, @NonNull RelativeLayout grayBackground,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAboutTexts, @NonNull TextView talkToUsTxt,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutFragment = aboutFragment;
    this.addressTxt = addressTxt;
    this.caLogo = caLogo;
    this.caModas = caModas;
    this.copyrightTxt = copyrightTxt;
    this.division = division;
    this.fid = fid;
    this.grayBackground = grayBackground;
    this.ibBack = ibBack;
    this.rlAbout = rlAbout;
    this.rlAboutTexts = rlAboutTexts;
    this.talkToUsTxt = talkToUsTxt;
    this.version = version;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup exits this labeled block with id still set to that view's ID, so the message
    // below can name it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when children are also missing.
      CoordinatorLayout aboutFragment = (CoordinatorLayout) rootView;

      // Lookup order decides the message. If both ca_logo and version are missing, only ca_logo is
      // reported, since the block exits at the first failure.
      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.ca_logo;
      ImageView caLogo = ViewBindings.findChildViewById(rootView, id);
      if (caLogo == null) {
        break missingId;
      }

      id = R.id.ca_modas;
      TextView caModas = ViewBindings.findChildViewById(rootView, id);
      if (caModas == null) {
        break missingId;
      }

      id = R.id.copyright_txt;
      TextView copyrightTxt = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTxt == null) {
        break missingId;
      }

      id = R.id.division;
      ImageView division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.fid;
      TextView fid = ViewBindings.findChildViewById(rootView, id);
      if (fid == null) {
        break missingId;
      }

      id = R.id.gray_background;
      RelativeLayout grayBackground = ViewBindings.findChildViewById(rootView, id);
      if (grayBackground == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_about_texts;
      RelativeLayout rlAboutTexts = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutTexts == null) {
        break missingId;
      }

      id = R.id.talk_to_us_txt;
      TextView talkToUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (talkToUsTxt == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Thirteen view references reach the constructor; only aboutFragment comes from the root
      // rather than from a lookup.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, aboutFragment, addressTxt,
          caLogo, caModas, copyrightTxt, division, fid, grayBackground, ibBack, rlAbout,
          rlAboutTexts, talkToUsTxt, version);
    }
    // getResourceName gives the ID in its full package:type/name form, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
