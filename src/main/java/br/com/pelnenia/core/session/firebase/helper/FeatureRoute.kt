/*
 * Holds the string keys under which feature flags and their settings are looked up;
 * LoginAttemptManagerImpl passes LOGIN_CONTROL to the remote-config getString. Each value is
 * matched as an exact, case-sensitive string, so the mixed spellings (camelCase, snake_case, upper
 * case) must stay exactly as written.
 */
package br.com.pelnenia.core.session.firebase.helper

/**
 * Renaming a constant only changes Kotlin references, while editing a string value changes which
 * remote entry is read; as const val, each value is inlined into callers at compile time, so other
 * modules pick up a change only once they are recompiled.
 */
object FeatureRoute {
    const val DYNAMIC_MENU_BURGER_BUTTON = "dynamicMenuBurgerButton"
    const val FIT_FINDER = "fitfinder"
    const val RECOMMENDATION_PDP = "recommendationPDP"
    const val REGION_PILOT = "region_pilot"
    const val REGION_VTEX = "region_vtex"
    const val COUPONS_SCREEN = "couponsScreen"
    const val SEARCH = "search"
    const val SELF_CHECKOUT = "selfcheckout"
    const val BUY_LOOK = "buyLook"
    const val MENU_ITEM = "menu_item"
    const val WEBVIEW_ATTENDANCE = "webViewAttendance"
    const val DRIVETHRU = "drivethru"
    const val QRCODE = "qrcode"
    const val MY_ORDERS_WEBVIEW = "myOrdersWebview"
    const val TRACKING_IMPRESSION = "tracking_impressions"
    const val PDP = "pdp"
    const val NEW_SELECT_SIZE_FLOW = "newSelectSizeFlow"
    const val CAROUSEL_HOME = "carroselHome"
    const val FREE_SHIPPING_INFO = "freeShipping"
    const val EITRI_FTS = "EITRI_FTS"
    const val PAYMENT_METHODS_INFO = "paymentMethodsInfo"
    const val MENU_TITLE_BUY = "menuTitleBuy"
    const val IS_NEW_MEASUREMENT_GUIDE = "newMeasurementGuide"
    const val PROMOTER_CODE_VALIDATION = "promoterCodeValidation"
    const val CARD = "card"
    const val ABP_TOKEN = "abpToken"
    const val DISCOUNT_BANNER = "voucher"
    const val BACKGROUND_LOGIN = "backgroundLogin"
    const val DIRECT_SALE = "redirectCartVD"
    const val LOGIN_CONTROL = "loginControl"
    const val COE = "coe"
    const val INTERVAL_TO_EXPIRE_MY_CEA = "intervalToExpireMyCea"
    const val CEA_PAY = "ceapay"
    const val CEA_PAY_STIMULUS = "ceaPayStimulus"
    const val PIX_CONFIGURATION = "pixConfiguration"
}
