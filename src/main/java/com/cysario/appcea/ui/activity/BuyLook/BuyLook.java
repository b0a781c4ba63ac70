/*
 * Shows a look as a list whose first row holds only the look's top image, followed by the look's
 * products, all parsed from a JSON intent extra. The user picks a size per row through selectSize
 * and buys through buyItem, which relies on the session cart loaded in onResume. If that cart has
 * no order form id, a cart is created first. addProduct then builds a one-unit cart line, either
 * raises the quantity of a line with the same SKU or appends the new line, and sends an update or
 * add request. A successful request refreshes the bag FAB, the session bag state and the list, and
 * shows the added-to-cart dialog; a failure shows an error on the root layout.
 */
package com.cysario.appcea.ui.activity.BuyLook;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.andremion.counterfab.CounterFab;
import com.google.gson.Gson;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.CartController;
import com.cysario.appcea.domian.model.BuyLookViewModel;
import com.cysario.appcea.domian.model.ProductLookViewModel;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;
import com.cysario.appcea.domian.model.SellerViewModel;
import com.cysario.appcea.domian.model.cart.CartItemModel;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.BuyLookAdapter;
import com.cysario.appcea.util.IntentUtils;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;

import ela.cea.app.common.util.extension.IntExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class BuyLook extends CAActivity implements View.OnClickListener {
    /**
     * Despite its name, the extra under this key carries the whole look serialized as JSON, which
     * getExtras parses into a BuyLookViewModel.
     */
    public static final String KEY_PRODUCT_ID = "product_id";

    private BuyLookViewModel buyLookViewModel;
    private CartController   cartController; // Controller Do Carrinho
    /**
     * Session cart, reloaded on every onResume and again at the start of addProduct; buyItem reads
     * its order form id to choose between adding directly and creating a cart first.
     */
    private CartModel        cart;// Carrinho do Sistema
    private CounterFab       fabBag;// Ico Do Produto Do Carrinho
    private BuyLookAdapter   mAdapter;// Adapter Da Recicler De Look

    private RelativeLayout rlBuyLook;// Layout que representa o looks


    private void getExtras() {
        // Must run before loadData, which reads the parsed look.
        buyLookViewModel = new Gson().fromJson(getIntent().getStringExtra(KEY_PRODUCT_ID), BuyLookViewModel.class);
    }

    private void loadData() {
        // The list is rebuilt on each call. Row 0 is a bare item holding only the top image, so
        // product rows start at index 1; for example, a look with 3 products gives 4 rows.
        ArrayList<ProductLookViewModel> productLookViewModels = new ArrayList<>();

        ProductLookViewModel top = new ProductLookViewModel();
        top.setImageUrl(buyLookViewModel.getTopImage());
        productLookViewModels.add(top);

        productLookViewModels.addAll(buyLookViewModel.getProducts());
        mAdapter.setItemList(productLookViewModels);
        mAdapter.notifyDataSetChanged();
    }

    // -------------------------------------------------------------------------------------------------  Cart

    public boolean hasItenCart(String skuItem) {
        // Linear scan by item id. A cart whose total is zero is reported as not holding the item,
        // without reading its list.
        if (cart.getTotalItens() > 0) {
            for (int i = 0; i < cart.getItems().size(); i++) {
                if (cart.getItems().get(i).getItemId().equals(skuItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Verificar se existe item no carrinho, se existi quando entrar aqui ja sabemos que estamos atualizando o produto.
     */
    private void updateProductInCart(Context context, final CartModel cartModelPost, final CartItemModel cartItemModel) {
        // Callback for the update path. It runs when the request ends, so the loading shown by
        // buyItem is hidden here and every UI change happens here.
        ServerCallback.BackCart backCart = new ServerCallback.BackCart() {
            @Override
            public void onSuccess(@Nullable CartModel cartModel, @Nullable String message) {
                if (isLoading()) hideLoading();
                //se ouver mensagem mostra
                if (cartModel.getMessage() != null && !cartModel.getMessage().isEmpty()) {
                    showMessage(rlBuyLook, cartModel.getMessage(), false);
                }
                fabBag.show();
                // The counter shows the total returned in the response, while the session bag
                // count below takes the total of the cart that was posted.
                fabBag.setCount(cartModel.getTotalItens());
                SessionManager.getInstance(BuyLook.this).setBagVisible(true);
                mAdapter.notifyDataSetChanged();
                SessionManager.getInstance(BuyLook.this).setBagProducts(cartModelPost.getTotalItens());

                showSuccessAddToCartDialog(cartItemModel, cartItemModel.getName());
            }

            @Override
            public void onFailure(@NonNull AppError failure) {
                if (isLoading()) hideLoading();
                showErrorMessage(rlBuyLook, failure);
            }
        };

        // addProduct has already applied the quantity change to cartModelPost; the whole cart is
        // sent together with the item.
        cartController.updateProduct(context, cartModelPost, cartItemModel, backCart);

    }

    private void goToCart() {
        IntentUtils.openCart(this);
    }

    /**
     * Quando ja existe o cart
     * Median a execussao da troca de tamanho ou insercao de item que nao existe
     */
    private void addProduct(ProductLookViewModel cartItemModel) {
        // Rereads the cart from the session, so a cart created by createCart is picked up before
        // the item is added.
        cart = SessionManager.getInstance(this).getCart();
        // Criando Um Novo Item Do Carrinho De Compras
        final CartItemModel cartITem = new CartItemModel();
        // The SKU of the selected size is the line id, so the same product in two sizes makes two
        // lines.
        String itemId = cartItemModel.getSelectedSize().getSku();

        cartITem.setItemId(cartItemModel.getSelectedSize().getSku());
        cartITem.setQuantity(1);
        // The display name joins product and size; for example, product "Shirt" with size "M"
        // gives "Shirt - M".
        cartITem.setName(cartItemModel.getName() + " - " + cartItemModel.getSelectedSize().getName());
        cartITem.setImageUrl(cartItemModel.getImageUrl());
        SellerViewModel seller = new SellerViewModel();
        // The seller id is fixed as "1", and the brand is used as the seller name.
        seller.setSellerId("1");
        seller.setSellerName(cartItemModel.getBrand());
        cartITem.setSeller(seller);
        // adicionando novo produto ao carrinho
        if (SessionManager.getInstance(this).hasItemInCart(itemId)) {
            // Atualizando Item do Carrinho
            for (int i = 0; i < cart.getItems().size(); i++) {
                // Only the first line with this SKU is raised by one. In this branch the new
                // cartITem is not added to the list, but it is still passed to the request and to
                // the dialog.
                if (cart.getItems().get(i).getItemId().equals(itemId)) {
                    // Adicionando +1 no Sistema
                    int add = cart.getItems().get(i).getQuantity() + 1;
                    cart.getItems().get(i).setQuantity(add);
                    break;
                }
            }
        } else {
            // A cart without an items list gets a new list holding just this item; otherwise the
            // item is appended to the existing list.
            if (cart.getItems() == null) {
                // Carrinho Esta Vazio Criando Lista
                ArrayList<CartItemModel> listCartItem = new ArrayList<>();
                listCartItem.add(cartITem);
                cart.setItems(listCartItem);
            } else {
                // Carrinho Ja Existe, Enviando Item Para Lista ja Existente.
                List<CartItemModel> listCartItem = cart.getItems();
                listCartItem.add(cartITem);
                cart.setItems(listCartItem);
            }
        }


        // The controller is stored in the field here, and updateProductInCart calls through that
        // field, so it must only run after this line.
        cartController = new CartController();
        if (SessionManager.getInstance(this).hasItemInCart(itemId)) {// Verifica se ja tem item no carrinho, se sim ele faz alxo para atualizar quantidade de produtos
            updateProductInCart(this, cart, cartITem);
        } else {
            // Mirrors the update callback, except that the session bag count comes from the local
            // cart after the append.
            cartController.addProducts(this, cart, cartITem, "", new ServerCallback.BackCart() {
                @Override
                public void onSuccess(@Nullable CartModel cartModel, @Nullable String message) {
                    if (isLoading()) hideLoading();
                    //se ouver mensagem mostra
                    if (cartModel.getMessage() != null && !cartModel.getMessage().isEmpty()) {
                        showMessage(rlBuyLook, cartModel.getMessage(), false);
                    }
                    fabBag.show();
                    fabBag.setCount(cartModel.getTotalItens());
                    SessionManager.getInstance(BuyLook.this).setBagVisible(true);
                    mAdapter.notifyDataSetChanged();
                    SessionManager.getInstance(BuyLook.this).setBagProducts(cart.getTotalItens());
                    showSuccessAddToCartDialog(cartITem, cartITem.getName());
                }

                @Override
                public void onFailure(@NonNull AppError failure) {
                    if (isLoading()) hideLoading();
                    showErrorMessage(rlBuyLook, failure);
                }
            });
        }
    }

    private void createCart(ProductLookViewModel tempProduct) {
        CartController cartController =  new CartController();
        // On failure, this hides the loading shown by buyItem. On success, the loading stays up
        // until addProduct's request ends.
        cartController.createCart(this, new ServerCallback.BackCart() {
            @Override
            public void onFailure(@NonNull AppError failure) {
                if (isLoading()) hideLoading();
                showErrorMessage(rlBuyLook, failure);
            }

            @Override
            public void onSuccess(CartModel cartModel, @Nullable String message) {
                // The returned cart is not used here, because addProduct rereads the cart from the
                // session.
                addProduct(tempProduct);
            }
        });
    }


    // -------------------------------------------------------------------------------------------------  buy

    /**
     * Adiciona o produto com o tamanho selecionado ao carrinho, criando o carrinho antes se ainda nao existir.
     */
    public void buyItem(ProductLookViewModel productsSizeItem) {
        // Without a selected size, nothing is sent and no loading is shown.
        if (productsSizeItem.getSelectedSize() != null) {
            try {
                // Loading is shown before any request and is hidden by whichever callback ends the
                // flow.
                showLoading();
                // carrinho ja criado: adiciona o produto direto
                if (cart.getOrderFormId() != null && !cart.getOrderFormId().isEmpty()){
                    addProduct(productsSizeItem);
                } else{
                    createCart(productsSizeItem);
                }

            } catch (Exception ex) {
                // Catches exceptions thrown while the requests are being started; failures
                // reported later go to each callback's onFailure.
                if (isLoading()) hideLoading();
                showErrorMessage(rlBuyLook, getString(R.string.error_unknown));
            }
        } else {
            showErrorMessage(rlBuyLook, getString(R.string.select_size_error));
        }


    }

    /**
     * Update Campo De Size No produto; size Selecionado
     */
    public void selectSize(ProductSizeLookViewModel sizeItem, int position) {
        // position is the adapter index, with the header row at 0.
        mAdapter.getItemList().get(position).setSelectedSize(sizeItem);
        // Redraws every row so the chosen size appears; buyItem later reads that size from the
        // same row model.
        mAdapter.notifyDataSetChanged();
    }

    // -------------------------------------------------------------------------------------------------  fins

    private void findViews() {
        // Layout Envolvente
        rlBuyLook = findViewById(R.id.rl_buy_look);
        // icone de produtos
        fabBag = findViewById(R.id.fab_bag);
        // Bag clicks reach onClick, which opens the cart.
        fabBag.setOnClickListener(this);
        // Lista De Produtos
        RecyclerView mRecyclerView = findViewById(R.id.rvItems);
        // The adapter starts empty and loadData fills it, so findViews must run before loadData.
        mAdapter = new BuyLookAdapter(this, new ArrayList<>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    // -------------------------------------------------------------------------------------------------  on

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_look);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setActionBarTitle(getString(R.string.buy_look));

        // Order matters: the look must be parsed and the adapter created before loadData uses
        // both.
        getExtras(); // Capta o id passado por parametro
        findViews(); // acha os itens do layout

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().clearFocus();

        // Bag visibility and count come from the session, which the add and update callbacks set.
        if (SessionManager.getInstance(this).isBagVisible()) {
            fabBag.show();
            fabBag.setCount(SessionManager.getInstance(this).getBagProducts());
            // If the FAB does not yet report VISIBLE after show(), it is also slid 72 dp to the
            // left over 1500 ms.
            if (fabBag.getVisibility() != View.VISIBLE) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fabBag, "translationX", IntExtensionsKt.toDp(-72));
                objectAnimator.setDuration(1500);
                objectAnimator.start();
            }
        } else {
            fabBag.hide();
        }
        // The cart field is set here, so buyItem can read its order form id once the screen has
        // resumed.
        cart =SessionManager.getInstance(this).getCart();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the bag button is handled; other views fall through and are ignored.
        switch (view.getId()) {

            case R.id.fab_bag:
                goToCart();
                break;

            default:
                break;
        }
    }

}
