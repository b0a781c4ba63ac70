/*
 * Lets the user add, edit or delete a delivery address, either on its own or as a step of checkout
 * or a region flow. onCreate reads the intent extras to pick the mode. An address parcel means
 * edit, its absence means add, and checkout titles override both. It then fills the form from the
 * address field and wires watchers that enable the submit button only while the required fields
 * are filled, and that look up street, neighborhood, city and state once a full postal code is
 * typed. On submit the form is copied into the address field and saved or updated through
 * AddressController. A selected address is also attached to the cart through CartController, and
 * the activity then either finishes with a result code or moves on to delivery. The flags
 * isCheckout, isNewAddCheckout and isRegionFlow are set only in onCreate, and together they decide
 * which ending runs.
 */
package com.cysario.appcea.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityEditAddressBinding;
import com.cysario.appcea.domian.controller.AddressController;
import com.cysario.appcea.domian.controller.CartController;
import com.cysario.appcea.domian.model.AddressViewModel;
import com.cysario.appcea.domian.model.ResolvedAddress;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity;
import com.cysario.appcea.ui.adapter.StatesAdapter;
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.IntentUtils;
import com.cysario.appcea.util.OnTextFilledWatcher;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.Validator;
import com.cysario.appcea.util.mask.MaskEditTextChangedListener;
import com.cysario.appcea.util.tracking.FillCheckoutItemField;
import com.cysario.appcea.util.tracking.TrackingUtils;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public class EditAddress extends CAActivity {

    public static final String EXTRA_NEW_ADD_CHECKOUT = "EXTRA_NEW_ADD_CHECKOUT";

    /**
     * Extra key used both for the address parcel received in onCreate and for the address put in
     * every result intent.
     */
    public static final String KEY_ADDRESS = "address";
    public static final String EXTRA_FROM_CHECKOUT = "EXTRA_FROM_CHECKOUT";
    public static final String EXTRA_NEW_ADDRESS_FROM_CHECKOUT = "EXTRA_NEW_ADDRESS_FROM_CHECKOUT";

    /**
     * Result codes passed to setResult. Each is sent with the address under KEY_ADDRESS.
     */
    public static final int RESULT_ADDED = 1;
    public static final int RESULT_UPDATED = 2;
    public static final int RESULT_DELETED = 3;

    public static final String EXTRA_DELIVERY = "EXTRA_DELIVERY";

    private CartController cartController;
    private AddressController addressController;

    private boolean isCheckout;
    private boolean isNewAddCheckout;
    private boolean isRegionFlow = false;

    /**
     * True when either checkout flag is set. It gates the per-field fill tracking wired in
     * setLazyListeners.
     */
    private boolean trackCheckoutEvents;

    private TrackingUtils trackingUtils;

    /**
     * The single model shared by the whole screen: loadAddress reads it, setupAddress sets its
     * country, onSubmit overwrites it from the form, and the menu and delete code read its id. It
     * is never null after onCreate.
     */
    private AddressViewModel address;
    private ActivityEditAddressBinding binding;
    /**
     * Passed to controller calls and called from onActivityResult. It hides the loading state and
     * re-enables the submit button.
     */
    private AskLoginOnSessionExpired.DismissListener askDismissListener;

    private MenuItem removeItem = null;

    private CartModel cartViewModel;

    /**
     * Sends the local "RegisterAddress" broadcast so listeners in this process can react, opens
     * delivery, then finishes so Back does not return to this form.
     */
    public void goDelivery() {
        Intent intent = new Intent("RegisterAddress");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Intent intentDelivery = new Intent(this, CheckoutDeliveryActivity.class);
        startActivity(intentDelivery);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        askDismissListener = () -> hideLoadingAndEnableButton();

        trackingUtils = TrackingUtils.Companion.newInstance(this, getFirebaseAnalytics());

        // With no extras every flag stays false and the screen falls through to add mode below.
        final Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            isCheckout = bundle.getBoolean(EXTRA_FROM_CHECKOUT, false);
            isNewAddCheckout = bundle.getBoolean(EXTRA_NEW_ADDRESS_FROM_CHECKOUT, false);
            trackCheckoutEvents = isCheckout || isNewAddCheckout;

            // Presence is checked with get before getParcelable. A present address switches the
            // screen to edit mode.
            if (bundle.get(KEY_ADDRESS) != null) {
                address = bundle.getParcelable(KEY_ADDRESS);
                setActionBarTitle(getText(R.string.edit_address));
                binding.btnAddAddress.setTitle(R.string.button_action_save,
                        R.string.button_entity_edit);
            }
            // Read with a literal key, not one of the constants above.
            isRegionFlow = bundle.getBoolean("REGION_FLOW_ACTIVE", false);
        }

        // Reached when there are no extras or no address extra. A blank model is used so later
        // code never sees null.
        if (address == null) {
            address = new AddressViewModel();
            setActionBarTitle(getText(R.string.add_address));
            binding.btnAddAddress.setTitle(R.string.button_action_add, R.string.button_entity_address);
        }

        // Checkout overrides whichever title and button text were set above, even when an address
        // was passed.
        if (isCheckout) {
            setActionBarTitle(getText(R.string.add_address));
            binding.btnAddAddress.setTitle(R.string.go_to, R.string.address_end, true);
        }

        addressController = new AddressController();
        cartController = new CartController();

        // The order matters. The mask is added first so the postal code set by loadAddress is
        // formatted. The watchers from setListeners are attached before loadAddress, so its
        // setText calls re-run toggleSaveButton: an edited address with all required fields ends
        // with the button enabled, while a blank one stays disabled.
        setMasks();

        setListeners();

        binding.btnAddAddress.setEnabled(false);

        loadAddress();

        // Attached after loadAddress so the initial postal code does not trigger a lookup or
        // fill-tracking events.
        setLazyListeners();

        StatesAdapter statesAdapter = new StatesAdapter(this);

        binding.edtRegisterAddressState.setAdapter(statesAdapter);

        cartViewModel = SessionManager.getInstance(this).getCart();

        // Runs last, so the postal code it sets also passes through the lookup watcher and the
        // button check added above.
        setupRegion();
    }

    private void setLazyListeners() {
        binding.edtRegisterAddressPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 9 is the full masked length: "#####-###" is five digits, a hyphen and three
                // digits. Any shorter or longer text re-enables city and state so the user can
                // type them, undoing a lock set by setupAddress.
                if (s.length() == 9) {
                    addressController.getAddressByCEP(s.toString(), EditAddress.this, new ServerCallback.BackResolvedAddress() {
                        @Override
                        public void onSuccess(ResolvedAddress resolvedAddress) {
                            setupAddress(resolvedAddress);
                        }

                        @Override
                        public void onFailure(@NonNull AppError error) {
                            binding.tilRegisterAddressCity.setEnabled(true);
                            binding.tilRegisterAddressState.setEnabled(true);
                        }
                    });
                } else {
                    binding.tilRegisterAddressCity.setEnabled(true);
                    binding.tilRegisterAddressState.setEnabled(true);
                }
                // Needed here because the postal code is not among the fields watched by
                // setListeners, yet toggleSaveButton requires it.
                toggleSaveButton();
            }
        });

        if (trackCheckoutEvents) {
            // Pairs each form field with the tracking field it reports. The double-brace
            // initializer builds an anonymous ArrayList subclass.
            List<Pair<? extends EditText, FillCheckoutItemField>> trackingFields =
                    new ArrayList<Pair<? extends EditText, FillCheckoutItemField>>() {{
                        add(new Pair<>(binding.edtRegisterAddressReceiverName,
                                FillCheckoutItemField.RECIPIENT_NAME));
                        add(new Pair<>(binding.edtRegisterAddressStreet,
                                FillCheckoutItemField.ADDRESS_NAME));
                        add(new Pair<>(binding.edtRegisterAddressNumber,
                                FillCheckoutItemField.ADDRESS_NUMBER));
                        add(new Pair<>(binding.edtRegisterAddressComplement,
                                FillCheckoutItemField.ADDRESS_COMPLEMENT));
                        add(new Pair<>(binding.edtRegisterAddressNeighborhood,
                                FillCheckoutItemField.ADDRESS_NEIGHBORHOOD));
                        add(new Pair<>(binding.edtRegisterAddressCity,
                                FillCheckoutItemField.ADDRESS_CITY));
                        add(new Pair<>(binding.edtRegisterAddressState,
                                FillCheckoutItemField.ADDRESS_STATE));
                        add(new Pair<>(binding.edtRegisterAddressPostalCode,
                                FillCheckoutItemField.POSTAL_CODE));
                    }};

            for (Pair<? extends EditText, FillCheckoutItemField> field : trackingFields) {
                // One watcher per field serves as both text and focus listener. It fires the
                // tracking call for that field's FillCheckoutItemField.
                OnTextFilledWatcher onTextFilledListener =
                        new OnTextFilledWatcher(() -> {
                            trackingUtils.trackFillCheckoutField(field.getSecond());
                            return null;
                        });

                field.getFirst().addTextChangedListener(onTextFilledListener);
                // This replaces any focus listener set earlier on these fields.
                field.getFirst().setOnFocusChangeListener(onTextFilledListener);
            }
        }
    }

    /**
     * Runs only in the region flow with a non-empty stored region postal code. It forces the
     * address to be the main one by checking the box and hiding it, then fills the postal code and
     * looks it up.
     */
    private void setupRegion() {
        if (isRegionFlow && getSession().getRegionCep() != null && !getSession().getRegionCep().isEmpty()) {
            binding.cbMainAddress.setChecked(true);
            binding.cbMainAddressContainer.setVisibility(View.GONE);
            binding.edtRegisterAddressPostalCode.setText(getSession().getRegionCep().toString());
            getAddressByCEP(getSession().getRegionCep().toString());
        }
    }

    /**
     * Fills the form from a lookup result. Country has no field and goes straight into the model.
     */
    private void setupAddress(ResolvedAddress resolvedAddress) {
        binding.edtRegisterAddressStreet.setText(resolvedAddress.getStreet());
        binding.edtRegisterAddressNeighborhood.setText(resolvedAddress.getNeighborhood());
        binding.edtRegisterAddressCity.setText(resolvedAddress.getCity());
        // The false argument keeps the state dropdown from filtering or opening on this
        // programmatic text.
        binding.edtRegisterAddressState.setText(resolvedAddress.getState(), false);
        address.setCountry(resolvedAddress.getCountry());

        // City and state are locked only when the lookup returned a value. An empty value leaves
        // the field's enabled state as it was.
        if (resolvedAddress.getCity() != null && !resolvedAddress.getCity().isEmpty()) {
            binding.tilRegisterAddressCity.setEnabled(false);
        }

        if (resolvedAddress.getState() != null && !resolvedAddress.getState().isEmpty()) {
            binding.tilRegisterAddressState.setEnabled(false);
        }
    }

    /**
     * Same callbacks as the postal-code watcher, used when the code is set programmatically by
     * setupRegion.
     */
    private void getAddressByCEP(String postalCode) {
        addressController.getAddressByCEP(postalCode, this, new ServerCallback.BackResolvedAddress() {
            @Override
            public void onSuccess(ResolvedAddress resolvedAddress) {
                setupAddress(resolvedAddress);
            }

            @Override
            public void onFailure(@NonNull AppError error) {
                binding.tilRegisterAddressCity.setEnabled(true);
                binding.tilRegisterAddressState.setEnabled(true);
            }
        });

    }

    private void setListeners() {
        // A single watcher instance is shared by five fields. Complement and state are not watched
        // because toggleSaveButton does not require them.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                toggleSaveButton();
            }
        };
        binding.edtRegisterAddressReceiverName.addTextChangedListener(textWatcher);
        binding.edtRegisterAddressStreet.addTextChangedListener(textWatcher);
        binding.edtRegisterAddressNumber.addTextChangedListener(textWatcher);
        binding.edtRegisterAddressNeighborhood.addTextChangedListener(textWatcher);
        binding.edtRegisterAddressCity.addTextChangedListener(textWatcher);
        // Submission goes through the debounce helper with a zero interval, through the
        // Unit-returning adapter onSubmitClick.
        DebouncingOnClickListenerKt.setDebounceClick(binding.btnAddAddress, 0L, this::onSubmitClick);
    }

    /**
     * The button is enabled only when receiver, postal code, street, number, neighborhood and city
     * are all non-empty. State is not checked here, though validateFields checks it on submit.
     */
    private void toggleSaveButton() {
        if (binding.edtRegisterAddressReceiverName.getText().toString().isEmpty() ||
                binding.edtRegisterAddressPostalCode.getText().toString().isEmpty() ||
                binding.edtRegisterAddressStreet.getText().toString().isEmpty() ||
                binding.edtRegisterAddressNumber.getText().toString().isEmpty() ||
                binding.edtRegisterAddressNeighborhood.getText().toString().isEmpty() ||
                binding.edtRegisterAddressCity.getText().toString().isEmpty()) {
            binding.btnAddAddress.setEnabled(false);
        } else {
            binding.btnAddAddress.setEnabled(true);
        }
    }

    /**
     * Copies every model field into the form.
     */
    public void loadAddress() {
        binding.edtRegisterAddressReceiverName.setText(address.getReceiverName());
        binding.edtRegisterAddressPostalCode.setText(address.getPostalCode());
        binding.edtRegisterAddressStreet.setText(address.getStreet());
        binding.edtRegisterAddressNumber.setText(address.getNumber());
        binding.edtRegisterAddressComplement.setText(address.getComplement());
        binding.edtRegisterAddressNeighborhood.setText(address.getNeighborhood());
        binding.edtRegisterAddressCity.setText(address.getCity());
        binding.edtRegisterAddressState.setText(address.getState(), false);
        // The listener is cleared before setChecked so restoring the saved flag cannot trigger a
        // check-change handler.
        binding.cbMainAddress.setOnCheckedChangeListener(null);
        binding.cbMainAddress.setChecked(address.getSelected());
    }

    /**
     * Adapts onSubmit to the Kotlin click callback, which expects Unit back.
     */
    private Unit onSubmitClick(View view) {
        onSubmit();
        return Unit.INSTANCE;
    }

    private void onSubmit() {
        // The button is disabled right away to block a second submit. Each failure callback below
        // re-enables it.
        if (validateFields()) {
            binding.btnAddAddress.setEnabled(false);
            address.setReceiverName(binding.edtRegisterAddressReceiverName.getText().toString());
            // The address type is always "residential", whatever the form holds.
            address.setAddressType("residential");
            address.setPostalCode(binding.edtRegisterAddressPostalCode.getText().toString());
            address.setStreet(binding.edtRegisterAddressStreet.getText().toString());
            address.setNumber(binding.edtRegisterAddressNumber.getText().toString());
            address.setComplement(binding.edtRegisterAddressComplement.getText().toString());
            address.setNeighborhood(binding.edtRegisterAddressNeighborhood.getText().toString());
            address.setCity(binding.edtRegisterAddressCity.getText().toString());
            address.setState(binding.edtRegisterAddressState.getText().toString());
            // An address added from checkout is always marked selected, whatever the checkbox
            // says.
            address.setSelected(binding.cbMainAddress.isChecked() || isNewAddCheckout);
            // Checkout-new and region flows always save as new and then attach to the cart with no
            // callback. saveAddressCart and onAddressCartSaved then decide between delivery, going
            // back, or showing an error.
            if (isNewAddCheckout || isRegionFlow) {
                showLoading();
                addressController.saveAddress(askDismissListener, this, address, new ServerCallback.BackAddress() {
                    @Override
                    public void onSuccess(AddressViewModel addressViewModel) {
                        // The server's id and name are copied into the shared field because
                        // saveAddressCart sends that field to the cart, not the returned model.
                        address.setAddressId(addressViewModel.getAddressId());
                        address.setAddressName(addressViewModel.getAddressName());
                        saveAddressCart(addressViewModel.getAddressId(), null);

                    }

                    @Override
                    public void onFailure(@NonNull AppError error) {
                        hideLoading();

                        showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                        binding.btnAddAddress.setEnabled(true);
                    }
                });

            } else {
                showLoading();
                // An empty id means the address was never stored, so it is created. Otherwise the
                // existing record is updated.
                if (TextUtils.isEmpty(address.getAddressId())) {

                    addressController.saveAddress(askDismissListener, this, address, new ServerCallback.BackAddress() {
                        @Override
                        public void onSuccess(AddressViewModel addressViewModel) {

                            // Only an address the server reports as selected is attached to the
                            // cart. An unselected one finishes with RESULT_ADDED straight away.
                            if (addressViewModel.getSelected()) {
                                saveAddressCart(addressViewModel.getAddressId(), new ServerCallback.BackAddress() {
                                    @Override
                                    public void onSuccess(AddressViewModel addressViewModel) {
                                        hideLoading();
                                        setResult(RESULT_ADDED, new Intent().putExtra(KEY_ADDRESS, (Parcelable) addressViewModel));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(@NonNull AppError error) {
                                        hideLoading();
                                        showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                                        binding.btnAddAddress.setEnabled(true);
                                    }
                                });
                            } else {
                                hideLoading();
                                setResult(RESULT_ADDED, new Intent().putExtra(KEY_ADDRESS, (Parcelable) addressViewModel));
                                finish();
                            }

                        }

                        @Override
                        public void onFailure(@NonNull AppError error) {
                            hideLoading();

                            showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                            binding.btnAddAddress.setEnabled(true);
                        }

                    });
                } else {
                    addressController.updateAddress(askDismissListener, address.getAddressId(), this, address, new ServerCallback.BackAddress() {
                        @Override
                        public void onSuccess(AddressViewModel addressViewModel) {
                            // Same branching as the add path, but the result code is
                            // RESULT_UPDATED.
                            if (addressViewModel.getSelected()) {
                                saveAddressCart(addressViewModel.getAddressId(), new ServerCallback.BackAddress() {
                                    @Override
                                    public void onSuccess(AddressViewModel addressViewModel) {
                                        setResult(RESULT_UPDATED, new Intent().putExtra(KEY_ADDRESS, (Parcelable) addressViewModel));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(@NonNull AppError error) {
                                        hideLoading();
                                        showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                                        binding.btnAddAddress.setEnabled(true);
                                    }
                                });
                            } else {
                                setResult(RESULT_UPDATED, new Intent().putExtra(KEY_ADDRESS, (Parcelable) addressViewModel));
                                finish();
                            }

                        }

                        @Override
                        public void onFailure(@NonNull AppError error) {
                            hideLoading();

                            showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                            binding.btnAddAddress.setEnabled(true);
                        }
                    });
                }
            }

        }
    }

    /**
     * Attaches the address to the cart only when the session cart has a non-empty order form id.
     * Without one it goes straight to onAddressCartSaved. A non-null saveCallback receives the
     * outcome. With a null callback, onAddressCartSaved decides the next screen on success, and on
     * failure checkout and region flows still move on to delivery while other flows show an error.
     */
    private void saveAddressCart(String addressId, ServerCallback.BackAddress saveCallback) {
        CartModel cart = SessionManager.getInstance(this).getCart();
        if (cart.getOrderFormId() != null && !cart.getOrderFormId().isEmpty()) {
            // The last postal code is stored before the cart call, so it is kept even if that call
            // fails.
            SessionManager.getInstance(this).setLastPostalCode(
                    binding.edtRegisterAddressPostalCode.getText().toString());
            cartController.saveAddress(this, true, address, new ServerCallback.BackCheckout() {
                @Override
                public void onSuccess(List<CheckoutItemViewModel> shouldRequestTaxes, @Nullable String taxesAppState) {
                    // The cached address list is updated before the callback runs, so the next
                    // screen sees the new selection.
                    updateSelectedAddressInCache(addressId);
                    onAddressCartSaved(saveCallback);
                }

                @Override
                public void onFailure(@NonNull AppError error) {
                    if (saveCallback != null) {
                        saveCallback.onFailure(error);
                    } else if (isCheckout || isRegionFlow) {
                        goDelivery();
                    } else {
                        showErrorMessage(binding.edtRegisterAddressReceiverName, error);

                    }
                }
            });
        } else {
            onAddressCartSaved(saveCallback);
        }
    }

    /**
     * Three endings: hand the address field to the caller's callback, go to delivery in checkout
     * or region flows, or otherwise broadcast "RegisterAddress" and go back.
     */
    private void onAddressCartSaved(ServerCallback.BackAddress saveCallback) {
        if (saveCallback != null) {
            saveCallback.onSuccess(address);
        } else if (isCheckout || isRegionFlow) {
            goDelivery();
        } else {
            Intent intent = new Intent("RegisterAddress");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            onBackPressed();
        }
    }

    /**
     * Clears the selected flag on every cached address, then sets it on each one whose id matches.
     * For ids [A, B, C] and addressId B the flags become [false, true, false]. An empty cache is
     * left unchanged. The list is written back to the session so the change persists.
     */
    private void updateSelectedAddressInCache(String addressId) {
        List<AddressViewModel> addressForUser = SessionManager.getInstance(this).getListAddressViewModel();
        if (!addressForUser.isEmpty()) {
            int size = addressForUser.size();
            for (int i = 0; i < size; i++) {
                addressForUser.get(i).setSelected(false);
                if (addressId.equals(addressForUser.get(i).getAddressId())) {
                    addressForUser.get(i).setSelected(true);
                }
            }

            SessionManager.getInstance(this).setListAddressViewModel(addressForUser);
        }
    }

    /**
     * Package-private so the dismiss listener lambda and onActivityResult can reset the screen
     * after an interrupted request.
     */
    void hideLoadingAndEnableButton() {
        hideLoading();
        binding.btnAddAddress.setEnabled(true);
    }

    private void setMasks() {
        // The mask formats typed digits into the 9-character pattern that the lookup watcher waits
        // for.
        MaskEditTextChangedListener maskEditTextChangedListener = new MaskEditTextChangedListener("#####-###", binding.edtRegisterAddressPostalCode);
        binding.edtRegisterAddressPostalCode.addTextChangedListener(maskEditTextChangedListener);
    }

    /**
     * Every validator runs even after one fails, so each input layout is checked in a single pass.
     * The result is true only if all seven pass.
     */
    private boolean validateFields() {
        boolean isValid = true;

        if (!Validator.isValidText(binding.tilRegisterAddressState)) {
            isValid = false;
        }
        if (!Validator.isValidText(binding.tilRegisterAddressCity)) {
            isValid = false;
        }
        if (!Validator.isValidText(binding.tilRegisterAddressReceiverName)) {
            isValid = false;
        }
        if (!Validator.isValidCEP(binding.tilRegisterAddressPostalCode, true)) {
            isValid = false;
        }
        if (!Validator.isValidText(binding.tilRegisterAddressStreet)) {
            isValid = false;
        }
        if (!Validator.isValidNumeric(binding.tilRegisterAddressNumber, true)) {
            isValid = false;
        }

        if (!Validator.isValidText(binding.tilRegisterAddressNeighborhood)) {
            isValid = false;
        }

        return isValid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated only when editing a stored address or in checkout. A brand-new
        // address outside checkout gets no delete option.
        if (!TextUtils.isEmpty(address.getAddressId()) || isCheckout) {
            getMenuInflater().inflate(R.menu.menu_address, menu);
            // Checkout hides delete and shows the progress item.
            if (isCheckout) {
                menu.findItem(R.id.delete_address).setVisible(false);
                menu.findItem(R.id.progress).setVisible(true);
            } else {
                // In this branch isCheckout is false, so delete is always shown and progress
                // hidden.
                menu.findItem(R.id.delete_address).setVisible(!isCheckout);
                menu.findItem(R.id.progress).setVisible(false);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The delete confirmation is a bottom sheet. Only the right button starts the
            // deletion.
            case R.id.delete_address:
                // Kept so onActivityResult can turn the item back on after a session-expired result.
                removeItem = item;

                CABottomSheetDialogFragment dialog = new CABottomSheetDialogFragment.Builder()
                        .title(getString(R.string.address_remove_title))
                        .content(getString(R.string.address_remove_content))
                        .left(getString(R.string.cancel))
                        .right(getString(R.string.ok_confirm))
                        .listener(new CABottomSheetDialogFragment.CABottomSheetDialogListener() {
                            @Override
                            public void onCancelOrDismiss(BottomSheetDialogFragment dialog) {

                            }

                            @Override
                            public void onRightButtonClicked(BottomSheetDialogFragment dialog) {
                                // The item and the submit button are disabled while the delete
                                // request runs. Each outcome, including the dismiss path,
                                // re-enables the item.
                                item.setEnabled(false);
                                binding.btnAddAddress.setEnabled(false);
                                dialog.dismiss();
                                // The first lambda is given to the controller as a dismiss
                                // listener. It resets the loading state through askDismissListener
                                // and re-enables the item.
                                addressController.deleteAddress(() -> {
                                    askDismissListener.onDismiss();
                                    item.setEnabled(true);
                                }, address.getAddressId(), EditAddress.this, new ServerCallback.Back() {
                                    @Override
                                    public void onSuccess() {
                                        // The deleted address goes back to the caller so it can
                                        // drop that entry.
                                        setResult(RESULT_DELETED, new Intent().putExtra(KEY_ADDRESS, (Parcelable) address));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        showErrorMessage(binding.edtRegisterAddressReceiverName, error);
                                        binding.btnAddAddress.setEnabled(true);
                                        item.setEnabled(true);
                                    }
                                });
                            }

                            @Override
                            public void onLeftButtonClicked(BottomSheetDialogFragment dialog) {
                                dialog.dismiss();
                            }
                        }).build();

                dialog.show(this.getSupportFragmentManager(), "Dialog");

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SESSION_EXPIRED_REQUEST_CODE is handled here. It resets the loading state and
        // re-enables the remove item whatever the result. The keyboard is closed only on RESULT_OK.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE) {
            askDismissListener.onDismiss();
            if (removeItem != null) {
                removeItem.setEnabled(true);
            }
            if (resultCode == RESULT_OK) {
                closeKeyboard();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In the region flow Back opens the cart and finishes instead of returning to the previous
        // screen. This also applies to the home button and any other call of onBackPressed.
        if (isRegionFlow) {
            IntentUtils.openCart(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
