/*
 * Serializable aggregate for one order. It covers identifiers, creation date, status text, image
 * and description, postal code, total value, payment and shipping data, client profile,
 * totalizers, items, promoter receipt, status timeline and package attachment. It has no parsing
 * or logic, and every field is filled and read through accessors. Nested objects and lists are
 * stored by reference as given, so callers share them. Java serialization of an instance also
 * serializes every non-null nested object, so each nested type must be Serializable for that to
 * succeed.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel;
import com.cysario.appcea.domian.model.minhacea.PromoterReceiptModel;

import java.io.Serializable;
import java.util.List;

public class MyOrderViewModel implements Serializable {

    private String orderId;
    /**
     * The title text is separate from the isTitle flag below, although both are set through
     * methods named setTitle.
     */
    private String title;
    private String creationDate;
    private String status;
    private String statusImage;
    private String postalCode;
    private double totalValue;
    private int typeStatus;
    private String statusDescription;
    private OrderPaymentListViewModel paymentData;
    private OrderShippingDataViewModel shippingData;
    private UserViewModel clientProfileData;
    private CartTotalizersViewModel totalizers;
    /**
     * Stored as given; the caller's list and this object's list are the same instance.
     */
    private List<OrderItemViewModel> items;
    private PromoterReceiptModel orderPromoterReceipt;
    /**
     * A boolean flag read by isTitle() and written by setTitle(boolean). It is unrelated to the
     * title string except by name.
     */
    private boolean isTitle;
    /**
     * Kept as a list of status entries in the order supplied; nothing here sorts or checks it.
     */
    private List<OrderStatusViewModel> statusTimeline;
    private MyOrderPackageAttachment packageAttachment;

    public UserViewModel getClientProfileData() {
        return clientProfileData;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public List<OrderItemViewModel> getItems() {
        return items;
    }

    public String getOrderId() {
        return orderId;
    }

    public PromoterReceiptModel getOrderPromoterReceipt() {
        return orderPromoterReceipt;
    }

    public MyOrderPackageAttachment getPackageAttachment() {
        return packageAttachment;
    }

    public OrderPaymentListViewModel getPaymentData() {
        return paymentData;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public OrderShippingDataViewModel getShippingData() {
        return shippingData;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public List<OrderStatusViewModel> getStatusTimeline() {
        return statusTimeline;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public CartTotalizersViewModel getTotalizers() {
        return totalizers;
    }

    public int getTypeStatus() {
        return typeStatus;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setClientProfileData(UserViewModel clientProfileData) {
        this.clientProfileData = clientProfileData;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setItems(List<OrderItemViewModel> items) {
        this.items = items;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPromoterReceipt(PromoterReceiptModel orderPromoterReceipt) {
        this.orderPromoterReceipt = orderPromoterReceipt;
    }

    public void setPackageAttachment(MyOrderPackageAttachment packageAttachment) {
        this.packageAttachment = packageAttachment;
    }

    public void setPaymentData(OrderPaymentListViewModel paymentData) {
        this.paymentData = paymentData;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setShippingData(OrderShippingDataViewModel shippingData) {
        this.shippingData = shippingData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public void setStatusTimeline(List<OrderStatusViewModel> statusTimeline) {
        this.statusTimeline = statusTimeline;
    }

    /**
     * Sets the isTitle flag, not the title text. Overload resolution chooses this version only for
     * a boolean argument.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setTotalizers(CartTotalizersViewModel totalizers) {
        this.totalizers = totalizers;
    }

    public void setTypeStatus(int typeStatus) {
        this.typeStatus = typeStatus;
    }

    /**
     * Sets the title text. A String argument resolves here, while a boolean goes to the flag
     * setter above.
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
