/*
 * Persists app session state (tokens, carts, checkout data, region, store lists and many flags) as
 * key/value entries in two SharedPreferences files. Gson turns objects into JSON strings and back;
 * a few entries live in Hawk and a few only in memory. One lazily created singleton owns a single
 * Editor per file, so every setter stages its change on that shared editor, and the next commit or
 * apply writes everything staged. Credentials, fingerprint data and the user model are handed to
 * an injected core session manager and user data source. The key_is_self_checkout flag routes
 * cart, bag-count and summary calls between main and self-checkout entries, and logoutUser chains
 * most of the clear methods.
 */
package com.cysario.appcea.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import br.com.pelnenia.appb2c.data.util.GsonUtil;
import br.com.pelnenia.core.session.domain.model.SessionTokens;
import br.com.pelnenia.core.session.migration.MigrationHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cysario.appcea.data.authV2.security.accessToken.exception.InvalidGuidFormatException;
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController;
import com.cysario.appcea.domian.model.AddressViewModel;
import com.cysario.appcea.domian.model.CardViewModel;
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel;
import com.cysario.appcea.domian.model.ShippingDeliveryBySellerViewModel;
import com.cysario.appcea.domian.model.StoreShippingViewModel;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.domian.model.cart.CartItemModel;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel;
import com.cysario.appcea.domian.model.checkout.address.CheckoutAddressViewModel;
import com.cysario.appcea.domian.model.detail.Item;
import com.cysario.appcea.domian.model.detail.ProductDetail;
import com.cysario.appcea.domian.model.loyalty.Loyalty;
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel;
import com.cysario.appcea.domian.model.pickup.PickupStore;
import com.cysario.appcea.domian.model.wishlist.Wishlist;
import com.cysario.appcea.domian.model.wishlist.WishlistResponse;
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusData;
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerWideClosableItemRegister;
import com.cysario.appcea.refactoring.feature.region.data.model.AddressItem;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher;
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository;
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO;
import com.cysario.appcea.util.cartReminder.CartReminderModel;
import com.cysario.appcea.util.smartPush.domains.SmartPushStoreModel;
import com.cysario.appcea.util.tracking.TrackingParams;
import com.cysario.domain.entity.quizz.QuizzFieldResult;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class SessionManager {
    private static final String KEY_POSTALCODE_HIDE = "KEY_POSTALCODE_HIDE";
    /**
     * Name of the main preferences file that backs almost every getter and setter here.
     */
    private static final String preferencesName = "CeASession";
    /**
     * Separate file for getAnyData, setAnyData and the internet-error flag. clearAnyData wipes
     * this whole file and leaves the main file untouched.
     */
    private static final String preferencesGamificationName = "GamificationCeASession";

    /**
     * Holds the singleton once getInstance has run. getCurrentInstance reads it without locking or
     * creating it.
     */
    private static SessionManager sessionManagerInstance;
    private static String TAG = "SessionManager";
    private static final String KEY_LAST_REGION_CEP = "KEY_LAST_REGION_CEP";

    /**
     * Koin Lazy handles resolve their dependency on the first getValue call. The constructor's
     * migration call is therefore the first use of migrationHelper, while the other two resolve
     * when a delegating method first runs.
     */
    private final Lazy<br.com.pelnenia.core.session.SessionManager> sessionManager = KoinJavaComponent.inject(br.com.pelnenia.core.session.SessionManager.class);
    private final Lazy<UserDataSource> userDataSource = KoinJavaComponent.inject(UserDataSource.class);
    private final Lazy<MigrationHelper> migrationHelper = KoinJavaComponent.inject(MigrationHelper.class);

    public AppCompatActivity lastActivity = null;
    private SharedPreferences preferences, preferencesGamification;
    private SharedPreferences.Editor editor, editorGamification;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so both files are opened private to this app.
     */
    private int privateMode = 0;
    /**
     * preSale and the wishlist fields below live only in memory and are lost when the process
     * restarts. clearWishlist resets wishlist, wantsWishlist and signInForWishlist.
     */
    private boolean preSale;
    private WishlistResponse wishlist;
    private boolean wantsWishlist;
    private boolean signInForWishlist;
    private Context mContext;
    /**
     * Supplies the wishlist while logged out and is cleared by clearWishlist during logout.
     */
    private Lazy<PendingWishlistRepository> pendingWishlistRepository = KoinJavaComponent.inject(PendingWishlistRepository.class);
    public boolean newPromoterCodeSaved = false;

    /**
     * Memory-only value; it stays null until setClickoutId runs in this process.
     */
    private String clickoutId;

    /**
     * Returns the singleton without creating it, so it is null if no getInstance call has happened
     * yet in this process.
     */
    @Deprecated
    public static SessionManager getCurrentInstance() {
        return sessionManagerInstance;
    }

    /**
     * Synchronized so two threads calling it for the first time cannot build two instances. Only
     * the application context is kept, so no Activity is retained, and the context argument of
     * later calls is ignored.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (sessionManagerInstance == null) {
            sessionManagerInstance = new SessionManager(context.getApplicationContext());
        }

        return sessionManagerInstance;
    }

    /**
     * Runs once per process through getInstance. Both files are opened, and one editor per file is
     * created here and reused by every setter for the object's whole life.
     */
    private SessionManager(Context context) {
        preferences = context.getSharedPreferences(preferencesName, privateMode);
        preferencesGamification = context.getSharedPreferences(preferencesGamificationName, privateMode);
        editor = preferences.edit();
        editorGamification = preferencesGamification.edit();
        mContext = context;

        // Migration runs before legacy removal so old values can be copied out before their keys
        // are dropped. Swapping these two calls would delete data before it is migrated.
        migrationHelper.getValue().migratePreferences();
        migrationHelper.getValue().removeLegacyPreferences(preferences);
    }

    public void setAppKey(String appKey) {
        editor.putString("appkey", appKey);
        // commit writes to disk synchronously and returns success, while apply (used elsewhere)
        // writes in the background. Both update the in-memory map at once, so a following getter
        // sees the new value either way.
        editor.commit();
        Log.d(TAG, "App Key session modified!");
    }

    public String getAppKey() {
        return preferences.getString("appkey", "");
    }

    public String getAppVersion() {
        return preferences.getString("appVersion", "");
    }

    public void setAppVersion(String version) {
        editor.putString("appVersion", version);
        editor.commit();
        Log.d(TAG, "App version session modified!");
    }

    public String getAppVersionCode() {
        return preferences.getString("buildVersion", "");
    }

    public void setAppVersionCode(String buildVersion) {
        editor.putString("buildVersion", buildVersion).apply();
    }

    /**
     * Defaults to true until setFirstAccess stores false. No method here sets it back to true.
     */
    public boolean isFirstAccess() {
        return preferences.getBoolean("access", true);
    }

    public void setFirstAccess() {
        editor.putBoolean("access", false);
        editor.commit();
        Log.d(TAG, "User first session saved!");
    }

    /**
     * Removes only the legacy "token" key from the main file and leaves the core session
     * untouched. getToken calls this when the stored token is not GUID-shaped.
     */
    @Deprecated
    public void clearToken() {
        editor.remove("token");
        editor.apply();
    }

    @Deprecated
    public void setToken(String token) throws InvalidGuidFormatException {

        // Only a GUID-shaped token is accepted. It initializes the core session with the access
        // token alone, passing null for the other four values.
        if (Validator.isValidGuid(token)) {

            sessionManager.getValue().init(
                    token,
                    null,
                    null,
                    null,
                    null
            );

        } else {
            // On a non-GUID token nothing is stored, and the caller must handle the checked
            // exception.
            throw new InvalidGuidFormatException();
        }
    }

    /**
     * Version-one token under key_token, kept apart from the V2 keys. Returns "" when nothing is
     * stored.
     */
    public String getAccessToken() {
        return preferences.getString("key_token", "");
    }

    public void setAccessToken(@NotNull String token) {
        editor.putString("key_token", token);
        editor.commit();
    }

    public String getAccessTokenV2() {
        return preferences.getString("key_token_v2", "");
    }

    public void setAccessTokenV2(@NotNull String token) {
        editor.putString("key_token_v2", token);
        editor.commit();
    }

    /**
     * Removes the three V2 entries and keeps the version-one keys. The first commit also writes
     * any change still staged on the shared editor.
     */
    public void clearAccessTokenV2() {
        editor.remove("key_token_v2").commit();
        editor.remove("key_token_expiration_v2").commit();
        editor.remove("key_token_saved_in_v2").commit();
    }

    /**
     * -1 is the sentinel for never saved. The V2 variant and both expiration getters use the same
     * default.
     */
    public long getTokenSavedIn() {
        return preferences.getLong("key_token_saved_in",-1);
    }

    public void setTokenSavedIn(@NotNull long tokenSavedIn) {
        editor.putLong("key_token_saved_in",tokenSavedIn);
        editor.commit();
    }

    public long getTokenSavedInV2() {
        return preferences.getLong("key_token_saved_in_v2",-1);
    }

    public void setTokenSavedInV2(@NotNull long tokenSavedIn) {
        editor.putLong("key_token_saved_in_v2",tokenSavedIn);
        editor.commit();
    }

    public int getTokenExpiration() {
        return preferences.getInt("key_token_expiration",-1);
    }

    public void setTokenExpiration(@NotNull int tokenExpiration) {
        editor.putInt("key_token_expiration",tokenExpiration);
        editor.commit();
    }

    public int getTokenExpirationV2() {
        return preferences.getInt("key_token_expiration_v2",-1);
    }

    public void setTokenExpirationV2(@NotNull int tokenExpiration) {
        editor.putInt("key_token_expiration_v2",tokenExpiration);
        editor.commit();
    }

    @Deprecated
    public String getToken() {

        // The token comes from the core session, not from the key_token entry of this file.
        SessionTokens sessionTokens = sessionManager.getValue().getSessionTokens();
        String token = "";

        // With no session tokens the result is ""; if the stored access token is not GUID-shaped,
        // the legacy key is cleared and "" is returned too.
        if (sessionTokens != null){
            if (Validator.isValidGuid(sessionTokens.getAccessToken().getToken())) {
                token = sessionTokens.getAccessToken().getToken();
            } else {
                clearToken();
            }
        }

        return token;
    }

    @Deprecated
    public String getPasswordOrEmpty() {
        // A null password from the core session is mapped to "" so callers never see null.
        String password = sessionManager.getValue().getPassword();
        return password != null ? password : "";
    }

    public String getDeviceToken() {
        // Defaults to null, unlike most string getters here, which default to "".
        return preferences.getString("DeviceToken", null);
    }

    public void setDeviceToken(String token) {
        editor.putString("DeviceToken", token);
        editor.apply();
    }

    public void removeDeviceToken() {
        editor.remove("DeviceToken");
        editor.apply();
    }

    public String getDeviceGUID() {
        // A fresh random UUID is made on every call, but it is saved only when no GUID exists yet.
        // From then on the saved value is returned, so the result stays stable until the
        // preference is removed.
        String guid = UUID.randomUUID().toString();
        String savedGuid = preferences.getString("key_device_guid", null);
        if (savedGuid == null) {
            Log.i(TAG, "GUID was not found, saving GUID with value " + savedGuid);
            editor.putString("key_device_guid", guid);
            editor.apply();
        } else {
            guid = savedGuid;
        }
        return guid;
    }

    public String getSnsTopic() {
        return preferences.getString("SNSTopic", null);
    }

    public void setSnsTopic(String snsTopic) {
        editor.putString("SNSTopic", snsTopic);
        editor.apply();
    }

    public void removeSnsTopic() {
        editor.remove("SNSTopic");
        editor.apply();
    }

    /**
     * Reads the main cart even while self-checkout is active. It flips the routing flag to false,
     * reads, then restores the old value. Each flip is committed, so code reading the flag between
     * the two commits sees false.
     */
    public CartModel getMainCart() {

        boolean isSelfCheckout = isSelfCheckout();
        setSelfCheckout(false);
        CartModel currentCart = getCart();
        setSelfCheckout(isSelfCheckout);

        return currentCart;
    }

    public CartModel getCart() {

        // In self-checkout mode this returns the self-checkout cart, which may be null. Otherwise
        // the result is never null.
        if (isSelfCheckout()) return getCartSelfCheckout();
        Gson gson = new Gson();
        String cartJson = preferences.getString("bag", "");
        CartModel cartModel = gson.fromJson(cartJson, CartModel.class);
        // Gson returns null for an empty string and for the literal "null" that setCart(null)
        // writes, so a cleared or missing bag yields an empty CartModel.
        if (cartModel == null)
            cartModel = new CartModel();

        // hasDiscount is only ever switched on here. For example, a discounts value of 5.0 sets it
        // true, while 0 leaves the deserialized value as it was.
        if (cartModel.getTotalizers() != null && cartModel.getTotalizers().getDiscountsValue() > 0)
            cartModel.setHasDiscount(true);
        return cartModel;
    }

    public CartModel getCartSelfCheckout() {
        Gson gson = new Gson();
        String cartJson = preferences.getString("bag_self_checkout", "");
        CartModel cartModel = gson.fromJson(cartJson, CartModel.class);
        // Unlike getCart, there is no empty-cart fallback, so a missing or cleared entry returns
        // null.
        if (cartModel != null && cartModel.getTotalizers() != null && cartModel.getTotalizers().getDiscountsValue() > 0)
            cartModel.setHasDiscount(true);
        return cartModel;
    }

    public List<SmartPushStoreModel> getSmartPushStores() {
        Gson gson = new Gson();
        // Same key that setStoreViewModels writes, so this list and getStoreViewModels read the
        // same JSON as different types.
        String json = preferences.getString("key_smart_push_stores", "");
        SmartPushStoreModel[] arrayJson = gson.fromJson(json, SmartPushStoreModel[].class);
        List<SmartPushStoreModel> result = new ArrayList<> ();
        // Returns a mutable copy, empty when the entry is absent or holds "null".
        if (arrayJson != null) result = new ArrayList<> (Arrays.asList (arrayJson));
        return result;
    }

    public void setSmartPushStores(List<SmartPushStoreModel> smartPushStores) {
        Gson gson = new Gson();
        String json = gson.toJson(smartPushStores);
        editor.putString("key_smart_push_stores", json);
        editor.apply();
    }

    /**
     * Routes by the self-checkout flag. A null cart is stored as the text "null", which getCart
     * reads back as an empty cart; clearCart relies on this.
     */
    public void setCart(CartModel cartModel) {

        if (isSelfCheckout()) {
            setCartSelfCheckout(cartModel);
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(cartModel);
        editor.putString("bag", json);
        editor.apply();
    }

    public void setCartSelfCheckout(CartModel cartModel) {
        Gson gson = new Gson();
        String json = gson.toJson(cartModel);
        editor.putString("bag_self_checkout", json);
        editor.apply();
    }

    public ArrayList<CardViewModel> getAccountCheckout() {
        Gson gson = new Gson();
        String json = preferences.getString("account", "");
        CardViewModel[] arrayJson = gson.fromJson(json, CardViewModel[].class);
        // An absent entry gives an empty list. Stored entries are de-duplicated on every read.
        if (arrayJson == null) {
            return new ArrayList<>();
        }
        ArrayList<CardViewModel> result = removeDuplicatedAccount(Arrays.asList(arrayJson));

        return result;
    }

    /**
     * Equality comes from CardViewModel.equals and the first occurrence keeps its place, so [A, B,
     * A] becomes [A, B]. A null list returns null instead of an empty list.
     */
    private ArrayList<CardViewModel> removeDuplicatedAccount(List<CardViewModel> cardList){
        ArrayList<CardViewModel> cardArrayList = new ArrayList<CardViewModel>();

        if (cardList != null) {
            for (CardViewModel card : cardList) {
                if(!cardArrayList.contains(card)) cardArrayList.add(card);
            }

            return cardArrayList;
        } else {
            return null;
        }
    }

    public void setAccountCheckout(List<CardViewModel> accountCheckoutViewModels) {
        // A null list stays null and is written as "null", which getAccountCheckout reads back as
        // an empty list.
        accountCheckoutViewModels = removeDuplicatedAccount(accountCheckoutViewModels);
        // The clear commits synchronously before the new JSON is staged and applied, so the old
        // value is gone even if the later apply has not finished.
        clearAccountCheckout();
        Gson gson = new Gson();
        String json = gson.toJson(accountCheckoutViewModels);
        editor.putString("account", json);
        editor.apply();
    }

    public void addAccountCheckout(CardViewModel cardViewModel) {
        // The new card is appended without a duplicate check; a duplicate is dropped on the next
        // getAccountCheckout.
        List<CardViewModel> cards = getAccountCheckout();
        cards.add(cardViewModel);
        Gson gson = new Gson();
        String json = gson.toJson(cards);
        // The list is written back only when the clearing commit reports success. On failure the
        // key has been removed in memory and the card is not saved.
        if (clearAccountCheckout()) {
            editor.putString("account", json);
            editor.apply();
        }
    }

    /**
     * Returns the commit result. The commit also writes every other change still staged on the
     * shared editor.
     */
    public boolean clearAccountCheckout() {
        editor.remove("account");
        return editor.commit();
    }

    public StoreShippingViewModel getStoreShipping() {
        StoreShippingViewModel result = null;
        Gson gson = new Gson();
        String json = preferences.getString("shipping_store", "");
        result = gson.fromJson(json, StoreShippingViewModel.class);
        // Never returns null: a missing entry gives a new StoreShippingViewModel.
        if (result == null)
            result = new StoreShippingViewModel();

        return result;
    }

    public void setStoreShipping(StoreShippingViewModel pickup) {
        Gson gson = new Gson();
        String json = gson.toJson(pickup);
        editor.putString("shipping_store", json);
        editor.apply();
    }

    public ArrayList<ShippingDeliveryBySellerViewModel> getShipping() {
        ShippingDeliveryBySellerViewModel[] shippingList;
        ArrayList<ShippingDeliveryBySellerViewModel> shipping = new ArrayList<>();

        Gson gson = new Gson();
        String json = preferences.getString("shippingList", "");

        // A missing or "null" entry leaves the list empty, and a mutable list is always returned.
        shippingList = gson.fromJson(json, ShippingDeliveryBySellerViewModel[].class);
        if (shippingList != null) {
            shipping.addAll(Arrays.asList(shippingList));
        }

        return shipping;
    }

    public void setShipping(List<ShippingDeliveryBySellerViewModel> shippingList) {
        Gson gson = new Gson();
        String json = gson.toJson(shippingList);
        editor.putString("shippingList", json);
        editor.apply();
    }

    @Deprecated
    public UserViewModel getUser() {
        // User data is read from the injected data source, not from this file.
        return userDataSource.getValue().getUser();
    }

    public String getAnyData(String key) {
        // Reads the gamification file with "" as the default. setAnyData takes its arguments as
        // (data, key).
        return preferencesGamification.getString(key, "");
    }

    @Deprecated
    public void setUser(UserViewModel user) {

        userDataSource.getValue().setUser(user);

    }

    @Deprecated
    public UserData getUserData() {
        // Returns null unless the login flag is set and the stored text is non-empty and not the
        // literal "null" that a null UserData serializes to.
        if (isLoggedIn()) {
            String userData = preferences.getString("KEY_USER_DATA", "");
            if (userData != null && !userData.isEmpty() && !userData.equals("null")) {
                Gson gson = new Gson();
                UserData ud = gson.fromJson(userData, UserData.class);
                // For a tester account, a non-blank forced value from SessionFirebaseManager
                // replaces the document field on the returned object only; the stored JSON is left
                // as it was.
                if(!SessionFirebaseManager.getInstance(mContext).isForceCpf().trim().isEmpty()){
                    if (ud.isTester() != null && ud.isTester()) {
                        ud.setDocumentCrypto(SessionFirebaseManager.getInstance(mContext).isForceCpf());
                    }
                }
                return ud;
            }
        }
        return null;
    }

    @Deprecated
    public void setUserData(UserData userData) {
        // The old entry is removed with a commit before the new JSON is applied. Writing uses
        // GsonUtil's Gson, while getUserData parses with a plain Gson.
        editor.remove("KEY_USER_DATA").commit();
        editor.putString("KEY_USER_DATA", GsonUtil.INSTANCE.getGson().toJson(userData)).apply();
    }

    public void setSessionId(String sessionId) {
        editor.putString("key_session_id", sessionId);
        editor.commit();
    }

    /**
     * Stores "" instead of removing the key, so the next getSessionId builds a new identifier.
     */
    public void clearSessionId() { setSessionId(""); }

    public String getSessionId(){
        String id = preferences.getString("key_session_id", "");
        // An empty id is rebuilt as the device ID followed by the current milliseconds: device ID
        // "abc" at 1000 ms gives "abc1000". With no device ID the result is just the milliseconds.
        // The new id is saved, so it stays stable until cleared.
        if (id.isEmpty()) {
            id = getDeviceID() + System.currentTimeMillis();
            setSessionId(id);
        }
        return id;
    }

    @Deprecated
    public String getEmailOrEmpty() {
        // Workaround: por enquanto considerar uma string vazia quando o valor for null
        String email = sessionManager.getValue().getEmail();
        // A null email from the core session is returned as "".
        return email != null ? email : "";
    }

    @Deprecated
    public void setEmail(String email) {

        sessionManager.getValue().setEmail(email);
        Log.d(TAG, "Email user session modified!");

    }

    public Integer getBagProducts() {
        // Defaults to 0, which also makes isBagVisible return false.
        return preferences.getInt("bagProducts", 0);
    }

    public void setBagProducts(Integer bagProducts) {
        // Ignored in self-checkout mode, so the count only ever reflects the main bag.
        if (!isSelfCheckout()) {
            editor.putInt("bagProducts", bagProducts);
            editor.commit();
            Log.d(TAG, "Bag products session saved!");
        }
    }

    /**
     * Each element is an untyped map for one added product. Gson parses numbers inside such maps
     * as Double.
     */
    public ArrayList<HashMap> getBagProductsMasterCategories() {
        Gson gson = new Gson();
        String json = preferences.getString("key_bag_products_master_categories", "");
        HashMap[] arrayJson = gson.fromJson(json,HashMap[].class);
        ArrayList<HashMap> result = new ArrayList<HashMap>();
        if(arrayJson!= null) {
            result = new ArrayList<HashMap>(Arrays.asList(arrayJson));
        }
        return result;
    }


    /**
     * Same behaviour as setBagProductsMasterCategories, but reads a ProductDetail.
     */
    public void setBagProductsMasterCategoriesOld(ProductDetail skuJson) {

        // Records tracking data only when the product is not already in the flag-selected cart, so
        // it must run before the item is added; afterwards hasItemInCart is true and nothing is
        // recorded.
        if (skuJson != null && !hasItemInCart(skuJson.getId())) {
            List<HashMap> masterCategories = getBagProductsMasterCategories();
            Gson gson = new Gson();

            HashMap map = new HashMap<>();
            map.put(TrackingParams.Companion.getITEM_ID(), skuJson.getId());
            map.put(TrackingParams.Companion.getITEM_MASTER_CATEGORY(), skuJson.getMasterCategory());
            map.put(TrackingParams.Companion.getITEM_CATEGORIES(), skuJson.getUriCategories());
            masterCategories.add(map);

            String json = gson.toJson(masterCategories);

            editor.putString("key_bag_products_master_categories", json);
            editor.apply();
        }
        else if (skuJson == null){
            editor.putString("key_bag_products_master_categories", "");
            editor.apply();
        }
    }

    public void setBagProductsMasterCategories(ProductDetailDTO skuJson) {

        // Appends one map of id, master category and categories for a product that is not yet in
        // the current cart. Calling it after the item is added records nothing.
        if (skuJson != null && !hasItemInCart(skuJson.getId())) {
            List<HashMap> masterCategories = getBagProductsMasterCategories();
            Gson gson = new Gson();

            HashMap map = new HashMap<>();
            map.put(TrackingParams.Companion.getITEM_ID(), skuJson.getId());
            map.put(TrackingParams.Companion.getITEM_MASTER_CATEGORY(), skuJson.getMasterCategory());
            map.put(TrackingParams.Companion.getITEM_CATEGORIES(), skuJson.getUriCategories());
            masterCategories.add(map);

            String json = gson.toJson(masterCategories);

            editor.putString("key_bag_products_master_categories", json);
            editor.apply();
        }
        else if (skuJson == null){
            editor.putString("key_bag_products_master_categories", "");
            editor.apply();
        }
    }

    public boolean hasItemInCart(String externalId){
        // Uses getCart, so the search follows the self-checkout flag. It returns false when the
        // cart has no item list or no item id matches.
        CartModel cart = getCart();
        if(cart.getItems()!=null){
            for (CartItemModel item : cart.getItems()){
                if(item.getItemId().equals(externalId)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPreVenda() {
        // Memory-only flag; it is false after a process restart.
        return this.preSale;
    }

    public void setPreVenda(boolean preSale) {
        this.preSale = preSale;
    }

    public boolean isBagVisible() {
        // Returns false whenever the bag count is 0, regardless of the stored flag. A count of 2
        // with the flag true returns true.
        if(this.getBagProducts()>0){
            return preferences.getBoolean("bagVisible", false);
        }else{
            return false;
        }
    }

    public void setBagVisible(boolean bagVisible) {
        editor.putBoolean("bagVisible", bagVisible);
        editor.commit();
        Log.d(TAG, "Bag visible session saved!");
    }

    public boolean isFirstAccessSelfCheckout() {
        // Defaults to true until setFirstAccessSelfCheckout stores false.
        return preferences.getBoolean("first_access_self_checkout", true);
    }

    public void setFirstAccessSelfCheckout() {
        editor.putBoolean("first_access_self_checkout", false);
        editor.commit();
    }

    public boolean getIsContactKeySetForUser() {
        return preferences.getBoolean("key_is_contact_key_set_for_user", false);
    }

    public void setIsContactKeySetForUser(boolean isContactKeySetForUser) {
        editor.putBoolean("key_is_contact_key_set_for_user", isContactKeySetForUser);
        editor.apply();
    }

    @Deprecated
    public String getFingerprintEmailOrEmpty() {

        String email = sessionManager.getValue().getFingerprintEmail();
        return email != null ? email : "";

    }

    public boolean isFingerPrintLogin() {
        // The fingerprint state is a Boolean that may be null, and null counts as disabled.
        return sessionManager.getValue().getHasFingerprintEnabled() != null && sessionManager.getValue().getHasFingerprintEnabled();
    }

    @Deprecated
    public String getFingerprintPasswordOrEmpty() {

        String password = sessionManager.getValue().getFingerprintPassword();
        return password != null ? password : "";

    }

    @Deprecated
    public void setPassword(String password) {

        sessionManager.getValue().setPassword(password);
        Log.d(TAG, "Password session modified!");

    }

    @Deprecated
    public void setFingerprintEmail(String email) {

        sessionManager.getValue().setFingerprintEmail(email);

    }

    public void setIsFingerPrintLogin(boolean isFingerPrintLogin) {
        sessionManager.getValue().setHasFingerprintEnabled(isFingerPrintLogin);
    }

    @Deprecated
    public void setFingerprintPassword(String password) {

        sessionManager.getValue().setFingerprintPassword(password);

    }

    public String getAppVersionForMC() {
        return preferences.getString("APP_VERSION", "");
    }

    public void setAppVersionForMC(String appVersionForMC) {
        editor.putString("APP_VERSION", appVersionForMC);
        editor.commit();
    }

    public boolean isAvaliacao() {
        // Defaults to true when never set.
        return preferences.getBoolean("flagAvaliacao", true);
    }

    public void setAvaliacao(boolean avaliacao) {
        editor.putBoolean("flagAvaliacao", avaliacao);
        editor.commit();
    }

    public int getCountAvaliacao() {
        return preferences.getInt("countAvaliacao", 0);
    }

    public void setCountAvaliacao(int countAvaliacao) {
        editor.putInt("countAvaliacao", countAvaliacao);
        editor.commit();
    }

    public int getTempoAvaliacao() {
        // Defaults to 180 when no value was ever saved.
        return preferences.getInt("tempoAvaliacao", 180);
    }

    public void setTempoAvaliacao(int tempoAvaliacao) {
        editor.putInt("tempoAvaliacao", tempoAvaliacao);
        editor.commit();
    }

    public String getAvaliacao() {
        return preferences.getString("avaliacao", "");
    }

    public void setAvaliacao(String avaliacao) {
        editor.putString("avaliacao", avaliacao);
        editor.commit();
    }

    public String getStatusPayment() {
        // Defaults to the string "0", not an empty string.
        return preferences.getString("key_status_payment", "0");
    }

    public void setStatusPayment(String statusPayment) {
        editor.putString("key_status_payment", statusPayment);
        editor.apply();
    }

    public Loyalty getLoyalty() {
        Loyalty result = null;
        Gson gson = new Gson();
        String json = preferences.getString("loyalty", "");
        result = gson.fromJson(json, Loyalty.class);
        // Never returns null: a missing entry gives a new Loyalty.
        if (result == null)
            result = new Loyalty();

        return result;

    }

    public void setLoyalty(Loyalty loyalty) {
        Gson gson = new Gson();
        String json = gson.toJson(loyalty);
        editor.putString("loyalty", json);
        editor.apply();
    }

    /**
     * Clears the cart that the self-checkout flag selects. The account list ends up stored as
     * "null", the summary key is removed, and the stored card date is reset to 0.
     */
    public void clearCart() {

        setCart(null);

        setAccountCheckout(null);

        // setSummary(null) first stages "null", then clearSummary removes the key, so getSummary
        // afterwards reads "" and returns null.
        setSummary(null);
        clearSummary();

        setCeaPayCardCvvDate(0L);

        // Bag count and shipping belong to the main cart, so they are reset only outside
        // self-checkout mode.
        if (!isSelfCheckout()) {
            setBagProducts(0);
            setShipping(null);
        }
    }

    public void clearCart(boolean selfcheckout) {

        // Switches the routing flag to the requested mode, clears, then restores the old flag. For
        // example, with the flag false, clearCart(true) empties the self-checkout cart and leaves
        // the flag false.
        boolean isSelfCheckout = isSelfCheckout();
        setSelfCheckout(selfcheckout);

        clearCart();

        setSelfCheckout(isSelfCheckout);
    }

    /**
     * Resets local session state and then ends the core session. The self-checkout bag is cleared
     * directly, while clearCart acts on whichever cart the unchanged flag selects.
     * clearAccountCheckout and clearSummary then remove the "null" entries that clearCart wrote.
     * finish runs before the main screen starts, and the loyalty session is cleared after that.
     */
    public void logoutUser(Context context) {
        setLogin(false);
        setLastPostalCode("");
        clearWishlist();
        setCartSelfCheckout(null);
        // An empty value makes setRegionCep move any non-empty current postal code into the
        // last-region entry first.
        setRegionCep("");
        setRegionFirstAccess(false);
        clearSpecialPriceCondition();
        clearCart();
        clearAccountCheckout();
        clearSummary();
        clearPromoterData();
        setIsContactKeySetForUser(false);
        clearCeaPaySessionStatus();
        finish();
        clearSessionId();
        clearAccessTokenV2();
        IntentUtils.startMain(context, true);
        new PreferencesHelperLoyaltyController(context).clearSession();
    }

    public boolean isNotification() {
        // Defaults to true when never set.
        return preferences.getBoolean("notification", true);
    }

    public void setNotification(boolean notification) {
        editor.putBoolean("notification", notification);
        editor.commit();
    }

    public boolean isReturnHome() {
        return preferences.getBoolean("home", false);
    }

    public void setReturnHome(boolean home) {
        editor.putBoolean("home", home);
        editor.commit();
    }

    public PickupStore getLastStoreSelected() {
        Gson gson = new Gson();
        String json = preferences.getString("key_store_selected", "");
        // Returns null when no store was saved, because Gson gives null for an empty string.
        return gson.fromJson(json, PickupStore.class);
    }

    public void setLastStoreSelected(PickupStore storeSelected) {
        Gson gson = new Gson();
        String json = gson.toJson(storeSelected);
        editor.putString("key_store_selected", json);
        editor.apply();
    }

    public CheckoutItemViewModel getLastSummaryPayment() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_LAST_SUMMARY_PAYMENT", "");
        // Returns null when nothing is stored; the delivery and address variants below behave the
        // same way.
        return gson.fromJson(json, CheckoutItemViewModel.class);
    }

    public void setLastSummaryPayment(CheckoutItemViewModel checkoutItemViewModel) {
        Gson gson = new Gson();
        String json = gson.toJson(checkoutItemViewModel);
        editor.putString("KEY_LAST_SUMMARY_PAYMENT", json);
        editor.apply();
    }

    public CheckoutItemViewModel getLastSummaryDelivery() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_LAST_SUMMARY_DELIVERY", "");
        return gson.fromJson(json, CheckoutItemViewModel.class);
    }

    public void setLastSummaryDelivery(CheckoutItemViewModel checkoutItemViewModel) {
        Gson gson = new Gson();
        String json = gson.toJson(checkoutItemViewModel);
        editor.putString("KEY_LAST_SUMMARY_DELIVERY", json);
        editor.apply();
    }

    public CheckoutItemViewModel getLastSummaryAddress() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_LAST_SUMMARY_ADDRESS", "");
        return gson.fromJson(json, CheckoutItemViewModel.class);
    }

    public void setLastSummaryAddress(CheckoutItemViewModel checkoutItemViewModel) {
        Gson gson = new Gson();
        String json = gson.toJson(checkoutItemViewModel);
        editor.putString("KEY_LAST_SUMMARY_ADDRESS", json);
        editor.apply();
    }

    /**
     * Writes the same key as setSmartPushStores, so the two lists overwrite each other.
     */
    public void setStoreViewModels(List<StoreViewModel> storeViewModels) {
        // save
        Gson gson = new Gson();
        String json = gson.toJson(storeViewModels);
        editor.putString("key_smart_push_stores", json);
        editor.apply();
    }

    public List<StoreViewModel> getStoreViewModels() {
        Gson gson = new Gson();
        String json = preferences.getString("key_smart_push_stores", "");
        StoreViewModel[] arrayJson = gson.fromJson(json, StoreViewModel[].class);
        List<StoreViewModel> result = new ArrayList<StoreViewModel>();
        if (arrayJson != null) result = new ArrayList<StoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public List<CheckoutItemViewModel> getSummary() {
        Gson gson = new Gson();
        String json = preferences.getString("key_summary", "");
        // The TypeToken keeps the element type, so the list holds CheckoutItemViewModel objects
        // rather than maps. A missing entry returns null, not an empty list.
        Type type = new TypeToken<List<CheckoutItemViewModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setSummary(List<CheckoutItemViewModel> saveCartViewModels) {
        Gson gson = new Gson();
        String json = gson.toJson(saveCartViewModels);
        editor.putString("key_summary", json);
        editor.apply();
    }

    public void clearSummary() {
        editor.remove("key_summary");
        editor.apply();
    }

    public List<CheckoutItemViewModel> getSummarySelfCheckout() {
        Gson gson = new Gson();
        // The key depends on the flag: key_summary_sc in self-checkout mode, otherwise the same
        // key as getSummary. Writer and reader must see the same flag value.
        String json = preferences.getString(isSelfCheckout() ? "key_summary_sc" : "key_summary", "");
        Type type = new TypeToken<List<CheckoutItemViewModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setSummarySelfCheckout(List<CheckoutItemViewModel> saveCartViewModels) {
        Gson gson = new Gson();
        String json = gson.toJson(saveCartViewModels);
        editor.putString(isSelfCheckout() ? "key_summary_sc" : "key_summary", json);
        editor.apply();
    }

    public boolean isSummarySelfCheckoutAfterLogin() {
        return preferences.getBoolean("key_summary_self_checkout_after_login", false);
    }

    public void setSummarySelfCheckoutAfterLogin(boolean afterLogin) {
        editor.putBoolean("key_summary_self_checkout_after_login", afterLogin);
        editor.commit();
    }

    public boolean selfCheckoutIsEnable() {
        // Kept under its own key and separate from the key_is_self_checkout routing flag; it
        // defaults to false.
        return preferences.getBoolean("key_is_self_checkout_is_enable", false);
    }

    public void setSelfCheckoutState(boolean selfCheckoutIsEnable) {
        editor.putBoolean("key_is_self_checkout_is_enable", selfCheckoutIsEnable);
        editor.apply();
    }

    public boolean isSelfCheckout() {
        // Routing flag read by the cart, bag-count and summary methods. setSelfCheckout commits
        // synchronously so that routing and disk agree before it returns.
        return preferences.getBoolean("key_is_self_checkout", false);
    }

    public void setSelfCheckout(boolean selfCheckout) {
        editor.putBoolean("key_is_self_checkout", selfCheckout);
        editor.commit();
    }

    public void setRegionAddressList(@Nullable ArrayList<AddressItem> addressList) {
        // A null list is ignored and the previous list stays stored.
        if (addressList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(addressList);
            editor.putString("KEY_REGION_ADDRESS_LIST", json);
            editor.apply();
        }
    }

    @Nullable
    public ArrayList<AddressItem> getRegionAddressList() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_REGION_ADDRESS_LIST", "");
        AddressItem[] arrayJson = gson.fromJson(json, AddressItem[].class);
        // Returns an empty list when nothing is stored.
        ArrayList<AddressItem> result = new ArrayList<>();
        if (arrayJson != null) {
            result = new ArrayList<>();
            result.addAll(Arrays.asList(arrayJson));
        }

        return result;
    }

    public String getDeviceID() {
        return preferences.getString("deviceID", "");
    }

    public void setDeviceID(String deviceID) {
        editor.putString("deviceID", deviceID);
        editor.commit();
        Log.d(TAG, "Device ID session modified!");
    }

    public String getDeviceOS() {
        return preferences.getString("deviceOS", "");
    }

    public void setDeviceOS(String deviceOS) {
        editor.putString("deviceOS", deviceOS);
        editor.commit();
        Log.d(TAG, "Device OS session modified!");
    }

    public String getDriveTrhuBarTitle() {
        // When no title was saved, the built-in default text is returned.
        return preferences.getString("key_drive_thru_bar_title", "Retire na loja");
    }

    public void setDriveTrhuBarTitle(String driveTrhuBarTitle) {
        editor.putString("key_drive_thru_bar_title", driveTrhuBarTitle);
        editor.commit();
    }

    public Boolean isRegionCepTransition() {
        // Compares the previous and current postal codes. TextUtils.equals treats two nulls as
        // equal, so no transition is reported before any code is set. After setRegionCep("A") then
        // setRegionCep("B"), last is A and current is B, so the result is true; setting B again
        // makes both B and the result false.
        return !TextUtils.equals(getLastRegionCep(), getRegionCep());
    }

    public String getRegionCep() {
        return preferences.getString("key_region_cep", null);
    }

    public void setRegionCep(String key_region_cep) {
        // The current value moves to the last-value entry only when it is non-empty, so an earlier
        // code survives an empty write.
        if(getRegionCep()!=null && !getRegionCep().isEmpty()){
            setLastRegionCep(getRegionCep());
        }
        // Also mirrored into Hawk under its own key, which this class never reads back.
        Hawk.put("Hawkkey_region_cep", key_region_cep);
        editor.putString("key_region_cep", key_region_cep);
        editor.commit();
    }

    public String getLastRegionCep() {
        return preferences.getString(KEY_LAST_REGION_CEP, null);
    }

    public void setLastRegionCep(String key_last_region_cep) {
        editor.putString(KEY_LAST_REGION_CEP, key_last_region_cep);
        editor.commit();
    }

    public Boolean getFirstTimeRegion() {
        return preferences.getBoolean("key_first_time_region", true);
    }

    public void setFirstTimeRegion(boolean key_first_time_region) {
        editor.putBoolean("key_first_time_region", key_first_time_region);
        editor.commit();
    }

    public Boolean getCeaPayMenuBadge() {
        return preferences.getBoolean("KEY_CEA_PAY_MENU_BADGE", true);
    }

    public void setCeaPayMenuBadge(boolean show) {
        editor.putBoolean("KEY_CEA_PAY_MENU_BADGE", show);
        editor.commit();
    }

    public Long getCeaPayCardCvvDate() {
        // Defaults to 0, and clearCart resets it to 0.
        return preferences.getLong("KEY_CEA_PAY_CARD_CVV_DATE", 0L);
    }

    public void setCeaPayCardCvvDate(long cvvDate) {
        editor.putLong("KEY_CEA_PAY_CARD_CVV_DATE", cvvDate);
        editor.commit();
    }

    public Boolean getRegionFirstAccess() {
        return preferences.getBoolean("KEY_REGION_FIRST_ACCESS", true);
    }

    public void setRegionFirstAccess(Boolean regionFirstAccess) {
        editor.putBoolean("KEY_REGION_FIRST_ACCESS", regionFirstAccess);
        editor.commit();
    }

    public boolean getPostalCodeHide() {
        return preferences.getBoolean(KEY_POSTALCODE_HIDE, true);
    }

    public void setPostalCodeHide(boolean postalCodeHide) {
        editor.putBoolean(KEY_POSTALCODE_HIDE, postalCodeHide);
        editor.commit();
    }


    public String getPromoter() {
        // Defaults to ""; clearPromoter removes the key with apply.
        return preferences.getString("key_promoter", "");
    }

    public void setPromoter(String key_promoter) {
        editor.putString("key_promoter", key_promoter);
        editor.commit();
    }

    public void clearPromoter() {
        editor.remove("key_promoter");
        editor.apply();
    }

    public Long getPromoterCodeRegisterTime() {
        return preferences.getLong("KEY_PROMOTER_REGISTER_TIME_MILLIS", 0L);
    }

    public void setPromoterCodeRegisterTime(Long registerTime) {
        editor.putLong("KEY_PROMOTER_REGISTER_TIME_MILLIS", registerTime);
        editor.commit();
    }

    public void clearPromoterCodeRegisterTime() {
        editor.remove("KEY_PROMOTER_REGISTER_TIME_MILLIS");
        editor.commit();
    }

    public MinhaCeAPromoterModel getPromoterData() {
        // A null default lets a missing entry return null without calling Gson.
        String jsonData = preferences.getString("key_promoter_data", null);

        MinhaCeAPromoterModel promoter = null;
        if (jsonData != null) {
            promoter = new Gson().fromJson(jsonData, MinhaCeAPromoterModel.class);
        }
        return promoter;
    }

    public void setPromoterData(MinhaCeAPromoterModel key_promoter_data) {

        String jsonData = null;
        if (key_promoter_data != null) {
            jsonData = new Gson().toJson(key_promoter_data);
        }

        // putString with null is equivalent to remove, so clearing leaves no key behind.
        editor.putString("key_promoter_data", jsonData);
        editor.apply();
    }

    /**
     * Clears the code and the promoter model but keeps the registration time.
     */
    public void clearPromoterData() {
        clearPromoter();
        setPromoterData(null);
    }

    public boolean isCardStatementAllowed() {
        return preferences.getBoolean("key_is_card_statement_allowed", false);
    }

    public void setCardStatementAllowed(boolean isCardStatementAllowed) {
        editor.putBoolean("key_is_card_statement_allowed", isCardStatementAllowed);
        editor.commit();
    }

    public boolean showDiscountInsideStore() {
        return preferences.getBoolean("key_show_discount_inside_store", false);
    }

    public void setShowDiscountInsideStore(boolean showDiscountInsideStore) {
        editor.putBoolean("key_show_discount_inside_store", showDiscountInsideStore);
        editor.commit();
    }

    public boolean isFirstTimeWishlistScrollHome() {
        return preferences.getBoolean("key_first_time_wishlist_scroll", true);
    }

    public void setFirstTimeWishlistScrollHome(boolean scroll) {
        editor.putBoolean("key_first_time_wishlist_scroll", scroll);
        editor.commit();
    }

    public Integer getNotificationState() {
        // -1 means no state was ever saved.
        return preferences.getInt("key_last_state_notification", -1);
    }

    public void setNotificationState(Integer state) {
        editor.putInt("key_last_state_notification", state);
        editor.commit();
    }

    public long getSCLastNotification(String store_id) {

        // Each store gets its own key by appending its id, so id "12" uses
        // "key_self_checkout_last_notification-12". Returns 0 for a store never notified.
        long lastNotification = preferences.
                getLong("key_self_checkout_last_notification-" + store_id, 0);

        return lastNotification;
    }

    public void setSCLastNotification(String store_id, long now) {

        editor.putLong("key_self_checkout_last_notification-" + store_id, now);
        editor.apply();
    }

    public String dateStoresLastUpdate() {
        // When unset, today's date in yyyy-MM-dd format and the default time zone is returned but
        // not saved, so stores never updated look updated today.
        return preferences.getString("key_smart_push_date_last_update_stores",
                (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()));
    }

    public void setDateStoresLastUpdate(Date date) {
        editor.putString("key_smart_push_date_last_update_stores",
                (new SimpleDateFormat("yyyy-MM-dd")).format(date));
        editor.commit();
    }

    public boolean isCartCacheEnabled() {
        // Defaults to true; only the two setters below change it.
        return preferences.getBoolean("key_cart_cache", true);
    }

    public void setCartCacheEnabled() {
        editor.putBoolean("key_cart_cache", true);
        editor.commit();
    }

    public void setCartCacheDisabled() {
        editor.putBoolean("key_cart_cache", false);
        editor.commit();
    }

    public boolean isTrackOrganicStart() {
        return preferences.getBoolean("key_is_track_organic_start", false);
    }

    public void setTrackOrganicStart(boolean isTrackOrganicStart) {
        editor.putBoolean("key_is_track_organic_start", isTrackOrganicStart);
        editor.commit();
    }

    public void setLastOrderId(String orderId) {
        editor.putString("KEY_LAST_ORDERID", orderId);
        editor.commit();
        Log.d(TAG, "lastOrderId session modified!");
    }

    public String getLastOrderId() {
        return preferences.getString("KEY_LAST_ORDERID", "");
    }

    public void setLastStatusPayment(String statusPayment) {
        editor.putString("KEY_LAST_PAYMENT_STATUS", statusPayment);
        editor.commit();
        Log.d(TAG, "lastOrderId session modified!");
    }

    public String getLastStatusPayment() {
        return preferences.getString("KEY_LAST_PAYMENT_STATUS", "");
    }

    public String getDiscountText() {
        return preferences.getString("key_discount_text", "");
    }

    public void setDiscountText(@NotNull String discountText) {
        editor.putString("key_discount_text", discountText);
        editor.commit();
    }

    public void setDateRegion(Long dateRegion) {
        editor.putLong("key_date_region", dateRegion);
        editor.commit();
    }

    /**
     * Defaults to 0 when no region date was saved.
     */
    public Long getDateRegion() {
        return preferences.getLong("key_date_region", 0);
    }

    public void setCheckoutAddressViewModel(CheckoutAddressViewModel address) {
        Gson gson = new Gson();
        String json = gson.toJson(address);
        editor.putString("KEY_CHECKOUT_ADDRESSVIEWMODEL", json);
        editor.apply();
    }

    public CheckoutAddressViewModel getCheckoutAddressViewModel() {
        Gson gson = new Gson();
        // A null default makes Gson return null when nothing is stored.
        String json = preferences.getString("KEY_CHECKOUT_ADDRESSVIEWMODEL", null);
        return gson.fromJson(json, CheckoutAddressViewModel.class);
    }

    public void setListAddressViewModel(List<AddressViewModel> addressViewModels) {
        Gson gson = new Gson();
        String json = gson.toJson(addressViewModels);
        editor.putString("KEY_ADDRESS_VIEWMODEL", json);
        editor.apply();
    }

    public List<AddressViewModel> getListAddressViewModel() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_ADDRESS_VIEWMODEL", "");
        AddressViewModel[] arrayJson = gson.fromJson(json, AddressViewModel[].class);
        // Returns an empty mutable list when nothing is stored.
        List<AddressViewModel> result = new ArrayList<AddressViewModel>();
        if (arrayJson != null) result = new ArrayList<AddressViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public String getLastPostalCode() {
        return preferences.getString("key_last_postal_code", "");
    }

    public boolean isLoggedInManually() {
        return preferences.getBoolean("login_manually", false);
    }

    public void setLoginManually(boolean login_manually) {
        editor.putBoolean("login_manually", login_manually);
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public void setLastPostalCode(String lastPostalCode) {
        editor.putString("key_last_postal_code", lastPostalCode);
        editor.apply();
    }

    @Deprecated
    public boolean isLoggedIn() {
        // Login flag read by getUserData, getWishlist and shouldOfferWishlistSignIn; logoutUser
        // sets it false.
        return preferences.getBoolean("login", false);
    }

    @Deprecated
    public void setLogin(boolean login) {
        editor.putBoolean("login", login);
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    @Nullable
    public Wishlist getWishlist() {
        // While logged out, the in-memory pending repository is returned. While logged in, the
        // cached JSON is parsed, giving null when nothing is cached.
        if (!isLoggedIn()) {
            return pendingWishlistRepository.getValue();
        }
        String cachedWishlist = preferences.getString("KEY_WISHLIST_CACHE", null);
        return new Gson().fromJson(cachedWishlist, WishlistResponse.class);
    }

    public void setWishlist(WishlistResponse wishlist) {
        // Writes with GsonUtil's Gson and also keeps an in-memory copy.
        editor.putString("KEY_WISHLIST_CACHE", GsonUtil.INSTANCE.getGson().toJson(wishlist)).apply();
        this.wishlist = wishlist;
    }

    /**
     * Called by logoutUser. It resets the in-memory flags, empties the pending repository and
     * removes the cached JSON.
     */
    private void clearWishlist() {
        this.wishlist = null;
        this.wantsWishlist = false;
        this.signInForWishlist = false;
        pendingWishlistRepository.getValue().clear();
        editor.remove("KEY_WISHLIST_CACHE").apply();
    }

    public boolean isSignInForWishlist() {
        return this.signInForWishlist;
    }

    public void setSignInForWishlist(boolean signInForWishlist) {
        this.signInForWishlist = signInForWishlist;
    }

    public boolean isWantsWishlist() {
        return this.wantsWishlist;
    }

    public void setWantsWishlist(boolean wantsWishlist) {
        this.wantsWishlist = wantsWishlist;
    }

    @Deprecated
    public boolean getHasFingerPrintInDevice() {
        return preferences.getBoolean("key_has_finger_in_device", false);
    }

    @Deprecated
    public void setHasFingerPrintInDevice(boolean hasFingerPrintInDevice) {
        editor.putBoolean("key_has_finger_in_device", hasFingerPrintInDevice);
        editor.commit();
    }

    public boolean shouldOfferWishlistSignIn() {
        // Offers sign-in exactly when the login flag is false.
        return !isLoggedIn();
    }

    public void removeFingerprint() {
        sessionManager.getValue().removeFingerprint();
    }

    public long getLastCartReminder(){
        // Defaults to 0 when no reminder was recorded.
        return preferences.getLong("key_last_cart_reminder",0);
    }

    public void setLastCartReminder(long millis){
        editor.putLong("key_last_cart_reminder", millis);
        editor.commit();
    }

    public int getLastGlobalMessageShowedId(){
        return preferences.getInt("last_global_message_showed",0);
    }

    public void setLastGlobalMessageShowedId(int globalMessageId){
        editor.putInt("last_global_message_showed", globalMessageId);
        editor.commit();
    }

    public LatLng getLastLocation() {
        try {
            // The value is stored as "lat,lng", so "-23.5,-46.6" gives LatLng(-23.5, -46.6). An
            // empty or malformed value throws while parsing and is turned into null below.
            String[] coordinates = preferences.getString("key_last_location", "").split(",");
            return new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
        } catch (Exception e) {
            return null;
        }
    }

    public void setLastLocation(LatLng location) {
        if (location != null) {
            editor.putString("key_last_location", location.latitude + "," + location.longitude);
        } else {
            // putString with null removes the key, so getLastLocation then returns null.
            editor.putString("key_last_location", null);
        }
        editor.apply();
    }

    public String getLastOptinVersion(){
        return preferences.getString("KEY_LAST_OPTIN_VERSION","");
    }

    public void setLastOptinVersion(String optinVersion){
        // Appends instead of replacing. With an environment value E, saving 1 then 2 turns "" into
        // "|E1" and then "|E1|E2".
        editor.putString("KEY_LAST_OPTIN_VERSION", getLastOptinVersion()+"|"+ GeneralUtils.getFirebaseDatabaseEnvironment()+optinVersion);
        editor.commit();
    }

    public boolean isSelfCheckoutWaitingPayment(){
        return preferences.getBoolean("key_is_self_checkout_paying",false);
    }

    public void setSelfCheckoutWaitingPayment(boolean isPaying){
        editor.putBoolean("key_is_self_checkout_paying",isPaying);
        editor.commit();
    }

    public long getLastGetSCStores(){
        return preferences.getLong("key_last_get_self_checkout_stores", 0);
    }

    public void setLastGetSCStores(long millis){
        editor.putLong("key_last_get_self_checkout_stores", millis);
        editor.commit();
    }

    public List<SelfCheckoutStoreViewModel> getSelfCheckoutStores(){
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_stores", "");
        SelfCheckoutStoreViewModel[] arrayJson = gson.fromJson(json, SelfCheckoutStoreViewModel[].class);
        // Returns an empty mutable list when nothing is stored. Each self-checkout store list
        // below uses its own key with the same pattern.
        List<SelfCheckoutStoreViewModel> result = new ArrayList<SelfCheckoutStoreViewModel>();
        if (arrayJson != null) result = new ArrayList<SelfCheckoutStoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public void setSelfCheckoutStores(List<SelfCheckoutStoreViewModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("self_checkout_stores", json);
        editor.apply();
    }

    public List<SelfCheckoutStoreViewModel> getSelfCheckoutStoresImIn() {
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_store_selecteds", "");
        SelfCheckoutStoreViewModel[] arrayJson = gson.fromJson(json, SelfCheckoutStoreViewModel[].class);
        List<SelfCheckoutStoreViewModel> result = new ArrayList<SelfCheckoutStoreViewModel>();
        if (arrayJson != null) result = new ArrayList<SelfCheckoutStoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public void setSelfCheckoutStoresImIn(List<SelfCheckoutStoreViewModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("self_checkout_store_selecteds", json);
        editor.apply();
    }

    public List<SelfCheckoutStoreViewModel> getSelfCheckoutStoresImInDelay() {
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_store_selecteds_delay", "");
        SelfCheckoutStoreViewModel[] arrayJson = gson.fromJson(json, SelfCheckoutStoreViewModel[].class);
        List<SelfCheckoutStoreViewModel> result = new ArrayList<SelfCheckoutStoreViewModel>();
        if (arrayJson != null) result = new ArrayList<SelfCheckoutStoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public void setSelfCheckoutStoresImInDelay(List<SelfCheckoutStoreViewModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("self_checkout_store_selecteds_delay", json);
        editor.apply();
    }

    public List<SelfCheckoutStoreViewModel> getSelfCheckoutStoresImOutDelay() {
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_stores_im_out_delay", "");
        SelfCheckoutStoreViewModel[] arrayJson = gson.fromJson(json, SelfCheckoutStoreViewModel[].class);
        List<SelfCheckoutStoreViewModel> result = new ArrayList<SelfCheckoutStoreViewModel>();
        if (arrayJson != null) result = new ArrayList<SelfCheckoutStoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public void setSelfCheckoutStoresImOutDelay(List<SelfCheckoutStoreViewModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("self_checkout_stores_im_out_delay", json);
        editor.apply();
    }

    public List<SelfCheckoutStoreViewModel> getSelfCheckoutStoresImOut() {
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_stores_im_out", "");
        SelfCheckoutStoreViewModel[] arrayJson = gson.fromJson(json, SelfCheckoutStoreViewModel[].class);
        List<SelfCheckoutStoreViewModel> result = new ArrayList<SelfCheckoutStoreViewModel>();
        if (arrayJson != null) result = new ArrayList<SelfCheckoutStoreViewModel>(Arrays.asList(arrayJson));
        return result;
    }

    public void setSelfCheckoutStoresImOut(List<SelfCheckoutStoreViewModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("self_checkout_stores_im_out", json);
        editor.apply();
    }

    public boolean storesIsUpdated() {
        return preferences.getBoolean("key_smart_push_stores_is_updated", false);
    }

    public void setStoresIsUpdated(boolean storesIsUpdated) {
        editor.putBoolean("key_smart_push_stores_is_updated", storesIsUpdated);
        editor.commit();
    }

    public SelfCheckoutStoreViewModel getSelfCheckoutStoreActive() {
        Gson gson = new Gson();
        String json = preferences.getString("self_checkout_store_active", "");
        // Returns null when no active store was saved.
        return gson.fromJson(json, SelfCheckoutStoreViewModel.class);
    }

    public void setSelfCheckoutStoreActive(SelfCheckoutStoreViewModel storeActive) {
        Gson gson = new Gson();
        String json = gson.toJson(storeActive);
        editor.putString("self_checkout_store_active", json);
        editor.apply();
    }

    public HashMap<String, String> smartPushStoresUnableToSendPush() {
        Gson gson = new Gson();
        String json = preferences.getString("key_smart_push_stores_unable_to_send_push", "");
        // Gson parses into an untyped HashMap of store id to a yyyy-MM-dd date string. An absent
        // or "null" entry gives a new empty map.
        HashMap result = gson.fromJson(json, HashMap.class);
        if(result == null ) return new HashMap<String, String>();
        return result;
    }

    public void setSmartPushStoreUnableToSendPush(HashMap<String, String> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        editor.putString("key_smart_push_stores_unable_to_send_push", json);
        editor.apply();
    }

    public void addSmartPushStoreUnableToSendPush(String storeId, Date date) {
        HashMap<String, String> map = smartPushStoresUnableToSendPush();
        // Drops any older date for the store before putting the new one, then rewrites the whole
        // map as JSON.
        if(map.containsKey(storeId))
            map.remove(storeId);
        String dateString = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
        map.put(storeId, dateString);
        setSmartPushStoreUnableToSendPush(map);
    }

    public void removeSmartPushStoreUnableToSendPush(String storeId) {
        HashMap<String, String> map = smartPushStoresUnableToSendPush();
        // Removing an id that is not present still rewrites the map unchanged.
        map.remove(storeId);
        setSmartPushStoreUnableToSendPush(map);
    }

    public String getCookieShowcase() {
        return preferences.getString("key_cookie_showcase", "");
    }

    public void setCookieShowcase(String cookieShowcase) {
        editor.putString("key_cookie_showcase", cookieShowcase);
        editor.commit();
    }

    public List<CartReminderModel> getAlarmConfiguration() {
        Gson gson = new Gson();
        // When nothing is saved, the default JSON from Constants is parsed, so a configuration is
        // returned even on first run.
        String json = preferences.getString("alarm", Constants.getDefaultAlarm());
        return gson.fromJson(json, new TypeToken<List<CartReminderModel>>() {}.getType());
    }

    public void setAlarmConfiguration(List<CartReminderModel> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("alarm", json);
        editor.apply();
    }

    public void clearSpecialPriceCondition() {
        // Works on Hawk storage, not the preferences files. logoutUser calls it.
        if (Hawk.contains("KEY_DISCOUNT_DATA_AVAILABLE"))
            Hawk.delete("KEY_DISCOUNT_DATA_AVAILABLE");
    }

    public List<QuizzFieldResult> getLastQuizFormFields() {
        Gson gson = new Gson();
        String json = preferences.getString("KEY_QUIZZ_FIELDS", "");
        QuizzFieldResult[] arrayJson = gson.fromJson(json, QuizzFieldResult[].class);
        List<QuizzFieldResult> result = new ArrayList<QuizzFieldResult>();
        // Returns an empty mutable list when nothing is stored.
        if (arrayJson != null) result = new ArrayList<>(Arrays.asList(arrayJson));
        return result;
    }

    public void setLastQuizFormFields(List<QuizzFieldResult> quizzFormFields) {
        Gson gson = new Gson();
        String json = gson.toJson(quizzFormFields);
        editor.putString("KEY_QUIZZ_FIELDS", json);
        editor.apply();
    }
    public MissionAux getBadgeForAnimation() {
        Gson gson = new Gson();
        String cartJson = preferences.getString("KEY_BADGE_FOR_ANIMATE", "");
        // Returns null when no badge was saved.
        return gson.fromJson(cartJson, MissionAux.class);
    }

    public void setBadgeForAnimation(MissionAux badgeForAnimation) {
        Gson gson = new Gson();
        String json = gson.toJson(badgeForAnimation);
        editor.putString("KEY_BADGE_FOR_ANIMATE", json);
        editor.apply();
    }

    public String getSessionKey() {
        // A new loyalty controller is built on each call from the stored application context.
        return new PreferencesHelperLoyaltyController(mContext).getSessionKey();
    }

    public boolean getIsAnimateReturn() {
        return preferences.getBoolean("KEY_IS_ANIMATE_RETURN", false);
    }

    public void setIsAnimateReturn(boolean isAnimateReturn) {
        editor.putBoolean("KEY_IS_ANIMATE_RETURN", isAnimateReturn);
        editor.commit();
    }

    @Nullable
    public Voucher getVoucher() {
        Gson gson = new Gson();
        String voucherObj = preferences.getString("KEY_VOUCHER", "");
        // Read-once value: the key is removed through a separate editor before parsing, so a
        // second call returns null until setVoucher runs again.
        preferences.edit().remove("KEY_VOUCHER").apply();
        if (TextUtils.isEmpty(voucherObj)) {
            return null;
        }
        return gson.fromJson(voucherObj, Voucher.class);
    }

    public void setVoucher(Voucher voucherObj) {
        Gson gson = new Gson();
        String json = gson.toJson(voucherObj);
        editor.putString("KEY_VOUCHER", json);
        editor.apply();
    }

    /**
     * Ends the core session; logoutUser calls it after clearing local state.
     */
    public void finish() { sessionManager.getValue().finish(); }

    public Long getCeaPayPdpBannerLastShown() {
        // -1 means never shown. clearCeaPaySessionStatus removes this key and the two last-shown
        // keys below.
        return preferences.getLong("key_cea_pay_pdp_banner_last_shown", -1L);
    }

    public void setCeaPayPdpBannerLastShown(@NotNull long lastShown) {
        editor.putLong("key_cea_pay_pdp_banner_last_shown", lastShown);
        editor.commit();
    }

    public Long getCeaPayHomeModalLastShown() {
        return preferences.getLong("key_cea_pay_home_dialog_last_shown", -1L);
    }

    public void setCeaPayHomeModalLastShown(@NotNull long lastShown) {
        editor.putLong("key_cea_pay_home_dialog_last_shown", lastShown);
        editor.commit();
    }

    public Long getCeaPayPurchaseModalLastShown() {
        return preferences
                .getLong("key_cea_pay_purchase_dialog_last_shown", -1L);
    }

    public void setCeaPayPurchaseModalLastShown(@NotNull long lastShown) {
        editor.putLong("key_cea_pay_purchase_dialog_last_shown", lastShown);
        editor.commit();
    }

    public CeaPayUserStatusData getCeaPayUserStatus() {
        Gson gson = new Gson();
        String json = preferences.getString("key_cea_pay_user_status", "");

        // An empty entry returns null without calling Gson.
        return !json.isEmpty() ? gson.fromJson(json, CeaPayUserStatusData.class) : null;
    }

    public void setCeaPayUserStatus(CeaPayUserStatusData status) {
        Gson gson = new Gson();
        String json = gson.toJson(status);
        editor.putString("key_cea_pay_user_status", json);
        editor.apply();
    }

    /**
     * Called at logout. It removes the status, three last-shown timestamps and the closable banner
     * registers, so their getters return null, -1 or an empty map again.
     */
    private void clearCeaPaySessionStatus() {
        editor.remove("key_cea_pay_user_status").apply();
        editor.remove("key_cea_pay_home_dialog_last_shown").apply();
        editor.remove("key_cea_pay_pdp_banner_last_shown").apply();
        editor.remove("key_cea_pay_purchase_dialog_last_shown").apply();
        editor.remove("home_banner_wide_closable_control").apply();
    }

    public String getFirebaseToken() {
        return preferences.getString("key_firebase_token", "");
    }

    public void setFirebaseToken(String firebaseToken) {
        editor.putString("key_firebase_token", firebaseToken);
        editor.commit();
    }

    public Boolean getIsRunningInternetError() {
        // Kept in the gamification file, so clearAnyData resets it to false.
        return preferencesGamification.getBoolean("KEY_INTERNET_ERROR_RUNNING", false);
    }

    public void setIsRunningInternetError(Boolean isRunningInternetError) {
        editorGamification.putBoolean("KEY_INTERNET_ERROR_RUNNING", isRunningInternetError).apply();
    }

    public String getNivel() {
        return preferences.getString("SP_NIVEL", "");
    }

    public void setNivel(String nivel) {
        editor.putString("SP_NIVEL", nivel);
        editor.commit();
    }


    public void clearAnyData(){
        // Removes every key in the gamification file, including the internet-error flag, and
        // commits synchronously.
        editorGamification.clear();
        editorGamification.commit();
    }

    public void setAnyData(String data, String key){
        // The key is the second argument. The call commits synchronously to the gamification file.
        editorGamification.putString(key, data).commit();
    }

    @Nullable
    public String getClickoutId() {
        return clickoutId;
    }

    public void setClickoutId(String clickoutId) {
        this.clickoutId = clickoutId;
    }

    public void setLastNotificationPermissionDate() {
        // Saves the current time in milliseconds. A stored 0, the default, means permission was
        // never asked.
        editor.putLong("KEY_LAST_NOTIFICATION_ASK_DATE", System.currentTimeMillis());
        editor.commit();
    }

    public Long getLastNotificationPermissionDate() {
        return preferences.getLong("KEY_LAST_NOTIFICATION_ASK_DATE", 0);
    }

    @Nullable
    public Item getLastSelectedProductWithSku() {
        // Stored in Hawk, not in the preferences files; returns null when nothing is stored.
        return Hawk.get("KEY_LAST_SELECTED_PRODUCT_SKU", null);
    }

    public void setLastSelectedProductWithSku(@org.jetbrains.annotations.Nullable Item item) {
        Hawk.put("KEY_LAST_SELECTED_PRODUCT_SKU", item);
    }

    public Boolean getFromClickInSkuViewContainerItem() {
        // Stored in Hawk and defaults to false.
        return Hawk.get("KEY_FROM_CLICK_SKU_VIEW_CONTAINER", false);
    }

    public void setFromClickInSkuViewContainerItem(Boolean value) {
        Hawk.put("KEY_FROM_CLICK_SKU_VIEW_CONTAINER", value);
    }

    public void setBannerWideClosableRegisters(HashMap<String, BannerWideClosableItemRegister> registers) {
        Gson gson = new Gson();
        String json = gson.toJson(registers);
        editor.putString("home_banner_wide_closable_control", json);
        editor.apply();
    }

    public HashMap<String, BannerWideClosableItemRegister> getBannerWideClosableRegisters() {
        Gson gson = new Gson();
        String json = preferences.getString("home_banner_wide_closable_control", "");
        Type type = new TypeToken<HashMap<String, BannerWideClosableItemRegister>>(){}.getType();
        // The TypeToken keeps the value type. An absent or "null" entry falls back to a new empty
        // map, so callers never get null.
        HashMap<String, BannerWideClosableItemRegister> arrayJson = gson.fromJson(json, type);
        HashMap<String, BannerWideClosableItemRegister> result = new HashMap<String, BannerWideClosableItemRegister>();
        if (arrayJson != null) result = arrayJson;
        return result;
    }
}
