/*
 * Fills an adapter-backed view with cart item product images, one ImageView per row. Rows are
 * recycled through convertView, with a ViewHolder stored as the row's tag. Each image is fetched
 * asynchronously through a ContentController that the adapter owns.
 */
package com.cysario.appcea.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.ContentController;
import com.cysario.appcea.domian.model.cart.CartItemModel;
import com.cysario.appcea.util.ServerCallback;

import java.util.List;

public class CartItensGalleryAdapter extends ArrayAdapter<CartItemModel> {
    private ContentController contentController;
    private List<CartItemModel> itemList;
    private int layoutResourceId;
    private Context mContext;

    public static class ViewHolder {
        ImageView ivPicProduct;
    }

    public CartItensGalleryAdapter(Context context, int layoutResourceId, List<CartItemModel> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.itemList = data;
        // Each adapter creates its own ContentController and uses it for every image request.
        this.contentController = new ContentController();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            // The context must be an Activity, because its layout inflater builds the rows.
            row = ((Activity) this.mContext).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.ivPicProduct = (ImageView) row.findViewById(R.id.ivPicProduct);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final CartItemModel cartItem = this.itemList.get(position);
        final ImageView ivCouponPicture = holder.ivPicProduct;
        // Clearing the image first keeps a recycled row from showing the previous item's picture
        // while the new one loads.
        ivCouponPicture.setImageDrawable(null);
        // The model object itself is the tag, and the callback compares it by reference. Example:
        // if this view is rebound from item A to item B before A's bitmap arrives, A's bitmap is
        // ignored.
        ivCouponPicture.setTag(cartItem);
        // The image arrives through a callback and is applied only if the view still shows this
        // item. On failure the view stays empty.
        this.contentController.getImageBitmap(this.mContext, cartItem.getImageUrl(), new ServerCallback.BackImage() {
            @Override
            public void onSuccess(Bitmap image) {
                if (ivCouponPicture.getTag() == cartItem) {
                    ivCouponPicture.setImageBitmap(image);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
        return row;
    }
}
