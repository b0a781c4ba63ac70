/*
 * Reads discount and net totals from a cart totalizer, returning 0 whenever a read throws, such as
 * when the totalizer is null.
 */
package com.cysario.appcea.util;

import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel;

public class TotalizerHelper {
    private CartTotalizersViewModel totalizer;

    public TotalizerHelper(CartTotalizersViewModel totalizer) {
        this.totalizer = totalizer;
    }

    public double getDiscountTotal() {
        double total = 0;

        try {
            total = totalizer.getDiscountsValue();
        } catch (Exception ignored) {
            return total;
        }

        return total;
    }

    public double getTotal() {
        double total = 0;

        try {
            // Net total is the total minus discounts, e.g. 100.0 and 15.0 give 85.0.
            total = totalizer.getTotalValue() - totalizer.getDiscountsValue();
        } catch (Exception ignored) {
            return total;
        }

        return total;
    }
}
