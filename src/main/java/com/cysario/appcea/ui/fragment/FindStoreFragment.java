/*
 * Shows stores as pins on a Google map, with a swipeable pager of the same stores below it. After
 * the view is bound, setupViews creates an empty adapter and requests the map asynchronously.
 * initMap then runs configMap, which either asks for location permission or fetches one location
 * fix. handleLocation passes that fix, or zero coordinates, to getStores, whose callback fills
 * both the markers and the adapter. The state, city and neighborhood fields are shared filter
 * state: they are read from the arguments, replaced by the filter screen's result in
 * onActivityResult, and sent with every store query and screen change. A local "loadStoresList"
 * broadcast can also replace the list directly.
 */
package com.cysario.appcea.ui.fragment;

import static com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import br.com.pelnenia.appb2c.analytics.ScreenSelector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.FragmentFindStoreBinding;
import com.cysario.appcea.domian.controller.StoreController;
import com.cysario.appcea.domian.model.StoreFilterViewModel;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew;
import com.cysario.appcea.ui.activity.StoreDetailActivity;
import com.cysario.appcea.ui.activity.findStore.FindStoreFilterActivity;
import com.cysario.appcea.ui.adapter.FindStoreAdapter;
import com.cysario.appcea.util.GeneralUtils;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.Selector;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.tracking.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class FindStoreFragment extends Fragment {

    /**
     * Request code for the Play services error dialog; onActivityResult has no case for it, so
     * such a result reaches the default branch.
     */
    private static final int REQUEST_PLAY_SERVICES = 2404; //google play services
    /**
     * Used for both latitude and longitude when no location is known; it becomes 0.0 when passed
     * to getStores.
     */
    private static final int COORDS_ZERO = 0;
    private FragmentFindStoreBinding binding;
    /**
     * Null until initMap runs from the getMapAsync callback.
     */
    private GoogleMap mapView;
    /**
     * Holds the current store list that feeds both the pager pages and the map markers; created in
     * setupViews.
     */
    FindStoreAdapter mFindStoreAdapter;
    /**
     * These three filters start empty and are replaced by the arguments in onViewCreated or by the
     * filter result in filterMap. They are forwarded to StoreController, the list fragment and the
     * filter activity.
     */
    String state = "";
    String city = "";
    String neighborhood = "";
    /**
     * One snackbar is created in setupViews and reused for every error; its text is replaced
     * before each show.
     */
    Snackbar snackbar;
    private SupportMapFragment mapFragment;
    /**
     * Set to false only in isGooglePlayServicesAvailable; nothing in this class sets it back to
     * true.
     */
    private boolean mPlayServicesAvailable = true;
    /**
     * Set by the cancel listener of the Play services error dialog.
     */
    private boolean mUpdateCanceled = false;
    /**
     * This receiver and mGpsHandler are created only when location services are off at view
     * creation, and onDestroyView releases them.
     */
    private BroadcastReceiver gpsLocationReceiver;
    private Handler mGpsHandler;

    /**
     * Passing the layout id lets Fragment inflate the view; onViewCreated then binds it.
     */
    public FindStoreFragment() {
        super(R.layout.fragment_find_store);
    }

    /**
     * Animates the camera to the point at zoom 16. A null Double fails when unboxed for LatLng,
     * and a null mapView fails on the call; the empty catch swallows both, so the camera stays
     * where it is.
     */
    private void changeCameraPositionMap(Double latitude, Double longitude) {
        LatLng target;
        CameraPosition cameraPosition;

            try {
                target = new LatLng(latitude, longitude);
                cameraPosition = new CameraPosition.Builder().target(target)
                        .zoom(16)
                        .build();

                mapView.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            } catch (Exception e) {
            }
    }

    /**
     * Resets the map and picks a branch: with no location permission it only asks for one,
     * otherwise getLocation starts the chain that loads stores. Every exception in the body is
     * logged rather than thrown.
     */
    private void configMap() {
        try {
            mapView.clear();
            mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // A request is made only when both permissions are missing; either one granted is
            // enough to fetch a location.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.getLocationPermission();
            } else {
                this.getLocation();
            }
            mapView.getUiSettings().setZoomControlsEnabled(false);
            // When no permission has been granted, this call throws a SecurityException, which the
            // catch below logs.
            mapView.setMyLocationEnabled(true);

        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "LocationError", e);
        }
    }

    /**
     * Used after a denial: it loads stores at zero coordinates and never turns on the my-location
     * layer.
     */
    private void configMapWithNoPermission() {
        mapView.clear();
        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.getStores(COORDS_ZERO, COORDS_ZERO);
        mapView.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * Requests a single high-accuracy fix. Success and failure both end in handleLocation, so
     * getStores runs unless the call itself throws.
     */
    private void getLocation() {
        try {
            CancellationTokenSource cancellationToken = new CancellationTokenSource();

            // A failed task is handled like a missing fix. The cancellation token is never
            // cancelled.
            LocationServices.getFusedLocationProviderClient(requireActivity())
                    .getCurrentLocation(PRIORITY_HIGH_ACCURACY, cancellationToken.getToken())
                    .addOnSuccessListener(this::handleLocation)
                    .addOnFailureListener(e -> handleLocation(null));
        } catch (SecurityException e) {
            // On a SecurityException no store request is made; only the loading overlay is hidden.
            binding.rlLoading.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Asks for both permissions together, and only when neither is granted. The answer arrives in
     * onRequestPermissionsResult under code 12.
     */
    private void getLocationPermission() {
        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 12); //12 = permission id
        }
    }

    /**
     * Queries stores with the coordinates, a fixed 0 and the three filter fields. Both callbacks
     * hide the loading overlay first.
     */
    private void getStores(double latitude, double longitude) {
        new StoreController().getStores(getActivity(), latitude, longitude, 0, state, city, neighborhood, new ServerCallback.BackListStore() {
            @Override
            public void onFailure(String error) {
                // The error text from the controller is shown unchanged on a red snackbar.
                binding.rlLoading.setVisibility(View.GONE);

                final int red = 0xffff0000;

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(red);
                TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                // Allows long messages to wrap instead of being cut to one line.
                textView.setSingleLine(false);
                snackbar.setText(error);
                snackbar.show();
            }

            @Override
            public void onSuccess(List<StoreViewModel> list) {
                binding.rlLoading.setVisibility(View.GONE);
                // An empty result is shown as an error, and the previous markers and adapter
                // contents are left in place.
                if (!list.isEmpty()) {
                    // showStoresinMap does not clear the map, so these markers are added to any
                    // that are already on it.
                    showStoresinMap(list);
                    mFindStoreAdapter.setItemList(list);
                    mFindStoreAdapter.notifyDataSetChanged();
                } else {
                    final int red = 0xffff0000;

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(red);
                    TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setSingleLine(false);
                    snackbar.setText("Ocorreu um erro ao buscar lojas.");
                    snackbar.show();
                }
            }
        });
    }

    private void handleMapToolbar(int reason) {
        // The toolbar is turned off only when the user moves the map by hand.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapView.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. isLocated decides whether a user-resolvable
     * error opens the dialog: the broadcast receiver passes true and filterMap passes false. Any
     * exception is reported through TrackingError and counts as unavailable.
     */
    private boolean isGooglePlayServicesAvailable(boolean isLocated) {
        try {

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());

            if (resultCode != ConnectionResult.SUCCESS) {
                mPlayServicesAvailable = false;
                if (googleApiAvailability.isUserResolvableError(resultCode) && isLocated) {
                    Dialog dialog = googleApiAvailability.getErrorDialog(getActivity(), resultCode, REQUEST_PLAY_SERVICES,
                            dialog1 -> mUpdateCanceled = true);

                    dialog.show();
                }
                return false;
            }

            return true;
        } catch (Exception ex) {
            TrackingError.INSTANCE.send(ex);
            return false;
        }
    }

    private void handleLocation(Location location) {
        // getCurrentLocation can deliver null when no fix is available. In that case the search
        // runs with zero coordinates.
        if (location != null) {
            getStores(location.getLatitude(), location.getLongitude());
        } else {
            getStores(COORDS_ZERO, COORDS_ZERO);
        }
    }

    /**
     * mapView must be assigned before configMap and showStoresinMap use it. This call also draws
     * markers for any list that arrived, for example by broadcast, before the map was ready.
     */
    private void initMap(GoogleMap googleMap) {
        mapView = googleMap;
        mapView.setOnCameraMoveStartedListener(this::handleMapToolbar);
        configMap();
        // On the first run the adapter list is empty, so the get(0) inside showStoresinMap throws,
        // that throw is swallowed, and the camera is not moved.
        showStoresinMap(mFindStoreAdapter.getItemList());
    }

    /**
     * The pager and the map are wired here. Selecting a page recenters the camera on that store.
     */
    private void setupViews() {
        mFindStoreAdapter = new FindStoreAdapter(getActivity(), this, new ArrayList<>());
        binding.pager.setAdapter(mFindStoreAdapter);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this::initMap);
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes the adapter list directly, so page order matches list
                // order.
                StoreViewModel store = mFindStoreAdapter.getItemList().get(position);
                changeCameraPositionMap(store.getLatitude(), store.getLongitude());
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // The snackbar starts with null text and is anchored to the snackbarMessage view; callers
        // set the text before each show.
        snackbar = Snackbar.make(binding.getRoot().findViewById(R.id.snackbarMessage), null, Snackbar.LENGTH_LONG);
    }

    /**
     * Opens StoreDetailActivity for the given store through its Builder.
     */
    public void showStoreDetail(StoreViewModel storeViewModel) {
        startActivity(new StoreDetailActivity.Builder(getContext()).store(storeViewModel).build());
    }

    /**
     * Enables the map gestures and buttons, adds one pin for each store that has both coordinates,
     * then centers on the first store. For example, with [A with a null latitude, B at
     * -23.5,-46.6], only B gets a pin, but the camera targets A. Unboxing A's null latitude fails
     * inside changeCameraPositionMap, so the camera does not move.
     */
    private void showStoresinMap(List<StoreViewModel> listStores) {
        LatLng latLng;
        MarkerOptions marker;
        try {
            mapView.getUiSettings().setMyLocationButtonEnabled(true);
            mapView.getUiSettings().setCompassEnabled(true);
            mapView.getUiSettings().setRotateGesturesEnabled(true);
            mapView.getUiSettings().setZoomGesturesEnabled(true);
            // The icon is decoded for every store. A store with a null latitude or longitude is
            // skipped.
            for (int i = 0; i < listStores.size(); i++) {
                StoreViewModel store = listStores.get(i);
                Double lat = store.getLatitude();
                Double lon = store.getLongitude();
                if (lat == null || lon == null) {
                    continue;
                }
                // The pin icon is the ic_pin drawable resource.
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin);
                latLng = new LatLng(lat, lon);
                marker = new MarkerOptions().position(latLng).icon(icon);
                mapView.addMarker(marker);
            }
            // An empty list throws IndexOutOfBoundsException here and a null list throws at
            // size(); the catch below swallows both.
            changeCameraPositionMap(listStores.get(0).getLatitude(), listStores.get(0).getLongitude());
        } catch (Exception e) {
        }
    }

    /**
     * Expects at least three entries, in the order state, city, neighborhood; a shorter list
     * throws from get. A null or empty selection becomes "". Stores are then reloaded only if Play
     * services are available, and no dialog is shown because false is passed.
     */
    private void filterMap(List<StoreFilterViewModel> listFilter) {
        if (listFilter.get(0).getItenSelected() != null && !listFilter.get(0).getItenSelected().isEmpty()) {
            state = listFilter.get(0).getItenSelected();
        } else {
            state = "";
        }
        if (listFilter.get(1).getItenSelected() != null && !listFilter.get(1).getItenSelected().isEmpty()) {
            city = listFilter.get(1).getItenSelected();
        } else {
            city = "";
        }
        if (listFilter.get(2).getItenSelected() != null && !listFilter.get(2).getItenSelected().isEmpty()) {
            neighborhood = listFilter.get(2).getItenSelected();
        } else {
            neighborhood = "";
        }
        binding.rlLoading.setVisibility(View.VISIBLE);
        if (isGooglePlayServicesAvailable(false)) {
            // The search uses zero coordinates here, whatever the device location is.
            this.getStores(0, 0);
        } else {
            binding.rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Code 10 matches the filter screen started from onOptionsItemSelected. The "filter" list is
     * applied only on RESULT_OK and only when the extras contain it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 10: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null &&
                            data.getExtras().containsKey("filter")) {
                        final List<StoreFilterViewModel> listFilter = data.getExtras().getParcelableArrayList("filter");
                        if (listFilter != null) {
                            this.filterMap(listFilter);
                        }
                    }
                }
                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Each creation updates Selector and sends one screen-view event. onResume only updates
     * Selector and sends no event.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String screenName = Selector.INSTANCE.update(ScreenSelector.FIND_STORE);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        TrackingUtils.Companion.newInstance(requireContext(), analytics).screenView(screenName, null, null, true, null);
    }

    /**
     * The search action is hidden unless the host activity is MainActivityNew.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_find_store, menu);

        if (!(getActivity() instanceof MainActivityNew)) {
            MenuItem item = menu.findItem(R.id.action_search_location);

            if (item != null) {
                item.setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Undoes the registrations made in onViewCreated. The local receiver is always unregistered,
     * and the GPS receiver only if it was created. Pending delayed reloads are dropped so they
     * cannot touch the destroyed view.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mChangeDataReceiver);
        if (gpsLocationReceiver != null) {
            requireContext().unregisterReceiver(gpsLocationReceiver);
            gpsLocationReceiver = null;
        }
        if (mGpsHandler != null) {
            mGpsHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Copies the current store list and the three filters into a bundle for the list screen.
        if (id == R.id.action_list_map) {

            Fragment fragment = new FindStoreListFragment();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            ArrayList<StoreViewModel> arStore = new ArrayList<>(mFindStoreAdapter.getItemList());
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("arStore", arStore);
            bundle.putString("neighborhood", neighborhood);
            bundle.putString("city", city);
            bundle.putString("state", state);
            // Under MainActivityNew the bundle goes through the navigation graph. Otherwise the
            // list fragment is added to generic_frame with a back-stack entry. setArguments and
            // commit run on both paths.
            if (getActivity() instanceof MainActivityNew) {
                NavHostFragment.findNavController(this).navigate(R.id.nav_findListStores, bundle);
            } else {
                transaction.add(R.id.generic_frame, fragment, "fragment_store_list");
                transaction.addToBackStack("fragment_store_list");
            }
            fragment.setArguments(bundle);
            transaction.commit();
            return true;
        } else if (id == R.id.action_search_location) {
            Intent intent = new Intent(getActivity(), FindStoreFilterActivity.class);
            intent.putExtra("neighborhood", neighborhood);
            intent.putExtra("city", city);
            intent.putExtra("state", state);
            startActivityForResult(intent, 10);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the first result is checked, which is coarse location, the first entry in the request
     * array. A grant reconfigures the map and fetches a location; a denial hides the overlay and
     * loads stores at zero coordinates. Either way the current adapter list is then redrawn.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.configMap();
            } else {

                if (binding.rlLoading != null) {
                    binding.rlLoading.setVisibility(View.INVISIBLE);
                }
                this.configMapWithNoPermission();
            }

            if (mFindStoreAdapter.getItemList() != null) {
                showStoresinMap(mFindStoreAdapter.getItemList());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Selector.INSTANCE.update(ScreenSelector.FIND_STORE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because setupViews and both receivers use binding.
        binding = FragmentFindStoreBinding.bind(view);
        setHasOptionsMenu(true);
        getActivity().setTitle(getResources().getString(R.string.findStores));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mChangeDataReceiver, new IntentFilter("loadStoresList"));
        // Asks for permission as soon as the view exists; the answer is handled later in
        // onRequestPermissionsResult.
        this.getLocationPermission();
        setupViews();

        // When location services are off, a toast is shown and provider changes are watched. Each
        // change schedules configMap and a redraw 5000 ms later, and every broadcast queues its
        // own run.
        if (!GeneralUtils.isLocationEnabled(getContext())) {
            Toast.makeText(getContext(), "Por favor habilite os serviços de localização.",
                    Toast.LENGTH_LONG).show();

            mGpsHandler = new Handler();
            gpsLocationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    mGpsHandler.postDelayed(() -> {
                        configMap();
                        showStoresinMap(mFindStoreAdapter.getItemList());
                    }, 5000);
                }
            };

            final IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

            getContext().registerReceiver(gpsLocationReceiver, intentFilter);
        }

        // Arguments, when present, replace the filter fields; a missing key becomes "".
        if (getArguments() != null) {
            state = getArguments().getString("state", "");
            city = getArguments().getString("city", "");
            neighborhood = getArguments().getString("neighborhood", "");
        }
    }

    /**
     * Receives the store list in the "store" extra and replaces the adapter contents and markers.
     * If Play services are unavailable, their notice is shown and the overlay hidden, but the list
     * is still applied. Missing extras throw before anything changes, and the empty catch swallows
     * the throw.
     */
    private BroadcastReceiver mChangeDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isGooglePlayServicesAvailable(true)) {
                binding.rlPlayServices.setVisibility(View.VISIBLE);
                binding.rlLoading.setVisibility(View.GONE);
            }

            try {
                final List<StoreViewModel> storeList = intent.getExtras().getParcelableArrayList("store");
                showStoresinMap(storeList);
                mFindStoreAdapter.setItemList(storeList);
                mFindStoreAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    };
}
