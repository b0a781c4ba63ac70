/*
 * Wraps an inflated account-access layout and holds typed references to seven views inside it,
 * each looked up once by id so callers never repeat the lookups. Both inflate methods build the
 * tree from R.layout.fragment_account_access and pass it to bind. bind checks every required id in
 * a fixed order and creates the instance only when all of them are found. Every field is final and
 * set in the private constructor, so a built instance holds no null views; a missing id instead
 * ends bind with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class FragmentAccountAccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading loading;

  @NonNull
  public final RecyclerView rvHelpContent;

  @NonNull
  public final TextView tvHelpDisclaimer;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * passed here.
   */
  private FragmentAccountAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEAGenericLoading loading, @NonNull RecyclerView rvHelpContent,
      @NonNull TextView tvHelpDisclaimer, @NonNull TextView tvHelpTitle,
      @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loading = loading;
    this.rvHelpContent = rvHelpContent;
    this.tvHelpDisclaimer = tvHelpDisclaimer;
    this.tvHelpTitle = tvHelpTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root to it; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_account_access, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the code after it, while reaching the return
    // means every view was found.
    missingId: {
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

      id = R.id.loading;
      CEAGenericLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvHelpContent;
      RecyclerView rvHelpContent = rootView.findViewById(id);
      if (rvHelpContent == null) {
        break missingId;
      }

      id = R.id.tvHelpDisclaimer;
      TextView tvHelpDisclaimer = rootView.findViewById(id);
      if (tvHelpDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type fails here with
      // ClassCastException rather than with the missing-id error.
      return new FragmentAccountAccessBinding((NestedScrollView) rootView, guidelineEnd,
          guidelineStart, loading, rvHelpContent, tvHelpDisclaimer, tvHelpTitle, tvPhoneTitle);
    }
    // getResourceName turns the int id into its full resource name for the message; for example,
    // if guideline_end was the first lookup to fail, that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
