/*
 * Wraps the ScrollView of the cea_big_text_radio_group layout together with its ll_items
 * LinearLayout, so callers reach the list container without searching for it. Either inflate
 * variant inflates the layout and hands the root to bind. bind looks the child up once and fails
 * fast with the missing id's resource name if it is absent.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaBigTextRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llItems;

  private CeaBigTextRadioGroupBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llItems) {
    this.rootView = rootView;
    this.llItems = llItems;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBigTextRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBigTextRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_big_text_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBigTextRadioGroupBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      LinearLayout llItems = (LinearLayout) rootView.findViewById(R.id.ll_items);
      if (llItems == null) {
        id = R.id.ll_items;
        break missingId;
      }

      return new CeaBigTextRadioGroupBinding((ScrollView) rootView, llItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
