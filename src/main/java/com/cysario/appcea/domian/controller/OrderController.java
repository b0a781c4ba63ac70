/*
 * Loads the user's order groups and downloads order PDFs (invoices or receipts). getMyOrders
 * queues a JSON request with a long timeout, retries and a login-required handler for expired
 * sessions. handleMyOrders then rebuilds each group's payments, pulling payment systems "15" and
 * "16" out into merged credit and gift entries. getFile sends a GET with order and token headers,
 * and handleFileDownloaded writes the returned bytes to a PDF under the external cache directory
 * and hands the File to the listener.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderGroupViewModel;
import com.cysario.appcea.domian.model.OrderPaymentListViewModel;
import com.cysario.appcea.domian.model.OrderPaymentViewModel;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.InputStreamVolleyRequest;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.volley.CeaJsonObjectRequest;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.RequireLoginOnSessionExpired;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderController extends CAController {

    /**
     * Chooses both the download URL and the saved file name in getFile.
     */
    public enum DownloadFileType {
        NF,
        RECEIPT
    }

    /**
     * Custom request header names used by getFile.
     */
    private static final String HEADER_ORDER_ID = "orderId";
    private static final String HEADER_USER_TOKEN = "userToken";

    private String tagGetOrders = "tagGetOrders";

    /**
     * 60 000 ms, used as the initial socket timeout for the orders request.
     */
    private int MY_SOCKET_TIMEOUT_MS = 1000 * 60;

    public static void onFileDownloaded(Context context, String fileName, ServerCallback.BackFile listener, byte[] response) {
        OrderController.handleFileDownloaded(context, fileName, listener, response);
    }

    public static void onMyOrdersResult(Context context, ServerCallback.BackListOrder listener, JSONObject response) {
        OrderController.handleMyOrders(context, listener, response);
    }

    public static void onFileError(OrderController orderController, ServerCallback.BackFile listener, VolleyError error) {
        orderController.handleFileError(listener, error);
    }

    /**
     * A null body gives onFailure(null) without touching storage. Otherwise the bytes are written
     * to <external cache>/LOJANF/<fileName>, replacing any file of the same name; for example, an
     * invoice for order 123 becomes LOJANF/loja-nf-123.pdf. Any IOException closes the stream and
     * reports onFailure(null), never a partial File.
     */
    private static void handleFileDownloaded(Context context, String fileName, ServerCallback.BackFile listener, byte[] response) {
        if (response != null) {
            FileOutputStream outputStream = null;

            File path = new File(
                    context.getExternalCacheDir().getAbsolutePath(),
                    "/LOJANF"
            );

            if (!path.exists()) {
                path.mkdirs();
            }

            // fileName comes from getFile, so the PDF name carries the order id.
            File pdf = new File(path, fileName);

            try {
                outputStream = new FileOutputStream(pdf);
                outputStream.write(response);
                outputStream.flush();
                outputStream.close();

                listener.onSuccess(pdf);

            } catch (IOException e) {
                Log.e(OrderController.class.getCanonicalName(), e.getMessage());
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                listener.onFailure(null);
            }
        } else {
            listener.onFailure(null);
        }
    }

    /**
     * The listener gets the VolleyError object itself, not a message string, after it has been
     * tracked.
     */
    private void handleFileError(ServerCallback.BackFile listener, VolleyError error) {
        trackVolleyError(error);
        listener.onFailure(error);
    }

    /**
     * Any exception, such as a missing "orderGroups" or a group without "paymentData", drops the
     * whole result and reports error_unknown; no partial list is delivered. An empty orderGroups
     * array gives onSuccess with an empty list.
     */
    private static void handleMyOrders(Context context, ServerCallback.BackListOrder listener, JSONObject response) {

        if (response != null) {
            try {
                Gson gson = new Gson();
                ArrayList<OrderGroupViewModel> ordersList = new ArrayList<>();
                ArrayList<OrderPaymentViewModel> paymentList;

                JSONArray orderGroupsArray = response.getJSONArray("orderGroups");

                if (orderGroupsArray != null &&
                        orderGroupsArray.length() > 0) {

                    for (int i = 0; i < orderGroupsArray.length(); i++) {
                        JSONObject item = orderGroupsArray.getJSONObject(i);
                        OrderGroupViewModel orderGroup = gson.fromJson(item.toString(), OrderGroupViewModel.class);
                        OrderPaymentViewModel[] paymentArray = gson.fromJson(item.getJSONObject("paymentData").getString("payments"), OrderPaymentViewModel[].class);
                        OrderPaymentViewModel credit = null;
                        OrderPaymentViewModel gift = null;
                        int creditQtd = 0;
                        int giftQtd = 0;
                        paymentList = new ArrayList<>();

                        // Example: payment systems 2, 15, 15 and 16 with values 100, 30, 20 and
                        // 10. paymentList keeps only the system 2 entry. credit becomes the first
                        // 15 entry with value 50 and description "<credits> ( 2 )". gift has value
                        // 10 and description "<gifts> ( 1 )".
                        for (int p = 0; p < orderGroup.getPaymentData().getPayments().size(); p++) {

                            if (!orderGroup.getPaymentData().getPayments().get(p).getPaymentSystem().equals("15") &&
                                    !orderGroup.getPaymentData().getPayments().get(p).getPaymentSystem().equals("16")) {

                                paymentList.add(orderGroup.getPaymentData().getPayments().get(p));

                            }

                            if (orderGroup.getPaymentData().getPayments().get(p).getPaymentSystem().equals("15")) {

                                if (credit == null) {
                                    credit = new OrderPaymentViewModel();
                                    // The first matching payment object is reused and changed in
                                    // place, so later 15 values are added onto it.
                                    credit = orderGroup.getPaymentData().getPayments().get(p);
                                } else {
                                    credit.setValue(credit.getValue() + orderGroup.getPaymentData().getPayments().get(p).getValue());
                                }

                                // The counter is pre-incremented before use, so the label shows
                                // how many payments were merged so far; after the loop it holds
                                // the final count.
                                credit.setDescr(context.getString(R.string.credits) + " ( " + Integer.toString(++creditQtd) + " )");

                            }

                            if (orderGroup.getPaymentData().getPayments().get(p).getPaymentSystem().equals("16")) {

                                if (gift == null) {
                                    gift = new OrderPaymentViewModel();
                                    gift = orderGroup.getPaymentData().getPayments().get(p);
                                } else {
                                    gift.setValue(gift.getValue() + orderGroup.getPaymentData().getPayments().get(p).getValue());
                                }

                                gift.setDescr(context.getString(R.string.gifts) + " ( " + Integer.toString(++giftQtd) + " )");

                            }
                        }

                        OrderPaymentListViewModel orderPaymentList = new OrderPaymentListViewModel();
                        orderPaymentList.setPayments(paymentList);

                        // The group's payment data is replaced by the filtered list. Credit and
                        // gift stay null when the group has no payment of that system.
                        orderGroup.setPaymentData(orderPaymentList);
                        orderGroup.setGiftData(gift);
                        orderGroup.setCreditData(credit);

                        ordersList.add(orderGroup);

                    }

                }

                listener.onSuccess(ordersList);

            } catch (Exception ex) {
                TrackingError.INSTANCE.send(ex);
                listener.onFailure(context.getString(R.string.error_unknown));
            }
        } else {
            listener.onFailure(context.getString(R.string.error_unknown));
        }
    }

    @Override
    public void cancelAllRequests() {
    }

    /**
     * For NF the URL has no order id, so the order is identified only by the orderId header. For
     * RECEIPT the id is also in the path. The token parameter becomes the Authorization header,
     * while userToken comes from the session. No tag is set on this request.
     */
    public void getFile(Context context, String token, String orderId, DownloadFileType type, ServerCallback.BackFile listener) {
        String URL;
        String fileName;

        switch (type) {
            case NF:
                URL = "https://files-api.example/digital-shop/profile/v1/invoice";
                fileName = "loja-nf-" + orderId + ".pdf";
                break;

            case RECEIPT:
                URL = "https://files-api.example/digital-shop/minha-loja/v1/recibo/download/" + orderId;
                fileName = "loja-recibo-" + orderId + ".pdf";
                break;

            default:
                URL = "https://files-api.example";
                fileName = "";
                break;
        }

        HashMap<String, String> headers =  new HashMap<>();
        headers.put(HEADER_ORDER_ID, orderId);
        headers.put(HEADER_USER_TOKEN, SessionManager.getInstance(context).getToken());
        headers.put("Authorization", token);
        headers.put("ignoreAccessTokenV2Interceptor", "true");


        // The success callback receives the raw response bytes, which are passed through with the
        // file name chosen above.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, URL,
                headers,
                response -> {
                    onFileDownloaded(context, fileName, listener, response);
                }, error -> {
            onFileError(this, listener, error);
        }

        );

        VolleySingleton.getInstance(context).addToRequestQueue(request);

    }

    public void getMyOrders(Context context, ServerCallback.BackListOrder listener) {
        String URL = "https://store-api.example/b2c-ecommerce/api/v4/_orders";

        CeaJsonObjectRequest jsonRequest = new CeaJsonObjectRequest(
                URL,
                response -> {
                    onMyOrdersResult(context, listener, response);
                }, makeErrorListener(context, URL, listener)) {

            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }

            @Override public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }

        };
        // The retry policy starts with a 60 s timeout and allows up to 2 retries. Each retry adds
        // timeout × DEFAULT_BACKOFF_MULT, so with its standard value of 1 the attempts wait 60 s,
        // 120 s and 240 s.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        // The cast requires the caller to pass an AppCompatActivity; any other Context throws
        // before the request is queued.
        jsonRequest.setOnSessionExpired(new RequireLoginOnSessionExpired((AppCompatActivity) context, OnSessionExpired.Flow.ORDERS, null));

        jsonRequest.setTag(tagGetOrders);
        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest);

    }

}
