/*
 * Lets the user type a code and then either looks the product up or, in self-checkout mode,
 * returns the typed text to the caller. onCreate reads the self-checkout flag from the launching
 * intent, ties the search button's enabled state to non-empty text and wires the search and bag
 * controls. That flag then decides the title texts, the info menu item, the resume-time bag button
 * and the branch onSearchSku takes. A successful lookup opens the product page and finishes this
 * screen; a failure hides loading and leaves the screen open for another try.
 */
package com.cysario.appcea.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityBarcodeInputBinding;
import com.cysario.appcea.domian.controller.ProductController;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.detail.ProductDetail;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity;
import com.cysario.appcea.ui.activity.tutorial.TutorialSelfCheckoutActivity;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;

import ela.cea.app.common.util.extension.IntExtensionsKt;

import kotlin.Unit;

public class BarcodeInputActivity extends CAActivity {
    /**
     * The binding is null until onCreate inflates it, so bindingOf and every handler depend on
     * onCreate having run first.
     */
    private ActivityBarcodeInputBinding binding;
    /**
     * The flag comes from the extra_self_checkout boolean extra and stays false when the intent
     * has no extras or lacks the key.
     */
    private boolean isSelfCheckout;

    private void handleBackClick(View view) {
        onBackPressed();
    }

    private Unit handleSearchClick(View view) {
        onSearchSku();
        return Unit.INSTANCE;
    }

    private Unit handleBagClick(View view) {
        onClickBag();
        return Unit.INSTANCE;
    }

    /* Entry points used by the click listener classes. */
    public static Unit performBagClick(BarcodeInputActivity activity, View view) {
        return activity.handleBagClick(view);
    }

    /**
     * Unlike the other two entry points, the back click goes through the tracking wrapper below
     * before onBackPressed runs.
     */
    public static void performBackClick(BarcodeInputActivity activity, View view) {
        instrumentedBackClick(activity, view);
    }

    public static Unit performSearchClick(BarcodeInputActivity activity, View view) {
        return activity.handleSearchClick(view);
    }

    public static ActivityBarcodeInputBinding bindingOf(BarcodeInputActivity activity) {
        return activity.binding;
    }

    /**
     * Opens the self-checkout cart on top of this screen without finishing it, so pressing back
     * returns here.
     */
    public void onClickBag() {
        startActivity(new Intent(this, CartSelfCheckoutActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityBarcodeInputBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // getSupportActionBar can return null when the theme has no action bar, so each use of it
        // is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isSelfCheckout = extras.getBoolean("extra_self_checkout");
        }
        // The button stays disabled until the watcher sees text. For example, typing one character
        // enables it and clearing the field disables it again.
        this.binding.barcodeInputSearch.setEnabled(false);
        this.binding.barcodeInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BarcodeInputActivity.this.binding.barcodeInputSearch.setEnabled(s.toString().length() > 0);
            }
        });
        // The end icon runs the same search as the search button, but without the debounced
        // listener used below.
        this.binding.barcodeInputTextLayout.setEndIconOnClickListener(view -> performSearchClick(this, view));
        if (this.isSelfCheckout) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.self_checkout_title);
            }
            this.binding.tvBarcodeInputTitle.setText(R.string.barcode_input_title_sc);
            this.binding.tvBarcodeInputDesc.setText(R.string.barcode_input_desc_sc);
        }
        // The search and bag buttons share one listener class and differ only by index: 0 for
        // search and 1 for the bag.
        DebouncingOnClickListenerKt.setDebounceClick(this.binding.barcodeInputSearch, 0L, new BarcodeInputClickListener(this, 0));
        DebouncingOnClickListenerKt.setDebounceClick(this.binding.fabBagSelfcheckout, 0L, new BarcodeInputClickListener(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_barcode_input, menu);
        // The info item, which opens the self-checkout tutorial, is shown only in self-checkout
        // mode.
        menu.findItem(R.id.barcode_input_info).setVisible(this.isSelfCheckout);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The enter and exit tracking calls bracket the body in try/finally, so the exit call
        // still runs on both early returns.
        Callback.onOptionsItemSelected_enter(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
            if (id == R.id.barcode_input_info) {
                startActivity(new Intent(this, TutorialSelfCheckoutActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CartModel cart = SessionManager.getInstance(this).getCartSelfCheckout();
        // Nothing changes unless the screen is in self-checkout mode with a stored cart holding at
        // least one item. Otherwise the bag button keeps whatever visibility it already had.
        if (!this.isSelfCheckout || cart == null || cart.getItems().size() <= 0) {
            return;
        }
        // The slide-in animation runs only when the button first becomes visible, not on every
        // resume.
        if (this.binding.fabBagSelfcheckout.getVisibility() != View.VISIBLE) {
            this.binding.fabBagSelfcheckout.setVisibility(View.VISIBLE);
            // Animates translationX to the value toDp returns for -72, over 1500 ms.
            ObjectAnimator animationX = ObjectAnimator.ofFloat(this.binding.fabBagSelfcheckout, "translationX", IntExtensionsKt.toDp(-72.0f));
            animationX.setDuration(1500L);
            animationX.start();
        }
        // The count is refreshed on each qualifying resume, even when the button was already
        // visible, so changes to the stored cart show on return.
        this.binding.fabBagSelfcheckout.setCount(cart.getTotalItens());
    }

    public void onSearchSku() {
        showLoading();
        // Self-checkout returns the raw text as the "sku" extra with RESULT_OK and finishes.
        // No product lookup is made in this mode.
        if (this.isSelfCheckout) {
            Intent intentReturn = new Intent();
            // The text is sent exactly as typed, without trimming or any format check.
            intentReturn.putExtra("sku", this.binding.barcodeInputText.getText().toString());
            setResult(RESULT_OK, intentReturn);
            finish();
            return;
        }
        new ProductController().getProduct(this, null, this.binding.barcodeInputText.getText().toString(), new ServerCallback.BackProductDetail() {
            @Override
            public void onSuccess(ProductDetail productDetail) {
                BarcodeInputActivity.this.hideLoading();
                // Opens the product page for the id from the lookup result, then finishes so that
                // back skips this input screen.
                Intent intent = PdpActivity.Companion.newIntent(BarcodeInputActivity.this, productDetail.getId(), null, null);
                BarcodeInputActivity.this.startActivity(intent);
                BarcodeInputActivity.this.finish();
            }

            @Override
            public void onFailure(String error) {
                BarcodeInputActivity.this.hideLoading();
                // The error and the text field are passed to showErrorMessage, and the activity
                // stays open so the user can edit the code and search again.
                BarcodeInputActivity.this.showErrorMessage(BarcodeInputActivity.this.binding.barcodeInputText, error);
            }
        }, null);
    }

    /* Back click wrapped with Dynatrace click tracking. */
    private static void instrumentedBackClick(BarcodeInputActivity activity, View view) {
        // onClick_exit sits in finally so the tracking call is closed even if the back handling
        // throws.
        Callback.onClick_enter(view);
        try {
            activity.handleBackClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }
}
