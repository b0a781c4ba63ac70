/*
 * Carries a recommendation item and its holder into a click handler, so the static handlers on
 * PdpRecommendationAdapter.ItemViewHolder receive the adapter, holder, item and clicked view
 * together. The int chosen at construction decides whether the click counts as a click on the item
 * or on its button.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.recommendation;

import android.view.View;

// Routes a click on a recommendation item to the handler selected by "which".
public final class PdpRecommendationItemClickListener implements View.OnClickListener {
    public final int which;
    public final PdpRecommendationAdapter adapter;
    public final PdpRecommendationAdapter.ItemViewHolder holder;
    /**
     * Item and holder are final, so a click always reports the pair passed in when this listener
     * was built, even if the holder has since been bound to another item.
     */
    public final PdpRecommendationUiModel.Item item;

    public PdpRecommendationItemClickListener(PdpRecommendationAdapter pdpRecommendationAdapter, PdpRecommendationAdapter.ItemViewHolder itemViewHolder, PdpRecommendationUiModel.Item item, int i) {
        this.which = i;
        this.adapter = pdpRecommendationAdapter;
        this.holder = itemViewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        PdpRecommendationAdapter pdpRecommendationAdapter = this.adapter;
        PdpRecommendationUiModel.Item item = this.item;
        PdpRecommendationAdapter.ItemViewHolder itemViewHolder = this.holder;
        // 0 runs the item handler. Any other value runs the button handler.
        switch (i) {
            case 0:
                PdpRecommendationAdapter.ItemViewHolder.onItemClick(pdpRecommendationAdapter, itemViewHolder, item, view);
                return;
            default:
                PdpRecommendationAdapter.ItemViewHolder.onItemButtonClick(pdpRecommendationAdapter, itemViewHolder, item, view);
                return;
        }
    }
}
