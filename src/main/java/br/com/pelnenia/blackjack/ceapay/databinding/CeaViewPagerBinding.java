/*
 * Binds the cea_view_pager layout, a material TabLayout and a ViewPager2 inside a LinearLayout
 * root. The inflate overloads create the view tree and pass it to bind, which returns a binding
 * only when both children are present.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.pelnenia.blackjack.ceapay.R;

import com.google.android.material.tabs.TabLayout;

public final class CeaViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final ViewPager2 vpFragments;

  private CeaViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTitles,
      @NonNull ViewPager2 vpFragments) {
    this.rootView = rootView;
    this.tlTitles = tlTitles;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true is honored by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cea_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tlTitles is looked up before vpFragments, so when both are absent the message names
    // tlTitles.
    missingId: {
      id = R.id.tlTitles;
      TabLayout tlTitles = rootView.findViewById(id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.vpFragments;
      ViewPager2 vpFragments = rootView.findViewById(id);
      if (vpFragments == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout, and a different root
      // type throws ClassCastException.
      return new CeaViewPagerBinding((LinearLayout) rootView, tlTitles, vpFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
