/*
 * Maps each OnSessionExpired.Flow to the string and drawable resource ids shown when a session
 * expires, either as a full-screen SessionExpiredUiModel or as a SessionExpiredBottomSheetModel.
 * Each public method looks the flow up in a private map of builder function references and calls
 * the builder it finds, so every call returns a new model. A flow missing from the map falls back
 * to the default builder. The two maps hold different flows, so a flow can get its own screen but
 * the default bottom sheet, or the reverse.
 */
package com.cysario.appcea.util.volley.onSessionExpired

import com.cysario.appcea.R

class SessionExpiredFactory {
    fun createUiModel(flow: OnSessionExpired.Flow): SessionExpiredUiModel {
        // The elvis fallback keeps an unmapped flow from failing. For example, WISHLIST_ADD has no
        // entry here, so it gets the default screen model.
        return (uiModelFlows[flow] ?: ::createDefaultUiModel)()
    }

    fun createBottomSheetModel(flow: OnSessionExpired.Flow): SessionExpiredBottomSheetModel {
        // This is the same lookup against the bottom-sheet map. ORDERS has no entry there, so it
        // resolves to createDefaultBottomSheetModel.
        return (bottomSheetModelFlows[flow] ?: ::createDefaultBottomSheetModel)()
    }

    /**
     * The map is declared below the methods that read it, which works because property
     * initializers run during construction, before any method can be called. Each value is a
     * reference to a builder rather than a built model, so a model is created only when it is
     * requested.
     */
    private val uiModelFlows = mapOf(
        OnSessionExpired.Flow.DEFAULT to ::createDefaultUiModel,
        OnSessionExpired.Flow.ORDERS to ::createOrderUiModel,
        OnSessionExpired.Flow.WISHLIST to ::createWishlistUiModel,
        OnSessionExpired.Flow.DELIVERY_ADDRESS to ::createDeliveryAddressUiModel,
        OnSessionExpired.Flow.MY_PROFILE to ::createMyProfileUiModel,
        OnSessionExpired.Flow.CART to ::createCartUiModel,
        OnSessionExpired.Flow.CARD_CEA to ::createCardCeAUiModel
    )

    /**
     * Only DEFAULT and the wishlist add and remove flows have bottom-sheet builders. The DEFAULT
     * entry gives the same result as the fallback.
     */
    private val bottomSheetModelFlows = mapOf(
        OnSessionExpired.Flow.DEFAULT to ::createDefaultBottomSheetModel,
        OnSessionExpired.Flow.WISHLIST_ADD to ::createAddToWishlistBottomSheetModel,
        OnSessionExpired.Flow.WISHLIST_REMOVE to ::createRemoveFromWishlistBottomSheetModel,
    )

    /**
     * This is also the fallback for createUiModel. Every screen builder here passes the same two
     * sessionless button strings, so the screens differ only in toolbar title, title, subtitle and
     * image.
     */
    private fun createDefaultUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_default_toolbar_title,
        title = R.string.session_expired_default_title,
        subtitle = R.string.session_expired_default_subtitle,
        drawableResId = R.drawable.img_onboarding_04,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    private fun createWishlistUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_wishlist_toolbar_title,
        title = R.string.session_expired_wishlist_title,
        subtitle = R.string.session_expired_wishlist_subtitle,
        drawableResId = R.drawable.ic_lista_desejos,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    /**
     * Orders keep the default title and change only the toolbar title, subtitle and image.
     */
    private fun createOrderUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_orders_toolbar_title,
        title = R.string.session_expired_default_title,
        subtitle = R.string.session_expired_orders_subtitle,
        drawableResId = R.drawable.ic_shopping_bag,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    private fun createDeliveryAddressUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_delivery_address_toolbar_title,
        title = R.string.session_expired_delivery_address_title,
        subtitle = R.string.session_expired_delivery_address_subtitle,
        drawableResId = R.drawable.img_onboarding_03,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    private fun createMyProfileUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_my_profile_toolbar_title,
        title = R.string.session_expired_my_profile_title,
        subtitle = R.string.session_expired_my_profile_subtitle,
        drawableResId = R.drawable.img_onboarding_04,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    private fun createCartUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_cart_toolbar_title,
        title = R.string.session_expired_cart_title,
        subtitle = R.string.session_expired_cart_subtitle,
        drawableResId = R.drawable.ic_shopping_bag,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    /**
     * Like orders, this reuses the default title and sets its own toolbar title, subtitle and
     * image.
     */
    private fun createCardCeAUiModel() = SessionExpiredUiModel(
        toolbarTitle = R.string.session_expired_card_cea_toolbar_title,
        title = R.string.session_expired_default_title,
        subtitle = R.string.session_expired_card_cea_subtitle,
        drawableResId = R.drawable.img_onboarding_01,
        buttonStartText = R.string.wishlist_action_left_sessionless,
        buttonEndText = R.string.wishlist_action_right_sessionless
    )

    /**
     * All bottom-sheet models share the default title and the same left and right button strings.
     * Only the content string differs between the default, add-to-wishlist and
     * remove-from-wishlist variants.
     */
    private fun createDefaultBottomSheetModel() = SessionExpiredBottomSheetModel(
        title = R.string.session_expired_default_title,
        content = R.string.session_expired_default_subtitle,
        buttonLeftText = R.string.session_expired_default_left_button,
        buttonRightText = R.string.session_expired_default_right_button
    )

    private fun createAddToWishlistBottomSheetModel() = SessionExpiredBottomSheetModel(
        title = R.string.session_expired_default_title,
        content = R.string.session_expired_wishlist_add_content,
        buttonLeftText = R.string.session_expired_default_left_button,
        buttonRightText = R.string.session_expired_default_right_button
    )

    private fun createRemoveFromWishlistBottomSheetModel() = SessionExpiredBottomSheetModel(
        title = R.string.session_expired_default_title,
        content = R.string.session_expired_wishlist_remove_content,
        buttonLeftText = R.string.session_expired_default_left_button,
        buttonRightText = R.string.session_expired_default_right_button
    )

}
