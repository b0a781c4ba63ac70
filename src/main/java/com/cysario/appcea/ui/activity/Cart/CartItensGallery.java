/*
 * Shows the session cart's items in a grid, with the item count as the title of a menu entry.
 * onCreate reads the cart from SessionManager before findViews builds the adapter from
 * cart.getItems(), so the cart field must be set first. onCreateOptionsMenu later reads the same
 * field to title the quantity entry. Up navigation just finishes the activity.
 */
package com.cysario.appcea.ui.activity.Cart;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.ui.adapter.CartItensGalleryAdapter;
import com.cysario.appcea.util.SessionManager;

public class CartItensGallery extends AppCompatActivity {

    private GridView gridView;
    private CartItensGalleryAdapter mAdapter;
    /**
     * Read once in onCreate and may be null; onCreateOptionsMenu then blanks the count title.
     */
    CartModel cart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_itens_gallery);
        cart = SessionManager.getInstance(this).getCart();

        setTitle(getString(R.string.details));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViews();
    }

    private void findViews() {
        // Any exception while binding, such as one from a null cart, is swallowed, and the grid is
        // left without an adapter.
        try {
            gridView = findViewById(R.id.gridview);

            this.mAdapter = new CartItensGalleryAdapter(this, R.layout.item_grid_cart_itens_gallery, cart.getItems());
            gridView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        MenuItem itemQtd = menu.findItem(R.id.item_qtd);

        if (itemQtd != null) {
            if (cart != null) {
                // With three items the title reads "3 itens".
                int size = cart.getItems().size();
                itemQtd.setTitle(size + " itens");
            } else {
                itemQtd.setTitle("");
            }

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The enter and exit hooks wrap the handler; the finally block runs the exit hook even
        // when the super call returns early.
        Callback.onOptionsItemSelected_enter(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    break;
                default:
                    return super.onOptionsItemSelected(item);
            }
            return true;
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }
}
