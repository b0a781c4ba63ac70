package com.cysario.appcea.domian.model;

import java.io.Serializable;

/**
 * One size of a product in a look: the size name shown and the sku bought.
 */
public class ProductSizeLookViewModel implements Serializable {

    private String name;
    private String sku;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
