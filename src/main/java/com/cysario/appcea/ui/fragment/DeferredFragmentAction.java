/*
 * Wraps one of three fragment callbacks as a Runnable so it can be posted and run later. The
 * constructor stores an untyped target and an id, and run() casts the target to the fragment type
 * that id implies.
 */
package com.cysario.appcea.ui.fragment;

public final class DeferredFragmentAction implements Runnable {
    public final int actionId;
    public final Object target;

    public DeferredFragmentAction(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        Object obj = this.target;
        // The id and target must match: 0 expects a FindStoreFragment$1, 1 an AboutFragment, and
        // any other value a LoyaltyMissionsFragment; a mismatched pair throws ClassCastException
        // when run.
        switch (i) {
            case 0:
                FindStoreFragment$1.refreshMapAndStores((FindStoreFragment$1) obj);
                return;
            case 1:
                AboutFragment.hideFidLabel((AboutFragment) obj);
                return;
            default:
                LoyaltyMissionsFragment.notifyMissionsAdapter((LoyaltyMissionsFragment) obj);
                return;
        }
    }
}
