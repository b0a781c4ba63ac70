/*
 * Serves as one shared click listener for many screens and widgets: each instance stores two
 * objects and a kind, and on click casts the pair to the types one static handler expects and
 * calls it with the clicked view. The meaning and order of the two objects change per kind;
 * usually the owner comes first and its data second, but a few kinds store the data first. Nothing
 * checks at construction that the objects fit the kind, so a mismatch fails with a
 * ClassCastException only when the user clicks.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import br.com.pelnenia.blackjack.ceapay.databinding.CeaEditableMoneyFieldBinding;
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCameraBinding;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.GeneralTermsAndConditionsFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.PrivacyTermsFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.TermsOfUseFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment.VtexPrivacyFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments.CEALoanValueFragment;
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel;
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.StatementsFragment;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageCardItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LoanCardItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ServiceCardItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAArrowRightItemViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAContractedLoanCardViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEADialogSelectorItemViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAImageCardListViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAImageShortcutViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEALabelViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAPaymentMethodViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAServicesCardListViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEASimpleShortcutViewHolder;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAEditableMoneyField;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIcon;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIconVerticalVertical;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton;

import com.google.android.material.snackbar.Snackbar;
import com.cysario.appcea.databinding.BottomSheetRegionBinding;
import com.cysario.appcea.domian.model.detail.HighlightTag;
import com.cysario.appcea.feature.paymentInfos.presentation.component.PaymentInfoComponent;
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentInfoUiModel;
import com.cysario.appcea.feature.profile.MyProfileOptions;
import com.cysario.appcea.feature.profile.MyProfileOptionsAdapter;
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBanner;
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBannerUiModel;
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeBottomSheet;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment;
import com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.adapter.FilterTagGroupViewHolder;
import com.cysario.appcea.refactoring.platform.components.carouselBorder.CustomCarouselBorderAdapter;
import com.cysario.appcea.refactoring.platform.components.carouselPager.CustomCarouselPagerAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BaseCameraViewClickListener implements View.OnClickListener {
    /**
     * Role depends on kind: an owning fragment or widget, the Function1 callback for the view
     * holder kinds 7 to 15, or, for kinds 5, 21, 22 and 23, the data or Context.
     */
    public final Object first;
    /**
     * Companion value for first, such as a terms CheckBox, a list item, a binding or a callback,
     * cast to whatever type the kind's handler declares.
     */
    public final Object second;
    /**
     * Chooses the branch in onClick; 0 to 28 have their own cases, and every other value reaches
     * the carousel pager default.
     */
    public final int kind;

    /**
     * Argument order is first, second, then kind, whereas the sibling camera listeners take their
     * single owner and then kind.
     */
    public BaseCameraViewClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // There are 29 explicit cases plus a default, so a new kind needs both a value above 28
        // and a case here; without the case it would silently be treated as the carousel pager.
        switch (kind) {
            // Kind 0 pairs the camera fragment with its binding, so the flash handler receives
            // both along with the view.
            case 0:
                BaseCameraFragment.onFlashClick((BaseCameraFragment) first, (FragmentCameraBinding) second, view);
                return;
            // Kinds 1 to 4 share one shape: a terms screen plus the CheckBox passed to its accept
            // handler; for example, kind 2 pairs a PrivacyTermsFragment with its box.
            case 1:
                GeneralTermsAndConditionsFragment.onAcceptClick((GeneralTermsAndConditionsFragment) first, (CheckBox) second, view);
                return;
            case 2:
                PrivacyTermsFragment.onAcceptClick((PrivacyTermsFragment) first, (CheckBox) second, view);
                return;
            case 3:
                TermsOfUseFragment.onAcceptClick((TermsOfUseFragment) first, (CheckBox) second, view);
                return;
            case 4:
                VtexPrivacyFragment.onAcceptTermsClick((VtexPrivacyFragment) first, (CheckBox) second, view);
                return;
            // Kind 5 reverses the usual order: the installment List is first and the loan fragment
            // second, matching showInstallmentsSelector's parameters.
            case 5:
                CEALoanValueFragment.showInstallmentsSelector((List) first, (CEALoanValueFragment) second, view);
                return;
            case 6:
                StatementsFragment.onPayButtonClick((StatementsFragment) first, (StatementOpenInvoiceModel) second, view);
                return;
            // Kinds 7 to 15 come from list view holders: first is the Function1 given to the
            // holder and second the bound item, and both go to that holder's static handler with
            // the view.
            case 7:
                CEAArrowRightItemViewHolder.onArrowRightItemClick((Function1) first, (GenericArrowRightListItem) second, view);
                return;
            case 8:
                CEAContractedLoanCardViewHolder.onContractedLoanCardClick((Function1) first, (LoanCardItem) second, view);
                return;
            case 9:
                CEADialogSelectorItemViewHolder.onDialogSelectorItemClick((Function1) first, (DialogSelectorItem) second, view);
                return;
            case 10:
                CEAImageCardListViewHolder.onImageCardClicked((Function1) first, (ImageCardItem) second, view);
                return;
            case 11:
                CEAImageShortcutViewHolder.onImageShortcutClicked((Function1) first, (ImageShortcutEntity) second, view);
                return;
            case 12:
                CEALabelViewHolder.onLabelClicked((Function1) first, (LabelItem) second, view);
                return;
            case 13:
                CEAPaymentMethodViewHolder.onPaymentMethodClicked((Function1) first, (PaymentMethodItemEntity) second, view);
                return;
            case 14:
                CEAServicesCardListViewHolder.dispatchClick((Function1) first, (ServiceCardItem) second, view);
                return;
            case 15:
                CEASimpleShortcutViewHolder.dispatchClick((Function1) first, (ShortcutEntity) second, view);
                return;
            case 16:
                CEAEditableMoneyField.handlePencilClick((CEAEditableMoneyField) first, (CeaEditableMoneyFieldBinding) second, view);
                return;
            // In kinds 17 to 19 the widget is first and the callback second: a Function1 for the
            // two eye handlers and a Function0 for the radio button.
            case 17:
                CEALabelValueIcon.handleEyeClick((CEALabelValueIcon) first, (Function1) second, view);
                return;
            case 18:
                CEALabelValueIconVerticalVertical.dispatchEyeClick((CEALabelValueIconVerticalVertical) first, (Function1) second, view);
                return;
            case 19:
                CEARadioButton.notifyButtonClick((CEARadioButton) first, (Function0) second, view);
                return;
            // Kind 20 stores a Snackbar and the View.OnClickListener paired with it, and forwards
            // both plus the view to Snackbar.a.
            case 20:
                Snackbar.a((Snackbar) first, (View.OnClickListener) second, view);
                return;
            // Kinds 21 to 23 put the context or data first: a Context with the tag, the ui model
            // with its component, and the profile option with its view holder.
            case 21:
                HighlightTag.handleTagClick((Context) first, (HighlightTag) second, view);
                return;
            case 22:
                PaymentInfoComponent.onButtonClick((PaymentInfoUiModel) first, (PaymentInfoComponent) second, view);
                return;
            case 23:
                MyProfileOptionsAdapter.MyProfileOptionsVH.onOptionClick((MyProfileOptions) first, (MyProfileOptionsAdapter.MyProfileOptionsVH) second, view);
                return;
            case 24:
                CeaPayBanner.onCloseClick((CeaPayBanner) first, (CeaPayBannerUiModel) second, view);
                return;
            case 25:
                ZipCodeBottomSheet.onSendZipClick((ZipCodeBottomSheet) first, (BottomSheetRegionBinding) second, view);
                return;
            // Kind 26 carries the form's fields as an EditText array for the submit handler; kind
            // 27 below carries a kotlin Pair for the tag.
            case 26:
                UserFormFragment.onSubmitClick((UserFormFragment) first, (EditText[]) second, view);
                return;
            case 27:
                FilterTagGroupViewHolder.onTagClick((FilterTagGroupViewHolder) first, (Pair) second, view);
                return;
            // Kind 28 and the default both pass a BannerMapper and differ only in the adapter
            // class, so swapping the two kinds would fail on the adapter cast.
            case 28:
                CustomCarouselBorderAdapter.onItemClick((CustomCarouselBorderAdapter) first, (BannerMapper) second, view);
                return;
            // Catches every kind not listed above, so a mistyped kind ends up here and fails on
            // the CustomCarouselPagerAdapter cast unless first happens to be one.
            default:
                CustomCarouselPagerAdapter.onItemClick((CustomCarouselPagerAdapter) first, (BannerMapper) second, view);
                return;
        }
    }
}
