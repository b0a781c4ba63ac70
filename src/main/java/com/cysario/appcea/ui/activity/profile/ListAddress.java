/*
 * Shows the user's delivery addresses from AddressController in a RecyclerView, switching between
 * a loading view, the list and an empty-state view. The add button and each item's edit action
 * open EditAddress for a result; the code it returns decides whether the adapter updates or
 * removes one entry locally or the whole list is fetched again. A successful session-expired login
 * reloads the list, and a cancelled one closes the screen.
 */
package com.cysario.appcea.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.AddressController;
import com.cysario.appcea.domian.model.AddressViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.AddressListAdapter;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;

import java.util.List;
import java.util.Objects;

public class ListAddress extends CAActivity {
    private RecyclerView mRecyclerView;
    /**
     * Stays null until the first successful fetch; showContent treats null like an empty list.
     */
    private AddressListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private View loadingView;
    private View fabAddAddress;
    private RelativeLayout rlContent;
    private RelativeLayout rlListAddress;
    private RelativeLayout rlListEmpty;

    private AddressController addressController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_address);

        if (Objects.nonNull(getSupportActionBar())) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setActionBarTitle(getText(R.string.delivery_address).toString().replace("\n", ""));

        findView();

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        addressController = new AddressController();

        // The content stays hidden until the first response arrives, so only the loading view is
        // visible meanwhile.
        rlContent.setVisibility(View.INVISIBLE);

        getUserAddresses();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login (SESSION_EXPIRED_REQUEST_CODE) with RESULT_OK reloads the list; without it, the
        // screen closes.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE && resultCode == RESULT_OK) {
            // A successful login fetches the list again; any other result for this request code
            // closes the screen, and other request codes are ignored.
            getUserAddresses();
        } else if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // this takes the user 'back', as if they pressed the left-facing triangle icon on the main android toolbar.
                // if this isn't the behavior you want, you can inform the specific Activity manually, with finish();
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void fabAddNewAddress(View view) {
        // Passing null opens EditAddress with no address, which is how a new address is started.
        startEditActivity(null);
    }

    /**
     * Method that find all views
     */
    public void findView() {
        loadingView = findViewById(R.id.loading);
        mRecyclerView = findViewById(R.id.rv_address);
        rlContent = findViewById(R.id.content);
        rlListAddress = findViewById(R.id.rl_list_address);
        rlListEmpty = findViewById(R.id.rl_list_empty);
        fabAddAddress = findViewById(R.id.add_address);

        fabAddAddress.setOnClickListener(view -> fabAddNewAddress(view));
    }

    /**
     * Method that get user address from server
     */
    private void getUserAddresses() {
        addressController.getAllUserAddress(this,
                new ServerCallback.BackListAddress() {
                    @Override
                    public void onFailure(String errorMessage) {
                        // After an error, showContent still runs; if no list has loaded yet, the
                        // empty-state view appears.
                        showErrorMessage(rlContent, errorMessage);
                        showContent();
                    }

                    @Override
                    public void onSuccess(List<AddressViewModel> addressViewModelList) {
                        // Each successful fetch builds a new adapter that replaces the old one.
                        // Row taps are ignored; only the edit action opens the editor.
                        mAdapter = new AddressListAdapter(addressViewModelList, false, new AddressListAdapter.OnAddressClickedListener() {
                            @Override
                            public void onAddressClicked(AddressViewModel addressViewModel) {
                            }

                            @Override
                            public void onEditAddressClicked(AddressViewModel addressViewModel) {
                                startEditActivity(addressViewModel);
                            }
                        });
                        mRecyclerView.setAdapter(mAdapter);

                        showContent();
                    }
                });
    }

    private void showContent() {
        loadingView.setVisibility(View.INVISIBLE);
        rlContent.setVisibility(View.VISIBLE);

        // A null adapter or one with zero items shows the empty-state view.
        if (Objects.nonNull(mAdapter) && mAdapter.getItemCount() != 0) {
            rlListAddress.setVisibility(View.VISIBLE);
            rlListEmpty.setVisibility(View.GONE);
        } else {
            rlListAddress.setVisibility(View.GONE);
            rlListEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void startEditActivity(AddressViewModel addressViewModel) {
        Intent intent = new Intent(getApplicationContext(), EditAddress.class);
        // The cast picks the Parcelable overload of putExtra, which also lets null be passed for a
        // new address.
        intent.putExtra("address", (Parcelable) addressViewModel);
        startActivityForResult(intent, new ResultHandler() {
            @Override
            public void onResult(int requestCode, Intent data) {
                // Stays null when EditAddress returns no data or no extras.
                AddressViewModel selectedAddressViewModel = null;
                if (Objects.nonNull(data) && Objects.nonNull(data.getExtras())) {
                    selectedAddressViewModel = data.getExtras().getParcelable("address");
                }
                // 1: added, 2: updated, 3: removed
                switch (requestCode) {
                    case 2:
                        mAdapter.updateAddress(selectedAddressViewModel);
                        showSuccessMessage(rlContent, R.string.address_successfully_updated);
                        break;
                    case 3:
                        mAdapter.removeAddress(selectedAddressViewModel);
                        showSuccessMessage(rlContent, R.string.address_successfully_removed);
                        break;
                    case 1:
                        getUserAddresses();
                        showSuccessMessage(rlContent, R.string.address_successfully_added);
                }
                // Keeps the list and empty views in step with the item count, e.g. removing the
                // last address switches to the empty view. For an added address this runs before
                // the new fetch completes, and again when it does.
                showContent();
            }
        });
    }
}
