/*
 * Lists stores handed in through the "arStore" argument and refreshes them from StoreController.
 * Each request sends the device's last known network location plus the state, city and
 * neighborhood filters. onCreateView seeds the adapter with the passed stores and asks for
 * location permission when neither location permission is held, and onRequestPermissionsResult
 * reloads after the user answers. The filter menu opens FindStoreFilterActivity, and
 * onActivityResult copies its three selections into the shared filter fields before reloading; the
 * map item hands those same fields to the map destination. Loads started from onCreateView and
 * onActivityResult show the loading overlay, and both request callbacks hide it.
 */
package com.cysario.appcea.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.StoreController;
import com.cysario.appcea.domian.model.StoreFilterViewModel;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew;
import com.cysario.appcea.ui.activity.StoreDetailActivity;
import com.cysario.appcea.ui.activity.findStore.FindStoreFilterActivity;
import com.cysario.appcea.ui.adapter.StoreListAdapter;
import com.cysario.appcea.util.ServerCallback;

import java.util.ArrayList;
import java.util.List;

public class FindStoreListFragment extends Fragment {

    /**
     * Backing list handed to the adapter in findViews; it is either a fresh empty list or the
     * stores passed in the arguments.
     */
    List<StoreViewModel> arStore;
    RecyclerView rvItems;

    Snackbar snackbar;

    private StoreListAdapter mAdapter;

    RelativeLayout rlLoading;

    LocationManager locationManager;
    Location lastKnownLocation;
    /**
     * Only the network provider is asked for a last known fix, and no location updates are
     * requested.
     */
    String locationProvider = LocationManager.NETWORK_PROVIDER;

    /**
     * Coordinates sent with every store request; they stay 0 when permission is missing or no last
     * known fix exists.
     */
    double lat = 0;
    double lng = 0;

    /**
     * Filter values sent with each request and forwarded to the map and filter screens; an unset
     * filter is an empty string.
     */
    String state = "";
    String city = "";
    String neighborhood = "";

