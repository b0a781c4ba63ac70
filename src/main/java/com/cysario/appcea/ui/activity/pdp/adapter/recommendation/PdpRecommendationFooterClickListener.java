/*
 * Forwards a footer click to one of two static handlers on
 * PdpRecommendationStateAdapter.FooterViewHolder, together with the adapter captured at
 * construction. The int passed in fixes the handler for each instance, so each footer button needs
 * its own listener.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.recommendation;

import android.view.View;

// Routes a click on the footer to the handler selected by "which".
public final class PdpRecommendationFooterClickListener implements View.OnClickListener {
    public final int which;
    public final PdpRecommendationStateAdapter adapter;

    public PdpRecommendationFooterClickListener(PdpRecommendationStateAdapter pdpRecommendationStateAdapter, int i) {
        this.which = i;
        this.adapter = pdpRecommendationStateAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        PdpRecommendationStateAdapter pdpRecommendationStateAdapter = this.adapter;
        // 0 picks the first footer handler. Any other value, such as 1 or 7, goes to the second.
        switch (i) {
            case 0:
                PdpRecommendationStateAdapter.FooterViewHolder.onFooterFirstClick(pdpRecommendationStateAdapter, view);
                return;
            default:
                PdpRecommendationStateAdapter.FooterViewHolder.onFooterSecondClick(pdpRecommendationStateAdapter, view);
                return;
        }
    }
}
