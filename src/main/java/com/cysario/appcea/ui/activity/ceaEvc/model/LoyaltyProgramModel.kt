/*
 * Holds one customer's loyalty-program record: names, category and next category, related dates,
 * points and emoji counts, and flags kept as raw strings. Gson fills it from JSON using the
 * @SerializedName keys, so the Kotlin property names can change freely but the key strings must
 * match the server's. @Parcelize generates the Parcelable code so the record can travel in an
 * Intent or Bundle.
 */
package com.cysario.appcea.ui.activity.ceaEvc.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "" and 0 defaults apply only to Kotlin calls that leave those arguments out. firstName and
 * lastName have no defaults, so there is no no-argument constructor. Gson therefore builds the
 * object without running the constructor, and any key missing from the JSON stays null rather than
 * taking its default.
 */
@Parcelize
data class LoyaltyProgramModel(
    @Expose
    @SerializedName("firstName") val firstName: String?,
    @Expose
    @SerializedName("lastName") val lastName: String?,
    @Expose
    @SerializedName("dateInclusion") val inclusionDate: String? = "",
    @Expose
    @SerializedName("dateChange") val lastChangeDate: String? = "",
    @Expose
    @SerializedName("originChannel") val fromWhere: String? = "",
    @Expose
    @SerializedName("loyaltyCategory") val category: String? = "",
    @Expose
    @SerializedName("loyaltyCategoryPosterior") val nextCategory: String? = "",
    @Expose
    @SerializedName("dateAccessionProgram") val acquisitionDate: String? = "",
    @Expose
    @SerializedName("dateCategoryAssignment") val categoryAtribuiionDate: String? = "",
    @Expose
    @SerializedName("dateValidityCategory") val categoryValidadeDate: String? = "",
    @Expose
    @SerializedName("nameAccenssionStore") val storeNameAcquision: String? = "",
    @Expose
    @SerializedName("indicatorTransactCardCEA") val transitionCreditCard: String? = "",
    @Expose
    @SerializedName("indicatorParticipationProgram") val participationProgram: String? = "",
    @Expose
    @SerializedName("amountPointsCurrentCategory") val quantityPointsCurrentCategory: Int? = 0,
    @Expose
    @SerializedName("amountPointsNextCategory") val quantityPointsNextCategory: Int? = 0,
    @Expose
    @SerializedName("amountEmojis") val emojisQuantity: Int? = 0,
    @Expose
    @SerializedName("didTutorialGame") val tutorialDone: String? = "",
) : Parcelable
