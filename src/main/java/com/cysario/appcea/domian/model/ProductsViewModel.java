/*
 * Holds one product's detail data as a serializable bean: identity and texts, prices, media lists,
 * seller, seals, installments and two highlight tags, filled through setters or by Gson. Most
 * members are plain accessors, but two getters derive values. getImageUrl adds an https scheme to
 * an image address that has none, and getFilters builds a new FilterViewModel from the item names
 * plus a fixed color list. The copy constructor reads every field through the getters, so the new
 * instance shares the source's lists and nested objects rather than copying them.
 */
package com.cysario.appcea.domian.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.cysario.appcea.domian.model.detail.HighlightTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProductsViewModel implements Serializable {

    private int productId;
    private String productName;
    private String detailVersion;
    private String productReference;
    private String description;
    private String imageUrl;
    private double price;
    private double listPrice;
    /**
     * Gson maps the JSON key "priceDescriptionHtml" to this field, both when reading and when
     * writing, so a payload using the key "priceDescription" leaves it null.
     */
    @SerializedName("priceDescriptionHtml")
    private String priceDescription;
    private String sizeTable;
    private String departmentName;
    private String categoryName;
    private String measure;
    private String shareLink;

    private InstallmentsViewModel installments;
    private SealsViewModel seals;
    /**
     * These three lists start empty rather than null, so callers and getFilters can iterate them
     * before any setter runs. Their setters store the given list object itself, so later changes
     * to the caller's list show up here.
     */
    private List<ItemViewModel> items = new ArrayList<>();
    private List<ImagenViewModel> images = new ArrayList<>();
    private List<CarouselViewModel> carousels = new ArrayList<>();
    private SellerViewModel seller;


    private HighlightTag highlightTag;
    private HighlightTag productHighlightTag;

    /**
     * Unlike the other lists this one has no initial value and stays null until setColors is
     * called, hence the Nullable marker on the field and its accessors.
     */
    @Nullable
    private List<ColorViewModel> colors;

    public ProductsViewModel() {
    }

    public List<CarouselViewModel> getCarousels() {
        return carousels;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Nullable
    public List<ColorViewModel> getColors() {
        return colors;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailVersion() {
        return detailVersion;
    }

    /**
     * Builds a new FilterViewModel on each call. Sizes come from items in list order, and an item
     * counts only when it is available and its name is non-empty. Each accepted name is used as
     * both the size's name and its size value. For example, items "P" (available), "M"
     * (unavailable) and "" (available) yield a single size entry, "P".
     */
    public FilterViewModel getFilters() {
        FilterViewModel resultInner = new FilterViewModel();

        for (ItemViewModel item : items) {
            if (item.isAvailable() && !item.getName().isEmpty()) {
                SizeViewModel size = new SizeViewModel();
                size.setName(item.getName());
                size.setSize(item.getName());
                resultInner.getListSizes().add(size);
            }
        }

        // The color entries do not depend on this product's items or on the colors field. The same
        // seven names are added in this order on every call, and each name is used as the entry's
        // name, color and image.
        ArrayList<String> colorNames = new ArrayList<>();
        colorNames.add("vermelho");
        colorNames.add("verde");
        colorNames.add("azul");
        colorNames.add("amarelo");
        colorNames.add("branco");
        colorNames.add("cinza");
        colorNames.add("vinho");

        ColorViewModel color;

        for (String colorName : colorNames) {
            color = new ColorViewModel();
            color.setName(colorName);
            color.setColor(colorName);
            color.setImage(colorName);
            resultInner.getListColor().add(color);
        }

        return resultInner;
    }

    public HighlightTag getHighlightTag() {
        return highlightTag;
    }

    public String getImageUrl() {
        return imageUrl == null || imageUrl.startsWith("http") ? imageUrl : "https:" + imageUrl;
    }

    public List<ImagenViewModel> getImages() {
        return images;
    }

    public InstallmentsViewModel getInstallments() {
        return installments;
    }

    public List<ItemViewModel> getItems() {
        return items;
    }

    public double getListPrice() {
        return listPrice;
    }

    public String getMeasure() {
        return measure;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public HighlightTag getProductHighlightTag() {
        return productHighlightTag;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductReference() {
        return productReference;
    }

    public SealsViewModel getSeals() {
        return seals;
    }

    public SellerViewModel getSeller() {
        return seller;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getSizeTable() {
        return sizeTable;
    }

    public void setCarousels(List<CarouselViewModel> carousels) {
        this.carousels = carousels;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColors(@Nullable List<ColorViewModel> colors) {
        this.colors = colors;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailVersion(String detailVersion) {
        this.detailVersion = detailVersion;
    }

    public void setHighlightTag(HighlightTag highlightTag) {
        this.highlightTag = highlightTag;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImages(List<ImagenViewModel> images) {
        this.images = images;
    }

    public void setInstallments(InstallmentsViewModel installments) {
        this.installments = installments;
    }

    public void setItems(List<ItemViewModel> items) {
        this.items = items;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setProductHighlightTag(HighlightTag productHighlightTag) {
        this.productHighlightTag = productHighlightTag;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductReference(String productReference) {
        this.productReference = productReference;
    }

    public void setSeals(SealsViewModel seals) {
        this.seals = seals;
    }

    public void setSeller(SellerViewModel seller) {
        this.seller = seller;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSizeTable(String sizeTable) {
        this.sizeTable = sizeTable;
    }

    /**
     * This is a shallow copy: lists, seller, seals, installments and tags are the same objects as
     * in the source, so changing one of them through either instance affects both.
     */
    public ProductsViewModel(ProductsViewModel copy){
        this.productId = copy.getProductId();
        this.productName = copy.getProductName();
        this.detailVersion = copy.getDetailVersion();
        this.productReference = copy.getProductReference();
        this.description = copy.getDescription();
        // Reading through the getter rather than the field means the copy stores the
        // already-prefixed address, not the raw value.
        this.imageUrl = copy.getImageUrl();
        this.price = copy.getPrice();
        this.listPrice = copy.getListPrice();
        this.priceDescription = copy.getPriceDescription();
        this.sizeTable = copy.getSizeTable();
        this.departmentName = copy.getDepartmentName();
        this.categoryName = copy.getCategoryName();
        this.measure = copy.getMeasure();
        this.shareLink = copy.getShareLink();
        this.installments = copy.getInstallments();
        this.seals = copy.getSeals();
        this.items = copy.getItems();
        this.images = copy.getImages();
        this.carousels = copy.getCarousels();
        this.seller = copy.getSeller();
        this.highlightTag = copy.getHighlightTag();
        this.productHighlightTag = copy.getProductHighlightTag();
        this.colors = copy.getColors();
    }

}
