/*
 * Holds typed references to the views of the frag_home layout so callers can reach them without
 * repeated lookups. A binding is made either by one of the inflate methods, which both end in
 * bind, or by calling bind directly on a view already inflated from that layout. bind finds each
 * required view under the root by its resource ID, stops at the first one that is absent, and
 * reports that ID's resource name in a NullPointerException. Otherwise it passes every view to the
 * private constructor, which stores them in final fields. The root must itself be a
 * SwipeRefreshLayout, and it is exposed both through getRoot and through the swipeRefreshHome
 * field.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAColoredErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAImageErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIconList;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;

public final class FragHomeBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; the same instance is also stored under another
   * name in swipeRefreshHome.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind passes only
   * non-null views, so the NonNull markers hold for the life of the binding. A field's declared
   * type must match the view class used in the layout, because findViewById in bind returns it as
   * that type and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final CEAPayActionBar abHeaderActionBar;

  @NonNull
  public final CEAColoredErrorState esNews;

  @NonNull
  public final CEAColoredErrorState esSeeMore;

  @NonNull
  public final CEAColoredErrorState esServices;

  @NonNull
  public final Group gpNews;

  @NonNull
  public final Group gpSeeMore;

  @NonNull
  public final Group gpServices;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValueHorizontalIconList lvAvailableLimits;

  @NonNull
  public final CEALabelValueHorizontalIconList lvAvailableLoan;

  @NonNull
  public final CEALabelValueHorizontalIconList lvCurrentInvoice;

  @NonNull
  public final ConstraintLayout newsContainer;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvSeeMore;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final ConstraintLayout seeMoreContainer;

  @NonNull
  public final ConstraintLayout servicesContainer;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always refers to the
   * same instance as rootView and can never trigger the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final TextView tvAvailableServicesLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsLabel;

  @NonNull
  public final TextView tvSeeMoreLabel;

  @NonNull
  public final Group vContentGroup;

  @NonNull
  public final View vDividerAvailableLimitsAvailableLoan;

  @NonNull
  public final View vDividerCurrentInvoiceAvailableLimits;

  @NonNull
  public final View vDividerNameCurrentInvoice;

  @NonNull
  public final View vDividerNewsSeeMore;

  @NonNull
  public final View vDividerServicesNews;

  @NonNull
  public final View vDividerShortcutServices;

  @NonNull
  public final CEAImageErrorState vErrorHome;

  @NonNull
  public final View vShortcutSeparator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Arguments are matched by position, so this list must stay in step with the single
   * call in bind. Several neighbouring parameters share a type, such as the three
   * CEAColoredErrorState or the four RecyclerView values, so a swap would still compile.
   */
  private FragHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CEAPayActionBar abHeaderActionBar, @NonNull CEAColoredErrorState esNews,
      @NonNull CEAColoredErrorState esSeeMore, @NonNull CEAColoredErrorState esServices,
      @NonNull Group gpNews, @NonNull Group gpSeeMore, @NonNull Group gpServices,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEALabelValueHorizontalIconList lvAvailableLimits,
      @NonNull CEALabelValueHorizontalIconList lvAvailableLoan,
      @NonNull CEALabelValueHorizontalIconList lvCurrentInvoice,
      @NonNull ConstraintLayout newsContainer, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvSeeMore, @NonNull RecyclerView rvServices,
      @NonNull RecyclerView rvShortcuts, @NonNull ConstraintLayout seeMoreContainer,
      @NonNull ConstraintLayout servicesContainer, @NonNull SwipeRefreshLayout swipeRefreshHome,
      @NonNull TextView tvAvailableServicesLabel, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvNewsLabel, @NonNull TextView tvSeeMoreLabel,
      @NonNull Group vContentGroup, @NonNull View vDividerAvailableLimitsAvailableLoan,
      @NonNull View vDividerCurrentInvoiceAvailableLimits,
      @NonNull View vDividerNameCurrentInvoice, @NonNull View vDividerNewsSeeMore,
      @NonNull View vDividerServicesNews, @NonNull View vDividerShortcutServices,
      @NonNull CEAImageErrorState vErrorHome, @NonNull View vShortcutSeparator) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.esNews = esNews;
    this.esSeeMore = esSeeMore;
    this.esServices = esServices;
    this.gpNews = gpNews;
    this.gpSeeMore = gpSeeMore;
    this.gpServices = gpServices;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvAvailableLimits = lvAvailableLimits;
    this.lvAvailableLoan = lvAvailableLoan;
    this.lvCurrentInvoice = lvCurrentInvoice;
    this.newsContainer = newsContainer;
    this.rvNews = rvNews;
    this.rvSeeMore = rvSeeMore;
    this.rvServices = rvServices;
    this.rvShortcuts = rvShortcuts;
    this.seeMoreContainer = seeMoreContainer;
    this.servicesContainer = servicesContainer;
    this.swipeRefreshHome = swipeRefreshHome;
    this.tvAvailableServicesLabel = tvAvailableServicesLabel;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNewsLabel = tvNewsLabel;
    this.tvSeeMoreLabel = tvSeeMoreLabel;
    this.vContentGroup = vContentGroup;
    this.vDividerAvailableLimitsAvailableLoan = vDividerAvailableLimitsAvailableLoan;
    this.vDividerCurrentInvoiceAvailableLimits = vDividerCurrentInvoiceAvailableLimits;
    this.vDividerNameCurrentInvoice = vDividerNameCurrentInvoice;
    this.vDividerNewsSeeMore = vDividerNewsSeeMore;
    this.vDividerServicesNews = vDividerServicesNews;
    this.vDividerShortcutServices = vDividerShortcutServices;
    this.vErrorHome = vErrorHome;
    this.vShortcutSeparator = vShortcutSeparator;
  }

  /**
   * Returns the top view of the inflated layout, the one to hand to a fragment or add to a
   * hierarchy; it is the same object as swipeRefreshHome.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the new tree is detached and the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attachment, when asked for, is done separately by addView below, which means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the new root is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view inflated from frag_home, not only one made by inflate here. findViewById
   * searches the root and all its descendants, so nested views are found at any depth.
   */
  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the ID that failed; only a run in which every lookup succeeds reaches the return
    // inside the block.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, if
      // both esNews and rvNews were missing, the break happens at esNews and only that name
      // appears in the message.
      id = R.id.abHeaderActionBar;
      CEAPayActionBar abHeaderActionBar = rootView.findViewById(id);
      if (abHeaderActionBar == null) {
        break missingId;
      }

      id = R.id.esNews;
      CEAColoredErrorState esNews = rootView.findViewById(id);
      if (esNews == null) {
        break missingId;
      }

      id = R.id.esSeeMore;
      CEAColoredErrorState esSeeMore = rootView.findViewById(id);
      if (esSeeMore == null) {
        break missingId;
      }

      id = R.id.esServices;
      CEAColoredErrorState esServices = rootView.findViewById(id);
      if (esServices == null) {
        break missingId;
      }

      id = R.id.gpNews;
      Group gpNews = rootView.findViewById(id);
      if (gpNews == null) {
        break missingId;
      }

      id = R.id.gpSeeMore;
      Group gpSeeMore = rootView.findViewById(id);
      if (gpSeeMore == null) {
        break missingId;
      }

      id = R.id.gpServices;
      Group gpServices = rootView.findViewById(id);
      if (gpServices == null) {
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

      id = R.id.lvAvailableLimits;
      CEALabelValueHorizontalIconList lvAvailableLimits = rootView.findViewById(id);
      if (lvAvailableLimits == null) {
        break missingId;
      }

      id = R.id.lvAvailableLoan;
      CEALabelValueHorizontalIconList lvAvailableLoan = rootView.findViewById(id);
      if (lvAvailableLoan == null) {
        break missingId;
      }

      id = R.id.lvCurrentInvoice;
      CEALabelValueHorizontalIconList lvCurrentInvoice = rootView.findViewById(id);
      if (lvCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      ConstraintLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvSeeMore;
      RecyclerView rvSeeMore = rootView.findViewById(id);
      if (rvSeeMore == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rvShortcuts;
      RecyclerView rvShortcuts = rootView.findViewById(id);
      if (rvShortcuts == null) {
        break missingId;
      }

      id = R.id.seeMoreContainer;
      ConstraintLayout seeMoreContainer = rootView.findViewById(id);
      if (seeMoreContainer == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      ConstraintLayout servicesContainer = rootView.findViewById(id);
      if (servicesContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException, not with the missing-view error. The cast sits between lookups but
      // leaves id unchanged.
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

      id = R.id.tvAvailableServicesLabel;
      TextView tvAvailableServicesLabel = rootView.findViewById(id);
      if (tvAvailableServicesLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewsLabel;
      TextView tvNewsLabel = rootView.findViewById(id);
      if (tvNewsLabel == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreLabel;
      TextView tvSeeMoreLabel = rootView.findViewById(id);
      if (tvSeeMoreLabel == null) {
        break missingId;
      }

      id = R.id.vContentGroup;
      Group vContentGroup = rootView.findViewById(id);
      if (vContentGroup == null) {
        break missingId;
      }

      id = R.id.vDividerAvailableLimitsAvailableLoan;
      View vDividerAvailableLimitsAvailableLoan = rootView.findViewById(id);
      if (vDividerAvailableLimitsAvailableLoan == null) {
        break missingId;
      }

      id = R.id.vDividerCurrentInvoiceAvailableLimits;
      View vDividerCurrentInvoiceAvailableLimits = rootView.findViewById(id);
      if (vDividerCurrentInvoiceAvailableLimits == null) {
        break missingId;
      }

      id = R.id.vDividerNameCurrentInvoice;
      View vDividerNameCurrentInvoice = rootView.findViewById(id);
      if (vDividerNameCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.vDividerNewsSeeMore;
      View vDividerNewsSeeMore = rootView.findViewById(id);
      if (vDividerNewsSeeMore == null) {
        break missingId;
      }

      id = R.id.vDividerServicesNews;
      View vDividerServicesNews = rootView.findViewById(id);
      if (vDividerServicesNews == null) {
        break missingId;
      }

      id = R.id.vDividerShortcutServices;
      View vDividerShortcutServices = rootView.findViewById(id);
      if (vDividerShortcutServices == null) {
        break missingId;
      }

      id = R.id.vErrorHome;
      CEAImageErrorState vErrorHome = rootView.findViewById(id);
      if (vErrorHome == null) {
        break missingId;
      }

      id = R.id.vShortcutSeparator;
      View vShortcutSeparator = rootView.findViewById(id);
      if (vShortcutSeparator == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again for the rootView parameter,
      // and swipeRefreshHome is that same object.
      return new FragHomeBinding((SwipeRefreshLayout) rootView, abHeaderActionBar, esNews,
          esSeeMore, esServices, gpNews, gpSeeMore, gpServices, guidelineEnd, guidelineStart,
          lvAvailableLimits, lvAvailableLoan, lvCurrentInvoice, newsContainer, rvNews, rvSeeMore,
          rvServices, rvShortcuts, seeMoreContainer, servicesContainer, swipeRefreshHome,
          tvAvailableServicesLabel, tvLabel, tvName, tvNewsLabel, tvSeeMoreLabel, vContentGroup,
          vDividerAvailableLimitsAvailableLoan, vDividerCurrentInvoiceAvailableLimits,
          vDividerNameCurrentInvoice, vDividerNewsSeeMore, vDividerServicesNews,
          vDividerShortcutServices, vErrorHome, vShortcutSeparator);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its
    // package:type/entry form. For example, it ends in id/vErrorHome if that view was the first
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no binding ever holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
