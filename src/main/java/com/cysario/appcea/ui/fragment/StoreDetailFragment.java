/*
 * Shows the store passed as the "store" argument. onCreateView hides the host's action bar, reads
 * the store and binds the views, and findViews fills the text fields and starts loading the map.
 * When the map is ready, configMap clears it, enables the my-location layer if a location
 * permission is held or requests one otherwise, and places a pin at the store with the camera
 * animated to it. onClick handles the call, route and back buttons, the first two only when a
 * store is present.
 */
package com.cysario.appcea.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.util.IntentUtils;

public class StoreDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onMapReady; onCameraMoveStarted is registered only after it is set.
     */
    private GoogleMap mapView;

    private SupportMapFragment mapFragment;

    /**
     * May be null when the argument is absent; fillData and onClick check for that.
     */
    StoreViewModel store;

    TextView tvTitle;

    TextView tvAddress;

    TextView tvScheduleTitle;

    TextView tvSchedule;

    TextView tvPhone;

    Button btnCallStore;

    RelativeLayout rlPhone;

    Button btnRoute;

    LinearLayout lnInfo;

    ImageView ivCollection;

    ImageView ivWifi;

    Button btnBack;

    public StoreDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        View view = inflater.inflate(R.layout.fragment_store_detail,
                container, false);

        // getArguments() must be non-null; a missing key leaves store null, and the views keep
        // their layout text.
        store = getArguments().getParcelable("store");

        findViews(view);

        return view;
    }

    private void findViews(View view) {

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvAddress = (TextView) view.findViewById(R.id.tvAddress);

        tvScheduleTitle = (TextView) view.findViewById(R.id.tvScheduleTitle);

        tvSchedule = (TextView) view.findViewById(R.id.tvSchedule);

        tvPhone = (TextView) view.findViewById(R.id.tvPhone);

        btnCallStore = (Button) view.findViewById(R.id.btnCallStore);
        btnCallStore.setOnClickListener(this);

        rlPhone = (RelativeLayout) view.findViewById(R.id.rlPhone);

        btnRoute = (Button) view.findViewById(R.id.btnRoute);
        btnRoute.setOnClickListener(this);

        lnInfo = (LinearLayout) view.findViewById(R.id.lnInfo);

        ivCollection = (ImageView) view.findViewById(R.id.ivCollection);

        ivWifi = (ImageView) view.findViewById(R.id.ivWifi);

        btnBack = (Button) view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // The map fragment is looked up in the child fragment manager, so this fragment's layout
        // must declare it with id map.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is delivered asynchronously, so fillData below runs before configMap.
        mapFragment.getMapAsync(StoreDetailFragment.this::onMapReady);

        fillData();

    }

    private void fillData() {

        if(store != null) {

            tvTitle.setText(store.getName());

            // Builds up to three lines: the street with an optional " - complement", then
            // "neighborhood, city - state code", then the zip code.
            String address = store.getAddress();

            if (store.getAddressComplement() != null && !store.getAddressComplement().isEmpty()) {

                address += " - " + store.getAddressComplement();
            }

            address += "\n" + store.getNeighborhood() + ", " + store.getCity() + " - " + store.getStateCode();

            String zipCode = "";

            try
            {
                // Splits after the fifth character, e.g. "12345678" becomes "12345-678"; a null
                // zip or one shorter than five characters throws, which leaves zipCode empty.
                zipCode = store.getZipCode().substring(0, 5) + "-" + store.getZipCode().substring(5, store.getZipCode().length());
            }catch (Exception ex){

            }

            if (!address.isEmpty()) {

                // When formatting failed, the third line is empty after the newline.
                address += "\n" + zipCode;
            }

            tvAddress.setText(address);

            if (store.getOpeningHours() != null && !store.getOpeningHours().isEmpty()) {
                // Opening hours are stored as HTML and rendered with Html.fromHtml; when absent,
                // the schedule view keeps its layout text.
                tvSchedule.setText(Html.fromHtml(store.getOpeningHours()));
            }

            // mostra ou esconde informações sobre a loja

            if (store.isHasCollection() && store.isHasWifi()) {
                // Both flags true: the container is shown and both icons keep their layout
                // visibility; neither flag hides the container.
                lnInfo.setVisibility(View.VISIBLE);
            } else if (!store.isHasCollection() && !store.isHasWifi()) {
                lnInfo.setVisibility(View.GONE);
            } else {

                // Exactly one flag is true here, so the container is shown with only the matching
                // icon.
                lnInfo.setVisibility(View.VISIBLE);

                if (store.isHasCollection()) {
                    ivCollection.setVisibility(View.VISIBLE);
                } else {
                    ivCollection.setVisibility(View.GONE);
                }

                if (store.isHasWifi()) {
                    ivWifi.setVisibility(View.VISIBLE);
                } else {
                    ivWifi.setVisibility(View.GONE);
                }

            }

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.btnCallStore && store != null) { // ligar para a loja
            String phoneNumber = store.getPhoneNumber();

            if(phoneNumber != null && !phoneNumber.isEmpty()) {
                // A null or empty number does nothing; otherwise the dialer opens through
                // IntentUtils with the number unchanged.
                IntentUtils.Companion.openTelephoneApp(requireContext(), phoneNumber);
            }
        } else if(id == R.id.btnRoute && store != null) { // ir de carro
            // daddr sets the store coordinates as the destination, and ACTION_VIEW lets a maps app
            // or browser handle the link.
            String url = "http://maps.google.com/maps?daddr=" + store.getLatitude() + "," + store.getLongitude();
            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(url)));
        } else if(id == R.id.btnBack) { // voltar

            // Back closes the whole host activity rather than popping this fragment.
            getActivity().finish();
        }

    }

    private void onMapReady(GoogleMap googleMap) {
        mapView = googleMap;
        mapView.setOnCameraMoveStartedListener(StoreDetailFragment.this::onCameraMoveStarted);
        configMap();
    }

    // hides the map toolbar once the user moves the camera with a gesture
    private void onCameraMoveStarted(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapView.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    private void configMap(){
        try {

            // Clearing first removes any earlier marker before the store pin is added.
            mapView.clear();

            mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED) {

                mapView.setMyLocationEnabled(true);
            } else {

                // This request goes through ActivityCompat on the activity, so its result is
                // delivered to the activity with code 12 rather than to this fragment; the
                // my-location layer is enabled only in the granted branch above.
                getLocationPermission();
            }

            mapView.getUiSettings().setZoomControlsEnabled(false);
            mapView.getUiSettings().setMyLocationButtonEnabled(true);
            mapView.getUiSettings().setCompassEnabled(true);
            mapView.getUiSettings().setRotateGesturesEnabled(true);
            mapView.getUiSettings().setZoomGesturesEnabled(true);

            // The boxed coordinates are unboxed for LatLng; a null value or a null store throws,
            // and the catch then skips the marker and the camera move.
            Double latStore = store.getLatitude();
            Double lngStore = store.getLongitude();

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin);

            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latStore, lngStore)).icon(icon);

            mapView.addMarker(markerOptions);

            changeCameraPositionMap(store.getLatitude(), store.getLongitude());

        }catch (Exception ex){

        }

    }

    /**
     * Centers on the given point at zoom 16 with an animated move; exceptions are swallowed, so a
     * failure leaves the camera where it was.
     */
    private void changeCameraPositionMap(Double latitude, Double longitude){
        try {

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))      // Sets the center of the map to the store
                    .zoom(16)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder

            mapView.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }catch (Exception ex){

        }

    }

    /**
     * Requests both permissions only when neither is held; holding either one skips the request.
     */
    private void getLocationPermission() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},12);
        }

    }

}
