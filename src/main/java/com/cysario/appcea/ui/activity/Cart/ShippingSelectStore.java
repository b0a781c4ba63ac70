/*
 * Lets the user pick a pickup store from the list passed in the "stores" intent extra, with a
 * toolbar search field that filters that list. onCreate reads the extra before setupViews builds
 * the adapter and loadValues builds the toolbar, so the toolbar listeners see the adapter. Typing
 * or submitting a query filters through the adapter's Filter, while an empty query or closing the
 * search restores the full data. selectStore returns the chosen store as a Parcelable "store"
 * extra with RESULT_OK.
 */
package com.cysario.appcea.ui.activity.Cart;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityShippingSelectStoreBinding;
import com.cysario.appcea.domian.model.StoreShippingViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.ShippingSelectStoreAdapter;
import com.cysario.appcea.util.GeneralUtils;
import com.cysario.appcea.util.ToolbarDropDownCustomView;

import java.util.ArrayList;

public class ShippingSelectStore extends CAActivity {

    private ActivityShippingSelectStoreBinding binding;
    ArrayList<StoreShippingViewModel> stores;
    /**
     * Used only for the toolbar title; when it is null or one character long, the string resource
     * is used instead.
     */
    String title;
    /**
     * Null when no stores extra was given; every listener checks for null before using it.
     */
    private ShippingSelectStoreAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShippingSelectStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        stores = this.getIntent().getParcelableArrayListExtra("stores");
        setupViews();
        loadValues();
    }

    private void loadValues() {
        String titleToolbar = getString(R.string.title_shipping_store);
        // Capitalises the first letter, so "retirada" becomes "Retirada".
        if (title != null && title.length() > 1) {
            titleToolbar = title.substring(0, 1).toUpperCase() + title.substring(1);
        }

        binding.toolbarCustom.setSearchHint("Busque a loja que deseja retirar");
        // The three listeners built here rely on mAdapter, so setupViews must run before this.
        binding.toolbarCustom.buildToolbar(null, titleToolbar, null, null, ContextCompat.getDrawable(this, R.drawable.ic_voltar),
            listenerToolbar(), onTextChange(), onCloseToolbar());

        binding.toolbarCustom.showHide(true);

        // Gradient between two fixed colours, used as the toolbar background.
        Drawable background = GeneralUtils.getGradientDrawable(Color.parseColor("#0097b8"), Color.parseColor("#00748d"));
        binding.toolbarCustom.setToolbarBackground(background);
    }

    private void setupViews() {
        // A missing extra leaves mAdapter null, and the list shows no rows.
        if (stores != null) {
            mAdapter = new ShippingSelectStoreAdapter(this, stores);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvItems.setLayoutManager(layoutManager);
        binding.rvItems.setItemAnimator(new DefaultItemAnimator());
        binding.rvItems.setAdapter(mAdapter);

        // Open and close events are accepted but do nothing.
        binding.toolbarCustom.setSearchListener(new ToolbarDropDownCustomView.OnSearchListener() {
            @Override
            public void onSearchOpen() {

            }

            @Override
            public void onSearchClose() {

            }
        });

    }

    private ToolbarDropDownCustomView.OnClickToolbarDropDown listenerToolbar() {
        return new ToolbarDropDownCustomView.OnClickToolbarDropDown() {
            @Override
            public void clickButtonHome() {
                // The home icon behaves like the back button.
                onBackPressed();
            }

            @Override
            public void clickButtonTwo() { }

            @Override
            public void clickButtonThree() { }

            @Override
            public void clickDropDown() { }

            @Override
            public void clickItem(String item, int position) { }
        };
    }

    private ToolbarDropDownCustomView.OnClickClose onCloseToolbar() {
        return new ToolbarDropDownCustomView.OnClickClose() {
            @Override
            public void clickClose() {
                // Closing the search restores the unfiltered list.
                if (mAdapter != null) {
                    mAdapter.resetData();
                }
            }
        };
    }

    private SearchView.OnQueryTextListener onTextChange() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting also hides the keyboard from the focused view; returning true marks
                // the submit as handled.
                if (mAdapter != null && query.isEmpty()) {
                    mAdapter.resetData();
                } else if (mAdapter != null) {
                    mAdapter.getFilter().filter(query);
                }

                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                if (mAdapter != null && newText.isEmpty()) {
                    mAdapter.resetData();
                } else if (mAdapter != null) {
                    mAdapter.getFilter().filter(newText);
                }
                return false;
            }
        };
    }

    public void selectStore(StoreShippingViewModel storeSelected ) {
        // A null store is ignored and the screen stays open.
        if (storeSelected != null) {
            Intent intent = new Intent();
            intent.putExtra("store", (Parcelable) storeSelected);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
