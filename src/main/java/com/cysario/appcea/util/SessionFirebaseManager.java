/*
 * Keeps app feature flags and tuning values in one SharedPreferences file through a lazily
 * created, process-wide single instance. Each setting is a pair of methods sharing one key: the
 * setter stages the value on a single shared Editor and writes it, and the getter reads it back or
 * returns a built-in default when the key has never been written. Writes use either commit, which
 * blocks until written, or apply, which writes in the background. Some time setters convert their
 * input into milliseconds before storing, so the getter returns a different unit from the one the
 * setter takes. Until a setter runs, every getter yields its default.
 */
package com.cysario.appcea.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionFirebaseManager {

    /**
     * Durations are in milliseconds: SECOND is 1,000, MINUTE is 60,000 and HOUR is 3,600,000.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = SECOND * 60;
    private static final long HOUR = MINUTE * 60;
    /**
     * Created on the first getInstance call and reused afterwards for the life of the process.
     */
    private static SessionFirebaseManager sessionManagerInstance;
    private static String TAG = SessionFirebaseManager.class.getSimpleName();
    // SharedPreferences file name
    private static final String preferencesName = "CeASession";
    /**
     * The string values, not the constant names, are the keys written to disk. Changing a string
     * leaves data stored under the old key unread, and the getter falls back to its default.
     */
    private static final String KEY_FEATURE_DISCOUNT = "key_feature_discount";
    private static final String KEY_FEATURE_DISCOUNT_PILOTO = "key_feature_discount_piloto";
    private static final String KEY_FEATURE_AR = "key_ar_constant";
    private static final String KEY_FORCE_CPF = "KEY_FORCE_CPF";
    private static final String KEY_FEATURE_BLACK_CONDITIONS = "key_feature_black_conditions";
    private static final String KEY_FEATURE_ESPECIAL_NATAL = "key_feature_especial_natal";
    private static final String KEY_CONSTANT_SC_INTERVAL_PUSH = "key_sc_interval_push";
    private static final String KEY_CONSTANT_SC_TIME_START = "key_sc_time_start";
    private static final String KEY_CONSTANT_SC_TIME_DISABLE = "key_sc_time_disable";
    private static final String KEY_CONSTANT_SC_RADIUS = "key_sc_radius";
    private static final String KEY_CONSTANT_SC_LAST_UPDATE_LIST = "key_constant_sc_last_update_list";
    private static final String KEY_FEATURE_SELF_CHECKOUT = "key_is_self_checkout_constant_enabled";
    /**
     * The stored key string does not follow the constant name, as also happens for the keys below.
     * Lookups always use the string.
     */
    private static final String KEY_FEATURE_ASK_FOR_REVIEW = "firebaseAvaliacao";
    private static final String KEY_HEADER_CHECKOUT_V2 = "headerCheckoutSuccessV2";
    private static final String KEY_FEATURE_NOTIFICAION_CENTER = "key_feature_notificaion_center";
    private static final String KEY_RULE_CEAEVC = "key_rule_ceaevc";
    private static final String KEY_DELAY_TO_SEND_PUSH = "key_delay_to_send_push";
    private static final String KEY_FEATURE_GLOBAL_MESSAGE = "key_feature_global_message";
    private static final String KEY_FEATURE_GAMIFICATION = "key_feature_gamification";
    private static final String KEY_FEATURE_HOME_WISHLIST = "key_feature_home_wishlist";
    private static final String KEY_FEATURE_HOME_ORDER = "key_feature_home_order";
    private static final String KEY_FEATURE_HOME_BUBBLE = "key_feature_home_bubble";
    private static final String KEY_CONSTANT_GM_TITLE = "key_gm_title";
    private static final String KEY_CONSTANT_GM_TEXT = "key_gm_text";
    private static final String KEY_CONSTANT_GM_ID = "key_gm_id";
    private static final String KEY_CONSTANT_GM_ACTION = "key_gm_action";
    private static final String KEY_CONSTANT_GM_ACTION_NAME = "key_gm_action_name";
    private static final String KEY_CONSTANT_GM_DISMISS_NAME = "key_gm_dismiss_name";
    private static final String KEY_EMAILS_GAMIFICATION = "KEY_EMAILS_GAMIFICATION";
    private static final String KEY_CEAEVC_BANNER_IMAGE_VIEW = "key_ceaevc_banner_image";
    /**
     * The key string and the constant name differ here as well; only the string reaches storage.
     */
    private static final String KEY_BANNER_CEAEVC_ON_MENU_ENABLED = "KEY_BANNER_COE_ON_MENU_ENABLED";
    private static final String KEY_SMART_PUSH_IS_ENABLE = "key_smart_push_is_enable";
    private static final String KEY_FEATURE_TRUSTVOX = "key_feature_trustvox";
    private static final String KEY_CONSTANT_SC_MIN_RADIUS_UPDATE_LIST = "key_constant_sc_min_radius_update_list";
    private static final String KEY_SMART_PUSH_STORE_RADIUS = "key_smart_push_store_radius";
    private static final String KEY_SMART_PUSH_STORE_DEVICE_RADIUS = "key_smart_push_store_device_radius";
    private static final String KEY_SMART_PUSH_DAYS_TO_CACHE_STORES = "key_smart_push_days_to_cache_stores";
    private static final String KEY_SMART_PUSH_NUM_DAYS_TO_BLOCK_PUSHS = "key_smart_push_num_days_to_block_pushs";
    private static final String KEY_SMART_PUSH_IS_ENABLE_PUSH_TEST = "key_smart_push_is_enable_push_test";
    private static final String KEY_SHARE_PRODUCT = "share_product";
    // Shared Preferences
    private SharedPreferences preferences;
    // Editor for Shared preferences
    private SharedPreferences.Editor editor;
    /**
     * getInstance only ever passes the application context, so the static instance does not hold
     * on to an activity.
     */
    private final Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    private int privateMode = 0;

    private SessionFirebaseManager(Context context) {
        this.preferences = context.getSharedPreferences(preferencesName, privateMode);
        // One Editor is created here and shared by every setter. A commit or apply writes
        // everything staged on it, including any value staged by another call that has not been
        // written yet.
        this.editor = preferences.edit();
        this.context = context;
    }

    /**
     * factory method for an instance of this object
     */
    public static synchronized SessionFirebaseManager getInstance(Context context) {
        // The method is synchronized, so concurrent first calls still create only one instance.
        // Contexts passed in later calls are ignored.
        if (sessionManagerInstance == null) {
            sessionManagerInstance = new SessionFirebaseManager(context.getApplicationContext());
        }
        return sessionManagerInstance;
    }

    public boolean isFeatureDiscountEnabled() {
        return preferences.getBoolean(KEY_FEATURE_DISCOUNT, false);
    }

    public void setFeatureDiscountEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_DISCOUNT, isEnabled);
        // commit writes synchronously and returns whether the write succeeded; that result is
        // discarded here and in the other setters that use commit.
        editor.commit();
    }

    public boolean isFeatureDiscountPilotoEnabled() {
        return preferences.getBoolean(KEY_FEATURE_DISCOUNT_PILOTO, false);
    }

    public void setFeatureDiscountPilotoEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_DISCOUNT_PILOTO, isEnabled);
        editor.commit();
    }

    public boolean isFeatureAREnabled() {
        return preferences.getBoolean(KEY_FEATURE_AR, false);
    }

    public void setFeatureAREnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_AR, isEnabled);
        editor.commit();
    }

    public boolean isFeatureBlackConditionsEnabled() {
        return preferences.getBoolean(KEY_FEATURE_BLACK_CONDITIONS, false);
    }

    public void setFeatureBlackConditionsEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_BLACK_CONDITIONS, isEnabled);
        editor.commit();
    }

    public boolean isFeatureEspecialNatalEnabled() {
        return preferences.getBoolean(KEY_FEATURE_ESPECIAL_NATAL, false);
    }

    public void setFeatureEspecialNatalEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_ESPECIAL_NATAL, isEnabled);
        editor.commit();
    }

    public boolean isFeatureSelfCheckoutEnabled() {
        return preferences.getBoolean(KEY_FEATURE_SELF_CHECKOUT, false);
    }

    public void setFeatureSelfCheckoutEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_SELF_CHECKOUT, isEnabled);
        editor.commit();
    }

    public boolean isFeatureReviewEnabled() {
        // Unlike most flags, this one and the checkout header flag below default to true when
        // never set.
        return preferences.getBoolean(KEY_FEATURE_ASK_FOR_REVIEW, true);
    }

    public void setFeatureReviewEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_ASK_FOR_REVIEW, isEnabled);
        editor.commit();
    }

    public boolean isHeaderCheckoutV2() {
        return preferences.getBoolean(KEY_HEADER_CHECKOUT_V2, true);
    }

    public void setHeaderCheckoutV2(final boolean isHeaderCheckoutV2) {
        editor.putBoolean(KEY_HEADER_CHECKOUT_V2, isHeaderCheckoutV2);
        editor.commit();
    }

    public boolean isFeatureNotificationCenterEnabled() {
        return preferences.getBoolean(KEY_FEATURE_NOTIFICAION_CENTER, false);
    }

    public void setFeatureNotificationCenterEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_NOTIFICAION_CENTER, isEnabled);
        editor.commit();
    }

    public boolean isFeatureHomeWishlistEnabled() {
        return preferences.getBoolean(KEY_FEATURE_HOME_WISHLIST, false);
    }

    public void setFeatureHomeWishlistEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_HOME_WISHLIST, isEnabled);
        editor.commit();
    }

    public boolean isFeatureHomeOrderEnabled() {
        return preferences.getBoolean(KEY_FEATURE_HOME_ORDER, false);
    }

    public void setFeatureHomeOrderEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_HOME_ORDER, isEnabled);
        editor.commit();
    }

    public boolean isFeatureHomeBubbleEnabled() {
        return preferences.getBoolean(KEY_FEATURE_HOME_BUBBLE, false);
    }

    public void setFeatureHomeBubbleEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_HOME_BUBBLE, isEnabled);
        editor.commit();
    }

    public boolean isShareProductEnabled() {
        return preferences.getBoolean(KEY_SHARE_PRODUCT, false);
    }

    public void setShareProductEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_SHARE_PRODUCT, isEnabled);
        editor.commit();
    }

    /**
     * CONSTANTS FROM FIREBASE
     */

    public long getConstantSelfCheckoutIntervalPush() {
        // Returns -1 when never set. Otherwise the value is in milliseconds, because the setter
        // converts minutes.
        return preferences.getLong(KEY_CONSTANT_SC_INTERVAL_PUSH, -1);
    }

    public void setConstantSelfCheckoutIntervalPush(long interval) {
        // Minutes become milliseconds: an interval of 5 is stored as 300,000. The product is a
        // long, so it overflows only for inputs above about 1.5e14.
        editor.putLong(KEY_CONSTANT_SC_INTERVAL_PUSH, interval * MINUTE);
        editor.apply();
    }

    public long getConstantSelfCheckoutTimeStart() {
        // The default is MINUTE*3, or 180,000 ms. The setter takes seconds, so passing 30 stores
        // 30,000.
        return preferences.getLong(KEY_CONSTANT_SC_TIME_START, MINUTE*3);
    }

    public void setConstantSelfCheckoutTimeStart(long standardSeconds) {
        editor.putLong(KEY_CONSTANT_SC_TIME_START, standardSeconds * SECOND);
        editor.apply();
    }

    public long getConstantSelfCheckoutTimeDisable() {
        // The default is 0 ms; the setter converts seconds the same way, so 10 is stored as
        // 10,000.
        return preferences.getLong(KEY_CONSTANT_SC_TIME_DISABLE, 0);
    }

    public void setConstantSelfCheckoutTimeDisable(long standardSeconds) {
        editor.putLong(KEY_CONSTANT_SC_TIME_DISABLE, standardSeconds * SECOND);
        editor.apply();
    }

    public float getConstantSelfCheckoutRadius() {
        // The default is 300 * 6 = 1800. The setter stores the radius unchanged, with no unit
        // conversion, unlike the time setters above.
        return preferences.getFloat(KEY_CONSTANT_SC_RADIUS, 300 * 6);
    }

    public void setConstantSelfCheckoutRadius(float radius) {
        editor.putFloat(KEY_CONSTANT_SC_RADIUS, radius);
        editor.apply();
    }

    public String getConstantSelfCheckoutLastListUpdate() {
        // The fixed default string is returned when no value is stored. The setter stores any
        // string as given, without parsing or validation.
        return preferences.getString(KEY_CONSTANT_SC_LAST_UPDATE_LIST, "2019-14-01");
    }

    public void setConstantSelfCheckoutLastListUpdate(String lastListUpdate) {
        editor.putString(KEY_CONSTANT_SC_LAST_UPDATE_LIST, lastListUpdate);
        editor.apply();
    }

    public void setForceCPF(final String cpfCNPJ) {
        editor.putString(KEY_FORCE_CPF, cpfCNPJ);
        editor.commit();
    }

    /**
     * Despite its is- prefix, this returns the stored string, or an empty string when none was
     * set.
     */
    public String isForceCpf() {
        return preferences.getString(KEY_FORCE_CPF, "");
    }

    public void setCeaevcRule(final String rule) {
        editor.putString(KEY_RULE_CEAEVC, rule);
        editor.apply();
    }

    public String getCeaevcRule() {
        return preferences.getString(KEY_RULE_CEAEVC, "");
    }

    public int delayToSendPush() {
        // The default 1000*60*3 equals 180,000, the same as MINUTE*3. The setter stores its int
        // unchanged, so callers must pass milliseconds themselves.
        return preferences.getInt(KEY_DELAY_TO_SEND_PUSH, 1000*60*3);
    }

    public void setDelayToSendPush(int delay) {
        editor.putInt(KEY_DELAY_TO_SEND_PUSH, delay);
        editor.apply();
    }

    public boolean isFeatureGlobalMessageEnabled() {
        return preferences.getBoolean(KEY_FEATURE_GLOBAL_MESSAGE, false);
    }

    public void setFeatureGlobalMessageEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_GLOBAL_MESSAGE, isEnabled);
        editor.commit();
    }

    public boolean isFeatureGamificationEnabled() {
        return preferences.getBoolean(KEY_FEATURE_GAMIFICATION, false);
    }

    public void setFeatureGamificationEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_GAMIFICATION, isEnabled);
        editor.commit();
    }

    // Global message
    public void setConstantGmTitle(final String title) {
        editor.putString(KEY_CONSTANT_GM_TITLE, title);
        editor.apply();
    }

    public String getConstantGmTitle() {
        return preferences.getString(KEY_CONSTANT_GM_TITLE, "");
    }

    public void setConstantGmText(final String text) {
        editor.putString(KEY_CONSTANT_GM_TEXT, text);
        editor.apply();
    }

    public String getConstantGmText() {
        return preferences.getString(KEY_CONSTANT_GM_TEXT, "");
    }

    public void setConstantGmId(final int id) {
        editor.putInt(KEY_CONSTANT_GM_ID, id);
        editor.apply();
    }

    /**
     * Returns 0 when no id has been stored.
     */
    public int getConstantGmId() {
        return preferences.getInt(KEY_CONSTANT_GM_ID, 0);
    }

    public void setConstantGmAction(final String actionLink) {
        editor.putString(KEY_CONSTANT_GM_ACTION, actionLink);
        editor.apply();
    }

    public String getConstantGmAction() {
        return preferences.getString(KEY_CONSTANT_GM_ACTION, "");
    }

    public void setConstantGmActionName(final String buttonName) {
        editor.putString(KEY_CONSTANT_GM_ACTION_NAME, buttonName);
        editor.apply();
    }

    public String getConstantGmActionName() {
        return preferences.getString(KEY_CONSTANT_GM_ACTION_NAME, "");
    }

    public void setConstantGmDismissName(final String buttonName) {
        editor.putString(KEY_CONSTANT_GM_DISMISS_NAME, buttonName);
        editor.apply();
    }

    public String getConstantGmDismissName() {
        return preferences.getString(KEY_CONSTANT_GM_DISMISS_NAME, "");
    }

    public void setCeAeVCBannerImageUrl(final String urlBannerCeaVC) {
        // put and apply are chained because put returns the same Editor.
        editor.putString(KEY_CEAEVC_BANNER_IMAGE_VIEW, urlBannerCeaVC).apply();
    }

    public String getCeAeVCBannerImageUrl() {
        // Unlike the other string getters, the default here is null rather than an empty string,
        // so callers must check for null.
        return preferences.getString(KEY_CEAEVC_BANNER_IMAGE_VIEW, null);
    }

    /**
     * The getter returns a boxed Boolean, but putBoolean takes a primitive. Passing null to the
     * setter therefore throws a NullPointerException when the value is unboxed.
     */
    public Boolean isCeaVcBannerOnMenuEnabled() {
        return preferences.getBoolean(KEY_BANNER_CEAEVC_ON_MENU_ENABLED, true);
    }

    public void setCeaVcBannerOnMenuEnabled(final Boolean enabled) {
        editor.putBoolean(KEY_BANNER_CEAEVC_ON_MENU_ENABLED, enabled).commit();
    }

    public boolean isFeatureTrustvoxEnable() {
        return preferences.getBoolean(KEY_FEATURE_TRUSTVOX, false);
    }

    public void setFeatureTrustvoxEnable(final boolean isEnabled) {
        editor.putBoolean(KEY_FEATURE_TRUSTVOX, isEnabled).commit();
    }

    public void setSmartPushEnabled(final boolean isEnabled) {
        editor.putBoolean(KEY_SMART_PUSH_IS_ENABLE, isEnabled).commit();
    }

    public boolean isSmartPushEnabled() {
        return preferences.getBoolean(KEY_SMART_PUSH_IS_ENABLE, false);
    }

    public void setSmartPushEnablePushTest(final boolean isEnabled) {
        editor.putBoolean(KEY_SMART_PUSH_IS_ENABLE_PUSH_TEST, isEnabled).commit();
    }

    public boolean isSmartPushEnablePushTest() {
        // This test flag defaults to true, whereas the main smart push flag defaults to false.
        return preferences.getBoolean(KEY_SMART_PUSH_IS_ENABLE_PUSH_TEST, true);
    }

    public void setSmartPushStoreRadius(final float radius) {
        editor.putFloat(KEY_SMART_PUSH_STORE_RADIUS, radius);
        editor.apply();
    }

    public float smartPushStoreRadius() {
        // The default is 4 * 100 = 400. The setter stores its float unchanged.
        return preferences.getFloat(KEY_SMART_PUSH_STORE_RADIUS, (float) (4 * 100));
    }

    public void setSmartPushDeviceRadius(final float radius) {
        editor.putFloat(KEY_SMART_PUSH_STORE_DEVICE_RADIUS, radius);
        editor.apply();
    }

    public float smartPushDeviceRadius() {
        // The default is 25000, stored and returned without conversion.
        return preferences.getFloat(KEY_SMART_PUSH_STORE_DEVICE_RADIUS, (float) (25000));
    }

    public void setDaysToCacheStores(final int days) {
        editor.putInt(KEY_SMART_PUSH_DAYS_TO_CACHE_STORES, days);
        editor.apply();
    }

    public int daysToCacheStores() {
        // The default is 1 when never set.
        return preferences.getInt(KEY_SMART_PUSH_DAYS_TO_CACHE_STORES, 1);
    }

    public void setSmartPushNumDaysToBlockPushs(final int days) {
        editor.putInt(KEY_SMART_PUSH_NUM_DAYS_TO_BLOCK_PUSHS, days);
        editor.apply();
    }

    public int smartPushNumDaysToBlockPushs() {
        // The default is 15 when never set; the setter stores any int unchanged, including zero or
        // a negative number.
        return preferences.getInt(KEY_SMART_PUSH_NUM_DAYS_TO_BLOCK_PUSHS, 15);
    }
}
