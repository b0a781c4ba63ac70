// Stand-in for the Criteo events SDK: an order was placed, with its products.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.List;

public class TransactionConfirmationEvent extends Event {
    public final String transactionId;
    public final List<BasketProduct> products;

    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> products) {
        this.transactionId = transactionId;
        this.products = products;
    }
}
