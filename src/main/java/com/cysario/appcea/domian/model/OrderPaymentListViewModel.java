/*
 * Wraps a list of payment entries as one serializable object; the list is held by reference and is
 * null until set.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

public class OrderPaymentListViewModel implements Serializable{

    private List<OrderPaymentViewModel> payments;

    public List<OrderPaymentViewModel> getPayments() {
        return payments;
    }

    public void setPayments(List<OrderPaymentViewModel> payments) {
        this.payments = payments;
    }
}
