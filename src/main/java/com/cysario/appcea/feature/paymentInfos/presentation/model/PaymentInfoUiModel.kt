/*
 * Carries a payment info entry's icon, type, title, description and optional button as one
 * parcelable value.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

import android.os.Parcelable
import androidx.annotation.IntegerRes
import kotlinx.parcelize.Parcelize

/**
 * icon is nullable but defaults to 0, so callers who omit it get 0 rather than null.
 */
@Parcelize
data class PaymentInfoUiModel(
    @IntegerRes val icon: Int? = 0,
    val type: String,
    val title: String,
    val description: String,
    val buttonModel: ButtonUiModel?
) : Parcelable
