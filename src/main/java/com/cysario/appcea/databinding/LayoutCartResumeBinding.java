/*
 * Binds the cart summary layout, R.layout.layout_cart_resume, to seven typed child fields under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child in a fixed order and builds the binding only when all seven exist; otherwise
 * it throws, naming the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutCartResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibMoreInfo;

  @NonNull
  public final LinearLayout llMinhaceaResumeText;

  @NonNull
  public final RelativeLayout rlItemsList;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only exposed here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCartResumeValues;

  @NonNull
  public final TextView tvCondiction;

  @NonNull
  public final TextView tvPromoterResume;

  private LayoutCartResumeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibMoreInfo, @NonNull LinearLayout llMinhaceaResumeText,
      @NonNull RelativeLayout rlItemsList, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvCartResumeValues, @NonNull TextView tvCondiction,
      @NonNull TextView tvPromoterResume) {
    this.rootView = rootView;
    this.ibMoreInfo = ibMoreInfo;
    this.llMinhaceaResumeText = llMinhaceaResumeText;
    this.rlItemsList = rlItemsList;
    this.rlTitle = rlTitle;
    this.rvCartResumeValues = rvCartResumeValues;
    this.tvCondiction = tvCondiction;
    this.tvPromoterResume = tvPromoterResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; the root is attached
    // below only when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.layout_cart_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which id gets reported: if ib_more_info and ll_minhacea_resume_text
    // are both missing, the first break fires with id at R.id.ib_more_info, and the second view is
    // never checked.
    missingId: {
      id = R.id.ib_more_info;
      ImageButton ibMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_minhacea_resume_text;
      LinearLayout llMinhaceaResumeText = ViewBindings.findChildViewById(rootView, id);
      if (llMinhaceaResumeText == null) {
        break missingId;
      }

      id = R.id.rl_items_list;
      RelativeLayout rlItemsList = ViewBindings.findChildViewById(rootView, id);
      if (rlItemsList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_cart_resume_values;
      RecyclerView rvCartResumeValues = ViewBindings.findChildViewById(rootView, id);
      if (rvCartResumeValues == null) {
        break missingId;
      }

      id = R.id.tv_condiction;
      TextView tvCondiction = ViewBindings.findChildViewById(rootView, id);
      if (tvCondiction == null) {
        break missingId;
      }

      id = R.id.tv_promoter_resume;
      TextView tvPromoterResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterResume == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCartResumeBinding((LinearLayout) rootView, ibMoreInfo, llMinhaceaResumeText,
          rlItemsList, rlTitle, rvCartResumeValues, tvCondiction, tvPromoterResume);
    }
    // id still holds the last identifier tried, so getResourceName yields that child's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
