/*
 * Holds on/off switches. Each one is seeded from a SessionFirebaseManager getter that is called
 * with the given context while the object is built. mapping then overlays Booleans from a
 * string-keyed map. Only keys present with a non-null value change a flag, so a partial map
 * updates just the flags it names, and repeated calls build on earlier results. Calling mapping
 * with null, or with no argument, leaves every flag as it was. It returns the same instance, so
 * construction and overlay can be chained.
 */
package com.cysario.appcea.util.remoteConfig

import android.content.Context
import com.cysario.appcea.util.SessionFirebaseManager

class RemoteFeature(mContext: Context) {

    /**
     * Every field reads its starting value through a separate getInstance call.
     */
    var selfCheckout: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureSelfCheckoutEnabled
    var augmentedReality: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureAREnabled
    var askForReview: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureReviewEnabled
    var notificationCenter: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureNotificationCenterEnabled
    var liquidaBlackConditions: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureBlackConditionsEnabled
    var headerCheckoutSuccessV2: Boolean = SessionFirebaseManager.getInstance(mContext).isHeaderCheckoutV2
    var globalMessage: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureGlobalMessageEnabled
    var especialNatal: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureEspecialNatalEnabled
    var gamification: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureGamificationEnabled
    var discount: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureDiscountEnabled
    var discountPiloto: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureDiscountPilotoEnabled
    var homeBubble: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureHomeBubbleEnabled
    var homeOrder: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureHomeOrderEnabled
    var homeWishlist: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureHomeWishlistEnabled
    var trustvox: Boolean = SessionFirebaseManager.getInstance(mContext).isFeatureTrustvoxEnable
    var ceaVCBannerOnMenu: Boolean = SessionFirebaseManager.getInstance(mContext).isCeaVcBannerOnMenuEnabled

    fun mapping(map: Map<String, Boolean>? = null): RemoteFeature {
        map?.let {
            // The elvis fallback keeps the current flag both when the key is absent and when the
            // map holds null for it.
            selfCheckout = it["selfCheckout"] ?: selfCheckout
            augmentedReality = it["augmentedReality"] ?: augmentedReality
            askForReview = it["askForReview"] ?: askForReview
            notificationCenter = it["notificationCenter"] ?: notificationCenter
            liquidaBlackConditions = it["liquidaBlackConditions"] ?: liquidaBlackConditions
            headerCheckoutSuccessV2 = it["headerCheckoutSuccessV2"] ?: headerCheckoutSuccessV2
            globalMessage = it["globalMessage"] ?: globalMessage
            especialNatal = it["especialNatal"] ?: especialNatal
            gamification = it["gamification"] ?: gamification
            // Here the map key differs from the field name, and the same holds for discountPiloto,
            // trustvoxReview and CeAVCBannerImage below. Renaming one of these fields does not
            // change which key it reads.
            discount = it["discountVoucherV2"] ?: discount
            discountPiloto = it["discountVoucherPilotoV2"] ?: discountPiloto
            homeBubble = it["homeBubble"] ?: homeBubble
            homeOrder = it["homeOrder"] ?: homeOrder
            homeWishlist = it["homeWishlist"] ?: homeWishlist
            trustvox = it["trustvoxReview"] ?: trustvox
            ceaVCBannerOnMenu = it["CeAVCBannerImage"] ?: ceaVCBannerOnMenu
        }
        // Returning this lets a caller seed and overlay the flags in one expression.
        return this
    }

}
