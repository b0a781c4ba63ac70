/*
 * Shows stores on a Google map and in a horizontal list, centred on the device's last known
 * location, and lets the user filter them through a separate search screen. onViewCreated asks for
 * location permission, creates the location client and wires the map, list and click listeners.
 * onStart asks the view model for addresses using the current coordinates and the state, city and
 * neighborhood filters. subscribeUi binds the view model's address list to the adapter, the
 * markers and the distance step. The map arrives later in onMapReady, and filter values round-trip
 * through FindStoreFilterActivity with request code 10.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentQrcodeMapBinding
import com.cysario.appcea.domian.model.StoreFilterViewModel
import com.cysario.appcea.domian.model.StoreViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapAdapter
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.map.SaveLocation
import com.cysario.appcea.restruct.ui.qrcode.steps.map.mapDetailsActivity.MapDetailsActivity
import com.cysario.appcea.restruct.util.extensions.ShowSnakeBar
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.findStore.FindStoreFilterActivity
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrMapFragment : BaseQrFragment(R.layout.fragment_qrcode_map),
    OnMapReadyCallback, QrMapAdapter.ClickListener {

    private val binding by viewBinding(FragmentQrcodeMapBinding::bind)
    private val mapViewModel by viewModel<QrMapViewModel>()

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var mMap: GoogleMap
    /**
     * Fallback coordinates used for the first camera position and the address request until a
     * non-null last location replaces them; nothing resets them afterward.
     */
    private var lat: Double = -23.3301
    private var longitude: Double = 46.3802

    override val baseViewModel: BaseViewModel get() = mapViewModel

    private fun configClickSearchBar() {
        binding.tvSearch.setOnClickListener {
            startSearch()
        }
    }

    /**
     * Order matters: configRecycler installs the QrMapAdapter that prepareView, setData and
     * sortListStores cast to, so it must run before prepareView.
     */
    private fun configComponents() {
        configMap()
        configRecycler()
        configClickSearchBar()
        configLocationClick()
        prepareView()
    }

    private fun configLocationClick() {
        binding.imgLocation.setOnClickListener {
            getLocation()
        }
    }

    /**
     * The map is a child fragment of this layout; getMapAsync calls onMapReady later, so mMap
     * stays uninitialized until then.
     */
    private fun configMap() {
        childFragmentManager.let {
            val mapFragment = it.findFragmentById(R.id.map_search) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }
    }

    private fun configRecycler(): RecyclerView {
        val recyclerView = binding.rvMap
        recyclerView.adapter = QrMapAdapter()
        recyclerView.layoutManager =
            LinearLayoutManager(requireActivity().applicationContext, LinearLayoutManager.HORIZONTAL,
                false)
        return recyclerView
    }

    /**
     * Clearing first means a new list replaces the previous markers instead of adding to them;
     * every store gets the same pin icon.
     */
    private fun createMarkersInMap(listLatLong: List<StoreViewModel>) {
        val iconStore = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin)
        // Before onMapReady there is no map yet; onMapReady draws the markers then.
        if (!::mMap.isInitialized) return
        mMap.clear()
        listLatLong.forEach {
            mMap.addMarker(
                MarkerOptions().position(LatLng(it.latitude, it.longitude))
                    .title(it.name)
                    .icon(iconStore))
        }

    }

    /**
     * Current filter selection, where an empty string means nothing was chosen; the values go both
     * to setAllAdress and, as extras, to the filter screen.
     */
    var state: String = ""
    var city: String = ""
    var neighborhood: String = ""

    /**
     * Entries are read by position, with index 0 as the state, 1 as the city and 2 as the
     * neighborhood, so the returned list needs at least three entries; a null or empty
     * itenSelected becomes an empty string, and then addresses are requested again with the
     * current coordinates.
     */
    private fun filterMap(result: MutableList<StoreFilterViewModel>) {

        state = if (result[0].itenSelected?.isNotEmpty() == true) {
            result[0].itenSelected ?: ""
        } else {
            ""
        }

        city = if (result[1].itenSelected?.isNotEmpty() == true) {
            result[1].itenSelected ?: ""
        } else {
            ""
        }

        neighborhood = if (result[2].itenSelected?.isNotEmpty() == true) {
            result[2].itenSelected ?: ""
        } else {
            ""
        }

        if (result.isNotEmpty()) {
            mapViewModel.setAllAdress(requireActivity().applicationContext,
                lat,
                longitude,
                state,
                city,
                neighborhood)
        }
    }

    /**
     * Request code 10 is the one startSearch uses; the result is applied only when it is RESULT_OK
     * and the extras carry a "filter" list, and other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10) {
            data?.extras?.let {
                if (resultCode == Activity.RESULT_OK && it.containsKey("filter")) {
                    val returnValue = it.getParcelableArrayList<StoreFilterViewModel>("filter")
                    filterMap(returnValue ?: mutableListOf())
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Lógica para encontrar as lojas mais próximas:
    private fun findNearestStore(listLatLong: List<StoreViewModel>) {
        // Distances below are computed once the last location is known.
        getLocation {
            // The callback can run after the fragment's view is gone, and then the distances and
            // the sort are skipped.
            if (view == null) return@getLocation

            listLatLong.forEach {
                // computeDistanceBetween gives the distance in meters from the current
                // lat/longitude to the store, kept as text in distanceMt; the adapter is asked to
                // sort only after every store has its value.
                it.distanceMt =
                    SphericalUtil.computeDistanceBetween(LatLng(lat, longitude),
                        LatLng(it.latitude.toDouble(), it.longitude.toDouble())).toString()
            }

            sortListStores()
        }

    }

    companion object {
        /**
         * Key under which getLocation saves the coordinates through SaveLocation.
         */
        const val LOCATION = "LOCALIZAÇÃO"
    }


    /**
     * lastLocation is asynchronous, so lat and longitude change, and are saved, only inside the
     * success listener, which then runs onLocation.
     */
    private fun getLocation(onLocation: () -> Unit = {}) {

        val insertintoSharePreferencesLocation =
            SaveLocation(requireActivity().applicationContext)
        val task = fusedLocationClient.lastLocation //instancia para capturar localização
        task.addOnSuccessListener {
            // A null last location keeps the previous coordinates, so the camera still animates at
            // zoom 17 to the fallback or last known point and that point is saved.
            if (it != null) {
                lat = it.latitude
                longitude = it.longitude
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, longitude), 17f))
            insertintoSharePreferencesLocation.save(LOCATION, "$lat" + "" + longitude)
            onLocation()
        }
    }

    private fun getLocationPermission() {


        // Both permissions are requested when either is missing, with request code 12, which
        // onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), 12)
        }

    }

    private fun prepareView() {
        (binding.rvMap.adapter as QrMapAdapter).setOnClickListener(this)
    }

    private fun setData(data: List<StoreViewModel>) {
        (binding.rvMap.adapter as QrMapAdapter).setData(data)
    }

    private fun showMsgError(msg: String) {
        binding.root.ShowSnakeBar(msg)
    }

    private fun sortListStores() {
        (binding.rvMap.adapter as QrMapAdapter).sortListStore()
    }

    private fun startFusedLocation() {
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity().applicationContext)
    }

    private fun startSearch() {
        val intent = Intent(requireActivity().applicationContext, FindStoreFilterActivity::class.java)
        intent.putExtra("neighborhood", neighborhood)
        intent.putExtra("city", city)
        intent.putExtra("state", state)
        startActivityForResult(intent, 10)
    }

    /**
     * Tapping a list item moves the camera to the store at zoom 15 without animation.
     */
    override fun onClickListener(storeViewModel: StoreViewModel) {
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(storeViewModel.latitude,
                storeViewModel.longitude),
                15.0f))
    }

    /**
     * The details screen is built from the tapped store through MapDetailsActivity's builder.
     */
    override fun onClickOnDetails(storeViewModel: StoreViewModel) {
        startActivity(
            MapDetailsActivity.Builder(requireActivity().applicationContext)
                .store(storeViewModel)
                .build())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        googleMap.run {
            // The my-location layer is enabled only when one of the location permissions is
            // granted, since the map throws a SecurityException otherwise.
            isMyLocationEnabled = ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireActivity().applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isCompassEnabled = true
            uiSettings.isRotateGesturesEnabled = true
            uiSettings.isZoomGesturesEnabled = true
            isTrafficEnabled = true
            // Once the user moves the map by gesture, the map toolbar is switched off.
            setOnCameraMoveStartedListener {
                if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    uiSettings.isMapToolbarEnabled = false
                }
            }

            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, longitude), 15f))
        }

        // Addresses may have arrived before the map existed, when createMarkersInMap returned
        // early; they are drawn here from allAdress.
        createMarkersInMap(mapViewModel.allAdress)
        getLocation() //pega minha localização
        // This sort uses whatever distances the list already has, because getLocation's result
        // arrives later.
        sortListStores() //Organiza as lojas por maior proximidade

    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        if (requestCode == 12) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // With both permissions granted, the location layer is switched on if the map is
                // ready, and the location is fetched to recentre the camera.
                if (::mMap.isInitialized) mMap.isMyLocationEnabled = true
                getLocation()
            } else {
                mMap.isMyLocationEnabled = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        getLocationPermission()
        // Runs on every start, so returning from another screen or the background requests
        // addresses again with the current coordinates and filters.
        mapViewModel.setAllAdress(requireActivity().applicationContext,
            lat,
            longitude,
            state,
            city,
            neighborhood)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLocationPermission()
        // fusedLocationClient is lateinit, so this must run before the map or a click can call
        // getLocation.
        startFusedLocation()
        configComponents()
    }


    override fun subscribeUi() {
        super.subscribeUi()

        with(mapViewModel) {

            // The same list feeds the adapter's data, the map markers and the distance step, while
            // error messages are shown in a snackbar.
            bind(listAdress, ::setData)
            bind(listAdress, ::createMarkersInMap)
            bind(listAdress, ::findNearestStore)
            bind(msgErro, ::showMsgError)
        }
    }
}
