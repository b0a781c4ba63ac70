/*
 * Holds a list of credit entries together with a separate amount.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

public class PaymentCreditViewModel implements Serializable {
    private List<CreditViewModel> creditsList;
    /**
     * The value is stored on its own and is not computed from creditsList, so nothing here keeps
     * the two consistent.
     */
    private double value;

    public List<CreditViewModel> getCreditsList() {
        return creditsList;
    }

    public double getValue() {
        return value;
    }

    public void setCreditsList(List<CreditViewModel> creditsList) {
        this.creditsList = creditsList;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
