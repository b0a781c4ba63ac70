package com.cysario.appcea.domian.model.wishlist;

import com.cysario.appcea.domian.model.ProductsViewModel;

import java.util.List;

/**
 * Interface to be implemented by a model that represents a Wishlist
 */

@Deprecated
public interface Wishlist {

    /**
     * @return the wishlist id
     */
    String getId();

    /**
     * @return the list of wishlist products
     */
    List<ProductsViewModel> getProducts();

    /**
     * @param productId the product id
     * @return true if the wishlist contains the product id specified,
     * false otherwise
     */
    boolean containsProduct(int productId);
}
