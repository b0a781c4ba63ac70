/*
 * Issues catalog and menu GET requests for departments, collections, category menus and department
 * banners, and maps the JSON replies into view models for ServerCallback listeners. Path fragments
 * from callers are URL-encoded before they are joined into the URL. Each request carries a tag
 * from the fields below, so destroyMenuRequests can cancel the whole group. The response lambdas
 * call the static on*Result methods, which forward to private handlers that pick between the
 * success, single-item and failure callbacks.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.model.CategoryViewModel;
import com.cysario.appcea.domian.model.CollectionViewModel;
import com.cysario.appcea.domian.model.DepartmentViewModel;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.TrackingError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuController extends CAController {

    /**
     * These tags group requests for cancellation; destroyMenuRequests cancels all seven of them.
     */
    public final String tagDepartment = "Department";
    public final String tagCollection = "Collection";
    public final String tagCategory = "Category";
    public final String tagSubCategory = "SubCategory";
    public final String tagFilter = "Filter";
    public final String tagHomeBanner = "HomeBanner";
    public final String tagDepartmentBanner = "DepartmentBanner";

    private int MY_SOCKET_TIMEOUT_MS = 1000 * 60;

    private final String TAG_LOG = MenuController.class.getName();

    /**
     * Static accessor so the department response lambda can reach the private log tag.
     */
    public static String getTagLog(MenuController controller) {
        return controller.TAG_LOG;
    }

    public static void onDepartmentBannerResult(
            MenuController controller,
            ServerCallback.BackString listener,
            String url,
            JSONArray response
    ) {
        controller.handleDepartmentBannerResult(listener, url, response);
    }

    public static void onCategoryResult(ServerCallback.BackCategory listener, JSONObject response) {
        MenuController.handleCategoryResult(listener, response);
    }

    public static void onCollectionResult(ServerCallback.BackListCollection listener, JSONArray response) {
        MenuController.handleCollectionResult(listener, response);
    }

    /**
     * Outcomes by input. For an empty object {}, onFailure("empty response"). When "menus" has
     * more than one entry, the parsed list and the "query" string go to onSuccess, and entries
     * that fail are skipped. With zero or one menu entry, the whole response object, not menus[0],
     * becomes a single CategoryViewModel for onSingleItem. A missing "menus" or "query" key throws
     * and reaches onFailure("").
     */
    private static void handleCategoryResult(ServerCallback.BackCategory listener, JSONObject response) {
        ArrayList<CategoryViewModel> categoryList;

        try {

            // length() counts the object's keys, so this only checks that the reply has at least
            // one field.
            if (response.length() > 0) {
                categoryList = new ArrayList<>();

                JSONArray responseArray = response.getJSONArray("menus");

                if (responseArray.length() > 1) {
                    for (int i = 0; i < responseArray.length(); i++) {
                        try {
                            categoryList.add(new CategoryViewModel(responseArray.getJSONObject(i)));
                        } catch (JSONException e) {
                            TrackingError.INSTANCE.send(e);
                        }
                    }
                    listener.onSuccess(categoryList, response.getString("query"));
                } else {
                    CategoryViewModel category = new CategoryViewModel(response);
                    listener.onSingleItem(category);
                }

            } else {
                listener.onFailure("empty response");
            }
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
            listener.onFailure("");
        }

    }

    /**
     * Entries that fail to parse are dropped, so an array where every entry is bad still gives
     * onSuccess with an empty list. Only an empty array reaches onFailure("").
     */
    private static void handleCollectionResult(ServerCallback.BackListCollection listener, JSONArray response) {
        ArrayList<CollectionViewModel> collectionList;

        if (response.length() > 0) {

            collectionList = new ArrayList<>();

            for (int i = 0; i < response.length(); i++) {

                try {
                    collectionList.add(new CollectionViewModel(response.getJSONObject(i)));
                } catch (JSONException e) {
                    TrackingError.INSTANCE.send(e);
                }

            }

            listener.onSuccess(collectionList);

        } else {
            listener.onFailure("");
        }
    }

    /**
     * Only the first element's "imageUrl" is used. An empty array, or a first element without that
     * key, goes to sendAppError with the request URL so the failure names the endpoint.
     */
    private void handleDepartmentBannerResult(ServerCallback.BackString listener, String url, JSONArray response) {
        try {
            if (response.length() > 0) {
                JSONObject jsonObject = response.getJSONObject(0);
                if (jsonObject != null) {
                    listener.onSuccess(jsonObject.getString("imageUrl"));
                }
            } else {
                sendAppError("", url, listener);
            }
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
            sendAppError("", url, listener);
        }
    }

    @Override
    public void cancelAllRequests() {
        destroyMenuRequests();
    }

    /**
     * Cancels whichever tag the caller passes, including tags set by other controllers.
     */
    public void cancelRequest(String tag) {
        CeAApplication
            .Companion.getInstance().getVolley().cancelPendingRequests(tag);
    }

    /**
     * Cancels on the application's Volley instance, while the requests are queued through
     * VolleySingleton.
     */
    public void destroyMenuRequests() {
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagDepartment);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagCollection);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagCategory);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagSubCategory);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagFilter);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagHomeBanner);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagDepartmentBanner);
    }

    /**
     * The whole query_path is encoded as one segment, so "/" becomes %2F and spaces become "+".
     * For example, "moda feminina" gives .../v2/_catalog/moda+feminina/_menus. If encoding threw,
     * the raw path would be used.
     */
    public void getCategory(Context context, String query_path, ServerCallback.BackCategory listener) {

        try {
            query_path = URLEncoder.encode(query_path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TrackingError.INSTANCE.send(e);
        }

        String url = "https://store-api.example/b2c-ecommerce/api/v2/_catalog/" +
                query_path +
                "/_menus";
        // With a null body, Volley's JsonObjectRequest sends a GET.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {
            onCategoryResult(listener, response);
        }, makeErrorListener(context, url, listener)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        jsonRequest.setTag(tagCategory);
        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest);
    }

    public void getCollection(Context context, String query_path, ServerCallback.BackListCollection listener) {

        try {
            query_path = URLEncoder.encode(query_path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TrackingError.INSTANCE.send(e);
        }

        // The encoded path goes straight after _collections/ on the v1 API, unlike the v2 category
        // URL, which adds a "/_menus" suffix.
        String url = "https://store-api.example/b2c-ecommerce/api/v1/_catalog/_collections/" + query_path;
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest(url, response -> {
            onCollectionResult(listener, response);
        }, makeErrorListener(context, url, listener)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        jsArrayRequest.setTag(tagCollection);
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);

    }

    /**
     * Each array element is re-serialised and mapped by Gson into DepartmentViewModel. Elements
     * whose departmentName is missing or null are skipped, so [{departmentName:"A"},
     * {departmentName:null}] gives a one-item list. An empty array gives onFailure("").
     */
    public void getDepartment(Context context, ServerCallback.BackDepartment listener) {
        String url = "https://store-api.example/b2c-menu/api/v2/_menus";
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest(url, response -> {

            if (response.length() > 0) {

                ArrayList<DepartmentViewModel> departmentList = new ArrayList<>();
                Gson gson = new Gson();

                for (int i = 0; i < response.length(); i++) {
                    try {
                        if (!response.getJSONObject(i).isNull("departmentName")) {
                            departmentList.add(gson.fromJson(response.getJSONObject(i).toString(), DepartmentViewModel.class));
                        }
                    } catch (JSONException e) {
                        TrackingError.INSTANCE.send(e);
                        // Inside the lambda, this is the MenuController, so the class-name log tag
                        // is used.
                        Log.e(getTagLog(this), e.getMessage(), e);
                    }
                }

                listener.onSuccess(departmentList);

            } else {
                listener.onFailure("");
            }
        }, makeErrorListener(context, url, listener)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        jsArrayRequest.setTag(tagDepartment);
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);

    }

    /**
     * The department name is encoded the same way as the catalog paths. The URL is captured by the
     * response lambda, so banner failures report the same endpoint the error listener sees.
     */
    public void getDepartmentBanner(Context context, String departmentName, ServerCallback.BackString listener) {
        try {
            departmentName = URLEncoder.encode(departmentName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TrackingError.INSTANCE.send(e);
        }

        String url = "https://store-api.example/b2c-ecommerce/api/v1/_layout/" +
                departmentName +
                "/_banner";
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest(url, response -> {
            onDepartmentBannerResult(this, listener, url, response);
        }, makeErrorListener(context, url, null, listener)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        jsArrayRequest.setTag(tagDepartmentBanner);
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);

    }
}
