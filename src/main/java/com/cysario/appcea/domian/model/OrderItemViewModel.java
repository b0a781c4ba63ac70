package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

/**
 * One item of an order, filled by Gson. color and size are lists; the first entry is shown.
 */
public class OrderItemViewModel implements Serializable {

    private String name;
    private String imageUrl;
    private int quantity;
    private double price;
    private String totalPriceByItem;
    private List<String> color;
    private List<String> size;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getTotalPriceByItem() {
        return totalPriceByItem;
    }

    public List<String> getColor() {
        return color;
    }

    public List<String> getSize() {
        return size;
    }
}
