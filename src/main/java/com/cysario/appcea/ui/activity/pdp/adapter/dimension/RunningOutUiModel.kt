/*
 * Running-out notice: the dimension that is low and the available quantity.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import androidx.annotation.StringRes
import com.cysario.appcea.R

data class RunningOutUiModel(
    val type: RunningOutUiModel.Type,
    val quantity: Int
) {
    /**
     * Each type carries the string resource shown for that dimension.
     */
    enum class Type(@StringRes val runningOutResId: Int) {
        COLOR(R.string.pdp_running_out_color),
        SIZE(R.string.pdp_running_out_size),
        PRODUCT(R.string.pdp_running_out_product)
    }
}
