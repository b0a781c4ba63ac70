/*
 * Shows one store's details by hosting StoreDetailFragment. Builder puts a StoreViewModel into the
 * launching intent under KEY_STORE, and onCreate copies it into the fragment's arguments under the
 * "store" key, then places the fragment in the container.
 */
package com.cysario.appcea.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.ui.fragment.StoreDetailFragment;

public class StoreDetailActivity extends CAActivity {

    /**
     * This key is shared by Builder.store and onCreate, so they must agree on it.
     */
    private static final String KEY_STORE = "KeyStore";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);

        // If the intent carries no extras, getExtras() returns null and this line throws;
        // launching through Builder always adds the extras bundle, even when store was never
        // called.
        StoreViewModel store = getIntent().getExtras().getParcelable(KEY_STORE);

        Bundle bundle = new Bundle();
        bundle.putParcelable("store", store);

        StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
        storeDetailFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace rather than add: when onCreate runs again on recreation, any fragment restored
        // in the container is swapped for a fresh one.
        transaction.replace(R.id.store_container, storeDetailFragment, "store");

        transaction.commit();
    }

    /**
     * This builder allow us add params on intent extras.
     */
    public static final class Builder {

        private Context context;
        private Bundle params;

        /**
         * Receiver context to create a new intent.
         *
         * @param context sent.
         */
        public Builder(Context context) {
            this.context = context;
            this.params = new Bundle();
        }

        /**
         * Create and initialize a new intent.
         *
         * @return new planned intent.
         */
        public Intent build() {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            intent.putExtras(params);
            return intent;
        }

        /**
         * Receiver the store.
         *
         * @param model sent.
         */
        public Builder store(StoreViewModel model) {
            // Returns the same Builder so calls can be chained before build().
            params.putParcelable(KEY_STORE, model);
            return this;
        }
    }
}
