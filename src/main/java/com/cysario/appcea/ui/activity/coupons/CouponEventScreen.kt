/*
 * Maps each coupon-area screen state to a screen path and a category label, each held as a plain
 * string per constant.
 */
package com.cysario.appcea.ui.activity.coupons

enum class CouponEventScreen(val screenName: String, val category: String) {

    AVAILABLE(
        screenName = "/area-de-cupons-ativos",
        category = "cupons-disponiveis"
    ),
    EXPIRED(
        screenName = "/area-de-cupons-inativos",
        category = "cupons-indisponiveis"
    ),
    ERROR(
        screenName = "/area-de-cupons-erro",
        category = "area-de-cupons-erro"
    ),
    BOTTOM_SHEET(
        screenName = "/area-de-cupons-saber-mais",
        category = "cupons-saber-mais"
    ),
    /**
     * Both the screen name and the category of this entry are a single dash.
     */
    NONE(
        screenName = "-",
        category = "-"
    )

}
