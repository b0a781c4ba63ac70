/*
 * Holds a wishlist id and its products, as Gson fills them from a response where the id arrives
 * under "idList", and answers whether a product id is in the list. containsProduct asks
 * getProductIds, which builds a set of ids from products on first use and keeps it. setProducts
 * clears that set so the next check rebuilds it from the new list.
 */
package com.cysario.appcea.domian.model.wishlist;

import com.google.gson.annotations.SerializedName;
import com.cysario.appcea.domian.model.ProductsViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Model used for the response when getting or adding products
 * to a Wishlist
 */

@Deprecated
public class WishlistResponse implements Wishlist {

    @SerializedName("idList")
    String id;

    List<ProductsViewModel> products;
    private Set<Integer> productIds;

    private Set<Integer> getProductIds() {
        // A null products list makes this loop throw, and duplicate ids collapse into one entry.
        if (productIds == null) {
            productIds = new HashSet<>();
            for (ProductsViewModel productViewModel : products) {
                productIds.add(productViewModel.getProductId());
            }
        }
        return productIds;
    }

    //
    // Wishlist Interface methods
    //

    @Override
    public boolean containsProduct(int productId) {
        return getProductIds().contains(productId);
    }

    @Override
    public String getId(){
        return this.id;
    }

    @Override
    public List<ProductsViewModel> getProducts() {
        return this.products;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProducts(List<ProductsViewModel> products) {
        this.products = products;
        this.productIds = null;
    }
}
