/*
 * Holds the payment state of a checkout: bank invoice link, credits, gift cards, installment
 * options for one and for two cards, the chosen installment count and amounts, card accounts,
 * transactions and totals. Beyond accessors, it builds a Portuguese installment text from the
 * installment count, the per-installment amount and the interest flag, and toJson writes only the
 * card accounts into a JSONObject. The payments field is public and holds nested instances of this
 * same type.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel;
import com.cysario.appcea.domian.model.cart.Transactions;
import com.cysario.appcea.util.CurrencyFormatter;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentModel implements Serializable {

    private String bankInvoiceUrl;
    private PaymentCreditViewModel credits;
    private List<GiftCardModel> giftCards;
    private List<CheckoutInstallments> installmentOptions;
    private List<CheckoutInstallments> installmentOptionsTwoCreditCards;
    private String invoiceAddress;
    private String lastDigits;
    /**
     * The boxed Integer and Double fields stay null until filled; string concatenation renders a
     * null count as the text null.
     */
    private Integer numberOfInstallments;
    private String paymentSystem;
    /**
     * This is the only public field, so code can read and replace it directly, without an
     * accessor.
     */
    public List<PaymentModel> payments;
    private List<CardViewModel> availableAccounts;
    private Double value;
    private Double valueByNumberOfInstallments;
    private List<Transactions> transactions;
    private CartTotalizersViewModel totalizers;
    private Boolean hasInterestRate;

    public List<CardViewModel> getAvailableAccounts() {
        return availableAccounts;
    }

    public String getBankInvoiceUrl() {
        return bankInvoiceUrl;
    }

    public PaymentCreditViewModel getCredits() {
        return credits;
    }

    public List<GiftCardModel> getGiftCards() {
        return giftCards;
    }

    public List<CheckoutInstallments> getInstallmentOptions() {
        return installmentOptions;
    }

    public List<CheckoutInstallments> getInstallmentOptionsTwoCreditCards() {
        return installmentOptionsTwoCreditCards;
    }

    public String getInstallmentsAndInterestRateDescription(){
        // With 3 installments of 50.0 and no interest, the result is "em 3x de " +
        // CurrencyFormatter.format(50.0) + " sem juros"; the suffix's leading space separates it
        // from the formatted amount.
        String interestRateDesc = getInterestRateDesc();
        return "em " + getNumberOfInstallments() + "x de " + CurrencyFormatter.format(getValueByNumberOfInstallments()) + interestRateDesc;
    }

    public String getInterestRateDesc(){
        // The condition unboxes hasInterestRate, so it must be non-null here: a null value throws
        // NullPointerException, which also ends getInstallmentsAndInterestRateDescription, and
        // false selects " sem juros".
        if (hasInterestRate){
            return " com juros";
        }else{
            return " sem juros";
        }
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public Integer getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public CartTotalizersViewModel getTotalizers() {
        return totalizers;
    }

    public List<Transactions> getTransactions() {
        return transactions;
    }

    public Double getValue() {
        return value;
    }

    public Double getValueByNumberOfInstallments() {
        return valueByNumberOfInstallments;
    }

    public void setAvailableAccounts(List<CardViewModel> availableAccounts) {
        this.availableAccounts = availableAccounts;
    }

    public void setBankInvoiceUrl(String bankInvoiceUrl) {
        this.bankInvoiceUrl = bankInvoiceUrl;
    }

    public void setCredits(PaymentCreditViewModel credits) {
        this.credits = credits;
    }

    public void setGiftCards(List<GiftCardModel> giftCards) {
        this.giftCards = giftCards;
    }

    public void setInstallmentOptions(List<CheckoutInstallments> installmentOptions) {
        this.installmentOptions = installmentOptions;
    }

    public void setInstallmentOptionsTwoCreditCards(List<CheckoutInstallments> installmentOptionsTwoCreditCards) {
        this.installmentOptionsTwoCreditCards = installmentOptionsTwoCreditCards;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    public void setTotalizers(CartTotalizersViewModel totalizers) {
        this.totalizers = totalizers;
    }

    public void setTransactions(List<Transactions> transactions) {
        this.transactions = transactions;
    }

    public JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();
        JSONArray paymentsJsonArray = new JSONArray();

        try {

            // availableAccounts must be non-null, because the catch handles only JSONException and
            // a null list ends the call with that exception; an empty list gives
            // {"availableAccounts":[]}.
            for (int i = 0; i < this.availableAccounts.size(); i++) {
                paymentsJsonArray.put(this.availableAccounts.get(i).toJson());
            }
            jsonObject.put("availableAccounts", paymentsJsonArray);


        } catch (JSONException e) {

            // On a JSONException the error is reported and the object is returned as built so far,
            // which can lack the availableAccounts key.
            TrackingError.INSTANCE.send(e);

        }
        return jsonObject;
    }

}
