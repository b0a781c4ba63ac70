/*
 * Lists the products of a look in a RecyclerView. Position 0 is a header that shows only an image;
 * every later position is a product row with name, price text, chosen size and buy controls. The
 * hosting context must be a BuyLook activity, because the adapter casts it to BuyLook to check the
 * cart, buy an item and apply a chosen size. Clicks pass through tracked* wrappers that report to
 * Dynatrace and then run the private action. Choosing a size opens a dialog through
 * DialogSizeHelper, whose callback hands the size and the row position back to BuyLook.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.ProductLookViewModel;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;
import com.cysario.appcea.ui.activity.BuyLook.BuyLook;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.view.CAButton;
import com.cysario.appcea.util.DialogSizeHelper;
import com.cysario.appcea.util.ServerCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class BuyLookAdapter extends RecyclerView.Adapter<BuyLookAdapter.BuyLookVH> {
    /**
     * View type codes. getItemViewType, onCreateViewHolder and BuyLookVH must all compare against
     * these same two constants.
     */
    private static final int TYPE_HEADER = 222;
    private static final int TYPE_ITEM = 333;
    /**
     * Element 0 is bound as the header and only its image is used, so the first product model
     * doubles as the header source.
     */
    private List<ProductLookViewModel> itemList;
    private Context mContext;

    public static class BuyLookVH extends RecyclerView.ViewHolder {
        CAButton btnAdded;
        CAButton btnBuy;
        public View view;
        View ivBottom;
        ImageView ivPicProduct;
        ImageView ivProduct;
        RelativeLayout rlContent;
        TextView tvCondiction;
        TextView tvProduct;
        TextView tvSelectSize;
        TextView tvSize;

        public BuyLookVH(View view, int viewType) {
            super(view);
            this.view = view;
            // Rows bind every view, but a header binds only ivProduct, so row fields stay null on a
            // header holder.
            if (viewType == TYPE_ITEM) {
                this.rlContent = (RelativeLayout) view.findViewById(R.id.rlContent);
                this.ivPicProduct = (ImageView) view.findViewById(R.id.ivPicProduct);
                this.tvProduct = (TextView) view.findViewById(R.id.tvProduct);
                this.tvCondiction = (TextView) view.findViewById(R.id.tvCondiction);
                this.tvSize = (TextView) view.findViewById(R.id.tvSize);
                this.tvSelectSize = (TextView) view.findViewById(R.id.tvSelectSize);
                this.btnBuy = (CAButton) view.findViewById(R.id.btnBuy);
                this.btnAdded = (CAButton) view.findViewById(R.id.btnAdded);
                this.ivBottom = view.findViewById(R.id.ivBottom);
                return;
            }
            this.ivProduct = (ImageView) view.findViewById(R.id.ivProduct);
        }
    }

    public BuyLookAdapter(Context context, List<ProductLookViewModel> itemList) {
        this.itemList = itemList;
        this.mContext = context;
    }

    public static void onProductClick(BuyLookAdapter adapter, ProductLookViewModel product, View view) {
        adapter.trackedNavigateToProduct(product, view);
    }

    public static void onSelectSizeClick(BuyLookAdapter adapter, ProductLookViewModel product, int position, View view) {
        adapter.trackedShowSizeDialog(product, position, view);
    }

    public static void onBuyClick(BuyLookAdapter adapter, ProductLookViewModel product, View view) {
        adapter.trackedBuyFromBuyButton(product, view);
    }

    public static void onAddedClick(BuyLookAdapter adapter, ProductLookViewModel product, View view) {
        adapter.trackedBuyFromAddedButton(product, view);
    }

    public static void onSizeSelected(BuyLookAdapter adapter, int position, ProductSizeLookViewModel size) {
        adapter.applySize(position, size);
    }

    /**
     * Swaps the list reference without notifying observers, so rows change only once the caller
     * triggers a refresh.
     */
    public void setItemList(List<ProductLookViewModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    @NotNull
    public BuyLookVH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM inflates the header layout.
        if (viewType == TYPE_ITEM) {
            return new BuyLookVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_look_row, parent, false), viewType);
        }
        return new BuyLookVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_look_header, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull BuyLookVH holder, int position) {
        ProductLookViewModel product = this.itemList.get(position);
        if (isPositionHeader(position)) {
            Glide.with(this.mContext).load(product.getImageUrl()).into(holder.ivProduct);
            return;
        }
        Glide.with(this.mContext).load(product.getImageUrl()).fitCenter().into(holder.ivPicProduct);
        holder.tvProduct.setText(product.getName());
        holder.tvCondiction.setText(Html.fromHtml(product.getNewPriceDescription()));
        // Without a chosen size Buy shows and Added hides. Exactly one of Buy and Added shows,
        // depending on whether the cart already holds that size's SKU.
        if (product.getSelectedSize() != null) {
            holder.tvSize.setText(product.getSelectedSize().getName());
            // The cart is queried with the SKU of the chosen size, so the same product in a
            // different size still shows Buy.
            if (((BuyLook) this.mContext).hasItenCart(product.getSelectedSize().getSku())) {
                holder.btnBuy.setVisibility(View.GONE);
                holder.btnAdded.setVisibility(View.VISIBLE);
            } else {
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.btnAdded.setVisibility(View.GONE);
            }
        } else {
            holder.tvSize.setText(this.mContext.getString(R.string.select_size));
            holder.btnBuy.setVisibility(View.VISIBLE);
            holder.btnAdded.setVisibility(View.GONE);
        }
        // The row position captured here is the one that later reaches BuyLook.selectSize together
        // with the size chosen in the dialog.
        holder.tvSelectSize.setOnClickListener(view -> onSelectSizeClick(this, product, position, view));
        holder.btnBuy.setOnClickListener(new BuyLookClickListener(this, product, 0));
        holder.btnAdded.setOnClickListener(new BuyLookClickListener(this, product, 1));
        // The bottom view shows only on the last row. Example: with 4 items (the header plus 3
        // products) it shows at position 3 and is hidden at 1 and 2.
        if (position == this.itemList.size() - 1) {
            holder.ivBottom.setVisibility(View.VISIBLE);
        } else {
            holder.ivBottom.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(new BuyLookClickListener(this, product, 2));
    }

    public List<ProductLookViewModel> getItemList() {
        return this.itemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created before any data arrives.
        List<ProductLookViewModel> list = this.itemList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    private void showSizeDialog(ProductLookViewModel product, int position) {
        // The dialog answers asynchronously; its callback forwards the size and the captured
        // position through onSizeSelected to applySize.
        DialogSizeHelper.openDialog(this.mContext, product.getTamanhos(), new ServerCallback.BackSizeCallback() {
            @Override
            public void onResponse(ProductSizeLookViewModel size) {
                onSizeSelected(BuyLookAdapter.this, position, size);
            }
        });
    }

    private void applySize(int position, ProductSizeLookViewModel size) {
        ((BuyLook) this.mContext).selectSize(size, position);
    }

    /**
     * Both buttons do the same thing, buyItem on the host with the whole product; they differ only
     * in which tracked wrapper reports the click.
     */
    private void buyItemFromBuyButton(ProductLookViewModel product) {
        ((BuyLook) this.mContext).buyItem(product);
    }

    private void buyItemFromAddedButton(ProductLookViewModel product) {
        ((BuyLook) this.mContext).buyItem(product);
    }

    private void navigateToProduct(ProductLookViewModel product) {
        // Opens the product detail screen for this product id, with the other two arguments passed
        // as null.
        this.mContext.startActivity(PdpActivity.Companion.newIntent(this.mContext, product.getId(), (String) null, null));
    }

    // The tracked* methods report each click to Dynatrace around its handler.
    private void trackedShowSizeDialog(ProductLookViewModel product, int position, View view) {
        Callback.onClick_enter(view);
        try {
            showSizeDialog(product, position);
            Callback.onClick_exit();
        } catch (Throwable e) {
            // onClick_exit runs on both paths, so every enter is paired with an exit, and the
            // throwable is then rethrown unchanged.
            Callback.onClick_exit();
            throw e;
        }
    }

    private void trackedBuyFromBuyButton(ProductLookViewModel product, View view) {
        Callback.onClick_enter(view);
        try {
            buyItemFromBuyButton(product);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    private void trackedBuyFromAddedButton(ProductLookViewModel product, View view) {
        Callback.onClick_enter(view);
        try {
            buyItemFromAddedButton(product);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    private void trackedNavigateToProduct(ProductLookViewModel product, View view) {
        Callback.onClick_enter(view);
        try {
            navigateToProduct(product);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }
}
