/*
 * Lets the user pick a product size and then search for stores that offer pickup, either by a
 * typed postal code (CEP) or by the device location. The product comes parcelled in the intent
 * extras or is fetched by its id. Then loadProduct fills the preselected size, the name, the image
 * and the size list. Both searches send the item matched by getSelectedPickupList to
 * StoreController, whose callback opens PickupInPointResultActivity. That screen's result is
 * forwarded to this activity's caller together with the chosen item. The size text field and
 * locationRequestLock gate the searches.
 */
package com.cysario.appcea.ui.activity.availability;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.pelnenia.appb2c.analytics.ScreenSelector;
import br.com.pelnenia.core.session.firebase.FeatureToggle;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.cysario.appcea.databinding.ActivityPickupInPointBinding;
import com.cysario.appcea.domian.controller.ProductController;
import com.cysario.appcea.domian.controller.StoreController;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.detail.Dimension;
import com.cysario.appcea.domian.model.detail.DimensionVariation;
import com.cysario.appcea.domian.model.detail.Item;
import com.cysario.appcea.domian.model.detail.ProductDetail;
import com.cysario.appcea.domian.model.pickup.PickupResult;
import com.cysario.appcea.domian.model.pickup.PickupSpeed;
import com.cysario.appcea.domian.network.pickup.PickupItem;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.DialogSizeHelper;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.mask.MaskEditTextChangedListener;
import com.cysario.appcea.util.tracking.TrackingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Both the CEP search and the GPS search report to the same onSuccess and onFailure, because this
 * activity is passed as their callback.
 */
public class PickupInPointActivity extends CAActivity implements ServerCallback.BackListPickupSpeed {

    /**
     * Keys for the intent extras that Builder writes and onCreate reads back. The keys for the
     * selected and selectable items are public and declared further down.
     */
    private final static String EXTRA_PRODUCT = "extra_product";
    private final static String EXTRA_PRODUCT_ID = "extra_product_id";
    private final static String EXTRA_PRODUCT_NAME = "extra_product_name";
    private final static String EXTRA_ITEM_ID = "extra_item_id";
    private final static String EXTRA_FROM_WHERE = "extra_from_where";

    /**
     * getSelectableItem prefers this field and falls back to selectedItemExtra when it is null.
     */
    private Item selectableItem;
    private String productId;
    private String productName;
    private String itemId;
    /**
     * Comes from the extras, or, after a fetch by id, from the product item whose id equals
     * itemId. When set, loadProduct uses it to preselect the size.
     */
    private Item selectedItemExtra;
    ProductDetail productDetail;
    /**
     * Holds ProductSizeLookViewModel entries built in loadProduct and shown by the size dialog. It
     * stays null until loadProduct runs.
     */
    private List sizes;
    private PickUpInPointFromWhere fromWhere;
    /**
     * Set by setSizeSelected and returned to the caller under EXTRA_SELECTED_ITEM in
     * onActivityResult.
     */
    private Item selectedItem;
    private CartModel cart;
    private ActivityPickupInPointBinding binding;

    /**
     * Collects the extras in a Bundle, and build copies them into an Intent aimed at this
     * activity. Any setter may be skipped, but onCreate finishes at once unless a product detail
     * or a product id is present.
     */
    public static class Builder {
        private Context context;
        private Bundle bundle;

        public Builder(Context context) {
          this.context = context;
          this.bundle = new Bundle();
        }

        public Intent build() {
            Intent intent = new Intent(this.context, PickupInPointActivity.class);
            intent.putExtras(this.bundle);
            return intent;
        }

        public Builder productDetail(@Nullable ProductDetail detail) {
            this.bundle.putParcelable(EXTRA_PRODUCT, detail);
            return this;
        }
       
        /**
         * The id is stored as a string because onCreate reads it with getString; for example, 42
         * becomes "42".
         */
        public Builder productId(int productId) {
            this.bundle.putString(EXTRA_PRODUCT_ID, String.valueOf(productId));
            return this;
        }
        
        public Builder selectedItem(@Nullable Item item) {
            this.bundle.putParcelable(EXTRA_SELECTED_ITEM, item);
            return this;
        }
        
        public Builder selectableItem(@Nullable Item item) {
            this.bundle.putParcelable(EXTRA_SELECTABLE_ITEM, item);
            return this;
        }

        public Builder itemId(@Nullable String itemId) {
            this.bundle.putString(EXTRA_ITEM_ID, itemId);
            return this;
        }

        public Builder fromWhere(PickUpInPointFromWhere fromWhere) {
            this.bundle.putParcelable(EXTRA_FROM_WHERE, fromWhere);
            return this;
        }

