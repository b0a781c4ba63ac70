/*
 * Holds one group of orders for display, together with the group's status, dates, title, payment,
 * shipping, totals and promoter data, all filled through setters and read back through getters.
 * Only getStatusLastUpdateParsed computes anything: it turns the stored status date string into a
 * Date, reports any failure to TrackingError and answers null instead of throwing. The class is
 * Serializable, so writing an instance with Java serialization also writes every non-null object
 * it references, and each of those types must be serializable as well.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel;
import com.cysario.appcea.domian.model.minhacea.PromoterReceiptModel;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderGroupViewModel implements Serializable{
	private String orderGroup;
	/**
	 * The list is stored and returned by reference with no copy, so a change made through the
	 * setter's argument or the getter's result is seen by every holder of this object.
	 */
	private List<MyOrderViewModel> orders;
    private String status;
    private String statusDescription;
    /**
     * Kept as raw text; getStatusLastUpdateParsed expects it in the form dd/MM/yyyy HH:mm and
     * yields null for anything it cannot read.
     */
    private String statusLastUpdateDate;
    private String title;
    private String creationDate;
    private String productReturnUrl;

    /**
     * This flag is separate from the title string: setTitle(String) fills title while the
     * setTitle(boolean) overload fills this field, so the argument type decides which one changes.
     */
    private boolean isTitle;
    private OrderPaymentViewModel giftData;
    private OrderPaymentViewModel creditData;
    private OrderPaymentListViewModel paymentData;
    private OrderShippingDataViewModel shippingData;
    private CartTotalizersViewModel totalizer;
    private PromoterReceiptModel promoterReceipt;
    /**
     * Boxed, so it stays null until set; callers that unbox it need a null check first.
     */
    private Boolean showPromoterValues;

    public String getCreationDate() {
        return creationDate;
    }

    public OrderPaymentViewModel getCreditData() {
        return creditData;
    }

    public OrderPaymentViewModel getGiftData() {
        return giftData;
    }

    public String getOrderGroup() {
        return orderGroup;
    }

    public List<MyOrderViewModel> getOrders() {
        return orders;
    }

    public OrderPaymentListViewModel getPaymentData() {
        return paymentData;
    }

    public String getProductReturnUrl() {
        return productReturnUrl;
    }

    public PromoterReceiptModel getPromoterReceipt() {
        return promoterReceipt;
    }

    public OrderShippingDataViewModel getShippingData() {
        return shippingData;
    }

    public Boolean getShowPromoterValues() {
        return showPromoterValues;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusLastUpdateDate() {
        return statusLastUpdateDate;
    }

    /*
     * Tenta parsear a data desse campo,
     * caso não consiga retorna null
     */
    public Date getStatusLastUpdateParsed(){
        try {
            // A new formatter is built on each call and uses the default locale and time zone;
            // parse reads from the start of the string and can ignore trailing text, and the catch
            // takes any exception, not only ParseException.
            return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(getStatusLastUpdateDate());
        } catch (Exception e) {
            // The error is reported before null is returned, so callers must treat null as a
            // missing date rather than expect an exception.
            TrackingError.INSTANCE.send(e);
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter and setter use the plural totalizers while the field is totalizer, so a tool that
     * maps by field name sees totalizer and one that maps by accessor sees totalizers.
     */
    public CartTotalizersViewModel getTotalizers() {
        return totalizer;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreditData(OrderPaymentViewModel creditData) {
        this.creditData = creditData;
    }

    public void setGiftData(OrderPaymentViewModel giftData) {
        this.giftData = giftData;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    public void setOrders(List<MyOrderViewModel> orders) {
        this.orders = orders;
    }

    public void setPaymentData(OrderPaymentListViewModel paymentData) {
        this.paymentData = paymentData;
    }

    public void setProductReturnUrl(String productReturnUrl) {
        this.productReturnUrl = productReturnUrl;
    }

    public void setPromoterReceipt(PromoterReceiptModel promoterReceipt) {
        this.promoterReceipt = promoterReceipt;
    }

    public void setShippingData(OrderShippingDataViewModel shippingData) {
        this.shippingData = shippingData;
    }

    public void setShowPromoterValues(Boolean showPromoterValues) {
        this.showPromoterValues = showPromoterValues;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusLastUpdateDate(String statusLastUpdateDate) {
        this.statusLastUpdateDate = statusLastUpdateDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalizers(CartTotalizersViewModel totalizers) {
        this.totalizer = totalizers;
    }

    /**
     * Overloads setTitle(String): a boolean or Boolean argument picks this one and sets isTitle,
     * while a bare null literal picks the String overload and clears title.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }
}
