// Stand-in for the Criteo events SDK: a product list was seen.
package com.criteo.events;

import com.criteo.events.product.Product;

import java.util.List;

public class ProductListViewEvent extends Event {
    public final List<Product> products;

    public ProductListViewEvent(List<Product> products) {
        this.products = products;
    }
}
