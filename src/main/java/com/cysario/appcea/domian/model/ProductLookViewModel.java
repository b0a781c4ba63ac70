/*
 * Holds a product shown in a look: brand, highlight tags, id, image, installments, list and sale
 * prices, name, price text, the tamanhos list with a selected size, and the trocaFacil flag. Three
 * fields carry Gson @SerializedName, so the JSON keys productId, productName and
 * newPriceDescriptionAndroid fill id, name and newPriceDescription, while every other field maps
 * under its own name. Fields absent from the JSON keep their defaults: null, 0 or false.
 */
package com.cysario.appcea.domian.model;

import com.google.gson.annotations.SerializedName;
import com.cysario.appcea.domian.model.detail.HighlightTag;

import java.io.Serializable;
import java.util.List;

/**
 * Marked deprecated, so the compiler warns at each use from non-deprecated code.
 */
@Deprecated
public class ProductLookViewModel implements Serializable {
    private String brand;
    private List<HighlightTag> highlightTags;

    /**
     * Gson reads and writes this field only under the key productId, so a JSON key named id would
     * not fill it.
     */
    @SerializedName("productId")
    private String id;

    private String imageUrl;
    private InstallmentsViewModel installments;
    /**
     * listPrice and price are independent doubles that default to 0 when absent; nothing here
     * orders or compares them.
     */
    private double listPrice;

    @SerializedName("productName")
    private String name;

    /**
     * The JSON key carries an Android suffix that the Java name lacks; renaming the field keeps
     * the mapping, but changing the annotation changes which key is read.
     */
    @SerializedName("newPriceDescriptionAndroid")
    private String newPriceDescription;
    private double price;
    /**
     * selectedSize is stored apart from tamanhos; nothing here checks that it is one of that
     * list's elements.
     */
    private ProductSizeLookViewModel selectedSize;
    private List<ProductSizeLookViewModel> tamanhos;
    private boolean trocaFacil;

    public String getBrand() {
        return this.brand;
    }

    public List<HighlightTag> getHighlightTags() {
        return this.highlightTags;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public InstallmentsViewModel getInstallments() {
        return this.installments;
    }

    public double getListPrice() {
        return this.listPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getNewPriceDescription() {
        return this.newPriceDescription;
    }

    public double getPrice() {
        return this.price;
    }

    public ProductSizeLookViewModel getSelectedSize() {
        return this.selectedSize;
    }

    public List<ProductSizeLookViewModel> getTamanhos() {
        return this.tamanhos;
    }

    public boolean isTrocaFacil() {
        return this.trocaFacil;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setHighlightTags(List<HighlightTag> highlightTags) {
        this.highlightTags = highlightTags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstallments(InstallmentsViewModel installments) {
        this.installments = installments;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPriceDescription(String newPriceDescription) {
        this.newPriceDescription = newPriceDescription;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelectedSize(ProductSizeLookViewModel selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setTamanhos(List<ProductSizeLookViewModel> tamanhos) {
        this.tamanhos = tamanhos;
    }

    public void setTrocaFacil(boolean trocaFacil) {
        this.trocaFacil = trocaFacil;
    }
}
