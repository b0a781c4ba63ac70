/*
 * Serializable holder for one payment option at checkout: payment group name, payment name,
 * payment system, a value, a best-payment flag and its list of installment entries.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

public class CheckoutInstallments implements Serializable {
    private String paymentGroupName;
    private String paymentName;
    private String paymentSystem;
    private boolean isBestPayment;
    private double value;
    /**
     * Java serialization of this object also serializes this list and its elements, so both the
     * list implementation and InstallmentsViewModel must be serializable, or writing the object
     * throws NotSerializableException.
     */
    private List<InstallmentsViewModel> installments;

    public List<InstallmentsViewModel> getInstallments() {
        return installments;
    }

    public String getPaymentGroupName() {
        return paymentGroupName;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public double getValue() {
        return value;
    }

    public boolean isBestPayment() {
        return isBestPayment;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setIsBestPayment(boolean isBestPayment) {
        this.isBestPayment = isBestPayment;
    }

    public void setInstallments(List<InstallmentsViewModel> installments) {
        this.installments = installments;
    }

    public void setPaymentGroupName(String paymentGroupName) {
        this.paymentGroupName = paymentGroupName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }
}
