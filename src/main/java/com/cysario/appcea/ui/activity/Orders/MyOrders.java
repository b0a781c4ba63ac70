/*
 * Lists the signed-in user's orders. onCreate binds the views, installs an empty adapter and
 * starts the fetch through OrderController, showing a loading indicator until the callback
 * arrives. loadData splits the result into an in-progress group and a finished group, each led by
 * a header row, or shows the empty placeholder when no orders came back. Tapping an order opens
 * OrderDetailActivity. When the screen was opened with FLAG_BACK_TO_HOME, pressing back also
 * starts the main screen.
 */
package com.cysario.appcea.ui.activity.Orders;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.OrderController;
import com.cysario.appcea.domian.model.OrderGroupViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.MyOrdersAdapter;
import com.cysario.appcea.util.IntentUtils;
import com.cysario.appcea.util.ServerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela responsável por exibir a lista de pedidos do usuário.
 */
public class MyOrders extends CAActivity implements MyOrdersAdapter.Listener {

    /**
     * Intent extra key. When its value is true, onBackPressed starts the main screen before
     * running the normal back handling.
     */
    public static final String FLAG_BACK_TO_HOME = "flagBackToHome";


    RelativeLayout rlMyOrders;
    RelativeLayout rlNone;
    TextView tvTitle;
    TextView tvSubtitle;
    RecyclerView rvItems;
    MyOrdersAdapter mAdapter;

    /**
     * Flat list handed to the adapter, with header rows placed among the order rows. It is rebuilt
     * from scratch on every load.
     */
    List<OrderGroupViewModel> lItens;

    boolean fromCart = false;

    private boolean isFromMeusPedidos = false;

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public void onAuthenticationCanceled() {
        // The screen requires a login, so cancelling the login closes it.
        finish();
    }

    /**
     * Conecta as views na classe Java
     */
    private void findViews() {
        fromCart = getIntent().getBooleanExtra(FLAG_BACK_TO_HOME, false);

        rlMyOrders = findViewById(R.id.rl_my_orders);
        rlNone = findViewById(R.id.rl_none);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);

        rvItems = (RecyclerView) findViewById(R.id.rvItems);

        // The adapter starts empty. Rows appear only after getOrders succeeds and loadData
        // replaces the list.
        mAdapter = new MyOrdersAdapter(this, new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setItemAnimator(new DefaultItemAnimator());
        rvItems.setAdapter(mAdapter);

        // The fetch starts from view setup, so it runs once per onCreate and again only from
        // onActivityResult.
        getOrders();
    }

    private void getOrders() {
        showLoading();

        OrderController controller = new OrderController();
        controller.getMyOrders(this, new ServerCallback.BackListOrder() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure the list is left as it was and the error is shown anchored on the
                // root layout.
                hideLoading();
                showErrorMessage(rlMyOrders, errorMsg);
            }

            @Override
            public void onSuccess(List<OrderGroupViewModel> myOrders) {
                // The rows are populated before the loading indicator is removed.
                loadData(myOrders);
                hideLoading();
            }
        });
    }

    /**
     * Popula a tabela de pedidos.
     * Pedidos em Andamento e Pedidos Finalizados
     */
    private void loadData(List<OrderGroupViewModel> list) {
        // With no orders, the recycler is hidden and the placeholder is shown. The adapter is not
        // touched on this path.
        if (list.size() == 0) {
            rvItems.setVisibility(View.GONE);
            rlNone.setVisibility(View.VISIBLE);
        } else {
            rvItems.setVisibility(View.VISIBLE);
            rlNone.setVisibility(View.GONE);

            lItens = new ArrayList<>();

            //Separa os pedidos entre andamento e finalizados
            List<OrderGroupViewModel> lAndamento = new ArrayList<OrderGroupViewModel>();
            List<OrderGroupViewModel> lFinalizados = new ArrayList<OrderGroupViewModel>();
            for (int i = 0; i < list.size(); i++) {
                // Only a status of exactly "canceled" or "delivered" counts as finished. Any other
                // value, including unknown ones, lands in the in-progress group.
                if ((list.get(i).getStatus().equals("canceled")) || (list.get(i).getStatus().equals("delivered"))) {
                    lFinalizados.add(list.get(i));
                } else {
                    lAndamento.add(list.get(i));
                }
            }
            OrderGroupViewModel mItem = new OrderGroupViewModel();

            // A header row is a view model flagged as a title. For example, 3 active and 2
            // finished orders give 7 rows: a header "(3)", three orders, a header "(2)" and two
            // orders. A group with no orders gets no header.
            if (lAndamento.size() > 0) {
                mItem = new OrderGroupViewModel();
                mItem.setTitle(true);
                mItem.setTitle("Pedidos em andamento (" + Integer.toString(lAndamento.size()) + ")");
                lItens.add(mItem);
                lItens.addAll(lAndamento);
            }

            if (lFinalizados.size() > 0) {
                mItem = new OrderGroupViewModel();
                mItem.setTitle(true);
                mItem.setTitle("Pedidos finalizados (" + Integer.toString(lFinalizados.size()) + ")");
                lItens.add(mItem);
                lItens.addAll(lFinalizados);
            }

            mAdapter.setItemList(lItens);
            // Re-registers this activity each time so that taps reach selectOrder.
            mAdapter.setListener(this);

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setActionBarTitle(getString(R.string.my_order));

        findViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 900 with RESULT_OK reloads the orders. Any other result, including any
        // other request code, closes this screen.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            getOrders();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the cart, the main screen is started and this activity
        // finished. super.onBackPressed still runs afterwards.
        if (fromCart) {
            IntentUtils.startMain(this, true);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void selectOrder(OrderGroupViewModel model) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The tapped order travels whole to the detail screen under this extra key.
        intent.putExtra("extra_order_view_model", model);
        startActivity(intent);
    }

}
