/*
 * Describes one seller: id, name, policy texts, logo address and price discount and unit price
 * values with their display texts. It can be built empty and filled through setters, read from a
 * JSON object, or passed between Android components as a Parcelable. The JSON constructor reads
 * only the six text fields. The Parcel path carries all ten fields, and writeToParcel and the
 * Parcel constructor must keep the same field order and types.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SellerViewModel implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor, and
     * to allocate arrays of the requested size.
     */
    public static final Parcelable.Creator<SellerViewModel> CREATOR = new Parcelable.Creator<SellerViewModel>() {
        @Override
        public SellerViewModel createFromParcel(Parcel in) {
            return new SellerViewModel(in);
        }

        @Override
        public SellerViewModel[] newArray(int size) {
            return new SellerViewModel[size];
        }
    };

    private String sellerId;
    private String sellerName;
    private String description;
    private String exchangeReturnPolicy;
    private String deliveryPolicy;
    private String urlLogo;
    /**
     * None of the four price fields is read by the JSON constructor: the doubles stay 0 and the
     * texts stay null unless their setters are called.
     */
    private double priceDiscountValue;
    private String priceDiscountText;
    private double unitPriceValue;
    private String unitPriceText;

    public SellerViewModel() {
    }

    public String getDeliveryPolicy() {
        return deliveryPolicy;
    }

    public String getDescription() {
        return description;
    }

    public String getExchangeReturnPolicy() {
        return exchangeReturnPolicy;
    }

    public String getPriceDiscountText() {
        return priceDiscountText;
    }

    public double getPriceDiscountValue() {
        return priceDiscountValue;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getUnitPriceText() {
        return unitPriceText;
    }

    public double getUnitPriceValue() {
        return unitPriceValue;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    /**
     * Compares sellerId with the string "1" using TextUtils.equals, which also accepts null. It
     * returns true only for that exact id, and false when sellerId is null or anything else.
     */
    public boolean isCeA() {
        return TextUtils.equals(this.sellerId, "1");
    }

    public void setDeliveryPolicy(String deliveryPolicy) {
        this.deliveryPolicy = deliveryPolicy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeReturnPolicy(String exchangeReturnPolicy) {
        this.exchangeReturnPolicy = exchangeReturnPolicy;
    }

    public void setPriceDiscountText(String priceDiscountText) {
        this.priceDiscountText = priceDiscountText;
    }

    public void setPriceDiscountValue(double priceDiscountValue) {
        this.priceDiscountValue = priceDiscountValue;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setUnitPriceText(String unitPriceText) {
        this.unitPriceText = unitPriceText;
    }

    public void setUnitPriceValue(double unitPriceValue) {
        this.unitPriceValue = unitPriceValue;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in a fixed order: six strings, then a double, a string, a double and a
     * string. The Parcel constructor reads them back in the same order, so adding, removing or
     * reordering a field here must be mirrored there or later values are misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerId);
        dest.writeString(this.sellerName);
        dest.writeString(this.description);
        dest.writeString(this.exchangeReturnPolicy);
        dest.writeString(this.deliveryPolicy);
        dest.writeString(this.urlLogo);
        dest.writeDouble(this.priceDiscountValue);
        dest.writeString(this.priceDiscountText);
        dest.writeDouble(this.unitPriceValue);
        dest.writeString(this.unitPriceText);
    }

    /**
     * Each of the six keys is read only when it is present and not JSON-null, so a missing key
     * leaves its field null without throwing. If getString still throws, the exception is reported
     * and the fields read so far are kept.
     */
    public SellerViewModel(JSONObject jsonObject) {
        try {
            if (!jsonObject.isNull("sellerId")) {
                this.sellerId = jsonObject.getString("sellerId");
            }
            if (!jsonObject.isNull("sellerName")) {
                this.sellerName = jsonObject.getString("sellerName");
            }
            if (!jsonObject.isNull("description")) {
                this.description = jsonObject.getString("description");
            }
            if (!jsonObject.isNull("exchangeReturnPolicy")) {
                this.exchangeReturnPolicy = jsonObject.getString("exchangeReturnPolicy");
            }
            if (!jsonObject.isNull("deliveryPolicy")) {
                this.deliveryPolicy = jsonObject.getString("deliveryPolicy");
            }
            if (!jsonObject.isNull("urlLogo")) {
                this.urlLogo = jsonObject.getString("urlLogo");
            }
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them, with readDouble at the
     * same two positions as writeDouble.
     */
    public SellerViewModel(Parcel in) {
        this.sellerId = in.readString();
        this.sellerName = in.readString();
        this.description = in.readString();
        this.exchangeReturnPolicy = in.readString();
        this.deliveryPolicy = in.readString();
        this.urlLogo = in.readString();
        this.priceDiscountValue = in.readDouble();
        this.priceDiscountText = in.readString();
        this.unitPriceValue = in.readDouble();
        this.unitPriceText = in.readString();
    }
}
