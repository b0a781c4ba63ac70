/*
 * Wraps the loyalty voucher layout, rooted in a NestedScrollView, with a voucher list, a
 * last-update text, an empty-state container and a regulation container. Both inflate overloads
 * end in bind, which looks up the four children in order and builds the binding only once all are
 * found. A missing child stops binding with a NullPointerException carrying its resource name, so
 * callers need no null checks on these fields.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

@SuppressWarnings("unused")
public final class FragmentLoyaltyVoucherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The list view; it exists alongside vLoyaltyVoucherEmpty in every binding, and nothing here
   * decides which of the two is visible.
   */
  @NonNull
  public final RecyclerView rvLoyaltyVoucher;

  @NonNull
  public final TextView tvLastUpdateVoucher;

  /**
   * Bound as a LinearLayout; a view of another class under this id fails with ClassCastException
   * instead of the missing-id message.
   */
  @NonNull
  public final LinearLayout vLoyaltyVoucherEmpty;

  @NonNull
  public final LinearLayout voucherRegulation;

  /**
   * Private; only bind constructs, after checking each argument for null.
   */
  private FragmentLoyaltyVoucherBinding(@NonNull final NestedScrollView rootView,
      @NonNull final RecyclerView rvLoyaltyVoucher, @NonNull final TextView tvLastUpdateVoucher,
      @NonNull final LinearLayout vLoyaltyVoucherEmpty,
      @NonNull final LinearLayout voucherRegulation) {
    this.rootView = rootView;
    this.rvLoyaltyVoucher = rvLoyaltyVoucher;
    this.tvLastUpdateVoucher = tvLastUpdateVoucher;
    this.vLoyaltyVoucherEmpty = vLoyaltyVoucherEmpty;
    this.voucherRegulation = voucherRegulation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyVoucherBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyVoucherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches the view; the explicit addView below does, and only when asked.
    View root = inflater.inflate(R.layout.fragment_loyalty_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyVoucherBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so the error path can name the one that was absent.
    int id;
    missingId: {
      // The order of these four lookups sets which id is reported when several are missing;
      // rvLoyaltyVoucher is checked first.
      id = R.id.rvLoyaltyVoucher;
      RecyclerView rvLoyaltyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvLoyaltyVoucher == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateVoucher;
      TextView tvLastUpdateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateVoucher == null) {
        break missingId;
      }

      id = R.id.vLoyaltyVoucherEmpty;
      LinearLayout vLoyaltyVoucherEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vLoyaltyVoucherEmpty == null) {
        break missingId;
      }

      id = R.id.voucherRegulation;
      LinearLayout voucherRegulation = ViewBindings.findChildViewById(rootView, id);
      if (voucherRegulation == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a different top element throws ClassCastException.
      return new FragmentLoyaltyVoucherBinding((NestedScrollView) rootView, rvLoyaltyVoucher,
          tvLastUpdateVoucher, vLoyaltyVoucherEmpty, voucherRegulation);
    }
    // Reached only by a break; getResourceName turns the stored id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
