/*
 * Manages the wishlist: over the network for a signed-in user, and in a Koin-injected pending
 * repository for a signed-out one. Most public operations first check SessionManager. Signed out,
 * they edit the pending list and report it straight to the callback. Signed in, they build a
 * CeaJsonArrayRequest against the base URL plus WISH_LIST_PATH, with common headers, error and
 * response tracking, a session-expired handler and a tag, then queue it on VolleySingleton. Every
 * successful response passes through getResponseListener, which parses the first array element,
 * caches it in SessionManager and hands it on.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.model.ProductsViewModel;
import com.cysario.appcea.domian.model.wishlist.Wishlist;
import com.cysario.appcea.domian.model.wishlist.WishlistResponse;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.domian.network.WishlistRequest;
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.volley.CeaJsonArrayRequest;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class WishlistController extends CAController {

    /**
     * Static and computed once at class load from the profile prefix and the v2 wishlist path. The
     * base URL is not part of it and is prepended on each request.
     */
    public static final String WISH_LIST_PATH = CAController.Companion.useSensedia("/profile") + "/b2c-profile/api/v2/_profile/_wishlist";
    private final String TAG_LOG = WishlistController.class.getName();
    /**
     * Each queued request carries one of these three tags, so cancelAllRequests can cancel pending
     * get, add and remove calls.
     */
    private final String tagGetWishlist = "tagGetWishlist";
    private final String tagAddProduct = "tagAddProduct";
    private final String tagRemoveProduct = "tagRemoveProduct";
    private Context context;
    /**
     * Resolved through Koin on the first getValue(), which happens only in the signed-out
     * branches.
     */
    private Lazy<PendingWishlistRepository> pendingWishlistRepository = KoinJavaComponent.inject(PendingWishlistRepository.class);


    /**
     * Signed-in add and remove calls cast this context to AppCompatActivity when building the
     * session-expired handler, so any other Context type throws ClassCastException there.
     */
    public WishlistController(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void cancelAllRequests() {
        // Uses the application-wide Volley holder and skips cancelling when it is null. Queuing
        // goes through VolleySingleton.getInstance(context) instead.
        VolleySingleton volley = CeAApplication.Companion.getInstance().getVolley();
        if (volley != null) {
            volley.cancelPendingRequests(tagGetWishlist);
            volley.cancelPendingRequests(tagAddProduct);
            volley.cancelPendingRequests(tagRemoveProduct);
        }
    }

    public void getWishlist(@Nullable OnSessionExpired onSessionExpired, final ServerCallback.BackWishlist callback, boolean isCached) {

        // Signed out, the pending list is returned immediately, no request is made and isCached is
        // ignored.
        if (!SessionManager.getInstance(context).isLoggedIn()) {
            callback.onSuccess(pendingWishlistRepository.getValue());
        } else {
            Wishlist cachedWishlist = SessionManager.getInstance(context).getWishlist();
            // A cached copy is returned only when the caller asks for it and one exists. Otherwise
            // the list is refetched, and getResponseListener replaces the cache with the response.
            if (isCached && cachedWishlist != null) {
                callback.onSuccess(cachedWishlist);
            } else {
                // onSessionExpired is @Nullable and is handed to the request unchanged.
                final JsonRequest<JSONArray> request = getWishlistRequest(callback, CAController.Companion.getBaseUrl() + WISH_LIST_PATH, onSessionExpired);
                request.setTag(tagGetWishlist);
                VolleySingleton.getInstance(context).addToRequestQueue(request);
            }
        }
    }

    /**
     * Delegates with no extra headers, so only the common controller headers are sent.
     */
    public void addProduct(ProductsViewModel target, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback) {
        addProduct(target.getProductId(), dismissListener, callback, null);
    }

    public void addProduct(int target, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback, HashMap<String, String> headers) {
        if (!SessionManager.getInstance(context).isLoggedIn()) {
            // Signed out, the id is stored in the pending list and the callback gets the whole
            // list at once, with no network call.
            pendingWishlistRepository.getValue().add(target);
            callback.onSuccess(pendingWishlistRepository.getValue());
        } else {
            final String url = CAController.Companion.getBaseUrl() + WISH_LIST_PATH;
            // The body is the Gson JSON string of a WishlistRequest that includes the cached
            // wishlist id when one exists.
            final CeaJsonArrayRequest request = new CeaJsonArrayRequest(Request.Method.POST, url, new Gson().toJson(getWishlistRequest(target)),
                getResponseListener(callback),
                makeErrorListener(context, url, callback)) {
                @Override
                public Map<String, String> getHeaders() {
                    // Extra headers are merged after the common ones, so a key present in both
                    // takes the caller's value.
                    Map<String, String> params = getCommonHeadersController(context);
                    if(headers != null) {
                        params.putAll(headers);
                    }
                    return params;
                }

                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    trackVolleyError(volleyError);
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    trackNetworkResponse(response);
                    return super.parseNetworkResponse(response);
                }
            };

            // The cast requires an AppCompatActivity. The handler is tagged with the WISHLIST_ADD
            // flow and the caller's dismiss listener.
            request.setOnSessionExpired(new AskLoginOnSessionExpired(
                (AppCompatActivity) context,
                OnSessionExpired.Flow.WISHLIST_ADD,
                dismissListener, null));

            request.setTag(tagAddProduct);
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        }
    }

    /**
     * Batch add with no caller callback. Signed out, the ids go to the pending list. Signed in,
     * they are deduplicated into a HashSet and posted through the WishlistRequest overload.
     */
    public void addProduct(List<Integer> productIds) {

        if (!SessionManager.getInstance(context).isLoggedIn()) {
            pendingWishlistRepository.getValue().add(productIds);
        } else {
            WishlistRequest wishlistRequest;

            // With a cached wishlist, its id is sent along with the product ids; without one, only
            // the ids are sent.
            if (SessionManager.getInstance(context).getWishlist() != null) {
                wishlistRequest = new WishlistRequest(SessionManager.getInstance(context).getWishlist().getId(), new HashSet<Integer>(productIds));
            } else {
                wishlistRequest = new WishlistRequest(new HashSet<Integer>(productIds));
            }

            // Both callback methods are empty, so the outcome of this batch post reaches no
            // caller. A non-empty response still updates the SessionManager cache through
            // getResponseListener.
            addProduct(wishlistRequest,
                null, new ServerCallback.BackWishlist() {
                    @Override
                    public void onSuccess(@Nullable Wishlist wishlist) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
        }
    }

    public void addProduct(WishlistRequest wishlistRequest, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback) {

        if (!SessionManager.getInstance(context).isLoggedIn()) {
            // Signed out, only the last id in the request's list is added to the pending list. The
            // list must not be empty, or get(size() - 1) throws IndexOutOfBoundsException.
            // Example: ids [4, 9] add only 9.
            pendingWishlistRepository.getValue().add(wishlistRequest.getProductIds().get(wishlistRequest.getProductIds().size() - 1));
            callback.onSuccess(pendingWishlistRepository.getValue());
        } else {
            final String url = CAController.Companion.getBaseUrl() + WISH_LIST_PATH;

            JSONObject jsonObject;

            // The request is serialised to a JSONObject body here, whereas the single-id overloads
            // pass a JSON string. A JSONException is reported through the same error listener as a
            // ParseError, and nothing is queued.
            try {
                jsonObject = new JSONObject(new Gson().toJson(wishlistRequest));
            } catch (JSONException e) {
                makeErrorListener(context, url, callback).onErrorResponse(new ParseError(e));
                return;
            }

            final CeaJsonArrayRequest request = new CeaJsonArrayRequest(Request.Method.POST, url, jsonObject,
                getResponseListener(callback),
                makeErrorListener(context, url, callback)) {
                @Override
                public Map<String, String> getHeaders() {
                    // This overload adds no extra headers, only the common controller headers.
                    return getCommonHeadersController(context);
                }

                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    trackVolleyError(volleyError);
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    trackNetworkResponse(response);
                    return super.parseNetworkResponse(response);
                }
            };

            request.setOnSessionExpired(new AskLoginOnSessionExpired(
                (AppCompatActivity) context,
                OnSessionExpired.Flow.WISHLIST_ADD,
                dismissListener, null));

            request.setTag(tagAddProduct);
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        }
    }

    // Envia o produto direto para a API, sem verificar se o usuário está logado.
    public void addProductFromCache(int target, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback) {
        // There is no pending-list fallback here: the POST is always queued with the
        // session-expired handler attached, and the context must still be an AppCompatActivity.
        final String url = CAController.Companion.getBaseUrl() + WISH_LIST_PATH;
        final CeaJsonArrayRequest request = new CeaJsonArrayRequest(Request.Method.POST, url, new Gson().toJson(getWishlistRequest(target)),
            getResponseListener(callback),
            makeErrorListener(context, url, callback)) {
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
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };

        request.setOnSessionExpired(new AskLoginOnSessionExpired(
            (AppCompatActivity) context,
            OnSessionExpired.Flow.WISHLIST_ADD,
            dismissListener, null));

        request.setTag(tagAddProduct);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    public void removeProduct(ProductsViewModel target, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback) {
        removeProduct(target.getProductId(), dismissListener, callback);
    }

    public void removeProduct(int target, AskLoginOnSessionExpired.DismissListener dismissListener, final ServerCallback.BackWishlist callback) {

        if (!SessionManager.getInstance(context).isLoggedIn()) {
            // Signed out, removal only edits the pending list and reports it back.
            pendingWishlistRepository.getValue().remove(target);
            callback.onSuccess(pendingWishlistRepository.getValue());
        } else {
            final String url = CAController.Companion.getBaseUrl() + WISH_LIST_PATH;
            // Sends a DELETE with a JSON body carrying the product id and, when one is cached, the
            // wishlist id.
            final CeaJsonArrayRequest request = new CeaJsonArrayRequest(Request.Method.DELETE, url, new Gson().toJson(getWishlistRequest(target)),
                getResponseListener(callback),
                makeErrorListener(context, url, callback)) {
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
                public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    trackNetworkResponse(response);
                    return super.parseNetworkResponse(response);
                }
            };

            // Uses the WISHLIST_REMOVE flow and the same AppCompatActivity cast as the add calls.
            request.setOnSessionExpired(new AskLoginOnSessionExpired(
                (AppCompatActivity) context,
                OnSessionExpired.Flow.WISHLIST_REMOVE,
                dismissListener, null));

            request.setTag(tagRemoveProduct);
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        }
    }

    @NonNull
    private JsonRequest<JSONArray> getWishlistRequest(final ServerCallback.BackWishlist callback, final String url, OnSessionExpired onSessionExpired) {
        final CeaJsonArrayRequest request = new CeaJsonArrayRequest(url,
            getResponseListener(callback),
            makeErrorListener(context, url, callback)) {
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
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        request.setOnSessionExpired(onSessionExpired);
        return request;
    }

    private Response.Listener<JSONArray> getResponseListener(final ServerCallback.BackWishlist callback) {
        return response -> {
            // An empty array counts as success with a null wishlist, and the SessionManager cache
            // is left as it was.
            if (response.length() > 0) {
                try {
                    // Only the first element is read; any further elements are ignored.
                    JSONObject responseJson = response.getJSONObject(0);
                    Gson gson = new Gson();
                    WishlistResponse wishlistResponse = gson.fromJson(responseJson.toString(), WishlistResponse.class);
                    // Stored as the cached wishlist, which later getWishlist calls with isCached
                    // set will return, before being passed to the caller.
                    SessionManager.getInstance(context).setWishlist(wishlistResponse);
                    callback.onSuccess(wishlistResponse);
                } catch (JSONException e) {
                    TrackingError.INSTANCE.send(e);
                    Log.e(TAG_LOG, e.getMessage(), e);
                    callback.onFailure("Erro desconhecido");
                }
            } else {
                callback.onSuccess(null);
            }
        };
    }

    /**
     * Pairs the product id with the cached wishlist's id when one is cached; with no cache, only
     * the product id is sent.
     */
    private WishlistRequest getWishlistRequest(int target) {
        Wishlist wishlist = SessionManager.getInstance(context).getWishlist();

        if (wishlist == null) {
            return new WishlistRequest(target);
        }

        return new WishlistRequest(wishlist.getId(), target);
    }

}
