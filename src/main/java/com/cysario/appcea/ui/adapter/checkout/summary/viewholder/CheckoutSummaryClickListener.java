/*
 * Routes a click to one of seven static handlers, chosen by the int given at construction, and
 * passes along the stored target and the clicked view. Kinds 0 to 5 each select one handler, and
 * every other value, negative ones included, falls to the default branch. The target is kept as a
 * plain Object and cast only on click, so a target of the wrong type for its kind fails with
 * ClassCastException when the view is tapped, not at construction.
 */
package com.cysario.appcea.ui.adapter.checkout.summary.viewholder;

import android.view.View;

import com.cysario.appcea.databinding.IncludeCardPromoterShowcaseBinding;
import com.cysario.appcea.ui.adapter.pickup.PickupInPointSpeedAdapter;
import com.cysario.appcea.ui.adapter.showcase.ProductColorAdapter;
import com.cysario.appcea.ui.fragment.minhacea.CommercialConditionDialogFragment;
import com.cysario.appcea.ui.fragment.minhacea.MinhaCeaShowcaseBannerFragment;

import app.host.EitriAppLoaderFragment;

public final class CheckoutSummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CheckoutSummaryClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SummaryDeliveryViewHolder.onChangeClick((SummaryDeliveryViewHolder) this.target, view);
                return;
            case 1:
                SummaryPaymentViewHolder.onChangeClick((SummaryPaymentViewHolder) this.target, view);
                return;
            case 2:
                PickupInPointSpeedAdapter.ViewHolder.onDriveThruClick((PickupInPointSpeedAdapter.ViewHolder) this.target, view);
                return;
            case 3:
                ProductColorAdapter.ItemVH.onParentClick((ProductColorAdapter.ItemVH) this.target, view);
                return;
            case 4:
                CommercialConditionDialogFragment.onCloseClick((CommercialConditionDialogFragment) this.target, view);
                return;
            case 5:
                MinhaCeaShowcaseBannerFragment.onToggleCardClick((IncludeCardPromoterShowcaseBinding) this.target, view);
                return;
            // Any kind outside 0 to 5 lands here, so the target must then be the loader fragment.
            default:
                EitriAppLoaderFragment.onCloseClick((EitriAppLoaderFragment) this.target, view);
                return;
        }
    }
}