    public FindStoreListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_store_list,
                container, false);
        setHasOptionsMenu(true);

        // getArguments() must be non-null here; a missing "arStore" key yields null and takes the
        // error branch.
        ArrayList<StoreViewModel> lstStoresPassed = getArguments().getParcelableArrayList("arStore");

        // With no stores, the error snackbar is shown over an empty list. There is no permission
        // request.
        if (lstStoresPassed == null || lstStoresPassed.size() == 0) {
            // The adapter still needs a list to display, so an empty one is made before findViews
            // builds it.
            arStore = new ArrayList<>();
            findViews(view);
            showNoStoresError();
        } else {

            arStore = getArguments().getParcelableArrayList("arStore");

            // The filter keys default to "", so a bundle without them sends empty filters.
            state = getArguments().getString("state","");
            city = getArguments().getString("city","");
            neighborhood = getArguments().getString("neighborhood","");

            // Without a location permission the request comes first, and onRequestPermissionsResult
            // loads the stores once the user answers. With one, they load below.
            getLocationPermission();

            // Reads coordinates now if permission is already held; otherwise it returns early and
            // lat/lng stay 0 until the permission callback runs it again.
            getLocation();

            // Views are bound before getStores can run, since both its callbacks touch rlLoading
            // and snackbar; the permission callback arrives only after this method returns.
            findViews(view);

            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                rlLoading.setVisibility(View.VISIBLE);
                getStores();
            }
        }
        return view;
    }

    private void findViews(View view) {

        rlLoading = view.findViewById(R.id.rlLoading);

        rvItems = (RecyclerView) view.findViewById(R.id.rvItems);

        mAdapter = new StoreListAdapter(getActivity(), arStore, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        rvItems.setLayoutManager(mLayoutManager);
        rvItems.setItemAnimator(new DefaultItemAnimator());
        rvItems.setAdapter(mAdapter);

        // The snackbar is created with no text; showSnackError and onFailure set the text before
        // each show.
        snackbar = Snackbar.make(view.findViewById(R.id.snackbarMessage), null, Snackbar.LENGTH_LONG);

    }

    /**
     * Fills lat and lng from the last known network fix. getLastKnownLocation may return null, and
     * the exception then thrown at getLatitude is swallowed, so the coordinates keep their
     * previous values (0 on first use).
     */
    private void getLocation() {

        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }

            lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);

            lat = lastKnownLocation.getLatitude();
            lng = lastKnownLocation.getLongitude();
        }catch (Exception ex){

        }

    }

    /**
     * Both permissions are requested together only when neither is held; holding either one skips
     * the request. The answer comes back to onRequestPermissionsResult under request code 12.
     */
    private void getLocationPermission() {

        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){

            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},12);

        }
    }

    /**
     * Each call builds a new controller and sends the current lat, lng and filter fields; the
     * fourth argument is a fixed 0.
     */
    private void getStores(){

        StoreController sController = new StoreController();

        sController.getStores(getActivity(), lat, lng, 0, state, city, neighborhood, new ServerCallback.BackListStore() {
            @Override
            public void onSuccess(List<StoreViewModel> result) {

                rlLoading.setVisibility(View.GONE);

                // An empty result shows the generic error snackbar and leaves the adapter's
                // current items on screen.
                if (!result.isEmpty()) {
                    mAdapter.setItemList(result);
                    mAdapter.notifyDataSetChanged();

                    try {
                        Intent iStoresList = new Intent("loadStoresList");

                        // putParcelableArrayListExtra takes an ArrayList, so the result is copied
                        // into one before being broadcast under action "loadStoresList" with extra
                        // "store".
                        ArrayList<StoreViewModel> storesIntent = new ArrayList<>(result);

                        iStoresList.putParcelableArrayListExtra("store", storesIntent);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iStoresList);

                    } catch (Exception e) {

                    }

                } else {
                    showNoStoresError();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                // Styles the snackbar like showSnackError, but shows the server-supplied message
                // instead of the fixed text.
                rlLoading.setVisibility(View.GONE);

                final View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.RED);
                TextView tv = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                tv.setTextColor(Color.WHITE);
                tv.setSingleLine(false);

                snackbar.setText(errorMessage);
                snackbar.show();
            }
        });
    }

    private void showNoStoresError(){

        showSnackError(null);
    }

    /**
     * Gives the snackbar a red background and white multi-line text, then shows a fixed error
     * message.
     */
    private void showSnackError(View view){

        final View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView tv = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine(false);

        snackbar.setText("Ocorreu um erro ao buscar lojas.");
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 12, the one used by getLocationPermission, is handled here.
        if (requestCode == 12) {

            // Only the first result is checked, which is ACCESS_COARSE_LOCATION because it comes
            // first in the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                getLocation();

                rlLoading.setVisibility(View.VISIBLE);

            }

            // The stores load whether or not permission was granted; on denial lat and lng stay 0
            // and the loading overlay is not shown.
            getStores();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_find_store_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_map) {

            // Navigation happens only when the host is MainActivityNew, but the item is consumed
            // either way.
            if (getActivity() instanceof MainActivityNew)
            {
                Bundle bundle = new Bundle();

                bundle.putString("neighborhood", neighborhood);
                bundle.putString("city",city);
                bundle.putString("state",state);

                NavHostFragment.findNavController(this).navigate(R.id.nav_findStores,bundle);
            }

            return true;
        }

        if (id == R.id.action_search_location_list) {

            Intent iFindStoreFilter = new Intent(getActivity(), FindStoreFilterActivity.class);

            iFindStoreFilter.putExtra("neighborhood", neighborhood);
            iFindStoreFilter.putExtra("city", city);
            iFindStoreFilter.putExtra("state", state);

            // Request code 10 is matched in onActivityResult to read the chosen filters.
            startActivityForResult(iFindStoreFilter, 10);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the detail intent for one store through the activity's Builder and starts
     * StoreDetailActivity.
     */
    public void showStoreDetail(StoreViewModel store){

        Intent iDetail = new StoreDetailActivity.Builder(getContext())
                .store(store)
                .build();

        startActivity(iDetail);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10) {

            if (resultCode == Activity.RESULT_OK) {

                // With RESULT_OK the result intent must carry extras, since data and its extras
                // are used without a null check.
                Bundle parameters = data.getExtras();

                // The list is read by position: index 0 is the state, 1 the city and 2 the
                // neighborhood, so it must hold at least three entries.
                List<StoreFilterViewModel> lstFilter = parameters.getParcelableArrayList("filter");

                if (lstFilter != null) {

                    // A null or empty selection clears that filter to "" rather than keeping the
                    // previous value; for example, choosing only a state clears city and
                    // neighborhood.
                    if (lstFilter.get(0).getItenSelected() != null && !lstFilter.get(0).getItenSelected().isEmpty()) {

                        state = lstFilter.get(0).getItenSelected();
                    } else {
                        state = "";
                    }

                    if (lstFilter.get(1).getItenSelected() != null && !lstFilter.get(1).getItenSelected().isEmpty()) {

                        city = lstFilter.get(1).getItenSelected();
                    } else {
                        city = "";
                    }

                    if (lstFilter.get(2).getItenSelected() != null && !lstFilter.get(2).getItenSelected().isEmpty()) {

                        neighborhood = lstFilter.get(2).getItenSelected();
                    } else {
                        neighborhood = "";
                    }

                    rlLoading.setVisibility(View.VISIBLE);

                    // The reload uses the new filters with the coordinates captured earlier;
                    // location is not read again here.
                    getStores();
                }
            }
        }
    }

}
