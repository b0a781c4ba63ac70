/*
 * Forwards a view click to one of two static handlers on ProductItemViewHolder, passing the stored
 * holder, the stored product and the clicked view. Index 0 calls onProductClicked, and every other
 * value, negatives included, calls onProductActionClicked.
 */
package app.click;

import android.view.View;

import com.cysario.appcea.refactoring.feature.showcase.list.adapter.ProductItemViewHolder;
import com.cysario.appcea.refactoring.feature.showcase.model.Product;

public final class ProductClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int index;
    /**
     * Holder and product are final and set in the constructor, so each click reports the product
     * the listener was built with.
     */
    public final ProductItemViewHolder holder;
    public final Product product;

    public ProductClickListener(ProductItemViewHolder holder, Product product, int index) {
        this.index = index;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                ProductItemViewHolder.onProductClicked(holder, product, view);
                break;
            default:
                ProductItemViewHolder.onProductActionClicked(holder, product, view);
        }
    }
}
