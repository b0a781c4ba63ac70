/*
 * Deprecated description of one installment option: its count, value, name and interest terms. The
 * data comes from JSON, from a constructor or from setters. getInstallmentTaxInfo turns the
 * interest flag and rate into a Portuguese text suffix.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class InstallmentsViewModel implements Serializable{

    private int numberOfInstallments;
    private double value;
    private String name;
    private boolean hasInterestRate;
    private double interestRate;



    public InstallmentsViewModel() {

    }

    /**
     * value and interestRate arrive as boxed Double and are unboxed into primitives, so passing
     * null throws NullPointerException. name is left null.
     */
    public InstallmentsViewModel(int numberOfInstallments, Double value, boolean hasInterestRate, Double interestRate) {
        this.numberOfInstallments = numberOfInstallments;
        this.value = value;
        this.hasInterestRate = hasInterestRate;
        this.interestRate = interestRate;
    }

    /**
     * Keys that are missing or null keep the defaults: 0, 0.0, null and false. A JSONException,
     * such as a non-boolean hasInterestRate, is reported and skips the keys after it.
     */
    public InstallmentsViewModel(JSONObject data) {

        try {
            if (!data.isNull("numberOfInstallments"))
                this.numberOfInstallments = data.getInt("numberOfInstallments");
            if (!data.isNull("value")) this.value = data.getDouble("value");
            if (!data.isNull("name")) this.name = data.getString("name");
            if (!data.isNull("hasInterestRate"))
                this.hasInterestRate = data.getBoolean("hasInterestRate");
            if (!data.isNull("interestRate"))
                this.interestRate = data.getDouble("interestRate");

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }


    public boolean getHasInterestRate() {
        return hasInterestRate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    /**
     * Builds a suffix that starts with a space. With hasInterestRate true and interestRate 1.99 it
     * yields " com juros de 1.99% a.m.", and otherwise " sem juros". The rate uses Java's default
     * double text, so 2 prints as "2.0".
     */
    public String getInstallmentTaxInfo() {
        String text = "";

        if (hasInterestRate)
            text += " com juros de " + interestRate + "% a.m.";
        else
            text += " sem juros";

        return text;

    }

    public String getName() {
        return name;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public double getValue() {
        return value;
    }

    public void setHasInterestRate(boolean hasInterestRate) {
        this.hasInterestRate = hasInterestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
