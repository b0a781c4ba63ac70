/*
 * Routes a click on an order row to OrderSellerAdapter using the order captured at construction.
 * Kind 0 opens the receipt file and any other kind calls openNfFile.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.MyOrderViewModel;

public final class OrderSellerClickListener
implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int kind;
    public final OrderSellerAdapter adapter;
    public final MyOrderViewModel order;

    public OrderSellerClickListener(OrderSellerAdapter adapter, MyOrderViewModel order, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object object;
        Object object2;
        switch (this.kind) {
            default: {
                object = this.adapter;
                object2 = this.order;
                OrderSellerAdapter.openNfFile((OrderSellerAdapter)object, (MyOrderViewModel)object2, view);
                return;
            }
            // Kind 0 falls out of the switch to openReceiptFile below. The two locals swap roles
            // between branches, but each call casts them back to the right types.
            case 0: 
        }
        object2 = this.adapter;
        object = this.order;
        OrderSellerAdapter.openReceiptFile((OrderSellerAdapter)object2, (MyOrderViewModel)object, view);
    }
}
