/*
 * Gives typed access to the views of the fragment_web_view layout. inflate builds the view tree
 * and hands its root to bind. bind looks up the WebView child and either returns a binding holding
 * it or throws a NullPointerException naming the missing ID. The root fills both rootView and
 * containerWebview, so those two fields refer to the same RelativeLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerWebview;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by then.
   */
  private FragmentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerWebview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the call returns the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast with ClassCastException before the
      // WebView lookup runs.
      RelativeLayout containerWebview = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((RelativeLayout) rootView, containerWebview, webView);
    }
    // id can only hold R.id.webView here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
