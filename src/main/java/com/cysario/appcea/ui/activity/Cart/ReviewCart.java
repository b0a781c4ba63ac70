/*
 * Shows a review panel for the session cart: item count, totals through CartResumeBinder, an
 * optional installment condition and up to four item thumbnails. onCreate binds the views and
 * animates the content panel open. onResume reloads the cart and refills every part, so changes
 * made elsewhere appear on return. Thumbnails load asynchronously through ContentController, and
 * each ReviewCartImageCallback writes into the image views via the static accessors. The back
 * button, close button and checkout button all end in onFinish, which sets RESULT_OK with a
 * REVIEW_STATUS flag that says whether checkout was chosen.
 */
package com.cysario.appcea.ui.activity.Cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.LayoutCartResumeBinding;
import com.cysario.appcea.domian.controller.ContentController;
import com.cysario.appcea.domian.model.CardViewModel;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.cart.CartResumeValueViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarListener;
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder;
import com.cysario.appcea.ui.view.CAButton;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;

import java.util.ArrayList;
import java.util.List;

public class ReviewCart extends CAActivity implements View.OnClickListener, MinhaCeANavigationBarListener {

    public static int REVIEW_CODE = 9830;

    public static String REVIEW_STATUS = "REVIEW_STATUS";

    /**
     * Intent extra read in findViews; when it is absent it defaults to false, which keeps the
     * checkout button disabled.
     */
    public static final String EXTRA_CART_COMPLETE = "extra_cart_complete";
    private ContentController contentController;
    private boolean cartComplete;

    private ImageView iv1, iv2, iv3, iv4;
    private TextView tvMoreQtd;
    private RelativeLayout rlIv4, rlContent;
    private TextView tvQtd, tvCondiction;
    private View vMoreQtd;

    private CAButton btnCheckout;
    private Button btnCloseReview;
    private RecyclerView rvResume;
    CartModel cart;
    List<CardViewModel> lAccountCheckout;

    /**
     * Created in findViews; loadValues and onUnlikePromoter use it to render the totals.
     */
    private CartResumeBinder resumeBinder;

    // Accessors used by ReviewCartImageCallback to fill the preview images
    public static ImageView getIv1(ReviewCart reviewCart) {
        return reviewCart.iv1;
    }

    public static ImageView getIv2(ReviewCart reviewCart) {
        return reviewCart.iv2;
    }

    public static ImageView getIv3(ReviewCart reviewCart) {
        return reviewCart.iv3;
    }

    public static ImageView getIv4(ReviewCart reviewCart) {
        return reviewCart.iv4;
    }

    public static RelativeLayout getRlIv4(ReviewCart reviewCart) {
        return reviewCart.rlIv4;
    }

    public static TextView getTvMoreQtd(ReviewCart reviewCart) {
        return reviewCart.tvMoreQtd;
    }

