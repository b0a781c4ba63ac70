/*
 * Groups one seller's delivery options, cart items and store list for shipping. toJson turns it
 * into the request object that identifies the seller's items by index and carries the first
 * delivery option only.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.domian.model.cart.CartItemModel;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingDeliveryBySellerViewModel implements Serializable {

    private List<ShippingTypeViewModel> deliveryOptions;
    private List<CartItemModel> items;
    private String sellerName;
    private List<StoreShippingViewModel> stores;

    public List<ShippingTypeViewModel> getDeliveryOptions() {
        return deliveryOptions;
    }

    public List<CartItemModel> getItems() {
        return items;
    }

    public String getSellerName() {
        return sellerName;
    }

    public List<StoreShippingViewModel> getStores() {
        return stores;
    }

    public void setDeliveryOptions(List<ShippingTypeViewModel> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public void setItems(List<CartItemModel> items) {
        this.items = items;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStores(List<StoreShippingViewModel> stores) {
        this.stores = stores;
    }

    /**
     * Expects items to be set before the call. sellerName is put as is, and org.json's put removes
     * the key when the value is null, so a null name leaves "sellerName" out. Each cart item
     * becomes an object holding only its itemIndex. Only the first delivery option is sent, and
     * "deliveryOptions" is left out when the list is null or empty. A JSONException is reported,
     * and whatever was built up to that point is returned.
     */
    public JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sellerName", this.sellerName);

            JSONArray arrayItems = new JSONArray();

            for (int i = 0; i < items.size(); i++) {
                JSONObject jsonObjectItem = new JSONObject();
                jsonObjectItem.put("itemIndex", items.get(i).getItemIndex());
                arrayItems.put(jsonObjectItem);
            }

            jsonObject.put("items", arrayItems);

            if (this.deliveryOptions != null && this.deliveryOptions.size() > 0)
                jsonObject.put("deliveryOptions", this.deliveryOptions.get(0).toJson());

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

        return jsonObject;
    }
}
