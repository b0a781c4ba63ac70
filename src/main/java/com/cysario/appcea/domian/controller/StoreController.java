/*
 * Wraps the store-service endpoints: store lists near a point with optional state, city and
 * neighborhood filters, the city and neighborhood filter values, self-checkout stores around a
 * location, and pickup options for a set of items by postal code or coordinates. Each public
 * method builds a URL or JSON body, adds common headers and tracks raw responses and errors. It
 * then tags the request and adds it to the Volley queue, and the static handle methods turn the
 * JSON reply into models and call the matching callback. getStores can skip the network and answer
 * from a store list cached in SessionManager, and it writes that cache only for unfiltered fetches
 * with no row limit. Failures inside response handling are reported to TrackingError instead of
 * reaching the callback.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;
import android.location.Location;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.domian.model.pickup.PickupResult;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.domian.network.pickup.PickupInPointByCepRequest;
import com.cysario.appcea.domian.network.pickup.PickupInPointByLocationRequest;
import com.cysario.appcea.domian.network.pickup.PickupInPointLocationRequest;
import com.cysario.appcea.domian.network.pickup.PickupInPointRequest;
import com.cysario.appcea.domian.network.pickup.PickupItem;
import com.cysario.appcea.util.CacheStoreValidator;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionFirebaseManager;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class StoreController extends CAController {

    /**
     * Tag for the store-list, city and neighborhood requests; cancelAllRequests cancels it
     * together with tagGetStoresByCep.
     */
    private String tagGetStoresById = "getStoresById";
    /**
     * Tag for the pickup and stores-around POST requests.
     */
    private String tagGetStoresByCep = "getStoresByCep";

    /**
     * Resolved through Koin on the first getValue call, then reused by every method of this
     * instance.
     */
    private final Lazy<SessionManager> sessionManager = KoinJavaComponent.inject(SessionManager.class);

    public StoreController() {
    }

    /**
     * Only the first entry of "cities" is read. If "cities" is missing or empty, the callback gets
     * an empty list. If the response is null, or parsing throws, the callback is never called.
     */
    public static void handleNeighborhoodsResponse(ServerCallback.BackListString callback, JSONObject response) {
        if (response != null) {
            try {
                Gson gson = new Gson();
                ArrayList<String> items = new ArrayList<>();
                if (response.has("cities") && response.getJSONArray("cities").length() > 0) {
                    JSONArray citiesArray = response.getJSONArray("cities");
                    // An empty "cities" array is treated like a missing one.
                    JSONObject cityObject = citiesArray.getJSONObject(0);
                    // The first city must carry a "neighborhoods" array, and each entry must carry
                    // a "neighborhood" string; otherwise the getter throws into the catch below.
                    JSONArray neighborhoodsArray = cityObject.getJSONArray("neighborhoods");
                    if (neighborhoodsArray != null && neighborhoodsArray.length() > 0) {
                        for (int i = 0; i < neighborhoodsArray.length(); i++) {
                            JSONObject neighborhoodObject = neighborhoodsArray.getJSONObject(i);
                            items.add(neighborhoodObject.getString("neighborhood"));
                        }
                    }
                }
                callback.onSuccess(items);
            } catch (Exception e) {
                TrackingError.INSTANCE.send(e);
            }
        }
    }

    /**
     * Collects the "city" string of every entry in "cities", in server order. A missing or empty
     * array yields an empty list, while an entry without "city" throws into the catch, which
     * reports it and skips the callback.
     */
    public static void handleCitiesResponse(ServerCallback.BackListString callback, JSONObject response) {
        if (response != null) {
            try {
                Gson gson = new Gson();
                ArrayList<String> items = new ArrayList<>();
                if (response.has("cities")) {
                    JSONArray cityArray = response.getJSONArray("cities");
                    if (cityArray != null && cityArray.length() > 0) {
                        for (int i = 0; i < cityArray.length(); i++) {
                            JSONObject cityObject = cityArray.getJSONObject(i);
                            items.add(cityObject.getString("city"));
                        }
                    }
                }
                callback.onSuccess(items);
            } catch (Exception e) {
                TrackingError.INSTANCE.send(e);
            }
        }
    }

    /**
     * Maps the whole array to SelfCheckoutStoreViewModel objects. An empty result is still passed
     * to onSuccess, after the raw response is logged to Crashlytics; a null response produces no
     * callback.
     */
    public static void handleStoresAroundResponse(ServerCallback.BackListSelfCheckoutStore callback, JSONArray response) {
        if (response != null) {
            Gson gson = new Gson();
            SelfCheckoutStoreViewModel[] model = gson.fromJson(response.toString(), SelfCheckoutStoreViewModel[].class);
            ArrayList<SelfCheckoutStoreViewModel> storesList = new ArrayList<>(Arrays.asList(model));

            if (storesList.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("Lista de lojas VAZIA!: \nresponse: " + response);
            }

            callback.onSuccess(storesList);
        }
    }

    /**
     * Deserializes the entire reply into one PickupResult; nothing is called for a null response.
     */
    public static void handleStorePickupResponse(ServerCallback.BackListPickupSpeed callback, JSONObject response) {
        if (response != null) {
            callback.onSuccess(new Gson().fromJson(response.toString(), PickupResult.class));
        }
    }

    /**
     * Whether the cache is stale is decided by CacheStoreValidator from SessionManager and
     * SessionFirebaseManager together.
     */
    private Boolean isStoreCacheOutdated(Context context) {
        SessionManager sessionManager = this.sessionManager.getValue();
        SessionFirebaseManager sessionFirebaseManager = SessionFirebaseManager.getInstance(context);
        return CacheStoreValidator.INSTANCE.isCacheOutdated(sessionManager, sessionFirebaseManager);
    }

    /**
     * Saves the list and stamps the current time as its last update date, both in SessionManager.
     */
    private void saveToSessionManager(final List<StoreViewModel> stores) {
        SessionManager sessionManager = this.sessionManager.getValue();
        sessionManager.setStoreViewModels(stores);
        sessionManager.setDateStoresLastUpdate(new Date());
    }

    /**
     * Shared by both pickup entry points: Gson serializes the request object as the POST body, and
     * handleStorePickupResponse handles the reply.
     */
    private void storePickup(Context context, final PickupInPointRequest pickupRequest, final ServerCallback.BackListPickupSpeed callback) {
        final String baseURL = "https://mobile.shop.example/b2c-store/api/v1/";
        final String url = baseURL + "_store/_delivery/_sku/_location";
        Request<JSONObject> request = new CustomJsonObjectRequest(
                Request.Method.POST,
                url,
                new Gson().toJson(pickupRequest),
                response -> handleStorePickupResponse(callback, response),
                makeErrorListener(context, url, callback)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                // Tracking runs before default error parsing, so every error is recorded whatever
                // parseNetworkError then returns.
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                // The raw response is tracked before parsing, so it is recorded even when JSON
                // parsing later fails.
                trackNetworkResponse(networkResponse);
                return super.parseNetworkResponse(networkResponse);
            }
        };

        request.setTag(tagGetStoresByCep);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Cancels both tags, which between them cover every request this controller creates.
     */
    @Override
    public void cancelAllRequests() {
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagGetStoresById);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagGetStoresByCep);
    }

    /**
     * Requests the cities of one state. The state is URL-encoded, so "São Paulo" is sent as
     * S%C3%A3o+Paulo, and handleCitiesResponse parses the reply.
     */
    public void getCities(Context context, String state, final ServerCallback.BackListString callback) {
        final String baseURL = "https://mobile.shop.example/b2c-store/api/v1/";
        String url;
        try {
            url = baseURL + "_store/_filters?state=" + URLEncoder.encode(state, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TrackingError.INSTANCE.send(e);
            url = null;
        }

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, response -> handleCitiesResponse(callback, response), makeErrorListener(context, url, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                trackNetworkResponse(networkResponse);
                return super.parseNetworkResponse(networkResponse);
            }
        };
        request.setTag(tagGetStoresById);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Uses the same filter endpoint as getCities with city added, both values URL-encoded; only
     * the neighborhoods of the first returned city are read.
     */
    public void getNeighborhoods(Context context, String state, String city, final ServerCallback.BackListString callback) {
        final String baseURL = "https://mobile.shop.example/b2c-store/api/v1/";
        String url;
        try {
            url = baseURL + "_store/_filters?state=" + URLEncoder.encode(state, "UTF-8") + "&city=" + URLEncoder.encode(city, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TrackingError.INSTANCE.send(e);
            url = null;
        }

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, response -> handleNeighborhoodsResponse(callback, response), makeErrorListener(context, url, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                trackNetworkResponse(networkResponse);
                return super.parseNetworkResponse(networkResponse);
            }
        };

        request.setTag(tagGetStoresById);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Sorts the given list in place by straight-line distance in meters from the reference point,
     * nearest first, and returns that same list. Sorting is skipped when either coordinate is
     * exactly 0, so (0, -46.6) returns the list in its incoming order.
     */
    public List<StoreViewModel> getSortStoreViewModel(List<StoreViewModel> stores, double latitude, double longitude) {
        if (latitude != 0 && longitude != 0) {
            Collections.sort(stores, (o1, o2) -> {
                float[] distance1 = new float[3];
                float[] distance2 = new float[3];
                // distanceBetween writes the distance into element 0 of the result array; the
                // other elements hold bearings and are not used here.
                Location.distanceBetween(latitude, longitude, o1.getLatitude(), o1.getLongitude(), distance1);
                Location.distanceBetween(latitude, longitude, o2.getLatitude(), o2.getLongitude(), distance2);
                return Float.valueOf(distance1[0]).compareTo(distance2[0]);
            });
        }
        return stores;
    }

    /**
     * state, city and neighborhood must be non-null, since each is checked with isEmpty; an empty
     * string means no filter.
     */
    public void getStores(Context context, double latitude, double longitude, int firstRows, String state, String city, String neighborhood, final ServerCallback.BackListStore callback) {
        final SessionManager sessionManager = this.sessionManager.getValue();
        // True only when no filter is set. For example, state "SP" with empty city and
        // neighborhood makes it false, which forces a network call and keeps the result out of the
        // cache.
        final boolean withoutCacheTimeParam = city.isEmpty() && state.isEmpty() && neighborhood.isEmpty();
        // Unfiltered requests are served from the cached store list while it is still valid
        if (isStoreCacheOutdated(context) || !withoutCacheTimeParam || sessionManager.getStoreViewModels().isEmpty()) {
            final String baseURL = "https://mobile.shop.example/b2c-store/api/v1/";

            // Coordinates are appended as Java prints doubles, so -23.5 becomes latitude=-23.5;
            // each optional parameter below is appended only when set.
            String url = baseURL + "_store?latitude=" + latitude + "&longitude=" + longitude;

            // A firstRows of zero or less sends no row limit.
            if (firstRows > 0) {
                url += "&firstRows=" + firstRows;
            }

            if (!state.isEmpty()) {
                try {
                    final String encodedState = URLEncoder.encode(state, "UTF-8");
                    url += "&state=" + encodedState;
                } catch (UnsupportedEncodingException e) {
                    TrackingError.INSTANCE.send(e);
                }
            }

            if (!city.isEmpty()) {
                try {
                    final String encodedCity = URLEncoder.encode(city, "UTF-8");
                    url += "&city=" + encodedCity;
                } catch (UnsupportedEncodingException e) {
                    TrackingError.INSTANCE.send(e);
                }
            }

            if (!neighborhood.isEmpty()) {
                try {
                    final String encodedNeighborhood = URLEncoder.encode(neighborhood, "UTF-8");
                    url += "&neighborhood=" + encodedNeighborhood;
                } catch (UnsupportedEncodingException e) {
                    TrackingError.INSTANCE.send(e);
                }
            }

            Request<JSONArray> request = new JsonArrayRequest(Request.Method.GET, url, null, response -> {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        // Arrays.asList gives a fixed-size list backed by the parsed array, which
                        // the in-place sort can still reorder.
                        StoreViewModel[] storeArray = gson.fromJson(response.toString(), StoreViewModel[].class);
                        List<StoreViewModel> storesList = Arrays.asList(storeArray);
                        // Only unfiltered results without a row limit are cached, so a filtered
                        // or truncated list never replaces the full store list.
                        if (withoutCacheTimeParam && firstRows <= 0) saveToSessionManager(storesList);
                        callback.onSuccess(this.getSortStoreViewModel(storesList, latitude, longitude));
                    } catch (Exception e) {
                        // Any parse error, or any exception thrown by onSuccess, is reported and
                        // swallowed here, so neither the success nor the error path reaches the
                        // caller.
                        TrackingError.INSTANCE.send(e);
                    }
                }
            }, makeErrorListener(context, url, callback)) {

                @Override
                public Map<String, String> getHeaders() {
                    return getCommonHeadersController(context);
                }

                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    trackVolleyError(volleyError);
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {
                    trackNetworkResponse(networkResponse);
                    return super.parseNetworkResponse(networkResponse);
                }
            };

            request.setTag(tagGetStoresById);
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } else {
            // On a cache hit, the stored list is sorted by distance and delivered at once on the
            // calling thread, with no request.
            callback.onSuccess(getSortStoreViewModel(sessionManager.getStoreViewModels(), latitude, longitude));
        }
    }

    public void storePickupByCep(Context context, List<PickupItem> pickupData, String cep, final ServerCallback.BackListPickupSpeed callback) {
        // Hyphens are stripped from the postal code, so "12345-678" is sent as "12345678".
        PickupInPointRequest pickupRequest = new PickupInPointByCepRequest(pickupData, new PickupInPointLocationRequest(cep.replace("-", "")));
        storePickup(context, pickupRequest, callback);
    }

    public void storePickupByLocation(Context context, List<PickupItem> pickupData, Location location, final ServerCallback.BackListPickupSpeed callback) {
        // Coordinates go into the pickup request as decimal strings built with String.valueOf.
        PickupInPointLocationRequest locationRequest = new PickupInPointLocationRequest(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        PickupInPointRequest pickupRequest = new PickupInPointByLocationRequest(pickupData, locationRequest);
        storePickup(context, pickupRequest, callback);
    }

    /**
     * POSTs a "geolocation" object whose latitude and longitude are strings, and
     * handleStoresAroundResponse handles the reply.
     */
    public void storesAround(Context context, double latitude, double longitude, final ServerCallback.BackListSelfCheckoutStore callback) {

        final String baseURL = "https://mobile.shop.example/b2c-store/api/v1/";
        final String url = baseURL + "_store/_location";

        try {
            JSONObject geoLocation = new JSONObject();
            geoLocation.put("latitude", String.valueOf(latitude));
            geoLocation.put("longitude", String.valueOf(longitude));

            JSONObject requestJSON = new JSONObject();
            requestJSON.put("geolocation", geoLocation);

            // This error-listener overload also receives the request body.
            Request<JSONArray> request = new CustomJsonArrayRequest(
                    Request.Method.POST,
                    url,
                    requestJSON,
                    response -> handleStoresAroundResponse(callback, response),
                    makeErrorListener(context, url, requestJSON, callback)
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    return getCommonHeadersController(context);
                }

                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    trackVolleyError(volleyError);
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {
                    trackNetworkResponse(networkResponse);
                    return super.parseNetworkResponse(networkResponse);
                }
            };
            request.setTag(tagGetStoresByCep);
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            // Any failure while building or queueing the request is reported, and no callback is
            // invoked.
            TrackingError.INSTANCE.send(e);
        }
    }
}
