/*
 * Holds the logistics choice for one shipment: date, selected SLA, selected delivery window,
 * shipping types and estimate. toJson serialises only the SLA, the date and the chosen window,
 * nesting the window's own JSON form.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsInfoViewModel implements Serializable {

    private String date;
    private String selectedSla;
    private LogisticDeliveryWindows selectedDeliveryWindow;
    /**
     * The shipping types and estimate are only held for reading; toJson leaves them out.
     */
    private ArrayList<ShippingTypeViewModel> shippingTypeViewModel;
    private String shippingEstimate;

    public String getDate() {
        return date;
    }

    public String getSelectedSla() {
        return selectedSla;
    }

    public LogisticDeliveryWindows getSelectedDeliveryWindow() {
        return selectedDeliveryWindow;
    }

    public ArrayList<ShippingTypeViewModel> getShippingTypeViewModel() {
        return shippingTypeViewModel;
    }

    public String getShippingEstimate() {
        return shippingEstimate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelectedDeliveryWindow(LogisticDeliveryWindows selectedDeliveryWindow) {
        this.selectedDeliveryWindow = selectedDeliveryWindow;
    }

    public void setSelectedSla(String selectedSla) {
        this.selectedSla = selectedSla;
    }

    public void setShippingEstimate(String shippingEstimate) {
        this.shippingEstimate = shippingEstimate;
    }

    public void setShippingTypeViewModel(ArrayList<ShippingTypeViewModel> shippingTypeViewModel) {
        this.shippingTypeViewModel = shippingTypeViewModel;
    }

    /**
     * selectedSla is always put, but a null value drops the key under org.json semantics. date is
     * added only when it is non-empty, and the window only when one is set. For example, a blank
     * date and no window yield just {"selectedSla": ...}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("selectedSla", this.selectedSla);

            if (this.date != null && !this.date.isEmpty())
                json.put("date", this.date);

            if (selectedDeliveryWindow != null)
                json.put("selectedDeliveryWindow", selectedDeliveryWindow.toJson());

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }
}
