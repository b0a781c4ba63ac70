/*
 * Binds a two-button dialog layout. It has a LinearLayout root with header, body, footer and
 * relativeBody LinearLayouts, a title TextView, two ElaTextView body texts, and ok and cancel
 * MaterialButtons. Callers obtain it through inflate, which loads ela_dialog_v2_layout and passes
 * it to bind, or through bind on an existing view. bind resolves all nine children before calling
 * the private constructor, so each field is non-null once a binding exists. Because the fields are
 * final and public, callers set text and listeners on these views directly.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ElaDialogV2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MaterialButton ok;

  /**
   * relativeBody is typed and looked up as a LinearLayout. If relative_body is declared as a
   * different view class, bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeBody;

  @NonNull
  public final ElaTextView textBody;

  @NonNull
  public final ElaTextView textSubBody;

  @NonNull
  public final TextView title;

  private ElaDialogV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull MaterialButton cancel, @NonNull LinearLayout footer, @NonNull LinearLayout header,
      @NonNull MaterialButton ok, @NonNull LinearLayout relativeBody,
      @NonNull ElaTextView textBody, @NonNull ElaTextView textSubBody, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.footer = footer;
    this.header = header;
    this.ok = ok;
    this.relativeBody = relativeBody;
    this.textBody = textBody;
    this.textSubBody = textSubBody;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs nine lookups in this order: body, cancel, footer, header, ok, relative_body, textBody,
   * textSubBody, title. For example, if ok and title are both missing, the break happens at ok
   * with id = R.id.ok. Only ok is reported, and title is never searched for.
   */
  @NonNull
  public static ElaDialogV2LayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.relative_body;
      LinearLayout relativeBody = ViewBindings.findChildViewById(rootView, id);
      if (relativeBody == null) {
        break missingId;
      }

      id = R.id.textBody;
      ElaTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textSubBody;
      ElaTextView textSubBody = ViewBindings.findChildViewById(rootView, id);
      if (textSubBody == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine children have passed the null checks above, so the constructor receives no nulls.
      // The root cast here is the last check and fails with ClassCastException for a root that is
      // not a LinearLayout.
      return new ElaDialogV2LayoutBinding((LinearLayout) rootView, body, cancel, footer, header, ok,
          relativeBody, textBody, textSubBody, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ElaDialogV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the same attached result as
   * letting the inflater attach. Unlike that route, it still returns the layout root rather than
   * parent, and that root is what bind needs.
   */
  @NonNull
  public static ElaDialogV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ela_dialog_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
