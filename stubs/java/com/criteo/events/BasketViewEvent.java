// Stand-in for the Criteo events SDK: the basket was seen, with its products.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.List;

public class BasketViewEvent extends Event {
    public final List<BasketProduct> products;

    public BasketViewEvent(List<BasketProduct> products) {
        this.products = products;
    }
}
