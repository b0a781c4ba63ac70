/*
 * Builds and queues Volley HTTP requests for user profile operations: checking whether an email
 * exists, requesting an access key and setting a password, reading and saving personal data,
 * loyalty signup, fidelity opt-in and logout. Each public method builds the URL, an optional JSON
 * body and headers, tags the request and adds it to a shared request queue. A private handler for
 * each endpoint turns the JSON reply into a call on the caller's ServerCallback. Transport errors
 * go to listeners built by makeErrorListener. The tags let destroyUserRequests cancel pending
 * requests by group.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.volley.CeaJsonObjectRequest;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.RequireLoginOnSessionExpired;

import ela.cea.app.common.util.extension.StringExtensionsKt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserController extends UserControllerKotlin {
    /**
     * Log tag used when a reply cannot be parsed as expected JSON.
     */
    private final String TAG_LOG = UserController.class.getName();

    /**
     * Request tags group requests so a pending group can be cancelled through the queue by tag;
     * several methods may share one tag.
     */
    private final String tagExistant = "userExistant";
    private final String tagRequestToken = "userFinishRegister";
    private final String tagLogout = "tagLogout";
    private final String tagGetPersonalData = "userGetPersonalData";
    private final String tagValidateToken = "ValidateToken";
    private final String tagFidelityOptin = "userFidelidade";

    @Override
    public void cancelAllRequests() {
        // Cancelling here goes through the same tag list as destroyUserRequests.
        destroyUserRequests();
    }

    /**
     * Cancels five tag groups; requests tagged tagLogout or tagFidelityOptin are not in this list
     * and stay queued.
     */
    public void destroyUserRequests() {
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagExistant);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagRequestToken);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagValidateToken);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagGetPersonalData);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagSavePersonalData);
    }

    public void userExistant(Context context, String stringEmail, final ServerCallback.BackBoolean callback) {
        // Spaces are stripped before the email is encoded, so the server receives the compacted
        // address.
        final String email = StringExtensionsKt.removeAllSpaces(stringEmail);
        final String url = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-profile/api/v1/_profile/_exists?email={email}";

        final String urlMounted = url.replace("{email}", Uri.encode(email));
        // The success handler receives the template url with "{email}" still in it, so errors it
        // reports name the template, while the error listener gets the expanded urlMounted.
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlMounted, null, response -> onUserExistant(callback, url, response), makeErrorListener(context, urlMounted, null, callback));

        request.setTag(tagExistant);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    public void userGetPersonalData(final Context context, final ServerCallback.BackUser callback) {
        userGetPersonalData(tagGetPersonalData, context, callback);
    }

    public void userLogout(final Context context, @Nullable final ServerCallback.BackUser callback) {
        final String url = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-profile/api/v1/_profile/_logout";
        // The reply body is ignored; only failures reach the caller through the error listener,
        // which is why the callback may be null.
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, UserController::onUserLogout, makeErrorListener(context, url, null, callback, false)) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come from the shared controller helper, so the logout carries the
                // current session's headers.
                return getCommonHeadersController(context);
            }
        };

        request.setTag(tagLogout);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    private static void onUserLogout(JSONObject response) {
        // No logic!!!
    }

    public void userOptfidelityIn(Context context, String email, final UserViewModel user, final ServerCallback.BackUser callback) {
        // The email is sent twice: escaped in the query string and raw in the JSON body built
        // below.
        final String url = "https://mobile.shop.example/b2c-profile/api/v1/_profile/getProfileFidelidade?email=" + Uri.encode(email);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("email", email);
        } catch (JSONException e) {
            // A failure to build the body is only tracked; the request is still sent with whatever
            // the object holds.
            TrackingError.INSTANCE.send(e);
        }

        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, jsonRequest, response -> onUserOptfidelityIn(user, callback, response), makeErrorListener(context, url, jsonRequest, callback, false)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        request.setTag(tagFidelityOptin);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    private void onUserOptfidelityIn(UserViewModel user, ServerCallback.BackUser callback, JSONObject response) {
        try {
            // isNull is true for a missing key or JSON null, so only a present, non-empty
            // "message" counts as failure; an empty string falls through to success.
            if (!response.isNull("message") && !response.getString("message").isEmpty()) {
                callback.onFailure(response.getString("message"));
            } else {
                // A missing "fidelityOptIn" reads as false; the passed user is changed in place
                // and that same instance is handed back.
                user.setOptInFidelidade(response.optBoolean("fidelityOptIn", false));
                callback.onSuccess(user);
            }

        } catch (JSONException e) {
            // On a parse error the callback is not called, so the caller gets neither success nor
            // failure.
            TrackingError.INSTANCE.send(e);
            com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(),e);
        }
    }

    public void userRegisterLoyalty(final Context context, final UserViewModel userViewModel, final ServerCallback.BackUser callback) {
        String url = "https://mobile.shop.example/b2c-profile/api/v1/_crm/_signin";

        // The whole user model, as serialised by toJson, is the signup body.
        final JSONObject jsonRequest = userViewModel.toJson();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> onUserRegisterLoyalty(callback, response), makeErrorListener(context, url, callback, false)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };
        // Shares the save tag, so cancelling saves also cancels a pending loyalty signup.
        request.setTag(tagSavePersonalData);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    public void userRequestToken(final Context context, final String email, final ServerCallback.BackString callback) {
        final String emailFormat = StringExtensionsKt.removeAllSpaces(email);
        final String url = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-registration/api/v1/_user/_send_access_key";

        JSONObject json = new JSONObject();
        try {
            json.put("email", emailFormat);
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }

        // The email is the only body field; a failure to add it is tracked and the request still
        // goes out.
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, json,
                response -> onUserRequestToken(callback, url, response),
                makeErrorListener(context, url, json, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                // Only Content-Type is sent here, with no session headers, unlike the profile
                // requests.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        request.setTag(tagRequestToken);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    public void userSavePersonalData(final Context context, final UserViewModel user, ServerCallback.BackUser callback) {
        final String url = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-profile/api/v2/_profile";
        final JSONObject body = user.toJson();
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> onUserSavePersonalData(callback, response), makeErrorListener(context, url, body, callback, false)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };
        request.setTag(tagSavePersonalData);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    public void userUpdatePersonalData(final AskLoginOnSessionExpired.DismissListener dismissListener, final Context context, final UserViewModel user, final ServerCallback.BackUser callback) {
        // Delegates with the save tag and null for the fifth argument of the tagged overload.
        userUpdatePersonalData(tagSavePersonalData, dismissListener, context, user, null, callback);
    }

    public void userValidateToken(final Context context, final String email, final String accessToken, final String newPassword, final ServerCallback.BackString callback) {
        final String formatEmail = StringExtensionsKt.removeAllSpaces(email);
        final String url = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-registration/api/v1/_user/_send_password";

        // Email, access key and new password go in one body; the email is stripped of spaces like
        // in userRequestToken.
        JSONObject json = new JSONObject();
        try {
            json.put("email", formatEmail);
            json.put("accessKey", accessToken);
            json.put("password", newPassword);
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }

        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, json,
                response -> onUserValidateToken(callback, url, response),
                makeErrorListener(context, url, json, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // getHeaders runs when Volley sends the request, so these values are read from
                // SessionManager at send time, not when the request is built.
                headers.put("key", SessionManager.getInstance(context).getAppKey());
                headers.put("token", SessionManager.getInstance(context).getToken());
                headers.put("appVersion", SessionManager.getInstance(context).getAppVersion());
                headers.put("deviceOS", SessionManager.getInstance(context).getDeviceOS());
                headers.put("deviceID", SessionManager.getInstance(context).getDeviceID());
                return headers;
            }
        };

        // 2500 ms timeout, zero retries and backoff multiplier 1.0: a password submission that
        // times out is not resent.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, 1.0F));

        request.setTag(tagValidateToken);
        CeAApplication.Companion.getInstance().getVolley().addToRequestQueue(request);
    }

    /**
     * The tag argument lets callers group this fetch under their own tag; it uses
     * CeaJsonObjectRequest and the VolleySingleton queue rather than the application queue.
     */
    public void userGetPersonalData(String tag, final Context context, final ServerCallback.BackUser callback) {
        final String urlRequest = CAController.Companion.getBaseUrl() + CAController.Companion.useSensedia("/profile") + "/b2c-profile/api/v2/_profile";

        final CeaJsonObjectRequest request = new CeaJsonObjectRequest(Request.Method.GET, urlRequest,
                response -> onUserGetPersonalData(callback, context, response),
                makeErrorListener(context, urlRequest, null, callback, false)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                // Errors are passed to trackVolleyError before the default parsing turns them into
                // the error delivered to the listener.
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Each raw response is passed to trackNetworkResponse before the default parsing
                // into a JSONObject.
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };

        // A session-expired handler is attached only when the context is an AppCompatActivity;
        // other contexts get no handler.
        if (context instanceof AppCompatActivity) {
            request.setOnSessionExpired(new RequireLoginOnSessionExpired((AppCompatActivity) context, OnSessionExpired.Flow.MY_PROFILE, null));
        }
        request.setTag(tag);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    private static void onUserGetPersonalData(ServerCallback.BackUser callback, Context context, JSONObject response) {
        try {
            // Same rule as the opt-in handler: only a present, non-empty "message" is a failure.
            if (!response.isNull("message") && !response.getString("message").isEmpty()) {
                callback.onFailure(response.getString("message"));
            } else {
                callback.onSuccess(new UserViewModel(response));
            }

        } catch (JSONException e) {
            // A JSONException here is reported as the generic error_unknown text rather than the
            // parser's message.
            callback.onFailure(context.getString(R.string.error_unknown));
        }
    }

    private void onUserExistant(ServerCallback.BackBoolean callback, String url, JSONObject response) {
        try {
            if (!response.isNull("message") && !response.getString("message").isEmpty()) {
                // Server messages go through sendAppError with the template url instead of a plain
                // onFailure.
                sendAppError(response.getString("message"), url, callback);
            } else {
                // getBoolean throws when "exists" is missing or not a boolean, sending control to
                // the catch below.
                callback.onSuccess(response.getBoolean("exists"));
            }

        } catch (JSONException e) {
            // A null exception message becomes "" so createAppError and sendAppError always get a
            // string.
            String message = e.getMessage() == null ? "" : e.getMessage();
            com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(), e);
            TrackingError.INSTANCE.send(createAppError(message, url));
            sendAppError(message, url, callback);
        }
    }

    private void onUserRequestToken(ServerCallback.BackString callback, String url, JSONObject response) {
        try {
            // A missing "success" field throws; it is logged, tracked and reported to the caller.
            if (response.getBoolean("success")) {
                callback.onSuccess(response.getString("message"));
            } else {
                sendAppError(response.getString("message"), url, callback);
            }
        } catch (JSONException e) {
            String message = e.getMessage() == null ? "" : e.getMessage();
            TrackingError.INSTANCE.send(createAppError(message, url));
            com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(),e);
            sendAppError(message, url, callback);
        }
    }

    private void onUserValidateToken(ServerCallback.BackString callback, String url, JSONObject response) {
        try {
            // Success carries an empty string; the server message is used only for failures.
            if (response.getBoolean("success")) {
                callback.onSuccess("");
            } else {
                sendAppError(response.getString("message"), url, callback);
            }
        } catch (Exception e) {
            String message = e.getMessage() == null ? "" : e.getMessage();
            TrackingError.INSTANCE.send(createAppError(message, url));
            com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(),e);
            sendAppError(message, url, callback);
        }
    }

    private void onUserSavePersonalData(ServerCallback.BackUser callback, JSONObject response) {
        // Only a null or missing "message" means success; any present value, even "", is sent to
        // onFailure, unlike the read handler.
        if (response.isNull("message")) {
            callback.onSuccess(new UserViewModel(response));
        } else {
            try {
                callback.onFailure(response.getString("message"));
            } catch (JSONException e) {
                // If "message" is present but cannot be read as a string, the error is tracked and
                // the callback is not called.
                TrackingError.INSTANCE.send(e);
                com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(),e);
            }
        }
    }

    private void onUserRegisterLoyalty(ServerCallback.BackUser callback, JSONObject response) {
        // Same decision as the save handler: a non-null "message" fails, otherwise the reply is
        // wrapped in a new UserViewModel.
        if (response.isNull("message")) {
            callback.onSuccess(new UserViewModel(response));
        } else {
            try {
                callback.onFailure(response.getString("message"));
            } catch (JSONException e) {
                // A "message" that cannot be read leaves the caller without any callback.
                TrackingError.INSTANCE.send(e);
                com.cysario.appcea.util.Log.e(TAG_LOG, e.getMessage(),e);
            }
        }
    }
}
