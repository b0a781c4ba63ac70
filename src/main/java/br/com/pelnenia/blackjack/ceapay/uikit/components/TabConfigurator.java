/*
 * For each tab the mediator sets up, forwards the tab, its position and a list given at
 * construction to one of three static configure routines chosen by a fixed number.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cysario.appcea.feature.measureGuide.ui.activity.MeasureGuideActivity;
import com.cysario.appcea.refactoring.feature.card.CardStatementFragment;

import java.util.List;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int variant;
    public final List items;

    public TabConfigurator(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int i2 = this.variant;
        List list = this.items;
        // Any value other than 0 or 1 uses the card statement routine.
        switch (i2) {
            case 0:
                CEAViewPager.configureTab(list, tab, i);
                return;
            case 1:
                MeasureGuideActivity.configureTab(list, tab, i);
                return;
            default:
                CardStatementFragment.configureTab(list, tab, i);
                return;
        }
    }
}
