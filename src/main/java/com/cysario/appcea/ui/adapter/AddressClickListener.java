/*
 * Handles a click on an address row by forwarding it, with its captured address model, to one of
 * two static ViewHolder handlers picked by an int code.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.AddressViewModel;

public final class AddressClickListener implements View.OnClickListener {
    public final int action;
    public final AddressListAdapter.OnAddressClickedListener listener;
    public final AddressViewModel model;

    /**
     * Each row builds its own instance, so the model bound here is the one the click reports; code
     * 0 selects edit, as the switch below shows.
     */
    public AddressClickListener(AddressListAdapter.OnAddressClickedListener onAddressClickedListener, AddressViewModel addressViewModel, int action) {
        this.action = action;
        this.listener = onAddressClickedListener;
        this.model = addressViewModel;
    }

    @Override
    public final void onClick(View view) {
        // Unknown codes go to cardClicked, never to edit.
        switch (this.action) {
            case 0:
                AddressListAdapter.ViewHolder.editClicked(this.listener, this.model, view);
                return;
            default:
                AddressListAdapter.ViewHolder.cardClicked(this.listener, this.model, view);
                return;
        }
    }
}
