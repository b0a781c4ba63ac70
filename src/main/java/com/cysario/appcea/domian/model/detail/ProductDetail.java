/*
 * Holds the details of one product and the list of its items (variants), filled through setters, a
 * full constructor or JSON fields mapped by Gson names, and passed between Android components as a
 * Parcelable. The lookup methods choose an item to show: they prefer an available item and fall
 * back to the first match or first item. Category strings are turned into a path, a master
 * category and a leaf category. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, so any new field has to be added at the same position in both.
 */
package com.cysario.appcea.domian.model.detail;

import LanleRex.ComposeUtilsKt;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.cysario.appcea.domian.model.BuyLookViewModel;
import com.cysario.appcea.domian.model.ProductAvailabilityModel;
import com.cysario.appcea.domian.model.SellerViewModel;
import com.cysario.appcea.domian.model.cart.AttachmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public class ProductDetail implements Parcelable {

	/**
	 * Gson reads this field, and the next two, from the JSON keys productId, productName and
	 * productReference rather than from the field names.
	 */
	@SerializedName("productId")
	private String id;
	@SerializedName("productName")
	private String name;
	@SerializedName("productReference")
	private String reference;
	private String description;
	private String measureGuide;
	private boolean buyTheLook;
	private BuyLookViewModel buyTheLookV3;
	private int availableQuantity;
	private boolean isUrgency;
	private String tag;
    private List<AlternativeProduct> alternativeProducts;
	private List<Dimension> dimensions;
	private List<Dimension> visibleDimensions;
    /**
     * Starts as an empty list, so a default-constructed instance can be scanned without a null
     * check; the full constructor, setItems and the Parcel constructor can still replace it with
     * null.
     */
    private List<Item> items = new ArrayList<>();
    private List<HighlightTag> highlightTags;
    private List<String> categories;
    private String brand;
    private SellerViewModel seller;
    private boolean trocaFacil;
    private String discount;
    private List<Specifications> specifications;
    private String link;
    private String productType;
    private AttachmentViewModel attachments;
	@SerializedName("availability")
	private ProductAvailabilityModel availability;

    /**
     * Sets only the listed fields; availableQuantity, isUrgency, tag, attachments and availability
     * keep their defaults of 0, false or null.
     */
    public ProductDetail(String id, String name, String reference, String description, String measureGuide,
                         BuyLookViewModel buyTheLookV3, boolean buyTheLook, List<AlternativeProduct> alternativeProducts,
                         List<Dimension> dimensions, List<Dimension> visibleDimensions, List<Item> items,
                         List<HighlightTag> highlightTags, List<String> categories, String brand, SellerViewModel seller,
                         boolean trocaFacil, String discount, List<Specifications> specifications, String link, String productType) {
        this.id = id;
        this.name = name;
        this.reference = reference;
        this.description = description;
        this.measureGuide = measureGuide;
        this.buyTheLookV3 = buyTheLookV3;
        this.buyTheLook = buyTheLook;
        this.alternativeProducts = alternativeProducts;
        this.dimensions = dimensions;
        this.visibleDimensions = visibleDimensions;
        this.items = items;
        this.highlightTags = highlightTags;
        this.categories = categories;
        this.brand = brand;
        this.seller = seller;
        this.trocaFacil = trocaFacil;
        this.discount = discount;
        this.specifications = specifications;
        this.link = link;
        this.productType = productType;
    }

    /**
     * Leaves every field at its default except items, which the field initializer sets to an empty
     * list.
     */
    public ProductDetail() {
    }

    public Item firstAvailableItem() {
        // A null argument makes the overload fall back to this product's own items.
        return firstAvailableItem(null);
    }

    public List<AlternativeProduct> getAlternativeProducts() {
        return alternativeProducts;
    }

    public AttachmentViewModel getAttachments() {
        return attachments;
    }

    public ProductAvailabilityModel getAvailability() {
		return availability;
	}

	public String getBrand() {
        return brand;
    }

    public boolean getBuyTheLook() {
        return buyTheLook;
    }

    public BuyLookViewModel getBuyTheLookV3() {
        return buyTheLookV3;
    }

    public List<String> getCategories() {
        return categories;
    }

    // a ultima categoria da lista é a do produto
    public String getCategory() {
        // A null or empty list returns null here, so getFromEnd is never called without a
        // category.
        if (categories != null && categories.size() > 0) {
            return ComposeUtilsKt.getFromEnd(categories, -1);
        } else {
            return null;
        }
    }

    public String getDescription() {
        return description;
    }

    public List<Dimension> getDimensions() {
        return dimensions;
    }

	public String getTag() {
		// Returns a constant literal on every call and ignores the tag field, which is only copied
		// through the parcel.
		return "algod\u00e3o sustentavel";
	}

    public String getDiscount() {
        return discount;
    }

    public List<HighlightTag> getHighlightTags() {
        return highlightTags;
    }

    public String getId() {
        return id;
    }

    public Item getItemById(String productId) {
        // Compares IDs case-insensitively and returns the first match, or null if none matches; a
        // null productId never matches because equalsIgnoreCase(null) is false.
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.getId().equalsIgnoreCase(productId)) {
                return item;
            }
        }
        return null;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLink() {
        return link;
    }

    public String getMasterCategory() {
        if (categories != null && categories.size() > 0) {
            // The first entry of categories is treated as the top category; getCategory takes its
            // entry from the end of the same list.
            return categories.get(0);
        } else {
            return null;
        }
    }

    public String getMeasureGuide() {
        return measureGuide;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public String getReference() {
        return reference;
    }

    public List<DimensionVariation> getSelectedDimensions() {
        List<DimensionVariation> dimensionVariations = new ArrayList<>();
        // Needs dimensions to be non-null; the result has one entry per dimension, in the same
        // order, holding whatever each dimension reports as selected.
        for (Dimension dimension : getDimensions()) {
            dimensionVariations.add(dimension.getSelected());
        }
        return dimensionVariations;
    }

    public SellerViewModel getSeller() {
        // When no seller is set and the brand matches the literal (ignoring case), a new
        // SellerViewModel is built on every call and is not stored, so each call returns a
        // different object.
        if (seller == null) {
            if (brand != null && brand.equalsIgnoreCase("c&a")) {
                SellerViewModel seller = new SellerViewModel();
                seller.setSellerId("1");
                seller.setSellerName("Sample Retail");
                return seller;
            }
        }
        return seller;
    }

    public List<Specifications> getSpecifications() {
        return specifications;
    }

    public String getUriCategories() {
        if (categories != null && categories.size() > 0) {
            String categoriesUri = categories.get(0);
            for (int i = 1; i < categories.size(); i++) {
                // Each later category is added to the running value with a "/" between them,
                // keeping the list order.
                categoriesUri = ComposeUtilsKt.concatThree(categoriesUri, "/", categories.get(i));
            }

            // Spaces become hyphens and the result is lowercased in the default locale, so a built
            // value "Moda Feminina" becomes "moda-feminina".
            return categoriesUri.replace(" ", "-").toLowerCase();
        } else {
            return null;
        }
    }

    public List<Dimension> getVisibleDimensions() {
        // Built only once, when the field is null: after that the cached list is returned even if
        // dimensions changes, unless setVisibleDimensions(null) clears it; dimensions must be
        // non-null when it builds.
        if (visibleDimensions == null) {
            visibleDimensions = new ArrayList<>();
            for (Dimension dimension : dimensions) {
                if (dimension.isVisible()) {
                    visibleDimensions.add(dimension);
                }
            }
        }

        return visibleDimensions;
    }

    /**
     * Calcula se o produto tem os dois tipos de skus
     */
    public boolean hasAvaialableAndUnaivalableItems() {
        boolean availableItem = false;
        boolean unavailableItem = false;

        for (Item item : getItems()) {
            if (item.isAvailable()) {
                availableItem = true;
            } else {
                unavailableItem = true;
            }

            // Stops as soon as both kinds have been seen; an empty item list returns false.
            if (availableItem && unavailableItem) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calcula se todos os items do produto são indisponíveis
     */
    public boolean hasOnlyUnaivalableItems() {
        // An empty item list returns true, because no item is found available.
        for (Item item : getItems()) {
            if (item.isAvailable()) {
                return false;
            }
        }

        return true;
    }

    public boolean hasSizeTable() {
        // getSeller may build a default seller from the brand, so a product with no seller set can
        // still have a size table when its measure guide is non-empty.
        return getMeasureGuide() != null && !getMeasureGuide().isEmpty() && getSeller() != null && getSeller().isCeA();
    }

    public boolean isBuyTheLook() {
        return buyTheLook;
    }

    public boolean isCea() {
        // Looser than the check in getSeller: the brand only has to contain the literal after
        // lowercasing, not equal it.
        return getBrand() != null && getBrand().toLowerCase().contains("c&a");
    }

    public boolean isTrocaFacil() {
        return trocaFacil;
    }

    public boolean isUrgency() {
        return isUrgency;
    }

    public Item itemWithProductId() {
        // Uses this product's own id as the product ID to match among its items.
        return itemWithProductId(id);
    }

	public void selectDimensions() {
		if (dimensions != null) {
			for (Dimension dimension : getDimensions()) {
				// A dimension with exactly one variation has only one possible choice, so that
				// variation is selected automatically; other dimensions are left as they are.
				if (dimension.getVariations().size() == 1) {
					dimension.select(dimension.getVariations().get(0));
				}
			}
		}
	}

	public void setAlternativeProducts(List<AlternativeProduct> crossSell) {
        this.alternativeProducts = crossSell;
    }

	public void setAttachments(AttachmentViewModel attachments) {
        this.attachments = attachments;
    }

    public void setAvailability(ProductAvailabilityModel availability) {
        this.availability = availability;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuyTheLook(boolean buyTheLook) {
        this.buyTheLook = buyTheLook;
    }

    public void setBuyTheLookV3(BuyLookViewModel buyTheLook) {
        this.buyTheLookV3 = buyTheLook;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDimensions(List<Dimension> dimensions) {
        this.dimensions = dimensions;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHighlightTags(List<HighlightTag> highlightTags) {
        this.highlightTags = highlightTags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMeasureGuide(String measureGuide) {
        this.measureGuide = measureGuide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSeller(SellerViewModel seller) {
        this.seller = seller;
    }

    public void setSpecifications(List<Specifications> specifications) {
        this.specifications = specifications;
    }

    public void setTrocaFacil(boolean trocaFacil) {
        this.trocaFacil = trocaFacil;
    }

    public void setVisibleDimensions(List<Dimension> visibleDimensions) {
        this.visibleDimensions = visibleDimensions;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reference);
        dest.writeString(this.description);
        dest.writeString(this.measureGuide);
        // Booleans are written as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true.
        dest.writeByte(this.buyTheLook ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.buyTheLookV3, flags);
        dest.writeInt(this.availableQuantity);
        dest.writeByte(this.isUrgency ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
		// A null list passed to writeTypedList comes back as null from createTypedArrayList, so
		// getVisibleDimensions can still build its list lazily after the object is unparceled.
		dest.writeTypedList(this.alternativeProducts);
        dest.writeTypedList(this.dimensions);
        dest.writeTypedList(this.visibleDimensions);
		dest.writeTypedList(this.items);
        dest.writeTypedList(this.highlightTags);
        dest.writeStringList(this.categories);
        dest.writeString(this.brand);
        dest.writeParcelable(this.seller, flags);
        dest.writeByte(this.trocaFacil ? (byte) 1 : (byte) 0);
        dest.writeString(this.discount);
        dest.writeTypedList(this.specifications);
        dest.writeString(this.link);
        dest.writeString(this.productType);
        dest.writeParcelable(this.attachments, flags);
        // Written with Java serialization rather than as a Parcelable, so ProductAvailabilityModel
        // must implement Serializable for this call to compile.
        dest.writeSerializable(this.availability);
    }

    public ProductDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.reference = in.readString();
        this.description = in.readString();
        this.measureGuide = in.readString();
        this.buyTheLook = in.readByte() != 0;
        this.buyTheLookV3 = in.readParcelable(BuyLookViewModel.class.getClassLoader());
        this.availableQuantity = in.readInt();
        this.isUrgency = in.readByte() != 0;
        this.tag = in.readString();
		this.alternativeProducts = in.createTypedArrayList(AlternativeProduct.CREATOR);
        this.dimensions = in.createTypedArrayList(Dimension.CREATOR);
        this.visibleDimensions = in.createTypedArrayList(Dimension.CREATOR);
		this.items = in.createTypedArrayList(Item.CREATOR);
        this.highlightTags = in.createTypedArrayList(HighlightTag.CREATOR);
        this.categories = in.createStringArrayList();
        this.brand = in.readString();
        this.seller = in.readParcelable(SellerViewModel.class.getClassLoader());
        this.trocaFacil = in.readByte() != 0;
        this.discount = in.readString();
        this.specifications = in.createTypedArrayList(Specifications.CREATOR);
        this.link = in.readString();
        this.productType = in.readString();
        this.attachments = in.readParcelable(AttachmentViewModel.class.getClassLoader());
        this.availability = (ProductAvailabilityModel) in.readSerializable();
    }

    public Item firstAvailableItem(List<Item> items) {
        // A null or empty argument switches to this product's items; the fallback list may itself
        // be null if items was set to null.
        if (items == null || items.size() == 0) {
            items = getItems();
        }
        // Returns the first available item. If none is available it returns the first item, and
        // only an empty list gives null. For example, [A unavailable, B available] gives B, and [A
        // unavailable] gives A.
        for (Item item : items) {
			if (item.isAvailable()) {
				return item;
			}
        }
        if (items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    public List<HighlightTag> getHighlightTags(Item selectedItem) {
        // Copies the product-level tags into a new list, so callers can change the result without
        // touching the field; getHighlightTags() must be non-null for the copy.
        ArrayList<HighlightTag> allHighlightTags = new ArrayList<>(getHighlightTags());
        if (selectedItem != null && selectedItem.getHighlightTags() != null) {
            allHighlightTags.addAll(selectedItem.getHighlightTags());
        }
        return allHighlightTags;
    }

    /**
     * With no item given, the first available item is used. The item name is added only when the
     * product has more than one item: name "Blusa" with two items and item name "P" gives "Blusa -
     * P".
     */
    public String getName(@Nullable Item selectedItem) {
        if (selectedItem == null) {
            selectedItem = firstAvailableItem();
        }
        // When items is empty, firstAvailableItem returns null, but this size check stops that
        // null from being used.
        if (items.size() > 1) {
            return name + " - " + selectedItem.getName();
        }
        return name;
    }

    public Item itemWithProductId(String itemId) {
        Item unavailableItem = null;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // Objects.equals handles nulls, so a null itemId matches items whose product ID is
            // null.
            if (Objects.equals(item.getProductId(), itemId)) {
                // Remembers the first match, so that if no matching item is available the first
                // one can still be returned. For example, matches [X unavailable, Y available]
                // give Y, and [X unavailable, Z unavailable] give X.
                if (unavailableItem == null) {
                    unavailableItem = item;
                }

                if (item.isAvailable()) {
                    return item;
                }
            }
        }

        return unavailableItem;
    }

    /**
     * Android finds this static field by name to rebuild instances through the Parcel constructor
     * and to create typed arrays of this class.
     */
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
}
