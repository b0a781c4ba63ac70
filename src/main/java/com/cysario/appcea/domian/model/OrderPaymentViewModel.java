/*
 * Carries the details of one payment in an order: payment group and name, installment counts and
 * amounts, total and value, card digits, invoice address and link, and account id. Every member is
 * plain storage with no derived logic; the int and double fields read as 0 until set, while the
 * String fields read as null.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;

public class OrderPaymentViewModel implements Serializable{

	private String paymentGroupName;
    private String paymentName;
    /**
     * installments and numberOfInstallments are two independent fields; nothing here keeps them
     * equal, so a reader must use the one its source filled.
     */
    private int installments;
    private int numberOfInstallments;
    /**
     * installmentsValue and valueByNumberOfInstallments are likewise stored separately and are
     * never derived from total or value.
     */
    private double installmentsValue;
    private double valueByNumberOfInstallments;
    /**
     * These amounts are binary doubles, so for example 0.1 + 0.2 gives 0.30000000000000004; sums
     * of them should be rounded before display or comparison.
     */
    private double total;
    private double value;
    /**
     * Card number parts are kept as strings, which preserves any leading zeros that a numeric type
     * would drop.
     */
    private String cardNumber;
    private String descr;
    private String paymentSystem;
    private String paymentSystemName;
    private String invoiceAddress;
    private String lastDigits;
    private String firstDigits;
    /**
     * bin, firstDigits and lastDigits are independent strings; nothing here checks that they match
     * cardNumber.
     */
    private String bin;
    private String bankInvoiceUrl;
	private String accountId;

	public String getAccountId() {
		return accountId;
	}

	public String getBankInvoiceUrl() {
        return bankInvoiceUrl;
    }

    public String getBin() {
        return bin;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDescr() {
        return descr;
    }

    public String getFirstDigits() {
        return firstDigits;
    }

    public int getInstallments() {
        return installments;
    }

    public double getInstallmentsValue() {
        return installmentsValue;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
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

    public String getPaymentSystemName() {
        return paymentSystemName;
    }

    public double getTotal() {
        return total;
    }

    public double getValue() {
        return value;
    }

    public double getValueByNumberOfInstallments() {
        return valueByNumberOfInstallments;
    }

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setBankInvoiceUrl(String bankInvoiceUrl) {
        this.bankInvoiceUrl = bankInvoiceUrl;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setFirstDigits(String firstDigits) {
        this.firstDigits = firstDigits;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setInstallmentsValue(double installmentsValue) {
        this.installmentsValue = installmentsValue;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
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

    public void setPaymentSystemName(String paymentSystemName) {
        this.paymentSystemName = paymentSystemName;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
