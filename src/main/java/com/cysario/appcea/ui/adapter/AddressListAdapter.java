/*
 * Shows a list of addresses in a RecyclerView and edits that list in place. updateAddress,
 * addAddress and removeAddress change the list and notify the rows they touch. Adding or updating
 * a selected address first clears the selected flag on every other address. Each bound row gets
 * click listeners that pass its address to OnAddressClickedListener, wrapped in Dynatrace click
 * tracking. The isCheckout flag picks the row layout and decides whether the selected address gets
 * a highlighted background.
 */
package com.cysario.appcea.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.AddressViewModel;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * The list is stored by reference, not copied, and add, set and remove are called on it, so
     * the caller's list must be modifiable and sees every change.
     */
    private List<AddressViewModel> addresses;
    private boolean isCheckout;
    private OnAddressClickedListener listener;

    public interface OnAddressClickedListener {
        void onAddressClicked(AddressViewModel addressViewModel);

        void onEditAddressClicked(AddressViewModel addressViewModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView mCardView;
        RelativeLayout rlCardAddress;
        Button btnEditar;

        TextView txtEndereco;

        TextView txtTitulo;

        /**
         * All four child views are looked up inside card_view_enderecos, so both row layouts must
         * contain that card with these child ids.
         */
        public ViewHolder(View v) {
            super(v);
            this.mCardView = (CardView) v.findViewById(R.id.card_view_enderecos);
            this.txtEndereco = (TextView) this.mCardView.findViewById(R.id.txt_address_locale);
            this.txtTitulo = (TextView) this.mCardView.findViewById(R.id.txt_address_name);
            this.btnEditar = (Button) this.mCardView.findViewById(R.id.btn_address_edit);
            this.rlCardAddress = (RelativeLayout) this.mCardView.findViewById(R.id.rl_card_address);
        }

        public static void editClicked(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            trackedEditClick(listener, addressViewModel, v);
        }

        public static void cardClicked(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            trackedCardClick(listener, addressViewModel, v);
        }

        private static void onEditClick(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            // With a null listener the click does nothing beyond the tracking calls around it.
            if (listener != null) {
                listener.onEditAddressClicked(addressViewModel);
            }
        }

        private static void onCardClick(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            if (listener != null) {
                listener.onAddressClicked(addressViewModel);
            }
        }

        public void bind(AddressViewModel addressViewModel, boolean isCheckout, OnAddressClickedListener listener) {
            this.txtTitulo.setText(addressViewModel.getTitle());
            this.txtEndereco.setText(addressViewModel.getFullAddress());
            // Listeners are created again on every bind, so a recycled holder always reports the
            // address it currently shows, not the one it first displayed.
            this.btnEditar.setOnClickListener(new AddressClickListener(listener, addressViewModel, 0));
            this.rlCardAddress.setOnClickListener(new AddressClickListener(listener, addressViewModel, 1));
            // Outside checkout the background stays as the layout sets it. In checkout it is set
            // on every bind, in both branches, so a recycled row never keeps a highlight from an
            // earlier address.
            if (!isCheckout) {
                return;
            }
            if (!addressViewModel.getSelected()) {
                this.rlCardAddress.setBackgroundResource(R.drawable.shape_retangle_white);
            } else {
                this.rlCardAddress.setBackgroundResource(R.drawable.shape_rectangle_white_rouded_corner_tealish);
            }
        }

        // Reports the click to Dynatrace around the handler.
        private static void trackedEditClick(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            Callback.onClick_enter(v);
            try {
                onEditClick(listener, addressViewModel, v);
                Callback.onClick_exit();
            } catch (Throwable e) {
                Callback.onClick_exit();
                throw e;
            }
        }

        // Reports the click to Dynatrace around the handler.
        private static void trackedCardClick(OnAddressClickedListener listener, AddressViewModel addressViewModel, View v) {
            Callback.onClick_enter(v);
            try {
                onCardClick(listener, addressViewModel, v);
                Callback.onClick_exit();
            } catch (Throwable e) {
                Callback.onClick_exit();
                throw e;
            }
        }
    }

    public AddressListAdapter(List<AddressViewModel> addresses, boolean isCheckout, OnAddressClickedListener listener) {
        this.addresses = addresses;
        this.listener = listener;
        this.isCheckout = isCheckout;
    }

    /**
     * indexOf relies on AddressViewModel.equals. If nothing matches, position is -1 and only the
     * deselection done by changeMainAddress takes effect.
     */
    public void updateAddress(AddressViewModel addressViewModel) {
        changeMainAddress(addressViewModel);
        int position = this.addresses.indexOf(addressViewModel);
        if (position >= 0) {
            this.addresses.set(position, addressViewModel);
            notifyItemChanged(position);
        }
    }

    public void addAddress(AddressViewModel addressViewModel) {
        changeMainAddress(addressViewModel);
        // New addresses go to the top. changeMainAddress runs first, while the new item is not yet
        // in the list, so every previously selected address is cleared before the insert shifts
        // positions.
        this.addresses.add(0, addressViewModel);
        notifyItemInserted(0);
    }

    public void removeAddress(AddressViewModel addressViewModel) {
        int position = this.addresses.indexOf(addressViewModel);
        if (position >= 0) {
            this.addresses.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Acts only when the given address is selected. Each other address that equals does not match
     * and that is selected gets its flag cleared in place, and its row is refreshed. Example: with
     * [A selected, B], updating B as selected clears A and notifies row 0.
     */
    private void changeMainAddress(AddressViewModel addressViewModel) {
        if (addressViewModel.getSelected()) {
            for (int i = 0; i < this.addresses.size(); i++) {
                AddressViewModel addr = this.addresses.get(i);
                if (!addr.equals(addressViewModel) && addr.getSelected()) {
                    addr.setSelected(false);
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed per adapter by isCheckout, so viewType is not consulted.
        if (this.isCheckout) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_address_checkout, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.addresses.get(position), this.isCheckout, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }
}