        public Builder productName(String productName) {
            this.bundle.putString(EXTRA_PRODUCT_NAME, productName);
            return this;
        }

    }

    // Set while a location-based store lookup is in flight, to ignore repeated location callbacks
    boolean locationRequestLock = false;

    public static final String EXTRA_SELECTABLE_ITEM = "extra_selectable_item";
    public static final String EXTRA_SELECTED_ITEM = "extra_selected_item";
    public static final String EXTRA_POSTAL_CODE = "postalCode";


    /**
     * Automatic tracking is turned off because onCreate logs the screen view itself, with
     * fromWhere and the product name.
     */
    @Override
    public boolean trackScreenAutomatically() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityPickupInPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // When the drivethru feature is enabled, the title is replaced with the text kept in
            // the session.
            if (new FeatureToggle().newInstance().getFeature("drivethru").getEnable()) {

                String title = SessionManager.getInstance(this).getDriveTrhuBarTitle();
                getSupportActionBar().setTitle(title);
            }


        }

        // Any extra that is absent stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productDetail = extras.getParcelable(EXTRA_PRODUCT);
            selectedItemExtra = extras.getParcelable(EXTRA_SELECTED_ITEM);
            selectableItem = extras.getParcelable(EXTRA_SELECTABLE_ITEM);
            productId = extras.getString(EXTRA_PRODUCT_ID);
            itemId = extras.getString(EXTRA_ITEM_ID);
            fromWhere = extras.getParcelable(EXTRA_FROM_WHERE);
            productName = extras.getString(EXTRA_PRODUCT_NAME);
        }
        // With neither the product nor its id there is nothing to show. The return stops the
        // listeners from being attached to an activity that is finishing.
        if (productDetail == null && productId == null) {
            finish();
            return;
        }

        // The mask "#####-###" produces nine characters, which is the length that onCepTextChanged
        // and toggleButton check for.
        binding.availableCep.addTextChangedListener(new MaskEditTextChangedListener("#####-###",binding.availableCep));

        CartModel cart = SessionManager.getInstance(this).getCart();
        this.cart = cart;

        // This prefill runs before setListeners, so the mask listener sees it but the
        // onCepTextChanged watcher does not.
        if (cart != null && cart.getPostalCode() != null && !cart.getPostalCode().isEmpty()) {
            binding.availableCep.setText(cart.getPostalCode());
        }

        // Without a parcelled detail the product is fetched asynchronously by id; otherwise it is
        // loaded straight away.
        if (productDetail == null) {
            getProduct(productId);
        } else {
            loadProduct();
        }


        TrackingUtils.Companion.newInstance(this,getFirebaseAnalytics()).trackPickUpInPointScreenView(fromWhere, productName,ScreenSelector.PICKUP_IN_STORE.getNameOfScreen());

        setListeners();
    }

    private void getProduct(String productId) {

        showLoading();

        if (productId != null) {
            new ProductController().getProduct(this, productId, null, new ServerCallback.BackProductDetail() {
                @Override
                public void onSuccess(ProductDetail productDetail) {
                    hideLoading();
                    PickupInPointActivity.this.productDetail = productDetail;
                    // Resolves the preselected item from the fetched product by the itemId extra,
                    // so that loadProduct can show its size.
                    selectedItemExtra = productDetail.getItemById(itemId);
                    loadProduct();
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    showErrorMessage(message);
                }
            }, null);
        }
    }

    /**
     * Returns the instance from productDetail whose id matches getSelectableItem, or null if none
     * matches or getSelectableItem is null. It expects productDetail to be loaded.
     */
    @Nullable
    private Item getSelectedItem() {
        Item itemToMatch = getSelectableItem();
        if (itemToMatch == null) {
            return null;
        }

        // Requires productDetail to be loaded already; it is read without a null check.
        for (Item item : productDetail.getItems()) {
            if (Objects.equals(item.getId(), itemToMatch.getId())) {
                return item;
            }
        }

        return null;
    }

    /**
     * A size counts as chosen as soon as the size field holds any text, which setSizeSelected
     * provides.
     */
    private boolean hasSelectedSize() {
        return binding.availableSizeEditText.getText().length() != 0;
    }

    private static void loadProductImage(PickupInPointActivity activity) {
        // Because && binds tighter than ||, this passes when there is a selectable item, or when
        // the product has at least one item.
        if (activity.getSelectableItem() != null || activity.productDetail.getItems() != null && activity.productDetail.getItems().size() > 0) {
            Item item = null;
            if (activity.getSelectableItem() != null) {
                item = activity.getSelectableItem();
            } else if (activity.productDetail.getItems() != null && activity.productDetail.getItems().size() > 0) {
                item = activity.productDetail.getItems().get(0);
            }
            if (item.getImages() != null && item.getImages().size() > 0) {
                String imageUrl = item.getImages().get(0).getImageUrl();
                // Substitutes the view's current pixel size into the placeholders; for example,
                // with a 300 by 400 view "#width#x#height#" becomes "300x400".
                imageUrl = imageUrl.replace("#width#", String.valueOf(activity.binding.availableImage.getWidth())).replace("#height#", String.valueOf(activity.binding.availableImage.getHeight()));
                Glide.with(activity).load(imageUrl).into(activity.binding.availableImage);
            }
        }
    }

    private void loadProduct() {
        if (selectedItemExtra != null) {
            setSizeSelected(selectedItemExtra.getName(), selectedItemExtra);
        }
        if (getSelectableItem() != null) {
            binding.availableName.setText(getSelectableItem().getProductName());
        }
        // Posted so that it runs after layout, when the image view reports its real width and
        // height instead of zero.
        binding.availableImage.post(() -> PickupInPointActivity.loadProductImage(this));
        sizes = new ArrayList();
        // Only the first dimension flagged as a size contributes, because the break stops the loop
        // after it. Each of its variations becomes an entry named after the variation, with the
        // alternative id as its sku.
        if (productDetail.getDimensions() != null && productDetail.getDimensions().size() > 0) {

            for (Dimension dimension : productDetail.getDimensions()) {
                if (dimension.isSize()) {

                    for (DimensionVariation variation : dimension.getVariations()) {
                        ProductSizeLookViewModel size = new ProductSizeLookViewModel();
                        size.setName(variation.getName());
                        size.setSku(variation.getAlternativeId());
                        sizes.add(size);
                    }
                    break;
                }
            }
        }

        setDrivethruMessage();

    }

    private void setListeners() {

        // The lambdas return Unit.INSTANCE because setDebounceClick expects a Kotlin function
        // type.
        DebouncingOnClickListenerKt.setDebounceClick(binding.availableSearchByCep, 0L, view -> {
            onSearchByCep();
            return Unit.INSTANCE;
        });

        DebouncingOnClickListenerKt.setDebounceClick(binding.availableSearchByGps, 0L, view -> {
            onSearchByGps();
            return Unit.INSTANCE;
        });

        DebouncingOnClickListenerKt.setDebounceClick(binding.sizeLinearLayout, 0L, view -> {
            onClickSize();
            return Unit.INSTANCE;
        });
        // Every edit of the CEP field re-evaluates whether the CEP search button is enabled.
        binding.availableCep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                onCepTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * A size must be chosen first. The CEP is sent exactly as displayed, with the mask's dash
     * included.
     */
    private void onSearchByCep() {
        binding.availableSizeEditText.clearFocus();
        if (!hasSelectedSize()) {
            showErrorMessage(binding.availableSizeEditText, "Selecione um tamanho");
            return;
        }
        showLoading();

        // The pickup list is null when no product item matches the selectable item.
        new StoreController().storePickupByCep(this, getSelectedPickupList(), binding.availableCep.getText().toString(), this);
    }

    private void onSearchByGps() {
        binding.availableSizeEditText.clearFocus();
        if (!hasSelectedSize()) {
            showErrorMessage(binding.availableSizeEditText, "Selecione um tamanho");
        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // Request code 333 is checked in onRequestPermissionsResult, which calls this
                // method again once permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 333);

            } else {
                FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
                // Asks for a single current fix at balanced-power accuracy. Binding the listener
                // to this activity ties its lifetime to the activity's, and the fix reaches
                // ActivityResultListener.onSuccess.
                client.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, new CancellationTokenSource().getToken()).addOnSuccessListener(this, new ActivityResultListener(this));
            }

        }
    }

    /**
     * Returns a single-element list holding the matched item's id and the two string values "1",
     * or null when no item matches.
     */
    public List<PickupItem> getSelectedPickupList() {
        List<PickupItem> pickupItems = null;

        Item matchedItem = getSelectedItem();

        if (matchedItem != null) {
            pickupItems = Collections.singletonList(new PickupItem(matchedItem.getId(), "1", "1"));
        }

        return pickupItems;
    }

    /**
     * Builds the input for the result screen: the image URL resized to the current view, the
     * product name and size, and the CEP. It also stores the CEP as the last postal code before
     * launching the result screen.
     */
    @Override
    public void onSuccess(PickupResult storePickupBaseResponse) {

        List<PickupSpeed> pickupSpeeds = storePickupBaseResponse.getOptions();
        hideLoading();

        Item item = null;
        if (getSelectableItem() != null) {
            item = getSelectableItem();
        } else {
            // Without a selectable item, the first product item is used; this reads productDetail
            // and its items without null checks.
            item = productDetail.getItems().get(0);
        }

        String imageUrl = "";
        if (item.getImages() != null && item.getImages().size() > 0) {
            imageUrl = item.getImages().get(0).getImageUrl();
            imageUrl = imageUrl.replace("#width#", String.valueOf(binding.availableImage.getWidth()))
                    .replace("#height#", String.valueOf(binding.availableImage.getHeight()));
        }

        // The CEP returned by the lookup is preferred, so a GPS search stores the response's CEP
        // and not the text field's.
        SessionManager.getInstance(this).setLastPostalCode(storePickupBaseResponse.getCep() != null ? storePickupBaseResponse.getCep() : binding.availableCep.getText().toString());
        // The product name comes from selectedItem when it is set, otherwise from the item chosen
        // above.
        Intent intent = new PickupInPointResultActivity.Builder(this)
                .speeds(pickupSpeeds)
                .urlImage(imageUrl)
                .productName(selectedItem != null ? selectedItem.getProductName() : item.getProductName())
                .productSize(binding.availableSizeEditText.getText().toString())
                .cep(storePickupBaseResponse.getCep() != null ? storePickupBaseResponse.getCep() : binding.availableCep.getText().toString())
                .fromWhere(fromWhere)
                .build();

        // ActivityResultListener.onResult reacts to the clear-search result code by emptying the
        // CEP field.
        startActivityForResult(intent, new ActivityResultListener(this));

        // Released after a completed lookup so that a later GPS search can start another one.
        locationRequestLock = false;

    }

    @Nullable
    public Item getSelectableItem() {
        return selectableItem == null ? selectedItemExtra : selectableItem;
    }



    /**
     * Shows the error on the CEP field and releases the lock, so that a failed lookup does not
     * block later GPS searches.
     */
    @Override
    public void onFailure(String message) {
        hideLoading();
        showErrorMessage(binding.availableCep, message);

        locationRequestLock = false;
    }

    /**
     * Forwards the result screen's code to this activity's caller with selectedItem attached. An
     * empty Intent is created when none came back, so the extra can always be added. This screen
     * closes only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            data = new Intent();
        }
        data.putExtra(EXTRA_SELECTED_ITEM, selectedItem);
        setResult(resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void onCepTextChanged() {
        toggleButton();
        // Nine characters make a complete masked CEP such as "12345-678", so the keyboard is
        // dismissed at that point.
        if (binding.availableCep.length() == 9) {
            closeKeyboard();
            binding.availableCep.clearFocus();
        }
    }

    public void toggleButton() {
        // The button is enabled only when a size is chosen and a full masked CEP has been typed.
        binding.availableSearchByCep.setEnabled(hasSelectedSize() && binding.availableCep.length() == 9);
    }

    public void clearSearchParams() {
        binding.availableCep.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 333) {

            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and shows the alert.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onSearchByGps();

            } else {
                showLocationPermissionAlert();
            }
        }
    }

    public void onClickSize() {

        // The size dialog opens only when no product id was passed, that is, when the product came
        // parcelled. A product fetched by id relies on the size preselected from itemId.
        if (productId == null) {
            DialogSizeHelper.openDialog(this, "Por favor, selecione um tamanho:", sizes, new ServerCallback.BackSizeCallback() {

                @Override
                public void onResponse(ProductSizeLookViewModel skuSelected) {
                    // Passing null makes setSizeSelected resolve selectedItem through
                    // getSelectedItem, which matches the selectable item and not the chosen sku.
                    setSizeSelected(skuSelected.getName(), null);
                }
            });
        }
    }

    /**
     * Sets the size text, keeps the given item or else the one matched from the selectable item,
     * then refreshes the CEP button, since a size is one of its conditions.
     */
    private void setSizeSelected(String name, @Nullable Item item) {

        binding.availableSizeEditText.setText(name);

        selectedItem = item;

        if (selectedItem == null) {
            selectedItem = getSelectedItem();
        }
        toggleButton();
    }

    private void setDrivethruMessage() {

        // Reads the same drivethru toggle as onCreate; when it is enabled, the banner is shown as
        // well as the custom title.
        if (new FeatureToggle().newInstance().getFeature("drivethru").getEnable()) {
            binding.drivethruLayout.drivethruTop.setVisibility(View.VISIBLE);
        }
    }
}
