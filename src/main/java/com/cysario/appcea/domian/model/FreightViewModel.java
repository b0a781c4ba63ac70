package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One shipping option ("sla") of a freight simulation. price is the server's formatted text
 * (priceText) and delivery its estimate description (shippingEstimateDesc).
 */
public class FreightViewModel implements Serializable {

    private String name;
    private String price;
    private String delivery;
    private String sellerName;

    public FreightViewModel() {
    }

    /**
     * Absent or null keys leave their field null.
     */
    public FreightViewModel(JSONObject sla) {
        try {
            if (!sla.isNull("name")) {
                this.name = sla.getString("name");
            }
            if (!sla.isNull("priceText")) {
                this.price = sla.getString("priceText");
            }
            if (!sla.isNull("shippingEstimateDesc")) {
                this.delivery = sla.getString("shippingEstimateDesc");
            }
            if (!sla.isNull("sellerName")) {
                this.sellerName = sla.getString("sellerName");
            }
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getSellerName() {
        return sellerName;
    }
}