    public static View getVMoreQtd(ReviewCart reviewCart) {
        return reviewCart.vMoreQtd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_cart);
        findViews();
        // findViews must run first so that rlContent is set before expand animates it.
        expand(rlContent);
    }

    private void findViews() {
        cart = SessionManager.getInstance(this).getCart();
        lAccountCheckout = SessionManager.getInstance(this).getAccountCheckout();
        contentController = new ContentController();
        cartComplete = getIntent().getBooleanExtra(ReviewCart.EXTRA_CART_COMPLETE, false);

        View view = findViewById(R.id.v_cartResume);
        // Binds the resume layout found under v_cartResume; loadValues later feeds it the cart.
        resumeBinder = new CartResumeBinder(
                LayoutCartResumeBinding.bind(view),
                true,
                false,
                null);

        rlContent = (RelativeLayout) findViewById(R.id.rlContent);
        btnCheckout = (CAButton) findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(this);

        btnCloseReview = findViewById(R.id.btnCloseReview);
        btnCloseReview.setOnClickListener(this);

        tvQtd = (TextView) findViewById(R.id.tvQtd);
        tvCondiction = (TextView) findViewById(R.id.tv_condiction);

        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        tvMoreQtd = (TextView) findViewById(R.id.tvMoreQtd);
        vMoreQtd = findViewById(R.id.vMoreQtd);
        rlIv4 = (RelativeLayout) findViewById(R.id.rlIv4);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the totals and thumbnails every time the screen comes back to
        // the foreground.
        loadValues();
    }

    private void loadValues() {
        cart = SessionManager.getInstance(this).getCart();

        // Null when the cart has no totalizers; in that case it is only used inside the guarded
        // block below.
        ArrayList<CartResumeValueViewModel> values = cart.getTotalizers() != null
                ? cart.getTotalizers().getValues()
                : null;

        btnCheckout.setEnabled(cartComplete);

        // Hidden by default and shown only when a non-empty installment description exists.
        tvCondiction.setVisibility(View.INVISIBLE);
        tvQtd.setText("(" + Integer.toString(cart.getTotalItens()) + " itens)");

        if (cart.getTotalizers() != null) {
            if (SessionManager.getInstance(this).isSelfCheckout()) {
                // Stepping i back after a removal stops the entry that shifted into slot i from
                // being skipped; with "Entrega" entries at indexes 1 and 2, both are removed.
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i).getName().equalsIgnoreCase("Entrega")) {
                        values.remove(i);
                        i--;
                    }
                }
            }
            // Writes the possibly filtered list back so that the binder renders it without the
            // removed entries.
            cart.getTotalizers().setValues(values);
            resumeBinder.bind(cart);
        }

        // Any exception here, such as one from missing totalizers, is reported to TrackingError
        // and leaves the condition hidden.
        try {
            if (cart.getTotalizers().getSelectedInstallmentDescriptionAndroid() != null &&
                    !cart.getTotalizers().getSelectedInstallmentDescriptionAndroid().isEmpty()) {
                // The description is parsed as HTML, so any markup in it is rendered.
                tvCondiction.setText(Html.fromHtml(cart.getTotalizers().getSelectedInstallmentDescriptionAndroid()));
                tvCondiction.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }

        // Only the first four items get thumbnails: five items load positions 0 to 3, and two
        // items load positions 0 and 1.
        if (cart.getItems().size() >= 4) {
            for (int i = 0; i < 4; i++) {
                loadImage(i);
            }
        } else {
            for (int i = 0; i < cart.getItems().size(); i++) {
                loadImage(i);
            }
        }

    }

    /**
     * Measures v at no more than the screen width with unbounded height to get its full height,
     * shrinks it to 1 pixel, then animates the height back up.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(
                        v.getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // can resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Half a millisecond per density-independent pixel: a 600 px panel at density 2 is 300 dp,
        // which gives 150 ms.
        int duration = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) / 2;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its measured height to zero and then hides it; when exit is true it also
     * finishes with REVIEW_STATUS false and a fade transition.
     */
    public void collapse(final View v, Boolean exit) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);

                    if (exit) {
                        onFinish(false);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                } else {
                    // At interpolatedTime 0.25, a 400 px view is drawn 300 px tall.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        int duration = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) / 2;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Back returns the same result as the close button, but without the collapse animation.
     */
    @Override
    public void onBackPressed() {
        onFinish(false);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            int id = v.getId();
            if (id == R.id.btnCheckout) {
                // Checkout finishes only when the cart was flagged complete; otherwise the click
                // does nothing.
                if (cartComplete) {
                    onFinish(true);
                }
            } else if (id == R.id.btnCloseReview) {
                collapse(rlContent, true);
            } else if (id == R.id.vMoreQtd) {
                // vMoreQtd receives this listener through the DispatchingClickListener that the
                // image callback sets.
                openGallery(v);
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * RESULT_OK is used for both outcomes, so the caller must read REVIEW_STATUS to tell checkout
     * apart from closing.
     */
    private void onFinish(boolean canOpenCart) {
        Intent openCart = new Intent();
        openCart.putExtra(REVIEW_STATUS, canOpenCart);
        setResult(RESULT_OK, openCart);
        finish();
    }

    /**
     * position must be below the item count; loadValues ensures this.
     */
    private void loadImage(int position) {
        contentController.getImageBitmap(this, cart.getItems().get(position).getImageUrl(),
                new ReviewCartImageCallback(this, position));
    }

    public void openGallery(View view) {
        Intent carItensGallery = new Intent(this, CartItensGallery.class);
        startActivity(carItensGallery);
    }

    @Override
    public void onUnlikePromoter(@Nullable CartModel cart) {
        // Rebinds the totals with the cart passed in, which may be null.
        resumeBinder.bind(cart);
    }
}
