/*
 * Runs a continuous camera barcode scanner that turns a decoded code into a SKU, looks the product
 * up through ProductController and opens its detail screen on success. On a bad code or a failed
 * lookup it shows a bottom sheet offering retry or manual entry. The lastText and querying fields
 * stop a repeated code, or a code that arrives mid-lookup, from starting a second request, and
 * each failure path clears lastText so the same code can be read again. The scanner is paused
 * during a lookup or while the sheet shows, and resumed on retry, dismissal or onResume. Clicks
 * reach their handlers through BarcodeScannerClickListener indexes 0 to 3.
 */
package com.cysario.appcea.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.Size;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityBarcodeScannerBinding;
import com.cysario.appcea.domian.controller.ProductController;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.detail.ProductDetail;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity;
import com.cysario.appcea.ui.activity.tutorial.TutorialSelfCheckoutActivity;
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.SkuUtils;

import ela.cea.app.common.util.extension.IntExtensionsKt;

import java.util.List;

import kotlin.Unit;

public class BarcodeScannerActivity extends CAActivity {
    /**
     * Read once in onCreate and forwarded unchanged to BarcodeInputActivity; when it is false, the
     * info icon and the bag button stay hidden.
     */
    public static final String EXTRA_SELF_CHECKOUT = "extra_self_checkout";
    /**
     * onActivityResult does not compare against this code; it acts on any RESULT_OK.
     */
    public static final int REQUEST_CODE = 9;
    /**
     * Set as the result when the camera permission request is denied or cancelled.
     */
    public static final int RESULT_PERMISSION_DENIED = 10;
    /**
     * Built on the first failure and reused afterwards, so its texts and listener come from that
     * first call.
     */
    private CABottomSheetDialogFragment failureBottomSheetDialog;
    /**
     * The last decoded text; it is reset to null after every failure, retry or manual entry so a
     * rescan of the same code is accepted.
     */
    private String lastText;
    /**
     * True from the start of a lookup until it fails or manual entry is chosen; on success it is
     * left true because the activity finishes.
     */
    private boolean querying = false;
    private ProductController productController;
    private boolean isSelfCheckout;
    private ImageView ivSelfCheckoutInfo;
    private ImageView closeIcon;
    private ActivityBarcodeScannerBinding binding;
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                // Repeated frames of the same barcode decode again and again, so an identical text
                // is dropped here, and so is any text decoded while a lookup is running.
                if (!result.getText().equals(lastText) && !querying) {
                    lastText = result.getText();
                    Log.d(BarcodeScannerActivity.this.getClass().getSimpleName(), "SKU: " + lastText);
                    // An invalid code and a valid code with no extractable SKU both fall through
                    // to the failure sheet; the return skips that sheet only when a lookup starts.
                    if (SkuUtils.isValid(lastText, true)) {
                        String sku = SkuUtils.extractFromBarcode(lastText);
                        if (sku != null) {
                            // Set before the request so that later decodes are ignored until the
                            // lookup ends.
                            querying = true;
                            showLoading();
                            dealWithSku(sku);
                            return;
                        }
                    }
                    showBottomSheetDialogFailure();
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A manual entry that finished with RESULT_OK is passed straight back to this activity's
        // caller, and the scanner closes.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }

    }

    public void onClickBag() {
        Intent intent = new Intent(this, CartSelfCheckoutActivity.class);
        // CLEAR_TOP brings an existing cart activity in the task forward and removes the
        // activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onClickInfo() {
        startActivity(new Intent(this, TutorialSelfCheckoutActivity.class));
    }

    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBarcodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Looked up by id rather than through the binding, so either view may be null; setUpView
        // guards both.
        ivSelfCheckoutInfo = findViewById(R.id.scanner_info);
        closeIcon = findViewById(R.id.close_scanner);

