/*
 * Listens for FragmentManager back stack changes and calls one of two static BaseContainerActivity
 * callbacks. Each callback receives the stored FragmentManager first and the activity second. The
 * id is not a constructor parameter; it is fixed by which constructor overload is used.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases;

import androidx.fragment.app.FragmentManager;

// The constructor's argument order selects which activity callback runs on back stack changes.
public final class BaseContainerBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final int callbackId;
    public final FragmentManager fragmentManager;
    public final BaseContainerActivity activity;

    /**
     * Choosing this overload, with the FragmentManager first, sets id 0, so every back stack
     * change runs notifyFragmentChanged$lambda$9.
     */
    public BaseContainerBackStackListener(FragmentManager fragmentManager, BaseContainerActivity baseContainerActivity) {
        this.callbackId = 0;
        this.fragmentManager = fragmentManager;
        this.activity = baseContainerActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int callbackId = this.callbackId;
        BaseContainerActivity baseContainerActivity = this.activity;
        FragmentManager fragmentManager = this.fragmentManager;
        // Both callbacks take the same arguments in the same order (manager, then activity). Only
        // the stored id distinguishes them.
        switch (callbackId) {
            case 0:
                BaseContainerActivity.notifyFragmentChanged$lambda$9(fragmentManager, baseContainerActivity);
                return;
            default:
                BaseContainerActivity.hideBackStackFragments$lambda$0(fragmentManager, baseContainerActivity);
                return;
        }
    }

    /**
     * Choosing this overload, with the activity first, sets id 1 and routes every change to
     * hideBackStackFragments$lambda$0.
     */
    public BaseContainerBackStackListener(BaseContainerActivity baseContainerActivity, FragmentManager fragmentManager) {
        this.callbackId = 1;
        this.activity = baseContainerActivity;
        this.fragmentManager = fragmentManager;
    }
}
