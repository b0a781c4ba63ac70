/*
 * Binds the activity_rule_ceaevc layout, whose ConstraintLayout root contains a toolbar row, a
 * Toolbar, an ElaTextView and a WebView. inflate builds the tree unattached and adds it to a
 * parent only on request. bind then finds the four required children in order and builds the
 * binding, or throws naming the first ID it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ActivityRuleCeaevcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ElaTextView tvToolbar;

  /**
   * The WebView is only located here; nothing in this class configures it or loads content into
   * it.
   */
  @NonNull
  public final WebView webView;

  private ActivityRuleCeaevcBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llToolbar, @NonNull Toolbar toolbar, @NonNull ElaTextView tvToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleCeaevcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleCeaevcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than parent.
    // addView below then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rule_ceaevc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleCeaevcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      ElaTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityRuleCeaevcBinding((ConstraintLayout) rootView, llToolbar, toolbar,
          tvToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