        // Runs before the extras are read, so isSelfCheckout is still false here; the info icon's
        // final visibility is set at the end of onCreate.
        setUpView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isSelfCheckout = extras.getBoolean(EXTRA_SELF_CHECKOUT);
        }

        productController = new ProductController();

        int viewWidth = getResources().getDimensionPixelSize(R.dimen.barcode_framing_rect_width);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // If the dimension is wider than the screen, the frame is clamped to the screen minus two
        // margins; for example a 400 px dimension on a 360 px screen with a 16 px margin gives 328
        // px.
        if (viewWidth > displaymetrics.widthPixels) {
            viewWidth = displaymetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        }

        // The height keeps a 2.6:1 aspect; 328 / 2.6 ≈ 126.15, which the int cast below truncates
        // to 126.
        double viewHeight = viewWidth / 2.6;

        binding.zxingBarcodeScanner.getBarcodeView().setFramingRectSize(new Size(viewWidth, (int) viewHeight));
        // Only registers the callback; the camera itself starts when startCamera calls resume from
        // onResume.
        binding.zxingBarcodeScanner.decodeContinuous(callback);

        // 10 dp converted to pixels, for example 20 px at density 2; the viewfinder gets this much
        // extra in each dimension.
        int viewFinderOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displaymetrics);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlBarcodeViewfinder.getLayoutParams();
        params.width = viewWidth + viewFinderOffset;
        params.height = (int) (viewHeight + viewFinderOffset);

        // Laser gradient: transparent at the edges, opaque in the middle
        ShapeDrawable.ShaderFactory factory = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {

                int[] colors = {
                        0x00D20000,
                        0xFFD20000,
                        0xFFD20000,
                        0xFFD20000,
                        0x00D20000
                };

                // Stops at quarters, so the red fades in over the first quarter, is solid through
                // the middle half and fades out over the last quarter.
                float[] positions = new float[]{
                        0.0f,
                        0.25f,
                        0.5f,
                        0.75f,
                        1.0f
                };

                // The gradient runs from the top-left to the bottom-right corner of the drawable,
                // and REPEAT tiles it beyond that span.
                return new LinearGradient(0, 0, width, height,
                        colors,
                        positions,
                        Shader.TileMode.REPEAT);
            }
        };

        PaintDrawable p = new PaintDrawable();
        p.setShape(new RectShape());
        // PaintDrawable asks the factory for a new shader when its bounds change, so the gradient
        // follows the laser view's actual size.
        p.setShaderFactory(factory);

        binding.barcodeLaserView.setBackground(p);

        // Overrides the VISIBLE set in setUpView, so outside self-checkout the info icon is
        // hidden.
        ivSelfCheckoutInfo.setVisibility(isSelfCheckout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Pending lookups are cancelled so their callbacks don't touch this activity after it is
        // destroyed.
        productController.cancelAllRequests();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key event first; the default handling runs only if the scanner
        // doesn't consume it.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.zxingBarcodeScanner.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 342 is the same request code that startCamera uses.
        if (requestCode == 342) {
            // An empty grantResults array, as on a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                setResult(RESULT_PERMISSION_DENIED);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure sheet left open from before is closed before the camera restarts.
        dismissBottomSheetDialogFailure();
        startCamera();

        CartModel carSelfCheckout = SessionManager.getInstance(this).getCartSelfCheckout();
        // The bag button appears only in self-checkout with at least one item in the session cart.
        if (isSelfCheckout && carSelfCheckout != null && carSelfCheckout.getItems().size() > 0) {
            binding.fabBagSelfcheckout.show();

            // Checked right after show(); the slide to toDp(-72) over 1500 ms runs only while the
            // button is not yet VISIBLE.
            if (binding.fabBagSelfcheckout.getVisibility() != View.VISIBLE) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.fabBagSelfcheckout, "translationX", IntExtensionsKt.toDp(-72.0F));
                anim.setDuration(1500);
                anim.start();
            }

            binding.fabBagSelfcheckout.setCount(carSelfCheckout.getTotalItens());
        } else {
            binding.fabBagSelfcheckout.hide();
        }
    }

    /**
     * Abandons any lookup in flight and resets querying and lastText first; otherwise codes
     * scanned after returning here would be ignored.
     */
    public void onTypeBarcode() {
        hideLoading();
        productController.cancelAllRequests();
        querying = false;
        clearLastReadBarcode();
        startBarcodeInputActivity();
    }

    private void clearLastReadBarcode() {
        this.lastText = null;
    }

    private void dismissBottomSheetDialogFailure() {
        if (failureBottomSheetDialog != null && failureBottomSheetDialog.isVisible()) {
            failureBottomSheetDialog.dismiss();
        }
    }

    /**
     * Pauses decoding for the request. onFailure restores the scanner state and shows the sheet;
     * onSuccess opens the product page by the product's id and finishes, which ends scanning.
     */
    private void dealWithSku(String sku) {
        binding.zxingBarcodeScanner.pause();
        ServerCallback.BackProductDetail pdpCallback = new ServerCallback.BackProductDetail() {
            @Override
            public void onFailure(String message) {
                hideLoading();
                querying = false;

                clearLastReadBarcode();

                showBottomSheetDialogFailure();
            }

            @Override
            public void onSuccess(ProductDetail mProductDetail) {
                hideLoading();

                Intent intent = PdpActivity.Companion.newIntent(BarcodeScannerActivity.this, mProductDetail.getId(), null, null);
                startActivity(intent);

                finish();
            }
        };

        productController.getProduct(this, null, sku, pdpCallback, null);
    }

    private void showBottomSheetDialogFailure() {

        String title = getString(R.string.product_add_to_card_failure_title);
        String content = getString(R.string.product_add_to_card_failure_content);
        String left = getString(R.string.product_add_to_card_failure_left_bt);
        String right = getString(R.string.product_add_to_card_failure_right_bt);

        // Retry (left) and dismissal clear lastText and resume decoding. The right button opens
        // manual entry without resuming; the scanner resumes in onResume when the user comes back.
        CABottomSheetDialogFragment.CABottomSheetDialogListener listener = new CABottomSheetDialogFragment.CABottomSheetDialogListener() {
            @Override
            public void onCancelOrDismiss(@NonNull BottomSheetDialogFragment fragment) {
                clearLastReadBarcode();
                binding.zxingBarcodeScanner.resume();
            }

            @Override
            public void onLeftButtonClicked(@NonNull BottomSheetDialogFragment fragment) {
                clearLastReadBarcode();
                binding.zxingBarcodeScanner.resume();
                fragment.dismiss();
            }

            @Override
            public void onRightButtonClicked(@NonNull BottomSheetDialogFragment fragment) {
                clearLastReadBarcode();
                fragment.dismiss();
                startBarcodeInputActivity();
            }
        };

        // Decoding stops while the sheet is up, so no lookups start behind it.
        binding.zxingBarcodeScanner.pause();

        if (failureBottomSheetDialog == null) {

            failureBottomSheetDialog = new CABottomSheetDialogFragment.Builder()
                    .title(title)
                    .content(content)
                    .left(left)
                    .right(right)
                    .listener(listener)
                    .build();
        }
        // Guards against showing the same fragment a second time while it is already visible.
        if (!failureBottomSheetDialog.isVisible()) {
            failureBottomSheetDialog.show(getSupportFragmentManager(), "SelfCheckoutBottomSheetDialogFailure");
        }
    }

    private void startBarcodeInputActivity() {
        Intent it = new Intent(this, BarcodeInputActivity.class);
        it.putExtra(EXTRA_SELF_CHECKOUT, isSelfCheckout);

        // Started for a result so that a RESULT_OK from manual entry reaches onActivityResult and
        // closes this screen.
        startActivityForResult(it, REQUEST_CODE);
    }

    private void startCamera() {
        // Without the permission, a request goes out, and onRequestPermissionsResult calls back
        // into this method once it is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 342);
        } else {

            binding.zxingBarcodeScanner.resume();
        }
    }

    /**
     * These wrappers return Unit because the debounce listener is a Kotlin Function1.
     */
    private Unit lambdaOnInfoClick(View it) {
        onClickInfo();
        return Unit.INSTANCE;
    }

    private Unit lambdaOnCloseClick(View it) {
        onClose();
        return Unit.INSTANCE;
    }

    private Unit lambdaOnTypeBarcodeClick(View it) {
        onTypeBarcode();
        return Unit.INSTANCE;
    }

    private Unit lambdaOnBagClick(View it) {
        onClickBag();
        return Unit.INSTANCE;
    }

    // Entry points used by BarcodeScannerClickListener
    public static Unit onCloseClicked(BarcodeScannerActivity activity, View view) {
        return activity.lambdaOnCloseClick(view);
    }

    public static Unit onBagClicked(BarcodeScannerActivity activity, View view) {
        return activity.lambdaOnBagClick(view);
    }

    public static Unit onTypeBarcodeClicked(BarcodeScannerActivity activity, View view) {
        return activity.lambdaOnTypeBarcodeClick(view);
    }

    public static Unit onInfoClicked(BarcodeScannerActivity activity, View view) {
        return activity.lambdaOnInfoClick(view);
    }

    /**
     * Each index passed to BarcodeScannerClickListener must match its switch: 0 info, 1 close, 2
     * type barcode, 3 bag.
     */
    private void setUpView() {
        binding.zxingBarcodeScanner.getStatusView().setVisibility(View.VISIBLE);

        if (ivSelfCheckoutInfo != null)
            ivSelfCheckoutInfo.setVisibility(View.VISIBLE);
        if (closeIcon != null)
            closeIcon.setVisibility(View.VISIBLE);

        if (ivSelfCheckoutInfo != null)
            DebouncingOnClickListenerKt.setDebounceClick(ivSelfCheckoutInfo, 0L, new BarcodeScannerClickListener(this, 0));

        if (closeIcon != null)
            DebouncingOnClickListenerKt.setDebounceClick(closeIcon, 0L, new BarcodeScannerClickListener(this, 1));

        DebouncingOnClickListenerKt.setDebounceClick(binding.typeBarcode, 0L, new BarcodeScannerClickListener(this, 2));

        DebouncingOnClickListenerKt.setDebounceClick(binding.fabBagSelfcheckout, 0L, new BarcodeScannerClickListener(this, 3));

    }
}
